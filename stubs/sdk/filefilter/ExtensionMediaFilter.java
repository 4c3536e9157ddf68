/* Stands in for the file-filter library's suffix filter: accepts a file whose name ends with the suffix. */
package filefilter;

import java.io.File;

public class ExtensionMediaFilter implements MediaFilter {
    private final String suffix;

    public ExtensionMediaFilter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public boolean accept(File file) {
        return file.getName().endsWith(suffix);
    }
}
