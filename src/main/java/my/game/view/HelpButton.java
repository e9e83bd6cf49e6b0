/*
 * Draws a round help button: a white disc, a ring inset by 4 dp, and a bold question mark sized to
 * 70% of the width and centered using its glyph bounds. onMeasure keeps the view square, and
 * onDraw depends on that because it sizes everything from the width.
 */
package my.game.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import utils.DisplayUnits;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class HelpButton
extends View {
    /**
     * The paints are created once in the constructor; only the text size changes on each draw.
     */
    private final Paint fillPaint;
    private final Paint strokePaint;
    private final TextPaint textPaint;

    public HelpButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(Color.WHITE);
        fill.setStyle(Paint.Style.FILL);
        this.fillPaint = fill;
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setColor(Color.parseColor("#0a7d8f"));
        stroke.setStyle(Paint.Style.STROKE);
        // Ring thickness is 3 dp, converted to pixels for the screen density.
        stroke.setStrokeWidth(DisplayUnits.dpToPx(this.getContext(), 3));
        this.strokePaint = stroke;
        TextPaint text = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.parseColor("#0a7d8f"));
        text.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        this.textPaint = text;
    }

    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Everything is sized from the width alone; integer halving drops half a pixel when the
        // width is odd.
        float center = canvas.getWidth() / 2;
        canvas.drawCircle(center, center, center, this.fillPaint);
        // The ring's radius is 4 dp smaller than the disc's, so it sits inside the white edge.
        canvas.drawCircle(center, center, center - DisplayUnits.dpToPx(this.getContext(), 4), this.strokePaint);
        String text = "?".toUpperCase(Locale.getDefault());
        // Text size follows the current width, so it is reset on every draw.
        this.textPaint.setTextSize(canvas.getWidth() * 0.7f);
        Rect bounds = new Rect();
        this.textPaint.getTextBounds(text, 0, text.length(), bounds);
        // exactCenterY is negative for glyphs above the baseline, so subtracting it moves the
        // baseline down until the glyph's middle lands on the center: bounds from -50 to 0 give
        // -25, which puts the baseline at center + 25.
        canvas.drawText(text, center, center - bounds.exactCenterY(), this.textPaint);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The smaller of the two specs is passed for both dimensions, so the measured width and
        // height are equal.
        int size = StrictMath.min(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(size, size);
    }
}
