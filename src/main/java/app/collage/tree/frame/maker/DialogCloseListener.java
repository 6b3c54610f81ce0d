/*
 * Dismisses only the dialog it was given. The activity argument is not kept, and nothing else on
 * the screen changes.
 */
package app.collage.tree.frame.maker;

import android.app.Dialog;
import android.view.View;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.MainActivity;

/** The update dialog's close button. */
public class DialogCloseListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogCloseListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
