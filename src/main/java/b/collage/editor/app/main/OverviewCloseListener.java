package b.collage.editor.app.main;

import android.view.View;
import android.view.animation.Animation;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/** Overview panel slid down: hides the panel and the layout strip and shows the ad area again. */
public class OverviewCloseListener extends BackgroundCloseListener {
    public OverviewCloseListener(ImageEditingActivity activity) {
        super(activity);
    }

    @Override
    protected View panelList() {
        // This layout strip is hidden along with the panel.
        return activity.pipList;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The base hiding runs first, so the ad area shows only once the slide-down has ended.
        super.onAnimationEnd(animation);
        // The ad area was hidden when the overview opened; it comes back with the panel gone.
        activity.adCropLayout.setVisibility(View.VISIBLE);
    }
}
