/* Stands in for mobile-ffmpeg's Config: holds the app's log (a) and statistics (c) callbacks. */
package com.arthenica.mobileffmpeg;

public class Config {
    public static Object a;
    public static Object c;
}
