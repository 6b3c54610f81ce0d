/*
 * Swaps the text dialog's lower area from keyboard to font list: it closes the soft keyboard for
 * the text input's window, shows the font list and hides the colour list, so only one list is
 * visible.
 */
package b.collage.editor.app.main;

import android.view.View;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/** Text dialog: hides the keyboard and shows the font list in its place. */
public class FontStyleClickListener implements View.OnClickListener {
    public final ImageEditingActivity activity;

    public FontStyleClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.inputMethodManager.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
        activity.fontListLayout.setVisibility(View.VISIBLE);
        activity.colorListLayout.setVisibility(View.GONE);
    }
}
