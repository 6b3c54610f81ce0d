/*
 * Shows each background drawable id as a thumbnail by passing GridImageAdapter the thumbnail item
 * layout and its image view id, keeping the list's order as the strip's order.
 */
package b.collage.editor.app.main.adapters;

import app.collage.tree.frame.maker.adapter.GridImageAdapter;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;

import java.util.ArrayList;

/** The background strip: one thumbnail per background drawable id. */
public class BackgroundAdapter extends GridImageAdapter {
    public BackgroundAdapter(ImageEditingActivity activity, ArrayList<Integer> backgroundIds) {
        super(activity, R.layout.item_thumbnail, R.id.iv_thumbnail, backgroundIds);
    }
}
