/* Stands in for the file-filter library's file filter: accepts regular files, not directories. */
package filefilter;

import java.io.File;

public class DefaultMediaFilter implements MediaFilter {
    public static final DefaultMediaFilter INSTANCE = new DefaultMediaFilter();

    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
