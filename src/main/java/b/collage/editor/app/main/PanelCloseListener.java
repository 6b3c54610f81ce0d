package b.collage.editor.app.main;

import android.view.View;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/** Edit panel slid down: hides the panel and its seek bars. */
public class PanelCloseListener extends BackgroundCloseListener {
    public PanelCloseListener(ImageEditingActivity activity) {
        super(activity);
    }

    @Override
    protected View panelList() {
        // These seek bars are hidden along with the panel when its slide-down ends.
        return activity.seekLayout;
    }
}
