/* Stands in for the emoji library's third emoji set. */
package variantthree;

public class EmojiVariantThreeConfig {
}
