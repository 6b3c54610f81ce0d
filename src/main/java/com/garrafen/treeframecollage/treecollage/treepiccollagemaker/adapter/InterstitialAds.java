/*
 * Backs a drag-sortable grid of gallery images: getView shows each item's image path through
 * Glide, and reorderItems, called by the grid while an item is dragged, moves the entry within the
 * list passed to the constructor and asks the grid to redraw.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.grid.DynamicGridAdapter;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.model.GalleryImage;

import java.util.ArrayList;

/**
 * The image-swap grid's adapter (no ad, despite its name): shows the given list and moves items
 * in that same list when the grid reorders them.
 */
public class InterstitialAds extends BaseAdapter implements DynamicGridAdapter {
    private final Activity context;
    private final ArrayList<GalleryImage> items;
    private final int columnCount;

    public InterstitialAds(Activity context, ArrayList<GalleryImage> items, int columnCount) {
        this.context = context;
        // Kept by reference, not copied, so every move made by reorderItems changes the caller's
        // list too.
        this.items = items;
        this.columnCount = columnCount;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so after a move an id names whatever item now sits there.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.custom_item_selected_images, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.imageview);
        Glide.with(context).load(items.get(position).getImagePath()).into(image);
        return convertView;
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }

    @Override
    public void reorderItems(int originalPosition, int newPosition) {
        // Remove, then insert: for [A,B,C,D], reorderItems(0,2) removes A, giving [B,C,D], then
        // inserts it at 2, giving [B,C,A,D].
        items.add(newPosition, items.remove(originalPosition));
        notifyDataSetChanged();
    }
}
