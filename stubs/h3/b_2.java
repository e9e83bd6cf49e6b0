// Stand-in for the Google Mobile Ads SDK (not served): the reward item of a rewarded ad.
package h3;

public final class b_2 {
}
