package b.collage.editor.app.main;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import b.collage.editor.app.main.views.EditableOverlay;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/**
 * Text dialog Done: the typed text, in its font, colour and alignment, is drawn into a bitmap and
 * put over the collage as an overlay in edit mode; then the dialog closes.
 */
public class DoneClickListener implements View.OnClickListener {
    public final ImageEditingActivity activity;
    public final TextView enteredText;

    public DoneClickListener(ImageEditingActivity activity, TextView enteredText) {
        this.activity = activity;
        this.enteredText = enteredText;
    }

    @Override
    public void onClick(View view) {
        String text = activity.textInput.getText().toString();
        // Empty text adds no overlay, but the keyboard still hides and the dialog still closes.
        if (text.length() > 0) {
            enteredText.setText(text);
            enteredText.setTypeface(activity.textInput.getTypeface());
            enteredText.setTextColor(activity.textInput.getCurrentTextColor());
            enteredText.setGravity(activity.textInput.getGravity());
            // The drawing cache shows the last layout pass, so the view is measured and laid out
            // for the new text first.
            enteredText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            enteredText.layout(0, 0, enteredText.getMeasuredWidth(), enteredText.getMeasuredHeight());
            enteredText.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(enteredText.getDrawingCache());

            EditableOverlay overlay = new EditableOverlay(activity);
            overlay.setBitmap(bitmap);
            activity.stickerContainer.addView(overlay);
            activity.childViews.add(overlay);
            // Only the new overlay stays in edit mode, so both current ones leave it first.
            if (activity.editableView != null) {
                activity.editableView.setInEdit(false);
            }
            if (activity.secondEditableView != null) {
                activity.secondEditableView.setInEdit(false);
            }
            // Text overlays take editableView and stickers take secondEditableView, so a sticker
            // chosen later turns this overlay's frame off.
            activity.editableView = overlay;
            overlay.setInEdit(true);
        }
        // Done hides the keyboard and closes the dialog for empty and non-empty text alike.
        activity.inputMethodManager.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
        activity.textDialog.dismiss();
    }
}
