// Stand-in for the HMS Ads SDK: a banner load finishes on the main looper and succeeds for any
// non-empty ad id. A paused view holds the finished load's event until resume(); a destroyed view
// sends no more events.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adId;
    private AdListener listener = new AdListener();
    private boolean loading;
    private boolean paused;
    private boolean destroyed;
    private Runnable heldEvent;

    public BannerView(final Context context) {
        super(context);
    }

    /** Sizes are names only here: nothing is drawn. */
    public void setBannerAdSize(final BannerAdSize bannerAdSize) {
    }

    public void setAdId(final String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdListener(final AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(final AdParam adParam) {
        loading = true;
        handler.post(() -> {
            loading = false;
            final AdListener target = listener;
            final boolean loaded = adId != null && !adId.isEmpty();
            heldEvent = loaded ? target::onAdLoaded : () -> target.onAdFailed(AdParam.INVALID_REQUEST);
            if (!paused) {
                resume();
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        final Runnable event = heldEvent;
        heldEvent = null;
        if (event != null && !destroyed) {
            event.run();
        }
    }

    public void destroy() {
        destroyed = true;
        heldEvent = null;
    }
}
