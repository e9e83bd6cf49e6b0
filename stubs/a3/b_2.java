// Stand-in for the Google Mobile Ads SDK (not served): the load callback of an interstitial ad.
package a3;

import p2.m_2;

public abstract class b_2 {
    public abstract void a(m_2 error);

    public abstract void b(a_2 ad);
}
