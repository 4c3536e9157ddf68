/* Pull to refresh: reloads the sections and the live row. */
package pa;

import androidx.paging.DataSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ltd.starthub.muly.fragments.DiscoverFragment;

/**
 * Pulling the discover screen down reloads its two lists.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final DiscoverFragment fragment;

    public RefreshListener(int variant, DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The section source can be null before the view model's factory has made one.
        DataSource<?, ?> sections = fragment.viewModel.challengeSource.source.getValue();
        if (sections != null) {
            // Invalidating lets the paging library build a new source, so the sections load again
            // from the first page.
            sections.invalidate();
        }
        // The live row reloads whether or not a section source existed.
        fragment.refreshLiveStreams();
    }
}
