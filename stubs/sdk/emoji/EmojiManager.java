/* Stands in for the emoji library's manager: keeps the installed emoji provider. */
package emoji;

public class EmojiManager {
    public static Object provider;

    public static void install(Object provider) {
        EmojiManager.provider = provider;
    }
}
