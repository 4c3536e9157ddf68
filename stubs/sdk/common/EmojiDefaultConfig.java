/* Stands in for the emoji library's default emoji set. */
package common;

public class EmojiDefaultConfig {
}
