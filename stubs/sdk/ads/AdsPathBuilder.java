/* Stands in for the ads SDK's path helper. */
package ads;

public class AdsPathBuilder {
    public static String build(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
