/*
 * One-shot layout callback that sets HelperView's insets and stroke from its measured width, then
 * applies FIT_XY scaling and padding so the image fills the area inside the ring.
 */
package my.game.view;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public final class InitialLayoutListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    final View observed;
    final HelperView helper;

    public InitialLayoutListener(View observed, HelperView helper) {
        this.observed = observed;
        this.helper = helper;
    }

    @Override
    public void onGlobalLayout() {
        // Unregisters itself first, so later layouts neither recompute nor re-pad the view.
        this.observed.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        HelperView.access$setBaseInset$p(this.helper, (float)this.helper.getWidth() / 25.0f);
        HelperView.access$setRingInset$p(this.helper, HelperView.access$getBaseInset$p(this.helper) + (float)this.helper.getWidth() / 27.0f);
        HelperView.access$setStrokeWidth$p(this.helper, (float)this.helper.getWidth() / 20.0f);
        HelperView.access$getStrokePaint$p(this.helper).setStrokeWidth(HelperView.access$getStrokeWidth$p(this.helper));
        this.helper.setScaleType(ImageView.ScaleType.FIT_XY);
        // The cast applies before the multiplication: width 100 gives baseInset 4, ringInset 4 +
        // 3.7 = 7.7, stroke 5, and padding 7 × 3 = 21.
        int padding = (int)HelperView.access$getRingInset$p(this.helper) * 3;
        this.helper.setPadding(padding, padding, padding, padding);
    }
}
