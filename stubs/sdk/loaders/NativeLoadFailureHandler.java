/* Stands in for SoLoader's delegate used when the native code could not be loaded. */
package loaders;

public class NativeLoadFailureHandler {
}
