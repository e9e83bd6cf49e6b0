/*
 * Holds the process-wide Application object and manages one interstitial and one rewarded ad from
 * the Mobile Ads SDK. onCreate publishes the instance through Companion, opens Prefs and starts
 * the SDK, and the SDK's init callback starts both ad loads. Each ad type has a loading flag that
 * blocks duplicate requests; the load callbacks clear it on success and on failure. Showing an ad
 * consumes it and starts loading the next one: the rewarded ad right away, the interstitial once
 * it is dismissed.
 */
package my.game;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.functional.Func0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import storage.Prefs;

public final class Application
extends android.app.Application {
    /**
     * Static holder whose getInstance throws until onCreate has stored this object.
     */
    public static final Companion Companion = new Companion(null);
    public static Application instance;
    /**
     * Last loaded interstitial; null when none is ready, and cleared after dismissal or when a
     * load fails.
     */
    private InterstitialAd interstitialAd;
    /**
     * True while an interstitial request is in flight; loadInterstitial checks it so a second
     * request is not started.
     */
    private boolean interstitialLoading;
    /**
     * Rewarded ad kept in LiveData so screens can observe whether one is ready; null means none
     * is.
     */
    private final MutableLiveData<RewardedAd> rewardedAd;
    private boolean rewardLoading;

    public Application() {
        this.rewardedAd = new MutableLiveData<>();
    }

    /**
     * Runs once the SDK reports that it is initialized, so neither load starts before the SDK is
     * set up; the status value is only null-checked.
     */
    private static final void onMobileAdsInitialized(Application application, InitializationStatus status) {
        Intrinsics.checkNotNullParameter(application, "this$0");
        Intrinsics.checkNotNullParameter(status, "it");
        application.loadRewarded();
        application.loadInterstitial();
    }

    /**
     * Passes an earned reward on to the caller's callback; the RewardItem's type and amount are
     * not used.
     */
    private static final void onRewardEarned(Func0 onUserEarnedRewardCallback, Application application, RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(onUserEarnedRewardCallback, "$onUserEarnedRewardCallback");
        Intrinsics.checkNotNullParameter(application, "this$0");
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        onUserEarnedRewardCallback.compute();
    }

    public final MutableLiveData<RewardedAd> getRewardedAd() {
        return this.rewardedAd;
    }

    /**
     * Reads LiveData's current value, so it turns false as soon as showRewarded takes the ad.
     */
    public final boolean hasRewardedAd() {
        return this.rewardedAd.getValue() != null;
    }

    /**
     * Returns at once while a request is running; otherwise the flag is set before the
     * asynchronous load, so any call that arrives in the meantime is ignored.
     */
    public final void loadInterstitial() {
        if (this.interstitialLoading) {
            return;
        }
        this.interstitialLoading = true;
        InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback(){

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                // On failure the slot is emptied and the flag cleared, so the next
                // showInterstitial call can request again.
                Application.this.setInterstitialAd(null);
                Application.this.setInterstitialLoading(false);
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                Application.this.setInterstitialAd(ad);
                Application.this.setInterstitialLoading(false);
            }
        };
        InterstitialAd.load(this, "<INTERSTITIAL_AD_UNIT_ID>", new AdRequest.Builder().build(), callback);
    }

    /**
     * Uses the same guard as loadInterstitial, with rewardLoading as the flag.
     */
    public final void loadRewarded() {
        if (this.rewardLoading) {
            return;
        }
        this.rewardLoading = true;
        RewardedAdLoadCallback callback = new RewardedAdLoadCallback(){

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToLoad(adError);
                // Publishing null tells observers that no rewarded ad is available; clearing the
                // flag lets a later loadRewarded call try again.
                Application.this.getRewardedAd().setValue(null);
                Application.this.setRewardLoading(false);
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                super.onAdLoaded(ad);
                // Publishing the ad makes hasRewardedAd true and notifies observers.
                Application.this.getRewardedAd().setValue(ad);
                Application.this.setRewardLoading(false);
            }
        };
        RewardedAd.load(this, "<REWARDED_AD_UNIT_ID>", new AdRequest.Builder().build(), callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored first, so code reached from the later steps can already call
        // getInstance.
        Companion.setInstance(this);
        Prefs.open(this, "ua.com.ex3m.a4pic_1");
        // Ad loading is deferred to the initialization callback instead of starting here.
        MobileAds.initialize(this, status -> Application.onMobileAdsInitialized(this, status));
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
    }

    public final void setInterstitialAd(InterstitialAd ad) {
        this.interstitialAd = ad;
    }

    public final void setInterstitialLoading(boolean loading) {
        this.interstitialLoading = loading;
    }

    public final void setRewardLoading(boolean loading) {
        this.rewardLoading = loading;
    }

    public final void showInterstitial(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // With no ad and no request running, this starts one; the load is asynchronous, so this
        // call normally shows nothing and the ad becomes usable on a later call.
        if (this.interstitialAd == null && !this.interstitialLoading) {
            this.loadInterstitial();
        }
        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            // On dismissal the used ad is dropped and the next one requested, so a dismissed ad is
            // not shown again.
            ad.setFullScreenContentCallback(new FullScreenContentCallback(){

                @Override
                public void onAdDismissedFullScreenContent() {
                    Application.this.setInterstitialAd(null);
                    Application.this.loadInterstitial();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });
        }
        InterstitialAd currentAd = this.interstitialAd;
        if (currentAd != null) {
            currentAd.show(activity);
        }
    }

    /**
     * Does nothing when no rewarded ad is ready; callers can check hasRewardedAd first.
     */
    public final void showRewarded(Activity activity, Func0<Unit> onUserEarnedRewardCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onUserEarnedRewardCallback, "onUserEarnedRewardCallback");
        OnUserEarnedRewardListener rewardListener = rewardItem -> Application.onRewardEarned(onUserEarnedRewardCallback, this, rewardItem);
        RewardedAd ad = this.rewardedAd.getValue();
        if (ad != null) {
            // The ad is taken out of the LiveData before it is shown, so a second call cannot show
            // it again and observers see it as gone.
            this.rewardedAd.setValue(null);
            ad.show(activity, rewardListener);
            // Starts loading the next rewarded ad while this one is on screen.
            this.loadRewarded();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws Kotlin's UninitializedPropertyAccessException if onCreate has not yet stored the
         * instance; the null return after it is never reached.
         */
        public final Application getInstance() {
            Application application = instance;
            if (application != null) {
                return application;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        public final void setInstance(Application application) {
            Intrinsics.checkNotNullParameter(application, "<set-?>");
            instance = application;
        }
    }
}
