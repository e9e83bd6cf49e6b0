/*
 * Button that draws its text with an outline. The stroke color and width come from the
 * OutlineTextView style attributes; without them the outline is transparent and 2 px wide. Every
 * text set on the button is padded with one space on each side.
 */
package my.game.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import ua.com.ex3m.a4pic_1.R;

@SuppressLint(value={"ResourceType", "CustomViewStyleable", "AppCompatCustomView"})
public final class OutlineButton
extends Button {
    // The default 0 is a fully transparent color, so no outline shows unless the attribute is set.
    private int strokeColor;
    private int strokeWidth = 2;

    public OutlineButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.OutlineTextView);
        this.strokeColor = array.getColor(R.styleable.OutlineTextView_outlineStrokeColor, this.strokeColor);
        // getDimensionPixelSize converts the XML dimension to whole pixels; the default of 2 is
        // already in pixels.
        this.strokeWidth = array.getDimensionPixelSize(R.styleable.OutlineTextView_outlineStrokeWidth, this.strokeWidth);
        // The TypedArray must be recycled once the attributes have been read.
        array.recycle();
    }

    // Draws the text twice: first as an outline in the stroke color, then filled on top.
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The original colors are saved because setTextColor below replaces them for the outline
        // pass.
        ColorStateList colorStateList = this.getTextColors();
        Paint paint = this.getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeMiter(10.0f);
        this.setTextColor(this.strokeColor);
        paint.setStrokeWidth(this.strokeWidth);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        // The second pass restores the saved ColorStateList, so state-dependent text colors still
        // apply to the fill.
        this.setTextColor(colorStateList);
        super.onDraw(canvas);
    }

    @SuppressLint(value={"SetTextI18n"})
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        // Also applies to text from XML, because TextView routes it here: "Play" becomes " Play ",
        // getText() returns the padded string, and null becomes " null ".
        super.setText(" " + charSequence + ' ', bufferType);
    }
}
