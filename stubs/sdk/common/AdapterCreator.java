/* Stands in for the ads SDK's adapter maker. */
package common;

public class AdapterCreator {
}
