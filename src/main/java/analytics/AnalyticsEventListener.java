/* The type the analytics binder is looked up by; nothing calls it yet. */
package analytics;

public interface AnalyticsEventListener {
}
