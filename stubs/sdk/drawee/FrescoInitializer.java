/* Stands in for Fresco's initialisation state. */
package drawee;

public class FrescoInitializer {
    public static boolean initialized;
    public static ControllerBuilderSupplier controllerBuilderSupplier;
}
