/*
 * Checks initialize and checkServices against the stub HuaweiApiAvailability, whose answer depends
 * only on whether startHost installed the com.huawei.hwid package.
 */
package com.e1c.mobile.ads.huawei;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class InitializeTest {
    private Activity activity;

    @Before
    public void startHost() throws IOException {
        activity = HostExample.startHost(false);
    }

    @Test
    public void initializeWithServicesThenCheckServices() {
        assertTrue(AdvertisingManagerImpl.initialize(activity));
        assertTrue(AdvertisingManagerImpl.checkServices(activity));
    }

    @Test
    public void falseBeforeInitializeOrWithoutServices() {
        // On a fresh host the reset flag makes this false before initialize, even though the
        // package is installed.
        assertFalse(AdvertisingManagerImpl.checkServices(activity));
        // Without the package the stub reports SERVICE_MISSING, and initialize is expected to
        // return false.
        shadowOf(activity.getPackageManager()).removePackage("com.huawei.hwid");
        assertFalse(AdvertisingManagerImpl.initialize(activity));
    }
}
