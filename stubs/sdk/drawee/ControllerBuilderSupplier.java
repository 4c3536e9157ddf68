/* Stands in for Fresco's drawee controller builder supplier. */
package drawee;

import android.content.Context;

public class ControllerBuilderSupplier {
    public ControllerBuilderSupplier(Context context) {
    }
}
