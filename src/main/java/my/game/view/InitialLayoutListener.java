package my.game.view;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public final class InitialLayoutListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    final View observed;
    final View helper;

    public InitialLayoutListener(View view, View view2) {
        this.observed = view;
        this.helper = view2;
    }

    @Override
    public void onGlobalLayout() {
        this.observed.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
        HelperView.access$setBaseInset$p((HelperView)this.helper, (float)((HelperView)this.helper).getWidth() / 25.0f);
        HelperView.access$setRingInset$p((HelperView)this.helper, (float)(HelperView.access$getBaseInset$p((HelperView)this.helper) + (float)((HelperView)this.helper).getWidth() / 27.0f));
        HelperView.access$setStrokeWidth$p((HelperView)this.helper, (float)((HelperView)this.helper).getWidth() / 20.0f);
        HelperView.access$getStrokePaint$p((HelperView)this.helper).setStrokeWidth(HelperView.access$getStrokeWidth$p((HelperView)this.helper));
        ((HelperView)this.helper).setScaleType(ImageView.ScaleType.FIT_XY);
        int n = (int)HelperView.access$getRingInset$p((HelperView)this.helper);
        ((View)this.helper).setPadding((n *= 3), n, n, n);
    }
}
