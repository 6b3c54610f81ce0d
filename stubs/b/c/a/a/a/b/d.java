/*
 * Stand-in for the loading-spinner library's sprite container: a Drawable that holds child
 * sprites. b() is their count, b(int) one of them; a sprite's a(int) sets its colour.
 */
package b.c.a.a.a.b;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class d extends Drawable {
    private final Sprite[] sprites;

    protected d(int count) {
        sprites = new Sprite[count];
        for (int i = 0; i < count; i++) {
            sprites[i] = new Sprite();
        }
    }

    public int b() {
        return sprites.length;
    }

    public Sprite b(int index) {
        return sprites[index];
    }

    /** Draws the sprites as dots in a row across the bounds, each in its colour. */
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float step = bounds.width() / (float) sprites.length;
        float radius = Math.min(step, bounds.height()) / 3f;
        for (int i = 0; i < sprites.length; i++) {
            canvas.drawCircle(bounds.left + step * (i + 0.5f), bounds.exactCenterY(), radius, sprites[i].paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        for (Sprite sprite : sprites) {
            sprite.paint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (Sprite sprite : sprites) {
            sprite.paint.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Sprite {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public void a(int color) {
            paint.setColor(color);
        }

        public int getColor() {
            return paint.getColor();
        }
    }
}
