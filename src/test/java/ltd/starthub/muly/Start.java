/*
 * The app's start, as Robolectric hosts it (README: "Start"). Serves the data file given as -Ddata (else the
 * sample) from the server replacement on server_url's port; Robolectric creates MainApplication from the
 * manifest and launches MainActivity; once the loads are done, prints each shown view, in layout order, and
 * with -Drobolectric.graphicsMode=NATIVE writes the screen to target/screen.png. Not run by the tests.
 */
package ltd.starthub.muly;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.FileOutputStream;
import java.nio.file.Path;

import ltd.starthub.muly.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Start {
    @Test
    public void start() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        ApiServer server = ApiServer.start(port, Path.of(System.getProperty("data", "stubs/server/sample.json")));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // the loads are done when no request has come for a second
            int seen = -1;
            for (int quiet = 0; quiet < 20; quiet = server.requests.size() == seen ? quiet + 1 : 0) {
                seen = server.requests.size();
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            View screen = activity.getWindow().getDecorView();
            print(screen, "");
            if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("wrote target/screen.png");
            }
        } finally {
            server.stop();
        }
    }

    /** Prints view and its shown children, one a line: the id (else the class), then its text or state. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // generated ids (below 0x01000000) name no resource
        StringBuilder line = new StringBuilder(indent).append(view.getId() >= 0x01000000
                ? "#" + view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName());
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView) {
            line.append(((ImageView) view).getDrawable() == null ? " no image" : " image");
        }
        if (view instanceof SimpleDraweeView && ((SimpleDraweeView) view).uri != null) {
            line.append(" from ").append(((SimpleDraweeView) view).uri);
        }
        if (view instanceof ProgressBar) {
            line.append(" spinning");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
