/* Stands in for Fresco's native code initialiser: loads the pipeline's native library, which fails where there is none. */
package com.facebook.imagepipeline.nativecode;

import android.content.Context;

public class NativeCodeInitializer {
    public static void init(Context context) {
        System.loadLibrary("imagepipeline");
    }
}
