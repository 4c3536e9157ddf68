/* The section list's load: the top loader shows while it loads (unless the refresh spinner does), the spinner stops when it ends. */
package ph;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gq.LoadState;

public class LoadingObserver implements Observer<LoadState> {
    private final SwipeRefreshLayout swipe;
    private final View loader;

    public LoadingObserver(SwipeRefreshLayout swipe, View loader) {
        this.swipe = swipe;
        this.loader = loader;
    }

    @Override
    public void onChanged(LoadState state) {
        // a new source is IDLE before it loads
        if (state != LoadState.IDLE && state != LoadState.LOADING) {
            swipe.setRefreshing(false);
        }
        boolean loading = state == LoadState.LOADING && !swipe.isRefreshing();
        loader.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
