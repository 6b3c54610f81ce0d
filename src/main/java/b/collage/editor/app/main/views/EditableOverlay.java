package b.collage.editor.app.main.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap laid over the collage (the editor puts its text this way). It fills its container,
 * draws the bitmap at its own place (first the centre) and can be dragged by touching the bitmap;
 * touches elsewhere pass on to the views below. Its frame shows only while it is in edit mode.
 */
public class EditableOverlay extends View {
    private Bitmap bitmap;
    private float left, top;
    /**
     * Set once the bitmap is centred, so later size changes and drags keep its place.
     */
    private boolean placed;
    private boolean inEdit;
    private boolean dragging;
    private float lastX, lastY;
    private final Paint framePaint = new Paint();

    public EditableOverlay(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        // 3 dp, so at density 2 the frame is 6 px wide.
        framePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Centring needs both a bitmap and a width. Whichever comes second, setBitmap or
        // onSizeChanged, does it.
        placeInCentre(getWidth(), getHeight());
        invalidate();
    }

    // Shows the frame while true; the editor sets false before saving so the frame is not saved.
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeInCentre(w, h);
    }

    private void placeInCentre(int w, int h) {
        if (!placed && bitmap != null && w > 0) {
            // A bitmap wider than the view gets a negative offset and hangs over both sides
            // equally: 300 wide in 200 gives -50.
            left = (w - bitmap.getWidth()) / 2f;
            top = (h - bitmap.getHeight()) / 2f;
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, left, top, null);
        if (inEdit) {
            // The stroke is centred on the bitmap's edge, so half of it falls outside the bitmap.
            canvas.drawRect(left, top, left + bitmap.getWidth(), top + bitmap.getHeight(), framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The hit test runs only on down, so a drag that starts outside the bitmap never
                // moves it.
                dragging = bitmap != null && x >= left && x <= left + bitmap.getWidth()
                        && y >= top && y <= top + bitmap.getHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Moves by the change since the last event, so the bitmap keeps its offset
                    // from the finger.
                    left += x - lastX;
                    top += y - lastY;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Up and cancel are consumed and skip the position update.
                return true;
        }
        // Also stored on down, so the first move measures from the touch point.
        lastX = x;
        lastY = y;
        // Returning false on a down outside the bitmap passes the touch to views below; the rest
        // of that gesture then never reaches this view.
        return dragging;
    }
}
