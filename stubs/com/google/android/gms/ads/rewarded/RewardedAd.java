// Stand-in for the Google Mobile Ads SDK (not served): a rewarded ad; it loads at once and grants its reward when shown, unless a test has cleared grantsReward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    public static boolean grantsReward = true;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        callback.onAdLoaded(new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Rewards at once; the SDK waits for playback.
        if (grantsReward) {
            listener.onUserEarnedReward(new RewardItem());
        }
    }
}
