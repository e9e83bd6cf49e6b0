// Stand-in for the Google Mobile Ads SDK (not served): full-screen content callback (b dismissed, e shown).
package p2;

public abstract class l_2 {
    public void b() {
    }

    public void e() {
    }
}
