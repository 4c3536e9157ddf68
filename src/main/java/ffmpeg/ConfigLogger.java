/* The app's FFmpeg log callback, set as Config.a at start; FFmpeg sends it nothing yet. */
package ffmpeg;

public class ConfigLogger {
}
