package b.collage.editor.app.main;

import android.app.Dialog;
import android.view.View;

import b.collage.editor.app.main.ads.AdManager;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/**
 * Closes the sticker dialog; its static {@link #show()} is how the editor is left on Back.
 */
public class InterstitialAds implements View.OnClickListener {
    public final ImageEditingActivity activity;
    public final Dialog dialog;

    public InterstitialAds(ImageEditingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** Finishes the editor, which AdManager.context holds from its onCreate on. */
    public static void show() {
        // Static, so it finishes whichever editor last set AdManager.context; that field must be
        // set by then.
        AdManager.context.finish();
    }

    @Override
    public void onClick(View view) {
        // Only the dialog closes; the editor stays open.
        dialog.dismiss();
    }
}
