// Stand-in for the Google Mobile Ads SDK (not served): the load callback of a rewarded ad.
package h3;

import p2.m_2;

public abstract class d_2 {
    public void a(m_2 error) {
    }

    public void b(c_2 ad) {
    }
}
