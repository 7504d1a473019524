/*
 * Shared JUnit cases for the interstitial and the rewarded video. Each test drives a unit only
 * through setId, request and show, which FullscreenTest and RewardedTest bind to the manager's
 * calls, and then compares the native calls that NativeHost recorded with the expected list. The
 * stubs finish loads and close shown ads only when the main looper runs, so runLooper marks where
 * those events arrive. take both reads the record and clears it between steps. Every test starts
 * on a fresh host with a manager of handle 7, which is why the expected strings carry 7.
 */
package com.e1c.mobile.ads.huawei;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.List;

/** The cases that the interstitial and the rewarded video share; a subclass names its unit's calls. */
public abstract class AdUnitCases {
    protected AdvertisingManagerImpl manager;

    protected abstract void setId(String id);

    protected abstract void request();

    protected abstract void show();

    /** The reward and its name that the close of a shown ad reports. */
    protected abstract String shownReward();

    @Before
    public void startHost() throws IOException {
        manager = new AdvertisingManagerImpl(HostExample.startHost(false), 7);
    }

    static String status(final String id, final int status) {
        return "NativeOnAdUnitChangedStatus(7, \"" + id + "\", " + status + ")";
    }

    static String closed(final String id, final String reward) {
        return "NativeOnAdUnitClosed(7, \"" + id + "\", " + reward + ")";
    }

    @Test
    public void requestThenShow() {
        setId("a1");
        request();
        // Status 1 is recorded at once, before the looper runs; status 2 comes only from the
        // stub's posted load.
        assertEquals(List.of(status("a1", 1)), NativeHost.take());
        HostExample.runLooper();
        assertEquals(List.of(status("a1", 2)), NativeHost.take());
        show();
        assertEquals(List.of(status("a1", 3)), NativeHost.take());
        HostExample.runLooper();
        assertEquals(List.of(status("a1", 0), closed("a1", shownReward())), NativeHost.take());
    }

    @Test
    public void requestDuringALoadSendsNoSecondStatus() {
        setId("a1");
        request();
        request();
        assertEquals(List.of(status("a1", 1)), NativeHost.take());
    }

    @Test
    public void showBeforeTheLoadShowsOnArrival() {
        setId("a1");
        show();
        HostExample.runLooper();
        // One runLooper is enough here, because the close that the stub posts while showing runs
        // in the same idle as the load.
        assertEquals(List.of(status("a1", 1), status("a1", 2), status("a1", 3), status("a1", 0),
            closed("a1", shownReward())), NativeHost.take());
    }

    @Test
    public void failedLoadEndsThePendingShowAndANewIdLoadsAnew() {
        setId("");
        show();
        HostExample.runLooper();
        // An empty id makes the stub's load fail, so the pending show ends with status 0 and a
        // close with zero reward and an empty type.
        assertEquals(List.of(status("", 1), status("", 0), closed("", "0, \"\"")), NativeHost.take());
        setId("a2");
        request();
        HostExample.runLooper();
        assertEquals(List.of(status("a2", 1), status("a2", 2)), NativeHost.take());
    }
}
