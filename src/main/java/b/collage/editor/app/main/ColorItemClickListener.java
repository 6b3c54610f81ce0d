/*
 * Applies a tapped colour to both the dialog's text input and its preview; the Done handler later
 * copies the input's current colour into the drawn overlay, so the overlay matches the preview.
 */
package b.collage.editor.app.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/** Text dialog: the tapped colour becomes the text's colour. */
public class ColorItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageEditingActivity activity;
    public final TextView textPreview;

    public ColorItemClickListener(ImageEditingActivity activity, TextView textPreview) {
        this.activity = activity;
        this.textPreview = textPreview;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is the boxed ARGB Integer held by the colour adapter, and a null entry in that
        // list would fail when it is unboxed here.
        int color = (Integer) parent.getItemAtPosition(position);
        activity.textInput.setTextColor(color);
        textPreview.setTextColor(color);
    }
}
