/*
 * Adds drag-to-reorder and an edit-mode wobble to a GridView. startDragAtPosition marks one
 * adapter position as dragged; from then on this view takes every touch, and each move over
 * another cell, while editMode is true, calls the adapter's reorderItems and follows the item to
 * its new position. Lifting or cancelling clears the drag and calls the drop listener. The wobble
 * animators are kept in a list so stopWobble can cancel them.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.grid;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A GridView whose items can be dragged to a new place. After startDragAtPosition, moving the
 * finger over another cell moves the dragged item there in the adapter's list; lifting the finger
 * ends the drag and calls the drop listener.
 */
public class DynamicGridView extends GridView {
    public boolean editModeEnabled = true;
    public boolean wobbleInEditMode = true;
    public boolean editMode;
    public OnEditModeChangeListener editModeChangeListener;

    private OnDragListener dragListener;
    private OnDropListener dropListener;
    /**
     * Adapter position of the dragged item, or INVALID_POSITION when no drag is under way; the
     * touch handling branches on it.
     */
    private int dragPosition = INVALID_POSITION;
    private final ArrayList<ObjectAnimator> wobbleAnimators = new ArrayList<>();

    public DynamicGridView(Context context) {
        super(context);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnEditModeChangeListener {
        void onEditModeChanged(boolean inEditMode);
    }

    public interface OnDragListener {
        default void onDragStarted(int position) {
        }

        default void onDragPositionsChanged(int oldPosition, int newPosition) {
        }
    }

    public interface OnDropListener {
        void onActionDrop();
    }

    public void setOnDragListener(OnDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setOnDropListener(OnDropListener dropListener) {
        this.dropListener = dropListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must implement DynamicGridAdapter, or this cast throws; the column count is
        // read once, here.
        setNumColumns(((DynamicGridAdapter) adapter).getColumnCount());
    }

    // Each visible cell rocks a little to show the grid is in edit mode.
    public void startWobbleAnimation() {
        for (int i = 0; i < getChildCount(); i++) {
            // Only cells on screen now get an animator: each swings between -2 and 2 degrees, 180
            // ms each way, back and forth until cancelled.
            ObjectAnimator animator = ObjectAnimator.ofFloat(getChildAt(i), "rotation", -2f, 2f);
            animator.setDuration(180);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
            wobbleAnimators.add(animator);
        }
    }

    /**
     * Cancelling leaves each cell at whatever angle it had reached; pass true to set all visible
     * cells back to 0 degrees.
     */
    public void stopWobble(boolean resetRotation) {
        for (ObjectAnimator animator : wobbleAnimators) {
            animator.cancel();
        }
        wobbleAnimators.clear();
        if (resetRotation) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setRotation(0);
            }
        }
    }

    public void startDragAtPosition(int position) {
        dragPosition = position;
        dimDraggedCell();
        if (dragListener != null) {
            dragListener.onDragStarted(position);
        }
    }

    // The dragged item's cell is shown faded; the others plain.
    private void dimDraggedCell() {
        for (int i = 0; i < getChildCount(); i++) {
            // Child index plus first visible position gives the adapter position: with first
            // visible 6 and dragPosition 8, child 2 is faded; after a drop dragPosition is
            // INVALID_POSITION, so no cell is.
            getChildAt(i).setAlpha(getFirstVisiblePosition() + i == dragPosition ? 0.5f : 1f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (dragPosition != INVALID_POSITION) {
            // During a drag the grid keeps the whole touch stream, so no child gets it.
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int target = pointToPosition((int) event.getX(), (int) event.getY());
                // Example: dragging 2 with the finger over cell 5 calls reorderItems(2,5) and then
                // the listener, and dragPosition becomes 5. Outside editMode nothing moves, but
                // the drag still ends on lift.
                if (editMode && target != INVALID_POSITION && target != dragPosition) {
                    ((DynamicGridAdapter) getAdapter()).reorderItems(dragPosition, target);
                    if (dragListener != null) {
                        dragListener.onDragPositionsChanged(dragPosition, target);
                    }
                    dragPosition = target;
                    dimDraggedCell();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                dimDraggedCell();
                if (dropListener != null) {
                    dropListener.onActionDrop();
                }
                break;
        }
        // No scrolling while an item is dragged.
        return true;
    }
}
