/*
 * A Robolectric shadow that replaces the three native callbacks of AdvertisingManagerImpl. Each
 * call that would go to native code becomes one text line, which is printed and appended to the
 * static calls list. Tests compare what take returns with strings built the same way, so the
 * formats here and in AdUnitCases.status and closed must match character for character.
 */
package com.e1c.mobile.ads.huawei;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The native host's part: receives the three native methods of AdvertisingManagerImpl, prints each
 * call as one line and keeps the lines in calls.
 */
@Implements(AdvertisingManagerImpl.class)
public class NativeHost {
    /**
     * Shared by all tests in the JVM; startHost clears it.
     */
    public static final List<String> calls = new ArrayList<>();

    /** The calls received since the last take, which are forgotten. */
    public static List<String> take() {
        // The list is copied before the clear, so the returned list keeps the calls.
        final List<String> taken = new ArrayList<>(calls);
        calls.clear();
        return taken;
    }

    private static void receive(final String call) {
        System.out.println(call);
        calls.add(call);
    }

    @Implementation
    protected static void NativeOnAdViewStatusChanged(long handle, int status) {
        receive("NativeOnAdViewStatusChanged(" + handle + ", " + status + ")");
    }

    @Implementation
    protected static void NativeOnAdUnitChangedStatus(long handle, String id, int status) {
        receive("NativeOnAdUnitChangedStatus(" + handle + ", \"" + id + "\", " + status + ")");
    }

    @Implementation
    protected static void NativeOnAdUnitClosed(long handle, String id, int reward, String reward_type) {
        receive("NativeOnAdUnitClosed(" + handle + ", \"" + id + "\", " + reward + ", \"" + reward_type + "\")");
    }
}
