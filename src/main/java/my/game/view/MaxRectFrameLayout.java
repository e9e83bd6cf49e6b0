/*
 * Linear layout that always takes the full width it is offered and caps its height at one and a
 * half times that width.
 */
package my.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public final class MaxRectFrameLayout
extends LinearLayout {
    public MaxRectFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Full width; height limited to 1.5 times the width.
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // Width 600 gives height 900, and if the parent offers only 800 the height is 800; the
        // cast drops fractions, so width 601 gives 901.
        int height = StrictMath.min((int)(width * 1.5), maxHeight);
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
