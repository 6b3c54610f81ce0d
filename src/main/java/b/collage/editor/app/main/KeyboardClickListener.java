/*
 * Returns the text dialog to typing: it hides both the font and the colour lists, gives the text
 * input focus and asks the input method manager to show the soft keyboard for it.
 */
package b.collage.editor.app.main;

import android.view.View;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/** Text dialog: hides the font and colour lists and brings the keyboard back. */
public class KeyboardClickListener implements View.OnClickListener {
    public final ImageEditingActivity activity;

    public KeyboardClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.fontListLayout.setVisibility(View.GONE);
        activity.colorListLayout.setVisibility(View.GONE);
        // Focus comes first, because showSoftInput acts only on the view that currently has focus.
        activity.textInput.requestFocus();
        activity.inputMethodManager.showSoftInput(activity.textInput, 0);
    }
}
