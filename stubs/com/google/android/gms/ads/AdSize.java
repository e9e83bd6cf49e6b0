// Stand-in for the Google Mobile Ads SDK (not served): ad sizes; i is the banner.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize i = new AdSize();

    private AdSize() {
    }
}
