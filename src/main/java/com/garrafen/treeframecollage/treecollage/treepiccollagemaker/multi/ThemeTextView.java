/*
 * A text view that adds nothing to AppCompatTextView beyond the two-argument constructor used when
 * a layout inflates it.
 */
package com.garrafen.treeframecollage.treecollage.treepiccollagemaker.multi;

import androidx.appcompat.widget.AppCompatTextView;

import android.content.Context;
import android.util.AttributeSet;

public class ThemeTextView extends AppCompatTextView {
    public ThemeTextView(Context context ,  AttributeSet attrs) {
        super(context, attrs);

    }


}
