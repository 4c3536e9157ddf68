/* Stands in for the file-filter library's "or" filter: accepts a file that any filter accepts. */
package filefilter;

import java.io.File;
import java.util.List;

public class ExtensionListMediaFilter implements MediaFilter {
    private final List<MediaFilter> filters;

    public ExtensionListMediaFilter(List<MediaFilter> filters) {
        this.filters = filters;
    }

    @Override
    public boolean accept(File file) {
        for (MediaFilter filter : filters) {
            if (filter.accept(file)) {
                return true;
            }
        }
        return false;
    }
}
