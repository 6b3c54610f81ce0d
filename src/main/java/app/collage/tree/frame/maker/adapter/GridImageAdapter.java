/*
 * An ArrayAdapter of drawable resource ids. getView reuses a recycled cell when it is given one
 * and inflates layout only otherwise, then sets the id at that position on the cell's imageViewId
 * ImageView.
 */
package app.collage.tree.frame.maker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows drawable ids, one per cell: each is set on the view imageViewId of the item layout.
 */
public class GridImageAdapter extends ArrayAdapter<Integer> {
    private final int layout;
    private final int imageViewId;

    public GridImageAdapter(Context context, int layout, int imageViewId, ArrayList<Integer> drawableIds) {
        // The layout and view id also go to ArrayAdapter, but the getView below replaces its
        // default binding, so here they are used only through the kept fields.
        super(context, layout, imageViewId, drawableIds);
        this.layout = layout;
        this.imageViewId = imageViewId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        ((ImageView) convertView.findViewById(imageViewId)).setImageResource(getItem(position));
        return convertView;
    }
}
