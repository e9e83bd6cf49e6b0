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
    protected void onMeasure(int n, int n2) {
        int n3 = View.MeasureSpec.getSize((int)n);
        int n4 = View.MeasureSpec.getSize((int)n2);
        n3 = StrictMath.min(n3 / 2, n4 / 3);
        super.onMeasure(View.MeasureSpec.makeMeasureSpec((int)(n3 *= 2), (int)0x40000000), View.MeasureSpec.makeMeasureSpec((int)(n3 / 2 * 3), (int)0x40000000));
    }
}
