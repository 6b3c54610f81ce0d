/*
 * Swaps the text dialog's lower area from keyboard to colour list: it closes the soft keyboard for
 * the text input's window, shows the colour list and hides the font list, so only one list is
 * visible.
 */
package b.collage.editor.app.main;

import android.view.View;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/** Text dialog: hides the keyboard and shows the colour list in its place. */
public class ColorClickListener implements View.OnClickListener {
    public final ImageEditingActivity activity;

    public ColorClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.inputMethodManager.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
        activity.colorListLayout.setVisibility(View.VISIBLE);
        activity.fontListLayout.setVisibility(View.GONE);
    }
}
