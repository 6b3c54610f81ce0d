package b.collage.editor.app.main.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;

import java.util.ArrayList;

/** The layout strip (overview): one thumbnail per collage layout, in layout order. */
public class PipListAdapter extends BaseAdapter {
    private final ImageEditingActivity activity;
    private final ArrayList<Integer> layoutThumbnails;

    public PipListAdapter(ImageEditingActivity activity, ArrayList<Integer> layoutThumbnails) {
        this.activity = activity;
        this.layoutThumbnails = layoutThumbnails;
    }

    @Override
    public int getCount() {
        return layoutThumbnails.size();
    }

    @Override
    public Object getItem(int position) {
        return layoutThumbnails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_thumbnail, parent, false);
        }
        imageView.setImageResource(layoutThumbnails.get(position));
        return imageView;
    }
}
