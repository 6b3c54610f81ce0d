package app.collage.tree.frame.maker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.CollageConfig;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.Pip_listActivity;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi.GalleryActivity;

/**
 * A tap on a tree thumbnail: remembers the chosen layout for the editor, sets how many images
 * the gallery may pick for it, and opens the gallery.
 */
public class TreeItemClickListener implements AdapterView.OnItemClickListener {
    private final Pip_listActivity activity;

    public TreeItemClickListener(Pip_listActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // These statics are read by later screens, so all of them are set before the gallery
        // opens.
        Pip_listActivity.layoutPosition = position;
        Pip_listActivity.categoryType = 2;
        Pip_listActivity.categoryTwoList = Pip_listActivity.treeDrawableIds;
        CollageConfig.gridCount = slotCount(position);
        activity.startActivity(new Intent(activity, GalleryActivity.class));
    }

    // Slots of the layout at each position, as ImageEditingActivity's save switch requires them.
    private static int slotCount(int position) {
        // Positions 0-2 take 3 images, 3-11 take 4, 12-18 and 25 take 5, 19-24 and 26 take 6, and
        // 27 onward take 8.
        if (position <= 2) {
            return 3;
        } else if (position <= 11) {
            return 4;
        } else if (position <= 18 || position == 25) {
            return 5;
        } else if (position <= 26) {
            return 6;
        }
        return 8;
    }
}
