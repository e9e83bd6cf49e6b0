package my.game;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import app.functional.Func0;

import h3.c_2;
import h3.d_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import p2.l_2;
import p2.q_2;
import p2.u_2;

import storage.Prefs;

public final class Application
extends android.app.Application {
    public static final Companion Companion = new Companion(null);
    public static Application instance;
    private a3.a_2 interstitialAd;
    private boolean interstitialLoading;
    private final MutableLiveData<c_2> rewardedAd;
    private boolean rewardLoading;

    public Application() {
        this.rewardedAd = new MutableLiveData<>();
    }

    private static final void onMobileAdsInitialized(Application application, v2.b_2 status) {
        Intrinsics.checkNotNullParameter(application, "this$0");
        Intrinsics.checkNotNullParameter(status, "it");
        application.loadRewarded();
        application.loadInterstitial();
    }

    private static final void onRewardEarned(Func0 func0, Application application, h3.b_2 rewardItem) {
        Intrinsics.checkNotNullParameter(func0, "$onUserEarnedRewardCallback");
        Intrinsics.checkNotNullParameter(application, "this$0");
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        func0.compute();
    }

    public final MutableLiveData<c_2> getRewardedAd() {
        return this.rewardedAd;
    }

    public final boolean hasRewardedAd() {
        c_2 ad = this.rewardedAd.getValue();
        boolean bl = false;
        if (ad != null) {
            bl = true;
        }
        return bl;
    }

    public final void loadInterstitial() {
        if (this.interstitialLoading) {
            return;
        }
        this.interstitialLoading = true;
        a3.b_2 callback = new a3.b_2(){

            @Override
            public void a(p2.m_2 adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                Application.this.setInterstitialAd(null);
                Application.this.setInterstitialLoading(false);
            }

            @Override
            public void b(a3.a_2 ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                Application.this.setInterstitialAd(ad);
                Application.this.setInterstitialLoading(false);
            }
        };
        a3.a_2.b(this, "<INTERSTITIAL_AD_UNIT_ID>", new AdRequest.Builder().build(), callback);
    }

    public final void loadRewarded() {
        if (this.rewardLoading) {
            return;
        }
        this.rewardLoading = true;
        d_2 callback = new d_2(){

            @Override
            public void a(p2.m_2 adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.a(adError);
                Application.this.getRewardedAd().setValue(null);
                Application.this.setRewardLoading(false);
            }

            @Override
            public void b(c_2 ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                super.b(ad);
                Application.this.getRewardedAd().setValue(ad);
                Application.this.setRewardLoading(false);
            }
        };
        c_2.b(this, "<REWARDED_AD_UNIT_ID>", new AdRequest.Builder().build(), callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Companion.setInstance(this);
        Prefs.open(this, "ua.com.ex3m.a4pic_1");
        MobileAds.a(this, status -> Application.onMobileAdsInitialized(this, status));
        MobileAds.b(new u_2.a_2().a());
    }

    public final void setInterstitialAd(a3.a_2 ad) {
        this.interstitialAd = ad;
    }

    public final void setInterstitialLoading(boolean bl) {
        this.interstitialLoading = bl;
    }

    public final void setRewardLoading(boolean bl) {
        this.rewardLoading = bl;
    }

    public final void showInterstitial(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.interstitialAd == null && !this.interstitialLoading) {
            this.loadInterstitial();
        }
        a3.a_2 ad = this.interstitialAd;
        if (ad != null) {
            ad.c(new l_2(){

                @Override
                public void b() {
                    Application app = Application.this;
                    Application.this.setInterstitialAd(null);
                    app.loadInterstitial();
                }

                @Override
                public void e() {
                }
            });
        }
        a3.a_2 currentAd = this.interstitialAd;
        if (currentAd != null) {
            currentAd.e(activity);
        }
    }

    public final void showRewarded(Activity activity, Func0<Unit> func0) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(func0, "onUserEarnedRewardCallback");
        q_2 rewardListener = rewardItem -> Application.onRewardEarned(func0, this, rewardItem);
        c_2 ad = this.rewardedAd.getValue();
        if (ad != null) {
            this.rewardedAd.setValue(null);
            ad.c(activity, rewardListener);
            this.loadRewarded();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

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
