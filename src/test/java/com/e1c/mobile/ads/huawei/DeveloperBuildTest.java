/*
 * Checks that in a developer build (startHost(true), which adds an assets/developer entry) empty
 * ids still load for the fullscreen, rewarded and banner units. The stubs fail every empty id, so
 * each expected status 2 shows that the manager loaded with some non-empty id instead.
 */
package com.e1c.mobile.ads.huawei;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeveloperBuildTest {
    @Test
    public void emptyIdsLoadOnTheTestIds() throws IOException {
        final Activity activity = HostExample.startHost(true);
        final AdvertisingManagerImpl manager = new AdvertisingManagerImpl(activity, 7);
        manager.requestNewFullscreenBanner();
        manager.requestNewRewardedVideo();
        final View view = AdvertisingManagerImpl.createBannerView(activity);
        AdvertisingManagerImpl.setBannerAdId(view, "", true);
        AdvertisingManagerImpl.requestNewBannerAd(view, activity, 1);
        HostExample.runLooper();
        final String unitStatus = "NativeOnAdUnitChangedStatus(7, \"\", ";
        // Both units record their status 1 on request, before the looper runs; then come both of
        // their 2s, then the banner's status.
        assertEquals(List.of(unitStatus + "1)", unitStatus + "1)", unitStatus + "2)", unitStatus + "2)",
            "NativeOnAdViewStatusChanged(1, 2)"), NativeHost.take());
    }
}
