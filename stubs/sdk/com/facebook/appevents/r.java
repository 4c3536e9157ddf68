/* Stands in for Facebook app events: its executor and app-event activation (keeps the context). */
package com.facebook.appevents;

import android.content.Context;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class r {
    public static final ScheduledThreadPoolExecutor c = new ScheduledThreadPoolExecutor(1);

    public static class a_2 {
        public static Context activated;

        public static void b(Context context, String applicationId) {
            activated = context;
        }
    }
}
