/* Limits of the media cache cleanup done at start. */
package config;

public class AdConfigConstants {
    /** Despite its name, the SizeMediaFilter's minimum in bytes: cleanup takes non-empty files. */
    public static final long cacheMaxAge = 1;
}
