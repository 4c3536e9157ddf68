/* Starts a message builder with the given text. */
package android.support.v4.media;

public class c_2 {
    public static StringBuilder d(String text) {
        return new StringBuilder(text);
    }
}
