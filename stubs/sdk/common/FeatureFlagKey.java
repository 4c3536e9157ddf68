/* Stands in for a key of the ads SDK's flags. */
package common;

public class FeatureFlagKey {
}
