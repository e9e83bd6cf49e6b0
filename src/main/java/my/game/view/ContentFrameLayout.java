/*
 * Frame that measures itself as an exact 2:3 box inside whatever space its parent offers, ignoring
 * the measure-spec modes.
 */
package my.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class ContentFrameLayout
extends FrameLayout {
    public ContentFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Largest 2:3 (width:height) box that fits the given size.
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Integer division rounds down: 1000×1200 gives unit min(500, 400) = 400, so the box is
        // 800×1200; a zero size on either side gives a 0×0 box.
        int unit = StrictMath.min(width / 2, height / 3);
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(unit * 2, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(unit * 3, View.MeasureSpec.EXACTLY));
    }
}
