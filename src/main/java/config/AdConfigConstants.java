/* Limits of the media cache cleanup done at start. */
package config;

public class AdConfigConstants {
    /** The SizeMediaFilter's minimum in bytes: cleanup takes non-empty files. */
    public static final long cacheMinSize = 1;
}
