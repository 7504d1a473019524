/*
 * Builds the Robolectric host that every test starts from. As a runnable test, it also plays the
 * whole host app against the stubs, with ids read from system properties. startHost resets shared
 * static state, installs a package named com.huawei.hwid so that the stub HuaweiApiAvailability
 * reports HMS Core present, and for a developer build adds a temporary zip holding an
 * assets/developer entry as an asset path. runLooper idles the main looper, where the stubs post
 * load results and closes.
 */
package com.e1c.mobile.ads.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Plays the host app: mvn -q test -Dtest=HostExample -Dbanner=ID -Dfullscreen=ID -Drewarded=ID
 * [-Ddeveloper=true]. Every native call the module makes is printed by NativeHost.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /** Starts the host afresh: an Activity on a device with HMS Core, of a developer build or not. */
    public static Activity startHost(final boolean developer) throws IOException {
        // Both are static, so they are cleared here to keep one test's initialize and recorded
        // calls out of the next test.
        AdvertisingManagerImpl.initialized = false;
        NativeHost.calls.clear();
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final PackageInfo services = new PackageInfo();
        services.packageName = "com.huawei.hwid";
        shadowOf(activity.getPackageManager()).installPackage(services);
        if (developer) {
            // The entry is written with no content; the try block closes the zip before its path
            // is added. The file is deleted when the JVM exits.
            final File app = File.createTempFile("developer", ".zip");
            app.deleteOnExit();
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(app))) {
                zip.putNextEntry(new ZipEntry("assets/developer"));
            }
            activity.getAssets().addAssetPath(app.getPath());
        }
        return activity;
    }

    /** Lets the ads' events that are due arrive. */
    public static void runLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws IOException {
        // Boolean.getBoolean reads the system property developer, and is true only when its text
        // equals true, ignoring case.
        final boolean developer = Boolean.getBoolean("developer");
        final Activity activity = startHost(developer);
        System.out.println("initialize -> " + AdvertisingManagerImpl.initialize(activity));
        System.out.println("checkServices -> " + AdvertisingManagerImpl.checkServices(activity));

        final View banner = AdvertisingManagerImpl.createBannerView(activity);
        // A missing banner property gives an empty id, which the stub's load fails.
        AdvertisingManagerImpl.setBannerAdId(banner, System.getProperty("banner", ""), developer);
        AdvertisingManagerImpl.requestNewBannerAd(banner, activity, 1);
        // The view is paused before the looper runs, so the stub holds the banner's result until
        // resume delivers it.
        AdvertisingManagerImpl.pauseBannerView(banner);
        runLooper();
        AdvertisingManagerImpl.resumeBannerView(banner);

        final AdvertisingManagerImpl manager = new AdvertisingManagerImpl(activity, 7);
        manager.setFullscreenBannerId(System.getProperty("fullscreen", ""));
        manager.setRewardedVideoId(System.getProperty("rewarded", ""));
        // Shown with no request first; AdUnitCases expects the manager to load the ad and show it
        // when it arrives.
        manager.showFullscreenBanner();
        runLooper();
        manager.showRewardedVideo();
        runLooper();
        AdvertisingManagerImpl.destroyBannerView(banner);
    }
}
