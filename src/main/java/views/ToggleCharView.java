/*
 * Draws one answer slot as a square view: a rounded rectangle, a fixed-colour inset outline, and
 * the slot's letter when it has one. The fill uses fillPaint when the slot is editable and
 * enabledPaint otherwise. setChar stores the slot, records its letter or '_' to detect changes,
 * copies editability into the enabled state and requests a redraw. onDraw rebuilds both rectangles
 * from the canvas size on every draw. Margins, stroke width and text size come from onSizeChanged.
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

import model.AnswerSlot;
import model.LetterTile;

import utils.DisplayUnits;
import utils.ViewAnimations;

@SuppressLint({"AppCompatCustomView"})
public class ToggleCharView extends View {
   public static final ToggleCharView.Companion Companion = new ToggleCharView.Companion(null);
   // All colours are fixed at construction; only the choice of fill paint varies, and it depends
   // on editability.
   private static final int disabledColor = Color.parseColor("#000000");
   private static final int enabledColor = Color.parseColor("#0a7d8f");
   private static final int strokeColor = Color.parseColor("#ffffff");
   private static final int textColor = Color.parseColor("#ffffff");
   // The slot is null until the first setChar, and both drawChar and onDraw handle that case.
   private AnswerSlot state;
   private float margin;
   private float innerMargin;
   private float strokeWidth;
   // This starts as '_', the same value setChar uses for an empty slot, so the first empty slot
   // causes no pulse.
   private char currentChar = '_';
   private final Paint fillPaint;
   private final Paint enabledPaint;
   private final Paint strokePaint;
   private final TextPaint textPaint;
   private final float cornerRadius;
   private final float strokeCornerRadius;

   public ToggleCharView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(disabledColor);
      this.fillPaint = paint;
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(enabledColor);
      this.enabledPaint = paint;
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(strokeColor);
      this.strokePaint = paint;
      TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      textPaint.setTextAlign(Paint.Align.CENTER);
      textPaint.setColor(textColor);
      textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
      this.textPaint = textPaint;
      // The corner radii are fixed in dp at construction and do not scale with the view size.
      this.cornerRadius = DisplayUnits.dpToPx(this.getContext(), 7);
      this.strokeCornerRadius = DisplayUnits.dpToPx(this.getContext(), 5);
   }

   public ToggleCharView(Context context, AttributeSet attrs, int defaultsMask, DefaultConstructorMarker marker) {
      // Kotlin default-argument bridge: when the 2 bit of the mask is set, attrs is replaced with
      // null.
      this(context, (defaultsMask & 2) != 0 ? null : attrs);
   }

   private final void drawChar(Canvas canvas) {
      AnswerSlot slot = this.state;
      // Nothing is drawn without a slot or a letter, so an empty slot shows a blank box rather
      // than '_'.
      if (slot != null && slot.getLetter() != null) {
         LetterTile letter = this.state.getLetter();
         String text = String.valueOf(letter.getChar());
         text = text.toUpperCase(Locale.getDefault());
         Rect bounds = new Rect();
         this.textPaint.getTextBounds(text, 0, text.length(), bounds);
         // The baseline is the canvas centre minus the glyph bounds' vertical centre, which
         // centres the visible ink, exactly as in CharView.
         canvas.drawText(text, (float)(canvas.getWidth() / 2), (float)(canvas.getHeight() / 2) - bounds.exactCenterY(), this.textPaint);
      }

   }

   @Override
   @SuppressLint({"DrawAllocation"})
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // A new rectangle is built on each draw. Before the first size change the margin is 0, so it
      // spans the whole canvas.
      RectF rect = new RectF(this.margin, this.margin, (float)canvas.getWidth() - this.margin, (float)canvas.getHeight() - this.margin);
      AnswerSlot slot = this.state;
      Paint paint;
      // A missing slot counts as not editable and gets enabledPaint.
      if (slot != null && slot.isEditable()) {
         paint = this.fillPaint;
      } else {
         paint = this.enabledPaint;
      }

      canvas.drawRoundRect(rect, this.cornerRadius, this.cornerRadius, paint);
      // The outline rectangle is inset by innerMargin, so it lies inside the fill rectangle.
      rect = new RectF(this.innerMargin, this.innerMargin, (float)canvas.getWidth() - this.innerMargin, (float)canvas.getHeight() - this.innerMargin);
      canvas.drawRoundRect(rect, this.strokeCornerRadius, this.strokeCornerRadius, this.strokePaint);
      this.drawChar(canvas);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Forces a square: both dimensions become the smaller offered size, in exact mode.
      int size = View.MeasureSpec.makeMeasureSpec(StrictMath.min(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec)), View.MeasureSpec.EXACTLY);
      super.onMeasure(size, size);
   }

   @Override
   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      // Worked example for width 270: margin 10.8, innerMargin 20.8, stroke width 13.5, and text
      // size (270 − 2 × 34.3) × 0.75 = 151.05, a larger factor than CharView's 0.7.
      this.margin = (float)width / 25.0F;
      this.innerMargin = this.margin + (float)width / 27.0F;
      this.strokeWidth = (float)width / 20.0F;
      this.strokePaint.setStrokeWidth(this.strokeWidth);
      this.textPaint.setTextSize(((float)width - (this.innerMargin + this.strokeWidth) * 2) * 0.75F);
   }

   public final void setChar(AnswerSlot slot) {
      LetterTile letter;
      char newChar;
      // The empty-slot value '_' is used only for comparison with currentChar and is never drawn.
      if ((letter = slot.getLetter()) != null) {
         newChar = letter.getChar();
      } else {
         newChar = '_';
      }

      // Pulses when the slot's letter differs from the one shown last time.
      if (newChar != this.currentChar) {
         // The two calls scale 1.0 to 0.9 and then 0.9 back to 1.0, so the view ends at full size.
         ViewAnimations.animateScale(this, 1.0F, 0.9F, 0L, 100L);
         ViewAnimations.animateScale(this, 0.9F, 1.0F, 100L, 100L);
      }

      // This is stored on every call, so the pulse compares only with the immediately previous
      // slot.
      this.currentChar = newChar;
      this.state = slot;
      // Editability drives the enabled state directly, unlike CharView, which uses tile
      // availability.
      this.setEnabled(slot.isEditable());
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
