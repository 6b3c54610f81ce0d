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
    /**
     * The picture before any blur, so each blur starts from it and never from an earlier blur.
     */
    private Drawable sharp;

    public BlurSeekListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Taken on the first change only; after that the displayed drawable is a blurred bitmap.
        if (sharp == null) {
            sharp = activity.originalImage.getDrawable();
        }
        // Restores the kept drawable itself, not a copy.
        if (progress == 0) {
            activity.originalImage.setImageDrawable(sharp);
            return;
        }
        // Drawn at its intrinsic size, so the radius is in picture pixels. createBitmap rejects a
        // zero or negative size.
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
        // A separate buffer, so the row pass reads only unblurred pixels.
        int[] rows = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rows[y * width + x] = average(pixels, y * width, 1, width, x, radius);
            }
        }
        // The column pass reads the row results. The two passes together average a square of side
        // 2*radius+1.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                pixels[y * width + x] = average(rows, x, width, height, y, radius);
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    // Average of the line start, start+step, ... (count entries) around entry centre.
    private static int average(int[] pixels, int start, int step, int count, int centre, int radius) {
        int a = 0, r = 0, g = 0, b = 0, samples = 0;
        // The window is clipped at the edges. With radius 2, x=0 averages 3 pixels and a middle
        // pixel averages 5.
        for (int k = Math.max(0, centre - radius); k <= Math.min(count - 1, centre + radius); k++) {
            int pixel = pixels[start + k * step];
            // >>> keeps alpha in 0-255 even for opaque pixels.
            a += pixel >>> 24;
            r += (pixel >> 16) & 0xff;
            g += (pixel >> 8) & 0xff;
            b += pixel & 0xff;
            samples++;
        }
        // Each channel is rounded down by integer division.
        return (a / samples) << 24 | (r / samples) << 16 | (g / samples) << 8 | (b / samples);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
