/* The live row's load: its loading view while it loads, its empty view when no stream came. */
package va;

import android.view.View;

import androidx.lifecycle.Observer;

import gq.LoadState;
import ltd.starthub.muly.fragments.DiscoverFragment;

public class LoadingStateObserver implements Observer<LoadState> {
    private final View empty;
    private final View loading;

    public LoadingStateObserver(DiscoverFragment fragment, View empty, View loading, int variant) {
        this.empty = empty;
        this.loading = loading;
    }

    @Override
    public void onChanged(LoadState state) {
        loading.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
        empty.setVisibility(state == LoadState.EMPTY ? View.VISIBLE : View.GONE);
    }
}
