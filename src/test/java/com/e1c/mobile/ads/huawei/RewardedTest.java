/*
 * Runs the shared AdUnitCases on the rewarded video calls and adds two cases that drive
 * RewardedStatusListener directly and make the stub's show fail. A shown rewarded ad is expected
 * to close with the stub's REWARD amount and name.
 */
package com.e1c.mobile.ads.huawei;

import static org.junit.Assert.assertEquals;

import com.huawei.hms.ads.reward.RewardAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardedTest extends AdUnitCases {
    @Override
    protected void setId(final String id) {
        manager.setRewardedVideoId(id);
    }

    @Override
    protected void request() {
        manager.requestNewRewardedVideo();
    }

    @Override
    protected void show() {
        manager.showRewardedVideo();
    }

    @Override
    protected String shownReward() {
        return RewardAd.REWARD.getAmount() + ", \"" + RewardAd.REWARD.getName() + "\"";
    }

    @Test
    public void rewardIsReportedOnce() {
        manager.setRewardedVideoId("a1");
        // The listener is driven by hand with no show, so the test alone fixes the order of its
        // callbacks.
        final RewardedStatusListener listener = new RewardedStatusListener(manager);
        listener.onRewarded(RewardAd.REWARD);
        // The second close finds the reward already reported, so it is expected to give 0 and an
        // empty type.
        listener.onRewardAdClosed();
        listener.onRewardAdClosed();
        assertEquals(List.of(status("a1", 0), closed("a1", shownReward()), status("a1", 0), closed("a1", "0, \"\"")),
            NativeHost.take());
    }

    @Test
    public void failedShowEndsTheShow() {
        manager.setRewardedVideoId("a1");
        manager.requestNewRewardedVideo();
        HostExample.runLooper();
        // Discards the load's statuses so that only the show's calls are compared.
        NativeHost.take();
        // A finishing activity makes the stub's show fail with SHOW_FAILED even though the ad is
        // loaded.
        manager.activity.finish();
        manager.showRewardedVideo();
        assertEquals(List.of(status("a1", 0), closed("a1", "0, \"\"")), NativeHost.take());
    }
}
