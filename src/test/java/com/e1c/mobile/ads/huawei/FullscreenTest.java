/*
 * Runs the shared AdUnitCases on the manager's fullscreen banner calls and expects a closed
 * interstitial to report zero reward with an empty type.
 */
package com.e1c.mobile.ads.huawei;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullscreenTest extends AdUnitCases {
    @Override
    protected void setId(final String id) {
        manager.setFullscreenBannerId(id);
    }

    @Override
    protected void request() {
        manager.requestNewFullscreenBanner();
    }

    @Override
    protected void show() {
        manager.showFullscreenBanner();
    }

    @Override
    protected String shownReward() {
        return "0, \"\"";
    }
}
