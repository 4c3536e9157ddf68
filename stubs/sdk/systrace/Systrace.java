/* Stands in for Facebook's Systrace: no tracing runs here. */
package systrace;

public class Systrace {
    public static boolean isTracing() {
        return false;
    }
}
