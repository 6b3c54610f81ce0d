/*
 * Fills a grid with colour swatches: ArrayAdapter inflates each cell and writes the item's number
 * into it as text, then getView blanks that text and paints the cell's background in the item's
 * ARGB colour.
 */
package b.collage.editor.app.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

import java.util.ArrayList;

/** Text dialog's colour grid: one swatch per colour, with no text; an item is its colour. */
public class ColorAdapter extends ArrayAdapter<Integer> {
    public final ImageEditingActivity activity;

    public ColorAdapter(ImageEditingActivity activity, Context context, int resource, ArrayList<Integer> values,
                        ArrayList<Integer> colors) {
        super(context, resource, colors);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds only if the resource is a TextView layout, since this ArrayAdapter
        // constructor takes no field id and expects the whole row to be a TextView.
        TextView swatch = (TextView) super.getView(position, convertView, parent);
        // ArrayAdapter has just written the colour's number here, and clearing it leaves a plain
        // swatch.
        swatch.setText("");
        swatch.setBackgroundColor(getItem(position));
        return swatch;
    }
}
