/* Stands in for Facebook app events: app-event activation (keeps the context). */
package com.facebook.appevents;

import android.content.Context;

public class r {
    public static class a_2 {
        public static Context activated;

        public static void b(Context context, String applicationId) {
            activated = context;
        }
    }
}
