// Stand-in for the Google Mobile Ads SDK (not served): the initialization status.
package v2;

public final class b_2 {
}
