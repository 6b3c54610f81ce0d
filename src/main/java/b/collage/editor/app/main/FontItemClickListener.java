/*
 * Loads the tapped font from the app's assets and applies it to the text input and the preview,
 * and also stores it in the activity's typeface field.
 */
package b.collage.editor.app.main;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/** Text dialog: the tapped font (a file in the assets folder) becomes the text's typeface. */
public class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageEditingActivity activity;
    public final TextView textPreview;

    public FontItemClickListener(ImageEditingActivity activity, TextView textPreview) {
        this.activity = activity;
        this.textPreview = textPreview;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes fontFileNames directly, so the grid must show that same array in
        // the same order, as FontListAdapter does; a file name with no matching asset makes
        // createFromAsset throw.
        activity.typeface = Typeface.createFromAsset(activity.getAssets(), activity.fontFileNames[position]);
        activity.textInput.setTypeface(activity.typeface);
        textPreview.setTypeface(activity.typeface);
    }
}
