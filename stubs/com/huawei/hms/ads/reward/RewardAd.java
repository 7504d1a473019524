// Stand-in for the HMS Ads SDK: a load finishes on the main looper and succeeds for any non-empty
// ad id; a shown ad grants REWARD and is closed on the main looper, as a person closing it. A show
// that finds no loaded ad or a finishing activity fails with SHOW_FAILED.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    /**
     * A fixed reward in this stub; in the SDK, the reward comes with the ad that was loaded.
     */
    public static final Reward REWARD = new Reward("coins", 5);
    public static final int SHOW_FAILED = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adId;
    private boolean loaded;

    public RewardAd(final Context context, final String adId) {
        this.adId = adId;
    }

    public void loadAd(final AdParam adParam, final RewardAdLoadListener listener) {
        handler.post(() -> {
            loaded = adId != null && !adId.isEmpty();
            if (loaded) {
                listener.onRewardedLoaded();
            } else {
                listener.onRewardAdFailedToLoad(AdParam.INVALID_REQUEST);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(final Activity activity, final RewardAdStatusListener listener) {
        if (!loaded || activity.isFinishing()) {
            listener.onRewardAdFailedToShow(SHOW_FAILED);
            return;
        }
        loaded = false;
        listener.onRewardAdOpened();
        handler.post(() -> {
            listener.onRewarded(REWARD);
            listener.onRewardAdClosed();
        });
    }
}
