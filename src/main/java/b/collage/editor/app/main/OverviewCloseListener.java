package b.collage.editor.app.main;

import android.view.View;
import android.view.animation.Animation;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/** Overview panel slid down: hides the panel and the layout strip and shows the ad area again. */
public class OverviewCloseListener implements Animation.AnimationListener {
    public final ImageEditingActivity activity;

    public OverviewCloseListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.detailLayout.clearAnimation();
        activity.detailLayout.setVisibility(View.GONE);
        activity.pipList.setVisibility(View.GONE);
        // The ad area was hidden when the overview opened; it comes back with the panel gone.
        activity.adCropLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
