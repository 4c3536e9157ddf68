/* The app's FFmpeg statistics callback, set as Config.c at start; FFmpeg sends it nothing yet. */
package media;

public class ImageDecoderConfig {
}
