/*
 * Stacks two outlined text lines vertically over a coin background: the coin total from Coins and
 * a fixed caption below it. updateCounter reads the total again and pulses the view, so callers
 * invoke it after they change the coin count.
 */
package my.game.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import game.puzzle.Coins;

import ua.com.ex3m.a4pic_1.R;

import utils.DisplayUnits;
import utils.FontWeight;
import utils.TextStyles;
import utils.ViewAnimations;

public final class CoinsView
extends FrameLayout {
    /**
     * The large gold number, kept as a field because updateCounter rewrites its text.
     */
    private OutlineTextView counterView;

    public CoinsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setBackgroundResource(R.drawable.draw_coins_bg);
        this.counterView = new OutlineTextView(context, null);
        this.counterView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.counterView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The initial value is read only once, here; later changes appear only through
        // updateCounter.
        this.counterView.setText(String.valueOf(Coins.INSTANCE.getCoins()));
        this.counterView.setTextColor(getResources().getColor(R.color.gold));
        this.counterView.setTextSize(32.0f);
        TextStyles.setFontWeight(this.counterView, FontWeight.BOLD);
        // Stroke widths are converted from dp so the outline scales with screen density: 4 dp
        // here, 2 dp for the smaller caption.
        this.counterView.setStrokeWidth(DisplayUnits.dpToPx(this.counterView.getContext(), 4));
        // A translucent black outline, shared by both lines.
        this.counterView.setStrokeColor(Color.parseColor("#66000000"));
        layout.addView(this.counterView);
        // Caption line in smaller white text; its text is fixed and is never updated.
        OutlineTextView hintView = new OutlineTextView(context, null);
        hintView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hintView.setGravity(Gravity.CENTER_HORIZONTAL);
        hintView.setText("\u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u043c\u043e\u043d\u0435\u0442\u044b");
        hintView.setTextColor(Color.WHITE);
        hintView.setTextSize(12.0f);
        TextStyles.setFontWeight(hintView, FontWeight.NORMAL);
        hintView.setStrokeWidth(DisplayUnits.dpToPx(hintView.getContext(), 2));
        hintView.setStrokeColor(Color.parseColor("#66000000"));
        layout.addView(hintView);
        this.addView(layout);
    }

    public final void updateCounter() {
        this.counterView.setText(String.valueOf(Coins.INSTANCE.getCoins()));
        // Pulses the whole view, not only the number, so the change draws attention.
        ViewAnimations.pulse(this, 0L, 300L);
    }
}
