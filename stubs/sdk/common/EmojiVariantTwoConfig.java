/* Stands in for the emoji library's second emoji set. */
package common;

public class EmojiVariantTwoConfig {
}
