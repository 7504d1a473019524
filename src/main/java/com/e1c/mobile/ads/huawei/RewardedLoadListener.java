/*
 * Ends a rewarded load started by requestNewRewardedVideo. Both outcomes clear the manager's
 * loading flag so that a new load can start, and report the status. After that, a success carries
 * out the deferred show, and a failure reports the unit closed with no reward.
 */
package com.e1c.mobile.ads.huawei;

import com.huawei.hms.ads.reward.RewardAdLoadListener;

public final class RewardedLoadListener extends RewardAdLoadListener {
    public final AdvertisingManagerImpl manager;

    public RewardedLoadListener(final AdvertisingManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onRewardedLoaded() {
        manager.rewardedLoading = false;
        AdvertisingManagerImpl.NativeOnAdUnitChangedStatus(manager.nativeHandle, manager.rewardedAdId, 2);
        if (manager.showRewardedWhenLoaded) {
            manager.showRewardedVideo();
        }
    }

    @Override
    public void onRewardAdFailedToLoad(int errorCode) {
        manager.rewardedLoading = false;
        AdvertisingManagerImpl.NativeOnAdUnitChangedStatus(manager.nativeHandle, manager.rewardedAdId, 0);
        if (manager.showRewardedWhenLoaded) {
            AdvertisingManagerImpl.NativeOnAdUnitClosed(manager.nativeHandle, manager.rewardedAdId, 0, "");
            manager.showRewardedWhenLoaded = false;
        }
    }
}
