package b.collage.editor.app.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/**
 * Blur panel: blurs the backdrop picture with a box blur whose radius is the seek value in pixels
 * of the picture; 0 brings back the sharp picture. The blur is made in a bitmap, so it is part of
 * the saved image.
 */
public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditingActivity activity;
    private Drawable sharp;

    public BlurSeekListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (sharp == null) {
            sharp = activity.originalImage.getDrawable();
        }
        if (progress == 0) {
            activity.originalImage.setImageDrawable(sharp);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(sharp.getIntrinsicWidth(), sharp.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        sharp.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        sharp.draw(canvas);
        activity.originalImage.setImageBitmap(blur(bitmap, progress));
    }

    // Averages each pixel with its neighbours up to the radius, first along the rows, then along
    // the columns.
    private static Bitmap blur(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] rows = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rows[y * width + x] = average(pixels, y * width, 1, width, x, radius);
            }
        }
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                pixels[y * width + x] = average(rows, x, width, height, y, radius);
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    // Average of the line start, start+step, ... (count entries) around entry i.
    private static int average(int[] pixels, int start, int step, int count, int i, int radius) {
        int a = 0, r = 0, g = 0, b = 0, n = 0;
        for (int k = Math.max(0, i - radius); k <= Math.min(count - 1, i + radius); k++) {
            int c = pixels[start + k * step];
            a += c >>> 24;
            r += (c >> 16) & 0xff;
            g += (c >> 8) & 0xff;
            b += c & 0xff;
            n++;
        }
        return (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
