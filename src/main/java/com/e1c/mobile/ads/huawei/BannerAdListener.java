/*
 * Forwards a banner view's load, failure, open and close events to native code as status codes
 * under the handle given at creation; failure and close both report 0.
 */
package com.e1c.mobile.ads.huawei;

import com.huawei.hms.ads.AdListener;

public final class BannerAdListener extends AdListener {
    public final long nativeHandle;

    public BannerAdListener(final long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    @Override
    public void onAdLoaded() {
        AdvertisingManagerImpl.NativeOnAdViewStatusChanged(nativeHandle, 2);
    }

    @Override
    public void onAdFailed(int errorCode) {
        AdvertisingManagerImpl.NativeOnAdViewStatusChanged(nativeHandle, 0);
    }

    @Override
    public void onAdOpened() {
        AdvertisingManagerImpl.NativeOnAdViewStatusChanged(nativeHandle, 3);
    }

    @Override
    public void onAdClosed() {
        AdvertisingManagerImpl.NativeOnAdViewStatusChanged(nativeHandle, 0);
    }
}
