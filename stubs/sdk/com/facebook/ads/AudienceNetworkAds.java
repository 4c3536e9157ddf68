/* Stands in for Audience Network's start. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static Context context;

    public static void initialize(Context context) {
        AudienceNetworkAds.context = context;
    }
}
