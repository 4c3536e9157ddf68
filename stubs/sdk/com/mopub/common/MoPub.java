/* Stands in for MoPub's start; keeps what it is given. */
package com.mopub.common;

import android.content.Context;

public class MoPub {
    public static SdkConfiguration configuration;
    public static Runnable listener;

    public static void initializeSdk(Context context, SdkConfiguration configuration, Runnable listener) {
        MoPub.configuration = configuration;
        MoPub.listener = listener;
        listener.run();
    }
}
