package app.collage.fragment;

import android.view.View;

/** Hands a slot's click to the fragment's own onClick (CollageFragment4's slot 1). */
public class ImageClickListener implements View.OnClickListener {
    private final View.OnClickListener fragment;

    public ImageClickListener(View.OnClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view on, so the fragment can tell slots apart.
        fragment.onClick(v);
    }
}
