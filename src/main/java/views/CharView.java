/*
 * Draws one letter tile as a square view: a filled rounded rectangle, an inset rounded outline,
 * and the tile's character upper-cased and centred. setChar picks fill, stroke and text colours
 * from the tile's availability and mirrors availability into the enabled state. It also scales the
 * view when availability flips and requests a redraw. Margins, stroke width, text size and both
 * rectangles are recomputed only in onSizeChanged, and onDraw reuses them.
 */
package views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Locale;

import model.LetterTile;

import utils.DisplayUnits;
import utils.ViewAnimations;

@SuppressLint({"AppCompatCustomView"})
public class CharView extends View {
   public static final CharView.Companion Companion = new CharView.Companion(null);
   // Each colour has an enabled and a disabled variant, and setChar chooses between them by tile
   // availability.
   private static final int enabledFillColor = Color.parseColor("#ededed");
   private static final int disabledFillColor = Color.parseColor("#d1d1d1");
   private static final int enabledStrokeColor = Color.parseColor("#000000");
   private static final int disabledStrokeColor = Color.parseColor("#383838");
   private static final int enabledTextColor = Color.parseColor("#000000");
   private static final int disabledTextColor = Color.parseColor("#737373");
   // The constructor calls setChar, so this field is set before the first draw.
   private LetterTile character;
   private final float cornerRadius;
   private final float strokeCornerRadius;
   private final Paint fillPaint;
   private final Paint strokePaint;
   private final TextPaint textPaint;
   // Margins and stroke width are fractions of the view width, set in onSizeChanged. They are 0
   // until the first size change.
   private float margin;
   private float innerMargin;
   private float strokeWidth;
   // Both rectangles start empty and are replaced on every size change.
   private RectF fillRect;
   private RectF strokeRect;

   public CharView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.FILL);
      this.fillPaint = paint;
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.STROKE);
      this.strokePaint = paint;
      TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      textPaint.setTextAlign(Paint.Align.CENTER);
      textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
      this.textPaint = textPaint;
      // The corner radii are fixed in dp at construction and do not scale with the view size.
      this.cornerRadius = DisplayUnits.dpToPx(this.getContext(), 7);
      this.strokeCornerRadius = DisplayUnits.dpToPx(this.getContext(), 5);
      // This call must come after the three paints exist, because setChar colours them. It also
      // sets the initial enabled state.
      this.setChar(new LetterTile(true, '_'));
      this.fillRect = new RectF();
      this.strokeRect = new RectF();
   }

   public CharView(Context context, AttributeSet attrs, int defaultsMask, DefaultConstructorMarker marker) {
      // Kotlin default-argument bridge: when the 2 bit of the mask is set, attrs is replaced with
      // null.
      this(context, (defaultsMask & 2) != 0 ? null : attrs);
   }

   private final void drawChar(Canvas canvas) {
      String text = String.valueOf(this.character.getChar());
      // Upper-casing follows the device's default locale, so the shown glyph can differ between
      // locales.
      text = text.toUpperCase(Locale.getDefault());
      Rect bounds = new Rect();
      this.textPaint.getTextBounds(text, 0, text.length(), bounds);
      // Horizontal centring comes from the paint's CENTER alignment. The baseline is the canvas
      // centre minus the glyph bounds' vertical centre, which centres the visible ink. Example:
      // bounds from −50 to 0 give exactCenterY −25, so on a 200 px canvas the baseline sits at
      // 125.
      canvas.drawText(text, (float)(canvas.getWidth() / 2), (float)(canvas.getHeight() / 2) - bounds.exactCenterY(), this.textPaint);
   }

   @Override
   @SuppressLint({"DrawAllocation"})
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Drawing order is fill, then outline, then text, so each layer paints over the previous
      // one.
      canvas.drawRoundRect(this.fillRect, this.cornerRadius, this.cornerRadius, this.fillPaint);
      canvas.drawRoundRect(this.strokeRect, this.strokeCornerRadius, this.strokeCornerRadius, this.strokePaint);
      this.drawChar(canvas);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Forces a square: both dimensions become the smaller offered size, in exact mode, whatever
      // modes came in. Example: offering 300 by 200 yields 200 by 200.
      int size = View.MeasureSpec.makeMeasureSpec(StrictMath.min(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec)), View.MeasureSpec.EXACTLY);
      super.onMeasure(size, size);
   }

   @Override
   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      // Worked example for width 270: margin 10.8, innerMargin 20.8, stroke width 13.5, and text
      // size (270 − 2 × 34.3) × 0.7 = 140.98.
      this.margin = (float)width / 25.0F;
      this.innerMargin = this.margin + (float)width / 27.0F;
      this.strokeWidth = (float)width / 20.0F;
      this.strokePaint.setStrokeWidth(this.strokeWidth);
      this.textPaint.setTextSize(((float)width - (this.innerMargin + this.strokeWidth) * 2) * 0.7F);
      // The right and bottom edges use the current width and height, while all the margins derive
      // from the width alone.
      this.fillRect = new RectF(this.margin, this.margin, (float)this.getWidth() - this.margin, (float)this.getHeight() - this.margin);
      this.strokeRect = new RectF(this.innerMargin, this.innerMargin, (float)this.getWidth() - this.innerMargin, (float)this.getHeight() - this.innerMargin);
   }

   public final void setChar(LetterTile letter) {
      this.character = letter;
      // Animation runs only when availability changes. An enabled view shrinks to 0.9 when it gets
      // an unavailable tile, and a disabled view grows back to 1.0 when it gets an available one.
      // isEnabled is read here before setEnabled below updates it, so that order must be kept.
      if (this.isEnabled() && !letter.isAvailable()) {
         ViewAnimations.animateScale(this, 1.0F, 0.9F, 0L, 100L);
      } else if (!this.isEnabled() && letter.isAvailable()) {
         ViewAnimations.animateScale(this, 0.9F, 1.0F, 0L, 100L);
      }

      this.setEnabled(letter.isAvailable());
      int color;
      if (this.character.isAvailable()) {
         color = enabledFillColor;
      } else {
         color = disabledFillColor;
      }

      this.fillPaint.setColor(color);
      if (this.character.isAvailable()) {
         color = enabledStrokeColor;
      } else {
         color = disabledStrokeColor;
      }

      this.strokePaint.setColor(color);
      if (this.character.isAvailable()) {
         color = enabledTextColor;
      } else {
         color = disabledTextColor;
      }

      this.textPaint.setColor(color);
      // postInvalidate queues the redraw through the view's handler rather than drawing
      // immediately.
      this.postInvalidate();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
