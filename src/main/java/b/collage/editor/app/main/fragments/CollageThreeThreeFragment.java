/*
 * Supplies CollageFragment21 with the collage_3_3 layout through getLayoutId and otherwise behaves
 * as that fragment.
 */
package b.collage.editor.app.main.fragments;

import app.collage.fragment.CollageFragment21;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;

/** Tree layout 3_3: CollageFragment21 with layout collage_3_3. */
public class CollageThreeThreeFragment extends CollageFragment21 {
    @Override
    protected int getLayoutId() {
        return R.layout.collage_3_3;
    }
}
