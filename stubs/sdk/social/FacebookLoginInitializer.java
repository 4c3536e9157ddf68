/* Stands in for the Facebook login SDK's initialisation: keeps the context it was given. */
package social;

import android.content.Context;

public class FacebookLoginInitializer {
    public static Context context;

    public static void initialize(Context context) {
        FacebookLoginInitializer.context = context;
    }
}
