// Stand-in for the HMS Ads SDK: there is no ad service to start.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    public static void init(final Context context) {
    }
}
