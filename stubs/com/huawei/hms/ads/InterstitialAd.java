// Stand-in for the HMS Ads SDK: a load finishes on the main looper and succeeds for any non-empty
// ad id; a shown ad is closed on the main looper, as a person closing it.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adId;
    private AdListener listener = new AdListener();
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(final Context context) {
    }

    public void setAdId(final String adId) {
        this.adId = adId;
    }

    public void setAdListener(final AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(final AdParam adParam) {
        loading = true;
        handler.post(() -> {
            loading = false;
            loaded = adId != null && !adId.isEmpty();
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailed(AdParam.INVALID_REQUEST);
            }
        });
    }

    public void show(final Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onAdOpened();
        handler.post(() -> listener.onAdClosed());
    }
}
