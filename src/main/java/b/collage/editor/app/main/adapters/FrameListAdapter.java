/*
 * Shows each frame drawable id as a thumbnail through GridImageAdapter, in list order, so a tapped
 * position maps back to the same index of the frame list.
 */
package b.collage.editor.app.main.adapters;

import app.collage.tree.frame.maker.adapter.GridImageAdapter;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;

import java.util.ArrayList;

/** The frame strip: one thumbnail per frame drawable id. */
public class FrameListAdapter extends GridImageAdapter {
    public FrameListAdapter(ImageEditingActivity activity, ArrayList<Integer> frameIds) {
        super(activity, R.layout.item_thumbnail, R.id.iv_thumbnail, frameIds);
    }
}
