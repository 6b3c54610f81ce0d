package b.collage.editor.app.main;

import android.view.View;
import android.view.animation.Animation;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/** Edit panel slid down: hides the panel and its seek bars. */
public class PanelCloseListener implements Animation.AnimationListener {
    public final ImageEditingActivity activity;

    public PanelCloseListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.detailLayout.clearAnimation();
        activity.detailLayout.setVisibility(View.GONE);
        activity.seekLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
