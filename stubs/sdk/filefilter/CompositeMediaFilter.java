/* Stands in for the file-filter library's "and" filter: accepts a file that every filter accepts. */
package filefilter;

import java.io.File;
import java.util.List;

public class CompositeMediaFilter implements MediaFilter {
    private final List<MediaFilter> filters;

    public CompositeMediaFilter(List<MediaFilter> filters) {
        this.filters = filters;
    }

    @Override
    public boolean accept(File file) {
        for (MediaFilter filter : filters) {
            if (!filter.accept(file)) {
                return false;
            }
        }
        return true;
    }
}
