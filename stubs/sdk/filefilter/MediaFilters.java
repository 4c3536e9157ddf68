/* Stands in for the file-filter library's helpers. */
package filefilter;

import java.util.Arrays;
import java.util.List;

public class MediaFilters {
    public static <T> List<T> toList(T[] items) {
        return Arrays.asList(items);
    }
}
