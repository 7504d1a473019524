/*
 * Reports a shown rewarded ad's events to native code and passes on any reward earned when the ad
 * closes. onRewarded only stores the reward on the manager. onRewardAdClosed sends its amount and
 * name, then clears it so that the next show starts without one.
 */
package com.e1c.mobile.ads.huawei;

import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

public final class RewardedStatusListener extends RewardAdStatusListener {
    public final AdvertisingManagerImpl manager;

    public RewardedStatusListener(final AdvertisingManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onRewardAdOpened() {
        AdvertisingManagerImpl.NativeOnAdUnitChangedStatus(manager.nativeHandle, manager.rewardedAdId, 3);
    }

    @Override
    public void onRewardAdFailedToShow(int errorCode) {
        // A show that cannot happen ends as closed with zero reward, so native code stops waiting.
        AdvertisingManagerImpl.NativeOnAdUnitChangedStatus(manager.nativeHandle, manager.rewardedAdId, 0);
        AdvertisingManagerImpl.NativeOnAdUnitClosed(manager.nativeHandle, manager.rewardedAdId, 0, "");
    }

    @Override
    public void onRewardAdClosed() {
        AdvertisingManagerImpl.NativeOnAdUnitChangedStatus(manager.nativeHandle, manager.rewardedAdId, 0);
        // An ad closed without a reward callback reports zero and an empty type, the same as a
        // show that failed.
        if (manager.reward != null) {
            AdvertisingManagerImpl.NativeOnAdUnitClosed(manager.nativeHandle, manager.rewardedAdId,
                manager.reward.getAmount(), manager.reward.getName());
            manager.reward = null;
        } else {
            AdvertisingManagerImpl.NativeOnAdUnitClosed(manager.nativeHandle, manager.rewardedAdId, 0, "");
        }
    }

    @Override
    public void onRewarded(Reward reward) {
        manager.reward = reward;
    }
}
