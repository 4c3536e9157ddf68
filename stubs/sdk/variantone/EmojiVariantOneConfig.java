/* Stands in for the emoji library's first emoji set. */
package variantone;

public class EmojiVariantOneConfig {
}
