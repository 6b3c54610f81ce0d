package b.collage.editor.app.main;

import android.view.View;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/** Filter panel slid down: hides the panel and the effect list. */
public class FilterCloseListener extends BackgroundCloseListener {
    public FilterCloseListener(ImageEditingActivity activity) {
        super(activity);
    }

    @Override
    protected View panelList() {
        // This effect list is hidden along with the panel when the slide-down ends.
        return activity.effectListLayout;
    }
}
