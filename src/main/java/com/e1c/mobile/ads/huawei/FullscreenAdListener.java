/*
 * Relays interstitial events to native code under the manager's handle and fullscreen ad id, and
 * finishes the manager's deferred show. A load carries out the pending show, while a failure
 * reports the unit closed so that native code does not wait for a show that will not come.
 */
package com.e1c.mobile.ads.huawei;

import com.huawei.hms.ads.AdListener;

public final class FullscreenAdListener extends AdListener {
    public final AdvertisingManagerImpl manager;

    public FullscreenAdListener(final AdvertisingManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onAdOpened() {
        AdvertisingManagerImpl.NativeOnAdUnitChangedStatus(manager.nativeHandle, manager.fullscreenAdId, 3);
    }

    @Override
    public void onAdLoaded() {
        AdvertisingManagerImpl.NativeOnAdUnitChangedStatus(manager.nativeHandle, manager.fullscreenAdId, 2);
        // showFullscreenBanner now finds the ad loaded, so it shows the ad and clears the flag
        // instead of requesting again.
        if (manager.showWhenLoaded) {
            manager.showFullscreenBanner();
        }
    }

    @Override
    public void onAdFailed(int errorCode) {
        AdvertisingManagerImpl.NativeOnAdUnitChangedStatus(manager.nativeHandle, manager.fullscreenAdId, 0);
        if (manager.showWhenLoaded) {
            AdvertisingManagerImpl.NativeOnAdUnitClosed(manager.nativeHandle, manager.fullscreenAdId, 0, "");
            manager.showWhenLoaded = false;
        }
    }

    @Override
    public void onAdClosed() {
        AdvertisingManagerImpl.NativeOnAdUnitChangedStatus(manager.nativeHandle, manager.fullscreenAdId, 0);
        AdvertisingManagerImpl.NativeOnAdUnitClosed(manager.nativeHandle, manager.fullscreenAdId, 0, "");
    }
}
