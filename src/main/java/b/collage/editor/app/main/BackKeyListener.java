package b.collage.editor.app.main;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/**
 * Back in the text dialog: hides the keyboard (it was forced open, so flag 0) and closes the dialog.
 */
public class BackKeyListener implements DialogInterface.OnKeyListener {
    public final ImageEditingActivity activity;

    public BackKeyListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acts only on release, so one press closes the dialog once; other keys pass on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // The keyboard is hidden first, using the input's window token.
            activity.inputMethodManager.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
            activity.textDialog.dismiss();
            // Returns true to consume Back, so the screen behind does not see it.
            return true;
        }
        return false;
    }
}
