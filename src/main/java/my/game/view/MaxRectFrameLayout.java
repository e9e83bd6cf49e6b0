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
    protected void onMeasure(int n, int n2) {
        n = View.MeasureSpec.getSize((int)n);
        int n3 = View.MeasureSpec.getSize((int)n2);
        double d = n;
        Double.isNaN(d);
        d = StrictMath.min((int)(d * 1.5), n3);
        super.onMeasure(View.MeasureSpec.makeMeasureSpec((int)n, (int)0x40000000), View.MeasureSpec.makeMeasureSpec((int)d, (int)0x40000000));
    }
}
