/* The paging config of the discover screen's lists. */
package cq;

import androidx.paging.PagedList;

public final class ConfigLogger {
    public static PagedList.Config createConfig(int pageSize) {
        return new PagedList.Config.Builder().setPageSize(pageSize).build();
    }
}
