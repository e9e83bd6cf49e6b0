package my.game.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import data.Coins;

import app.functional.Func1;

import i6.a_2;
import i6.e_2;
import i6.f_2;
import i6.g_2;
import i6.s_2;

import collections.i_2;

import ua.com.ex3m.a4pic_1.R;

import utils.FontWeight;
import utils.TextStyles;
import utils.ViewAnimations;

public final class CoinsView
extends FrameLayout {
    private TextView counterView;

    public CoinsView(Context context, AttributeSet attributeSet) {
        i_2.f(context, "context");
        super(context, attributeSet);
        Func1<Context, s_2> factory = a_2.d.a();
        j6.a_2 internals = j6.a_2.a;
        View view = factory.apply(internals.g(internals.d(this), 0));
        s_2 layout = (s_2) view;
        layout.setLayoutParams(new LinearLayout.LayoutParams(e_2.a(), e_2.b()));
        i6.i_2.b(layout, R.drawable.draw_coins_bg);
        this.counterView = new OutlineTextView(context, null, 2, null);
        this.counterView.setLayoutParams(new LinearLayout.LayoutParams(e_2.a(), e_2.b()));
        this.counterView.setGravity(1);
        this.counterView.setText(String.valueOf(Coins.Companion.getCount()));
        f_2.a(this.counterView, R.color.gold);
        this.counterView.setTextSize(32.0f);
        TextStyles.setFontWeight(this.counterView, FontWeight.BOLD);
        Context counterContext = this.counterView.getContext();
        i_2.b(counterContext, "context");
        ((OutlineTextView) this.counterView).setStrokeWidth(g_2.a(counterContext, 4));
        ((OutlineTextView) this.counterView).setStrokeColor(Color.parseColor("#66000000"));
        layout.addView(this.counterView);
        OutlineTextView hintView = new OutlineTextView(context, null, 2, null);
        hintView.setLayoutParams(new LinearLayout.LayoutParams(e_2.a(), e_2.b()));
        hintView.setGravity(1);
        hintView.setText("\u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u043c\u043e\u043d\u0435\u0442\u044b");
        i6.i_2.d(hintView, -1);
        hintView.setTextSize(12.0f);
        TextStyles.setFontWeight(hintView, FontWeight.NORMAL);
        Context hintContext = hintView.getContext();
        i_2.b(hintContext, "context");
        hintView.setStrokeWidth(g_2.a(hintContext, 2));
        hintView.setStrokeColor(Color.parseColor("#66000000"));
        layout.addView(hintView);
        internals.a(this, view);
    }

    public final void updateCounter() {
        this.counterView.setText(String.valueOf(Coins.Companion.getCount()));
        ViewAnimations.pulse(this, 0L, 300L);
    }
}
