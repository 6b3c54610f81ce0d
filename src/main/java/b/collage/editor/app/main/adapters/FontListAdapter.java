/*
 * Backs the font grid with an array of asset font file names. Count, item and id all come straight
 * from the array by index, and each cell is an item_font TextView drawn in that file's typeface.
 */
package b.collage.editor.app.main.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;

/** The text dialog's font grid: a sample text in each font file of the assets folder. */
public class FontListAdapter extends BaseAdapter {
    private final ImageEditingActivity activity;
    private final String[] fontFileNames;

    public FontListAdapter(ImageEditingActivity activity, String[] fontFileNames) {
        this.activity = activity;
        this.fontFileNames = fontFileNames;
    }

    @Override
    public int getCount() {
        return fontFileNames.length;
    }

    @Override
    public Object getItem(int position) {
        return fontFileNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and only a null convertView inflates a new one, not
        // attached because the grid adds it itself.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_font, parent, false);
        }
        // The typeface is loaded from assets again on every bind, recycled cell or not, and an
        // unknown file name makes createFromAsset throw.
        textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), fontFileNames[position]));
        return textView;
    }
}
