/* Stands in for Audience Network's settings. */
package com.facebook.ads;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AdSettings {
    public static final Set<String> testDevices = new CopyOnWriteArraySet<>();

    public static void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }
}
