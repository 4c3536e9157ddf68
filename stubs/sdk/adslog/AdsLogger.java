/* Stands in for the ads SDK's logger type. */
package adslog;

public class AdsLogger {
}
