/* Stands in for SoLoader's state: the delegate it was initialised with, null until then. */
package nativeloader;

import loaders.NativeLoadFailureHandler;

public class NativeLoaderState {
    public static NativeLoadFailureHandler delegate;

    public static synchronized void init(NativeLoadFailureHandler handler) {
        delegate = handler;
    }
}
