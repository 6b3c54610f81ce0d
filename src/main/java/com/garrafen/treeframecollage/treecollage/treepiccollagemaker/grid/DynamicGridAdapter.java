package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.grid;

/**
 * What DynamicGridView needs of its adapter to move items while dragging.
 */
public interface DynamicGridAdapter {
    /**
     * The grid reads this once, when the adapter is attached.
     */
    int getColumnCount();

    // Moves the item at originalPosition to newPosition in the adapter's list.
    void reorderItems(int originalPosition, int newPosition);
}
