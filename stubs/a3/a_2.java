// Stand-in for the Google Mobile Ads SDK (not served): an interstitial ad; it loads at once and reports its dismissal when shown.
package a3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import p2.l_2;

public final class a_2 {
    private l_2 callback;

    private a_2() {
    }

    public static void b(Context context, String adUnitId, AdRequest request, b_2 callback) {
        callback.b(new a_2());
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        if (this.callback != null) {
            this.callback.e();
            this.callback.b();
        }
    }
}
