package b.collage.editor.app.main.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;

import java.util.ArrayList;

/** The frame strip: one thumbnail per frame drawable id. */
public class FrameListAdapter extends BaseAdapter {
    private final ImageEditingActivity activity;
    private final ArrayList<Integer> frameIds;

    public FrameListAdapter(ImageEditingActivity activity, ArrayList<Integer> frameIds) {
        this.activity = activity;
        this.frameIds = frameIds;
    }

    @Override
    public int getCount() {
        return frameIds.size();
    }

    @Override
    public Object getItem(int position) {
        return frameIds.get(position);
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
        imageView.setImageResource(frameIds.get(position));
        return imageView;
    }
}
