// Stand-in for the Google Mobile Ads SDK (not served): the listener of MobileAds.a.
package v2;

public interface c_2 {
    void a(b_2 status);
}
