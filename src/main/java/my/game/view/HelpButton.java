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
    private final Paint fillPaint;
    private final Paint strokePaint;
    private final TextPaint textPaint;

    public HelpButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint fill = new Paint(1);
        fill.setColor(-1);
        fill.setStyle(Paint.Style.FILL);
        this.fillPaint = fill;
        Paint stroke = new Paint(1);
        stroke.setColor(Color.parseColor((String)"#0a7d8f"));
        stroke.setStyle(Paint.Style.STROKE);
        Context viewContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "context");
        stroke.setStrokeWidth((float)DisplayUnits.dpToPx(viewContext, 3));
        this.strokePaint = stroke;
        TextPaint text = new TextPaint(1);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.parseColor((String)"#0a7d8f"));
        text.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        this.textPaint = text;
    }

    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float center = canvas.getWidth() / 2;
        canvas.drawCircle(center, center, center, this.fillPaint);
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        canvas.drawCircle(center, center, center - DisplayUnits.dpToPx(context, 4), this.strokePaint);
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String string = "?".toUpperCase(locale);
        this.textPaint.setTextSize(canvas.getWidth() * 0.7f);
        Rect bounds = new Rect();
        this.textPaint.getTextBounds(string, 0, string.length(), bounds);
        canvas.drawText(string, center, center - bounds.exactCenterY(), this.textPaint);
    }

    protected void onMeasure(int n, int n2) {
        n = StrictMath.min(n, n2);
        super.onMeasure(n, n);
    }
}
