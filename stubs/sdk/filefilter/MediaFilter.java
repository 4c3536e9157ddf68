/* Stands in for the file-filter library's filter type: says whether a file is accepted. */
package filefilter;

import java.io.FileFilter;

public interface MediaFilter extends FileFilter {
}
