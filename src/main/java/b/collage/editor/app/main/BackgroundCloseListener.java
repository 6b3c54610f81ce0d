package b.collage.editor.app.main;

import android.view.View;
import android.view.animation.Animation;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.ImageEditingActivity;

/** Background panel slid down: hides the panel and the background strip. */
public class BackgroundCloseListener implements Animation.AnimationListener {
    public final ImageEditingActivity activity;

    public BackgroundCloseListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation is cleared first so that GONE takes effect instead of the animated end
        // state staying drawn.
        activity.detailLayout.clearAnimation();
        activity.detailLayout.setVisibility(View.GONE);
        panelList().setVisibility(View.GONE);
    }

    /** The list shown in the panel, hidden with it. */
    protected View panelList() {
        // A subclass returns another list to reuse this closing for another panel.
        return activity.backgroundList;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
