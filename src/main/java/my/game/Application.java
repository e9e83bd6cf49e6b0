package my.game;

import android.app.Activity;

import androidx.lifecycle.m_2;

import c5.k_2;

import com.google.android.gms.ads.MobileAds;

import app.functional.Func0;

import h3.c_2;
import h3.d_2;

import collections.g_2;
import collections.i_2;

import p2.f_2;
import p2.l_2;
import p2.q_2;
import p2.u_2;

import y.b_2;

public final class Application
extends b_2 {
    public static final Companion Companion = new Companion(null);
    public static Application instance;
    private a3.a_2 interstitialAd;
    private boolean interstitialLoading;
    private final m_2<c_2> rewardedAd;
    private boolean rewardLoading;

    public Application() {
        this.rewardedAd = new m_2();
    }

    private static final void onMobileAdsInitialized(Application application, v2.b_2 status) {
        i_2.f(application, "this$0");
        i_2.f(status, "it");
        application.loadRewarded();
        application.loadInterstitial();
    }

    private static final void onRewardEarned(Func0 func0, Application application, h3.b_2 rewardItem) {
        i_2.f(func0, "$onUserEarnedRewardCallback");
        i_2.f(application, "this$0");
        i_2.f(rewardItem, "it");
        func0.compute();
        application.rewardedAd.k(null);
        application.loadRewarded();
    }

    public final m_2<c_2> getRewardedAd() {
        return this.rewardedAd;
    }

    public final boolean hasRewardedAd() {
        c_2 ad = this.rewardedAd.d();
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
                i_2.f(adError, "adError");
                Application.this.setInterstitialAd(null);
                Application.this.setInterstitialLoading(false);
            }

            @Override
            public void b(a3.a_2 ad) {
                i_2.f(ad, "ad");
                Application.this.setInterstitialAd(ad);
                Application.this.setInterstitialLoading(false);
            }
        };
        a3.a_2.b(this, "<INTERSTITIAL_AD_UNIT_ID>", new f_2.a_2().c(), callback);
    }

    public final void loadRewarded() {
        if (this.rewardLoading) {
            return;
        }
        this.rewardLoading = true;
        d_2 callback = new d_2(){

            @Override
            public void a(p2.m_2 adError) {
                i_2.f(adError, "adError");
                super.a(adError);
                Application.this.getRewardedAd().k(null);
                Application.this.setRewardLoading(false);
            }

            @Override
            public void b(c_2 ad) {
                i_2.f(ad, "ad");
                super.b(ad);
                Application.this.getRewardedAd().k(ad);
                Application.this.setRewardLoading(false);
            }
        };
        c_2.b(this, "<REWARDED_AD_UNIT_ID>", new f_2.a_2().c(), callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Companion.setInstance(this);
        a.a_2.b.a(this, "ua.com.ex3m.a4pic_1");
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
        i_2.f(activity, "activity");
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

    public final void showRewarded(Activity activity, Func0<k_2> func0) {
        i_2.f(activity, "activity");
        i_2.f(func0, "onUserEarnedRewardCallback");
        q_2 rewardListener = rewardItem -> Application.onRewardEarned(func0, this, rewardItem);
        c_2 ad = this.rewardedAd.d();
        if (ad != null) {
            ad.c(activity, rewardListener);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(g_2 marker) {
            this();
        }

        public final Application getInstance() {
            Application application = instance;
            if (application != null) {
                return application;
            }
            i_2.q("instance");
            return null;
        }

        public final void setInstance(Application application) {
            i_2.f(application, "<set-?>");
            instance = application;
        }
    }
}
