// Stand-in for the HMS Ads SDK: a request carries no parameters here.
package com.huawei.hms.ads;

public class AdParam {
    /** The error code of a load whose ad id is null or empty. */
    public static final int INVALID_REQUEST = 1;

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
