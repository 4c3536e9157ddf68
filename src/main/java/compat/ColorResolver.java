/* Reads colours and drawables from resources on every API level. */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ColorResolver {
    public static int resolve(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static class Drawables {
        public static Drawable load(Context context, int drawableId) {
            return ContextCompat.getDrawable(context, drawableId);
        }
    }
}
