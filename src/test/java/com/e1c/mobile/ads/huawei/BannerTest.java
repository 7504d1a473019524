/*
 * Drives the static banner functions of AdvertisingManagerImpl on the stub BannerView. It checks
 * which NativeOnAdViewStatusChanged calls NativeHost records, with the handle passed to each
 * request as the first argument. The stub finishes a load only when the main looper runs, so each
 * test requests, runs the looper and then takes the record.
 */
package com.e1c.mobile.ads.huawei;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.huawei.hms.ads.banner.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private Activity activity;
    private View view;

    @Before
    public void startHost() throws IOException {
        activity = HostExample.startHost(false);
        view = AdvertisingManagerImpl.createBannerView(activity);
    }

    @Test
    public void requestPauseResumeDestroy() {
        AdvertisingManagerImpl.setBannerAdId(view, "b1", false);
        AdvertisingManagerImpl.requestNewBannerAd(view, activity, 3);
        // Pausing before the looper runs makes the stub hold the finished load's event, so nothing
        // is recorded until resume delivers it.
        AdvertisingManagerImpl.pauseBannerView(view);
        HostExample.runLooper();
        assertEquals(List.of(), NativeHost.take());
        AdvertisingManagerImpl.resumeBannerView(view);
        assertEquals(List.of("NativeOnAdViewStatusChanged(3, 2)"), NativeHost.take());

        AdvertisingManagerImpl.requestNewBannerAd(view, activity, 3);
        // Destroying the view before the load finishes drops the event, so no status ever arrives.
        AdvertisingManagerImpl.destroyBannerView(view);
        HostExample.runLooper();
        assertEquals(List.of(), NativeHost.take());

        // Every function is called with a null view, and the test passes only if none of them
        // throws.
        AdvertisingManagerImpl.setBannerAdId(null, "b1", false);
        AdvertisingManagerImpl.requestNewBannerAd(null, activity, 3);
        AdvertisingManagerImpl.pauseBannerView(null);
        AdvertisingManagerImpl.resumeBannerView(null);
        AdvertisingManagerImpl.destroyBannerView(null);
    }

    @Test
    public void idIsSetOnceAndNeverDuringALoad() {
        AdvertisingManagerImpl.requestNewBannerAd(view, activity, 1);
        // The stub reads the id only when the load finishes, so status 0 shows that this id, set
        // during the load, was not applied.
        AdvertisingManagerImpl.setBannerAdId(view, "b1", false);
        HostExample.runLooper();
        assertEquals(List.of("NativeOnAdViewStatusChanged(1, 0)"), NativeHost.take());
        AdvertisingManagerImpl.setBannerAdId(view, "b2", false);
        // After b2 is applied, b3 is expected to be ignored, as the getAdId check shows.
        AdvertisingManagerImpl.setBannerAdId(view, "b3", false);
        assertEquals("b2", ((BannerView) view).getAdId());
    }

    @Test
    public void secondRequestDuringALoadStartsNothing() {
        AdvertisingManagerImpl.setBannerAdId(view, "b1", false);
        AdvertisingManagerImpl.requestNewBannerAd(view, activity, 1);
        // Only handle 1's status is expected, so the second request must start no load of its own.
        AdvertisingManagerImpl.requestNewBannerAd(view, activity, 2);
        HostExample.runLooper();
        assertEquals(List.of("NativeOnAdViewStatusChanged(1, 2)"), NativeHost.take());
    }
}
