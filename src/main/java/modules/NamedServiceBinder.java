/* The analytics binder, registered under AnalyticsEventListener's class name. */
package modules;

import analytics.AnalyticsEventListener;

public class NamedServiceBinder implements AnalyticsEventListener {
}
