/* Stands in for the ads SDK's manager. */
package ads;

import android.content.Context;
import android.os.RemoteException;

import common.AdapterCreator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdsSdkManager {
    private static final AdsSdkManager instance = new AdsSdkManager();

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    public volatile boolean initializing;
    public volatile boolean initialized;
    public Manager manager;

    public static AdsSdkManager getInstance() {
        return instance;
    }

    public void ensureManager(Context context) throws RemoteException {
        if (manager == null) {
            manager = new Manager();
        }
    }

    public boolean getInitializationStatus() {
        return initialized;
    }

    public void initializeOnCallingThread(Context context) {
        manager.initializations++;
        manager.initializationListener.run();
    }

    /* The settings manager, a remote service in the SDK. */
    public static class Manager {
        public Runnable initializationListener;
        public int initializations;

        public void setInitializationListener(Runnable listener) throws RemoteException {
            initializationListener = listener;
        }

        public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
        }
    }
}
