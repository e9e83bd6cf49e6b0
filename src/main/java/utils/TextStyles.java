/*
 * Sets bold or normal on a TextView by deriving a Typeface from its current one, keeping the
 * family.
 */
package utils;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TextStyles {
    private TextStyles() {
    }

    public static void setFontWeight(TextView textView, FontWeight weight) {
        int style = weight == FontWeight.BOLD ? Typeface.BOLD : Typeface.NORMAL;
        textView.setTypeface(Typeface.create(textView.getTypeface(), style));
    }
}
