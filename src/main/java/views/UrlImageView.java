/*
 * Image view that loads an image from a string address with Glide and measures itself to a square.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class UrlImageView extends AppCompatImageView {
   public UrlImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public UrlImageView(Context context, AttributeSet attrs, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // The minimum is taken over the packed spec values, mode bits included, and the smaller spec
      // is reused for both dimensions.
      int size = StrictMath.min(widthMeasureSpec, heightMeasureSpec);
      super.onMeasure(size, size);
   }

   public final void setUrl(String str) {
      // Glide binds the request to this view's host lifecycle, and loading into the same view
      // replaces any earlier request for it.
      com.bumptech.glide.Glide.with(this).load(str).into(this);
   }
}
