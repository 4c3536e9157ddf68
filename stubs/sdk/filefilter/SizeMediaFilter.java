/* Stands in for the file-filter library's size filter: accepts a file of at least minBytes bytes. */
package filefilter;

import java.io.File;

public class SizeMediaFilter implements MediaFilter {
    private final long minBytes;

    public SizeMediaFilter(long minBytes) {
        this.minBytes = minBytes;
    }

    @Override
    public boolean accept(File file) {
        return file.length() >= minBytes;
    }
}
