/* Stands in for the file library's helpers: lists the files in a directory that a filter accepts; deletes a file. */
package files;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import filefilter.MediaFilter;

public class CacheFileManager {
    public static Collection<File> filesMatching(File directory, MediaFilter filter) {
        File[] found = directory.listFiles(filter);
        return found == null ? Collections.emptyList() : Arrays.asList(found);
    }

    public static void delete(File file) {
        file.delete();
    }
}
