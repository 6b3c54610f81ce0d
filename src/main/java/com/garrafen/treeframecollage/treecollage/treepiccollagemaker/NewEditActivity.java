package com.garrafen.treeframecollage.treecollage.treepiccollagemaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import b.collage.editor.app.main.storage.AppStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Edits the photo of one collage slot. The image comes from ImageEditingActivity.cachedPath (a
 * content:// string from the picker or a plain file path); each tap on rotate turns it by 90
 * degrees. Done writes it as a JPEG into the app folder, puts that file's plain path back into
 * cachedPath, sets shareReady and returns RESULT_OK. Back returns RESULT_CANCELED and leaves both
 * fields as they are.
 */
public class NewEditActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView editImageView;
    public Button rotateButton;
    public Button doneButton;
    /**
     * Null when the image could not be read; both buttons check it. Each rotate replaces it with a
     * new bitmap.
     */
    public Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_edit);

        editImageView = findViewById(R.id.edit_image);
        rotateButton = findViewById(R.id.btn_rotate);
        rotateButton.setOnClickListener(this);
        doneButton = findViewById(R.id.btn_done);
        doneButton.setOnClickListener(this);

        // Same rule as ImageEditingActivity.loadImage: anything containing "content" is a Uri,
        // everything else a file path.
        String imagePath = ImageEditingActivity.cachedPath;
        // Any read failure is only logged: bitmap stays null and the view shows nothing.
        try {
            if (imagePath.contains("content")) {
                InputStream in = getContentResolver().openInputStream(Uri.parse(imagePath));
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } else {
                bitmap = BitmapFactory.decodeFile(imagePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        editImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View view) {
        // With no readable image (an empty slot) both controls do nothing; Back leaves.
        if (bitmap == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_rotate:
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                // Width and height swap on each tap, so an 800x600 image becomes 600x800. Four
                // taps bring it back to its first orientation.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                editImageView.setImageBitmap(bitmap);
                return;
            case R.id.btn_done:
                // The result of mkdirs is not checked. If the folder is missing, the write below
                // throws and the screen stays.
                File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppStorage.FOLDER_NAME);
                folder.mkdirs();
                // Milliseconds in the name, so two edits never write the same file.
                File file = new File(folder, AppStorage.FILE_PREFIX + System.currentTimeMillis() + ".jpeg");
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG quality. The file is always a JPEG, whatever
                    // the source format was.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    // Nothing was written: stay on this screen.
                    e.printStackTrace();
                    return;
                }
                // A plain path, not a file:// Uri: the fragments load it as a file.
                ImageEditingActivity.cachedPath = file.getAbsolutePath();
                ImageEditingActivity.shareReady = true;
                setResult(RESULT_OK);
                finish();
                return;
            // Only the two buttons are registered with this listener.
            default:
                return;
        }
    }
}
