/* Stands in for the file library's case sensitivity of name matching. */
package files;

public enum CacheSensitivity {
    SENSITIVE
}
