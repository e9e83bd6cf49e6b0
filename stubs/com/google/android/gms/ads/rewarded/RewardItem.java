// Stand-in for the Google Mobile Ads SDK (not served): the reward item of a rewarded ad.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
}
