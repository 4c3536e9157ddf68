/* Stands in for AdColony's App Set ID callback. */
package adcolony;

import java.util.function.Consumer;

public class AppSetIdListener implements Consumer<String> {
    private final AppSetIdManager manager;

    public AppSetIdListener(AppSetIdManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(String appSetId) {
        manager.appSetId = appSetId;
        manager.readySignal.set(true);
    }
}
