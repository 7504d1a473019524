/*
 * Bridges native code to Huawei Mobile Services ads. Static methods start the SDK and drive banner
 * views, which are passed back and forth as plain View handles. Each instance is tied to one
 * activity and one native handle, and manages one interstitial ad and one rewarded ad. Those ads
 * are built lazily from the stored ids, and a test id is swapped in when a "developer" asset
 * exists. Results flow back through the three native callbacks, which are called here and from the
 * listener classes; those listeners also read and reset this instance's public flags to finish
 * shows that were deferred.
 */
package com.e1c.mobile.ads.huawei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.annotation.Keep;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.api.HuaweiApiAvailability;

import java.io.IOException;
import java.io.InputStream;

public class AdvertisingManagerImpl {
    /**
     * Read by checkServices, which passes only while this is true; initialize sets and resets it
     * around that check.
     */
    public static boolean initialized;

    @Keep
    public static boolean initialize(
        final Activity activity
    ) {
        // checkServices also requires this flag, so it is raised first to let the availability
        // result alone decide the check. It is lowered again so that an HwAds.init that throws
        // leaves it false.
        initialized = true;
        if (!checkServices(activity)) {
            initialized = false;
            return false;
        }
        initialized = false;
        try {
            HwAds.init(activity);
            initialized = true;
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Keep
    public static boolean checkServices(
        final Activity activity
    ) {
        // Only a result of 0 counts as available, and until initialize has succeeded the method
        // returns false whatever the result.
        final int result = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(activity);
        return result == 0 && initialized;
    }

    /**
     * The returned View is the handle that native code passes back to the other banner methods,
     * each of which casts it to BannerView and does nothing for null.
     */
    @Keep
    public static View createBannerView(final Activity activity) {
        final BannerView bannerView = new BannerView(activity);
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_SMART);
        return bannerView;
    }

    @Keep
    public static void pauseBannerView(final View view) {
        if (view != null) {
            ((BannerView)view).pause();
        }
    }

    @Keep
    public static void resumeBannerView(final View view) {
        if (view != null) {
            ((BannerView)view).resume();
        }
    }

    @Keep
    public static void destroyBannerView(final View view) {
        if (view != null) {
            ((BannerView)view).destroy();
        }
    }

    @Keep
    public static void setBannerAdId(final View view, final String adId, final boolean isDeveloperModeEnabled) {
        if (view == null) {
            return;
        }
        final BannerView bannerView = (BannerView)view;
        // An id is set only once: a banner that is already loading or already holds an id keeps
        // it, so later calls cannot switch units. With developer mode on, a test id replaces the
        // given one.
        if (bannerView.isLoading() || bannerView.getAdId() != null) {
            return;
        }
        bannerView.setAdId(isDeveloperModeEnabled ? "testw6vs28auh3" : adId);
    }

    @Keep
    @SuppressLint("DefaultLocale")
    public static void requestNewBannerAd(final View view, final Activity activity, final long nativeHandle) {
        if (view == null) {
            return;
        }
        final BannerView bannerView = (BannerView)view;
        // A request made during a load is dropped. Otherwise a fresh listener bound to
        // nativeHandle replaces the old one before the load starts.
        if (bannerView.isLoading()) {
            return;
        }
        bannerView.setAdListener(new BannerAdListener(nativeHandle));
        bannerView.loadAd(new AdParam.Builder().build());
    }

    /**
     * Implemented in native code. Callers pass the ad id that was set through the setters, never
     * the test id that replaced it.
     */
    public static native void NativeOnAdViewStatusChanged(long handle, int status);
    public static native void NativeOnAdUnitChangedStatus(long handle, String id, int status);
    public static native void NativeOnAdUnitClosed(long handle, String id, int reward, String reward_type);

    public final Activity activity;
    public final long nativeHandle;

    /**
     * Built lazily by requestNewFullscreenBanner or showFullscreenBanner, and dropped by
     * setFullscreenBannerId so that the next call rebuilds it with the new id.
     */
    public InterstitialAd fullscreenAd;
    public String fullscreenAdId;
    /**
     * Set when a show is asked for before the ad has loaded. FullscreenAdListener then shows the
     * ad on load, or clears this flag on failure.
     */
    public boolean showWhenLoaded;

    public RewardAd rewardedAd;
    public String rewardedAdId;
    public Reward reward;
    /**
     * Tracked here rather than read from the RewardAd. It is set just before loadAd and cleared by
     * RewardedLoadListener on either outcome.
     */
    public boolean rewardedLoading;
    public boolean showRewardedWhenLoaded;

    @Keep
    public AdvertisingManagerImpl(
        final Activity activity,
        final long nativeHandle
    ) {
        this.activity = activity;
        this.nativeHandle = nativeHandle;
        fullscreenAdId = "";
        rewardedAdId = "";
    }

    @Keep
    public void setFullscreenBannerId(final String adId) {
        fullscreenAdId = adId;
        fullscreenAd = null;
    }

    @Keep
    public void requestNewFullscreenBanner() {
        if (fullscreenAd == null) {
            String tempAdId = fullscreenAdId;
            // A "developer" asset marks a developer build, which uses the test ad id
            InputStream developerFile = null;
            try {
                // The asset is opened only to test that it exists. Any exception counts as absent,
                // and a stream that is found is closed at once.
                developerFile = activity.getAssets().open("developer");
            } catch (Exception e) {
                developerFile = null;
            }
            if (developerFile != null) {
                try {
                    developerFile.close();
                } catch (IOException e) {
                }
                tempAdId = "teste9ih9j0rc3";
            }
            fullscreenAd = new InterstitialAd(activity);
            fullscreenAd.setAdId(tempAdId);
            fullscreenAd.setAdListener(new FullscreenAdListener(this));
        }
        // Status 1 is sent to native code before each load; a load already in progress is not
        // restarted.
        if (!fullscreenAd.isLoading()) {
            NativeOnAdUnitChangedStatus(nativeHandle, fullscreenAdId, 1);
            fullscreenAd.loadAd(new AdParam.Builder().build());
        }
    }

    @Keep
    public void showFullscreenBanner() {
        if (fullscreenAd == null) {
            String tempAdId = fullscreenAdId;
            // A "developer" asset marks a developer build, which uses the test ad id
            InputStream developerFile = null;
            try {
                developerFile = activity.getAssets().open("developer");
            } catch (Exception e) {
                developerFile = null;
            }
            if (developerFile != null) {
                try {
                    developerFile.close();
                } catch (IOException e) {
                }
                tempAdId = "teste9ih9j0rc3";
            }
            fullscreenAd = new InterstitialAd(activity);
            fullscreenAd.setAdId(tempAdId);
            fullscreenAd.setAdListener(new FullscreenAdListener(this));
        }
        // Example: the first call, with nothing loaded, builds the ad, requests a load and,
        // because the ad is loading, sets showWhenLoaded. When the load succeeds, the listener
        // calls this method again; it now finds the ad loaded, clears the flag and shows it.
        if (fullscreenAd.isLoaded()) {
            showWhenLoaded = false;
            fullscreenAd.show(activity);
        } else {
            requestNewFullscreenBanner();
            if (fullscreenAd.isLoading()) {
                showWhenLoaded = true;
            }
        }
    }

    @Keep
    public void setRewardedVideoId(final String adId) {
        rewardedAdId = adId;
        rewardedAd = null;
    }

    @Keep
    public void requestNewRewardedVideo() {
        if (rewardedAd == null) {
            String tempAdId = rewardedAdId;
            // A "developer" asset marks a developer build, which uses the test ad id
            InputStream developerFile = null;
            try {
                developerFile = activity.getAssets().open("developer");
            } catch (Exception e) {
                developerFile = null;
            }
            if (developerFile != null) {
                try {
                    developerFile.close();
                } catch (IOException e) {
                }
                tempAdId = "testx9dtjwj8hp";
            }
            rewardedAd = new RewardAd(activity, tempAdId);
        }
        // This flag keeps a second load from starting while one is pending.
        if (!rewardedLoading) {
            NativeOnAdUnitChangedStatus(nativeHandle, rewardedAdId, 1);
            rewardedLoading = true;
            rewardedAd.loadAd(new AdParam.Builder().build(), new RewardedLoadListener(this));
        }
    }

    @Keep
    public void showRewardedVideo() {
        if (rewardedAd == null) {
            String tempAdId = rewardedAdId;
            // A "developer" asset marks a developer build, which uses the test ad id
            InputStream developerFile = null;
            try {
                developerFile = activity.getAssets().open("developer");
            } catch (Exception e) {
                developerFile = null;
            }
            if (developerFile != null) {
                try {
                    developerFile.close();
                } catch (IOException e) {
                }
                tempAdId = "testx9dtjwj8hp";
            }
            rewardedAd = new RewardAd(activity, tempAdId);
        }
        // Showing the ad clears the deferred flag. If the ad is not loaded yet, a load is
        // requested and the show waits for RewardedLoadListener, as long as rewardedLoading is
        // true.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show(activity, new RewardedStatusListener(this));
            showRewardedWhenLoaded = false;
        } else {
            requestNewRewardedVideo();
            if (rewardedLoading) {
                showRewardedWhenLoaded = true;
            }
        }
    }
}
