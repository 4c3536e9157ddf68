/* The app's own class despite the package: a section row's loading bar shows while its clips load. */
package androidx.media2.player;

import android.view.View;

import androidx.lifecycle.Observer;

import gq.LoadState;
import ltd.starthub.muly.fragments.DiscoverFragment;

public class SectionLoadingObserver implements Observer<LoadState> {
    private final View loadingBar;

    public SectionLoadingObserver(int variant, DiscoverFragment.ClipSectionHolder holder) {
        loadingBar = holder.loadingBar;
    }

    @Override
    public void onChanged(LoadState state) {
        loadingBar.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
