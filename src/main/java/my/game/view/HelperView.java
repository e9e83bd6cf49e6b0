/*
 * Image view that paints a filled rounded panel and a rounded outline behind its image, then draws
 * the image on top. The insets and outline thickness depend on the width, so they start at zero.
 * An InitialLayoutListener fills them in once, after the first layout, through the static access
 * methods, and also sets padding so the image sits inside the ring. Enabling or disabling the view
 * plays a short scale animation.
 */
package my.game.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import utils.DisplayUnits;
import utils.ViewAnimations;

public class HelperView
extends AppCompatImageView {
    public static final Companion Companion = new Companion(null);
    private static final int fillColor = Color.parseColor("#ededed");
    private static final int strokeColor = Color.parseColor("#000000");
    /**
     * Distance from each edge to the filled panel, width / 25; zero until the first layout.
     */
    private float baseInset;
    private final Paint fillPaint;
    /**
     * Corner radius of the panel, 7 dp in pixels; the ring uses 5 dp.
     */
    private final float fillRadius;
    /**
     * Distance from each edge to the ring: baseInset plus width / 27.
     */
    private float ringInset;
    private final Paint strokePaint;
    private final float strokeRadius;
    /**
     * Ring thickness, width / 20; the listener also copies it into strokePaint.
     */
    private float strokeWidth;

    public HelperView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(fillColor);
        this.fillPaint = fill;
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setColor(strokeColor);
        // The stroke width stays at the Paint default of 0, a one-pixel hairline, until the
        // listener sets it.
        this.strokePaint = stroke;
        this.fillRadius = DisplayUnits.dpToPx(this.getContext(), 7);
        this.strokeRadius = DisplayUnits.dpToPx(this.getContext(), 5);
        // Insets and stroke width depend on the measured width, so they are set after the first layout.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new InitialLayoutListener(this, this));
    }

    /**
     * Default-arguments constructor: bit 2 of n marks attributeSet as omitted, and null is passed
     * in its place.
     */
    public /* synthetic */ HelperView(Context context, AttributeSet attributeSet, int n, DefaultConstructorMarker marker) {
        this(context, (n & 2) != 0 ? null : attributeSet);
    }

    /**
     * These static accessors let InitialLayoutListener read and write the private inset and stroke
     * fields.
     */
    public static final /* synthetic */ float access$getStrokeWidth$p(HelperView helperView) {
        return helperView.strokeWidth;
    }

    public static final /* synthetic */ Paint access$getStrokePaint$p(HelperView helperView) {
        return helperView.strokePaint;
    }

    public static final /* synthetic */ float access$getRingInset$p(HelperView helperView) {
        return helperView.ringInset;
    }

    public static final /* synthetic */ float access$getBaseInset$p(HelperView helperView) {
        return helperView.baseInset;
    }

    public static final /* synthetic */ void access$setStrokeWidth$p(HelperView helperView, float f) {
        helperView.strokeWidth = f;
    }

    public static final /* synthetic */ void access$setRingInset$p(HelperView helperView, float f) {
        helperView.ringInset = f;
    }

    public static final /* synthetic */ void access$setBaseInset$p(HelperView helperView, float f) {
        helperView.baseInset = f;
    }

    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Both rectangles are built from the canvas size and shrunk on every side by their own
        // inset.
        RectF fillRect = new RectF(this.baseInset, this.baseInset, canvas.getWidth() - this.baseInset, canvas.getHeight() - this.baseInset);
        canvas.drawRoundRect(fillRect, this.fillRadius, this.fillRadius, this.fillPaint);
        RectF ringRect = new RectF(this.ringInset, this.ringInset, canvas.getWidth() - this.ringInset, canvas.getHeight() - this.ringInset);
        canvas.drawRoundRect(ringRect, this.strokeRadius, this.strokeRadius, this.strokePaint);
        // super.onDraw runs last so the image is painted over the panel and the ring.
        super.onDraw(canvas);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The smaller spec is used for both dimensions, which keeps the view square so the insets
        // are equal on all sides.
        int size = StrictMath.min(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(size, size);
    }

    /**
     * Enabling and disabling call animateScale with the two scale values swapped and the same
     * timing arguments.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            ViewAnimations.animateScale(this, 1.0f, 0.9f, 0L, 100L);
        } else {
            ViewAnimations.animateScale(this, 0.9f, 1.0f, 0L, 100L);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
