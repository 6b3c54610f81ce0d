package b.collage.editor.app.main.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;

import java.util.ArrayList;

/** The background strip: one thumbnail per background drawable id. */
public class BackgroundAdapter extends BaseAdapter {
    private final ImageEditingActivity activity;
    private final ArrayList<Integer> backgroundIds;

    public BackgroundAdapter(ImageEditingActivity activity, ArrayList<Integer> backgroundIds) {
        this.activity = activity;
        this.backgroundIds = backgroundIds;
    }

    @Override
    public int getCount() {
        return backgroundIds.size();
    }

    @Override
    public Object getItem(int position) {
        return backgroundIds.get(position);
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
        imageView.setImageResource(backgroundIds.get(position));
        return imageView;
    }
}
