/*
 * Turns a tapped sticker into an editable sticker over the collage. It decodes the drawable at
 * that position of stickerIds, adds the view to the sticker container and to the activity's child
 * list, takes edit mode away from both tracked editable views, makes the new sticker the second
 * tracked view in edit mode, and closes the dialog.
 */
package b.collage.editor.app.main;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import b.collage.editor.app.main.views.EditableSticker;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/** Sticker grid: the tapped sticker is put over the collage in edit mode and the dialog closes. */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageEditingActivity activity;
    public final Dialog stickerDialog;

    public StickerItemClickListener(ImageEditingActivity activity, Dialog stickerDialog) {
        this.activity = activity;
        this.stickerDialog = stickerDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EditableSticker sticker = new EditableSticker(activity);
        // The position indexes stickerIds, so the grid must list the same ids in the same order.
        sticker.setBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.stickerIds.get(position)));
        activity.stickerContainer.addView(sticker);
        activity.childViews.add(sticker);
        // Both tracked views leave edit mode first, so only the new sticker shows its frame.
        if (activity.editableView != null) {
            activity.editableView.setInEdit(false);
        }
        if (activity.secondEditableView != null) {
            activity.secondEditableView.setInEdit(false);
        }
        // Stickers go in the second slot while text overlays take editableView, so adding a
        // sticker does not displace the tracked text overlay.
        activity.secondEditableView = sticker;
        sticker.setInEdit(true);
        stickerDialog.dismiss();
    }
}
