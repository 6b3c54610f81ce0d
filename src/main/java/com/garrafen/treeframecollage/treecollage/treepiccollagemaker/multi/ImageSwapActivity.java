/*
 * Shows the static GalleryActivity.imageList in a DynamicGridView whose items can be rearranged by
 * dragging. A long press puts the grid into edit mode and starts dragging the pressed item, and a
 * drop takes the grid out of edit mode. Both steps set the grid's fields directly and notify its
 * edit-mode listener, and a plain tap toasts the item's text.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.adapter.InterstitialAds;

import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.R;
import com.garrafen.treeframecollage.treecollage.treepiccollagemaker.grid.DynamicGridView;

public class ImageSwapActivity extends AppCompatActivity {
    /**
     * Set in onCreate and used as the context for the adapter and the toast.
     */
    public static Activity selectedActivity;
    @SuppressLint({"ResourceType"})
    public DynamicGridView swapGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_image_swap);
        selectedActivity = this;

        this.swapGrid = (DynamicGridView) this.findViewById(R.id.gridSwap);
        // The adapter wraps the static list filled by GalleryActivity.
        InterstitialAds arrayAdapter = new InterstitialAds(selectedActivity, GalleryActivity.imageList, 3);
        this.swapGrid.setAdapter(arrayAdapter);
        this.swapGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                DynamicGridView grid = swapGrid;
                // Enter edit mode and start dragging the pressed item
                if (grid.editModeEnabled) {
                    // Stops parent views from intercepting touches, so the drag gestures that
                    // follow reach the grid.
                    grid.requestDisallowInterceptTouchEvent(true);
                    if (grid.wobbleInEditMode) {
                        grid.startWobbleAnimation();
                    }

                    // -1 is AdapterView.INVALID_POSITION, which means no item was under the press.
                    if (position != -1) {
                        grid.startDragAtPosition(position);
                    }

                    grid.editMode = true;
                    DynamicGridView.OnEditModeChangeListener listener = grid.editModeChangeListener;
                    if (listener != null) {
                        listener.onEditModeChanged(true);
                    }
                }

                // Returning true consumes the long press, so no click fires after it.
                return true;
            }
        });
        this.swapGrid.setOnDragListener(new DynamicGridView.OnDragListener() {
        });
        this.swapGrid.setOnDropListener(new DynamicGridView.OnDropListener() {
            @Override
            public void onActionDrop() {
                DynamicGridView grid = swapGrid;
                // Reverses the long-press steps: leaves edit mode, lets the parent intercept
                // touches again, stops the wobble and notifies the listener with false.
                grid.editMode = false;
                grid.requestDisallowInterceptTouchEvent(false);
                if (grid.wobbleInEditMode) {
                    grid.stopWobble(true);
                }

                DynamicGridView.OnEditModeChangeListener listener = grid.editModeChangeListener;
                if (listener != null) {
                    listener.onEditModeChanged(false);
                }

            }
        });
        this.swapGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 0 is Toast.LENGTH_SHORT; the text is the item's toString.
                Toast.makeText(selectedActivity, parent.getAdapter().getItem(position).toString(), 0).show();
            }
        });
    }
}
