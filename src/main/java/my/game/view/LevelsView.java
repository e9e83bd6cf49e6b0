/*
 * Shows a fixed caption above the current level number, both drawn as black text with a white
 * outline. The number is one more than CacheManager's level count, so a count of 4 displays 5.
 * refreshCounter starts a fade-out, waits on Timers.runDelayed with a delay of 500, then writes
 * the new number and fades back in, so the number changes between the two fades.
 */
package my.game.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;

import game.puzzle.CacheManager;

import app.functional.Func0;

import kotlin.jvm.internal.Lambda;

import utils.DisplayUnits;
import utils.FontWeight;
import utils.TextStyles;
import utils.Timers;
import utils.ViewAnimations;

public final class LevelsView
extends FrameLayout {
    /**
     * Only the number is kept as a field; the caption never changes after construction.
     */
    private OutlineTextView counterView;

    public LevelsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        OutlineTextView titleView = new OutlineTextView(context, null);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setText("\u0423\u0440\u043e\u0432\u0435\u043d\u044c");
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(16.0f);
        TextStyles.setFontWeight(titleView, FontWeight.NORMAL);
        titleView.setStrokeWidth(DisplayUnits.dpToPx(titleView.getContext(), 2));
        titleView.setStrokeColor(Color.WHITE);
        group.addView(titleView);
        this.counterView = new OutlineTextView(context, null);
        this.counterView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.counterView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Read once at construction; refreshCounter updates it later.
        this.counterView.setText(String.valueOf(CacheManager.INSTANCE.getLevelCount() + 1));
        this.counterView.setTextColor(Color.BLACK);
        this.counterView.setTextSize(24.0f);
        TextStyles.setFontWeight(this.counterView, FontWeight.BOLD);
        // Stretches the number horizontally by 10%.
        this.counterView.setScaleX(1.1f);
        this.counterView.setStrokeWidth(DisplayUnits.dpToPx(this.counterView.getContext(), 2));
        this.counterView.setStrokeColor(Color.WHITE);
        group.addView(this.counterView);
        this.addView(group);
    }

    /**
     * Static accessor that RefreshTask uses to reach the private counter view.
     */
    public static final /* synthetic */ TextView access$getCounterView$p(LevelsView levelsView) {
        return levelsView.counterView;
    }

    public final void refreshCounter() {
        // The fade-out starts immediately; the text update waits for the timer below.
        ViewAnimations.fadeOut(this, 200L, 200L);
        // Updates the level number once the first animation has run, then animates it back in.
        final class RefreshTask extends Lambda implements Func0 {
            RefreshTask() {
                // Arity 0 for Kotlin's Lambda base, matching Func0's no-argument compute.
                super(0);
            }

            public final void refresh() {
                // The level count is read when the timer fires, not when refreshCounter was
                // called.
                LevelsView.access$getCounterView$p(LevelsView.this).setText(String.valueOf(CacheManager.INSTANCE.getLevelCount() + 1));
                ViewAnimations.fadeIn(LevelsView.this, 0L, 200L);
            }

            @Override
            public Object compute() {
                this.refresh();
                // Returns Unit to satisfy Func0's result type.
                return Unit.INSTANCE;
            }
        }
        Timers.runDelayed(500L, new RefreshTask());
    }
}
