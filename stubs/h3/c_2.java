// Stand-in for the Google Mobile Ads SDK (not served): a rewarded ad; it loads at once and grants its reward when shown, unless a test has cleared grantsReward.
package h3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import p2.q_2;

public final class c_2 {
    public static boolean grantsReward = true;

    private c_2() {
    }

    public static void b(Context context, String adUnitId, AdRequest request, d_2 callback) {
        callback.b(new c_2());
    }

    public void c(Activity activity, q_2 listener) {
        if (grantsReward) {
            listener.a(new b_2());
        }
    }
}
