/*
 * Builds the RecyclerView divider from the drawable the superclass loads from the theme, then
 * replaces it with an inset copy so the line is shortened at both ends.
 */
package com.jaldatix.oceanacademy.utility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/** The theme's list divider between rows, inset by marginStart and marginEnd pixels. */
public class MyDividerItemDecoration extends DividerItemDecoration {

    public MyDividerItemDecoration(Context context, int orientation, int marginStart, int marginEnd) {
        super(context, orientation);
        Drawable divider = getDrawable();
        if (divider != null) {
            // InsetDrawable takes left, top, right and bottom, so marginStart always trims the
            // left and marginEnd the right, whatever the layout direction, with no vertical inset.
            setDrawable(new InsetDrawable(divider, marginStart, 0, marginEnd, 0));
        }
    }
}
