// Stand-in for the Google Mobile Ads SDK (not served): SDK start-up (a) and request configuration (b).
package com.google.android.gms.ads;

import android.content.Context;

import p2.u_2;
import v2.b_2;
import v2.c_2;

public final class MobileAds {
    private MobileAds() {
    }

    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }

    public static void b(u_2 configuration) {
    }
}
