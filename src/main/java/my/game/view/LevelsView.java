package my.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import c5.k_2;

import data.CacheManager;

import app.functional.Func0;
import app.functional.Func1;

import i6.a_2;
import i6.e_2;
import i6.g_2;
import i6.s_2;

import collections.i_2;
import collections.j_2;

import utils.FontWeight;
import utils.TextStyles;
import utils.Timers;
import utils.ViewAnimations;

public final class LevelsView
extends FrameLayout {
    private TextView counterView;

    public LevelsView(Context context, AttributeSet attributeSet) {
        i_2.f(context, "context");
        super(context, attributeSet);
        Func1<Context, s_2> factory = a_2.d.a();
        j6.a_2 internals = j6.a_2.a;
        View view = factory.apply(internals.g(internals.d(this), 0));
        ViewGroup group = (s_2) view;
        OutlineTextView titleView = new OutlineTextView(context, null, 2, null);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(e_2.a(), e_2.b()));
        titleView.setGravity(1);
        titleView.setText("\u0423\u0440\u043e\u0432\u0435\u043d\u044c");
        i6.i_2.d(titleView, -16777216);
        titleView.setTextSize(16.0f);
        TextStyles.setFontWeight(titleView, FontWeight.NORMAL);
        Context titleContext = titleView.getContext();
        i_2.b(titleContext, "context");
        titleView.setStrokeWidth(g_2.a(titleContext, 2));
        titleView.setStrokeColor(-1);
        group.addView(titleView);
        this.counterView = new OutlineTextView(context, null, 2, null);
        this.counterView.setLayoutParams(new LinearLayout.LayoutParams(e_2.a(), e_2.b()));
        this.counterView.setGravity(1);
        this.counterView.setText(String.valueOf(CacheManager.Companion.getLevel() + 1));
        i6.i_2.d(this.counterView, -16777216);
        this.counterView.setTextSize(24.0f);
        TextStyles.setFontWeight(this.counterView, FontWeight.BOLD);
        this.counterView.setScaleX(1.1f);
        Context counterContext = this.counterView.getContext();
        i_2.b(counterContext, "context");
        ((OutlineTextView) this.counterView).setStrokeWidth(g_2.a(counterContext, 2));
        ((OutlineTextView) this.counterView).setStrokeColor(-1);
        group.addView(this.counterView);
        internals.a(this, view);
    }

    public static final /* synthetic */ TextView access$getCounterView$p(LevelsView levelsView) {
        return levelsView.counterView;
    }

    public final void refreshCounter() {
        ViewAnimations.fadeOut(this, 200L, 200L);
        // Updates the level number once the first animation has run, then animates it back in.
        final class RefreshTask extends j_2 implements Func0 {
            RefreshTask() {
                super(0);
            }

            public final void refresh() {
                LevelsView.access$getCounterView$p(LevelsView.this).setText(String.valueOf(CacheManager.Companion.getLevel() + 1));
                ViewAnimations.fadeIn(LevelsView.this, 0L, 200L);
            }

            @Override
            public Object compute() {
                this.refresh();
                return k_2.a;
            }
        }
        Timers.runAfter(500L, new RefreshTask());
    }
}
