/* Stands in for AdColony's controller. */
package adcolony;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdColonyController {
    public final AtomicBoolean sessionFlag = new AtomicBoolean();
    public final ModuleManager moduleManager = new ModuleManager();
    public final ArrayList<String> zones = new ArrayList<>();
    public final ArrayList<Object> adQueue = new ArrayList<>();
    public AdColonyOptions options;
    public boolean paused;
    public boolean launched;
    private final SessionManager sessionManager = new SessionManager();
    private final AppSetIdManager appSetIdManager = new AppSetIdManager();

    public void start(AdColonyOptions options) {
        this.options = options;
        launch(true, true);
    }

    public void launch(boolean newSession, boolean foreground) {
        sessionFlag.set(newSession);
        sessionManager.inBackground = !foreground;
    }

    public void resetState() {
        launched = false;
    }

    public void clearZones() {
        zones.clear();
    }

    public AdColonyOptions getOptions() {
        return options;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public AppSetIdManager getAppSetIdManager() {
        return appSetIdManager;
    }

    public File getStorage() {
        return new File(AdColonyState.context.getFilesDir(), "adc3");
    }

    public static class ModuleManager {
        public void reset() {
        }
    }

    public static class SessionManager {
        public boolean inBackground;

        public void setPaused(boolean paused) {
        }

        public void setActive(boolean active) {
        }
    }
}
