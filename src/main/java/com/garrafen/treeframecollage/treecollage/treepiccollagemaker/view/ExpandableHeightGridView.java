package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that, when expanded, takes the full height of all its rows, so it can sit inside a
 * scrolling list without being cut.
 */
public class ExpandableHeightGridView extends GridView {
    /**
     * False by default: the grid then measures like a plain GridView.
     */
    private boolean expanded;

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // The largest size a measure spec can carry, so every row is measured.
            int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            // Only the height spec changes. AT_MOST lets the grid report the height of all its
            // rows, and the parent then gives it that room.
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
