/* A stream in the live row: opens it. The tapped view finds the fragment. */
package mq;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import ltd.starthub.muly.data.models.LiveStream;
import ltd.starthub.muly.fragments.DiscoverFragment;

public class LiveStreamClickListener implements View.OnClickListener {
    private final LiveStream liveStream;

    public LiveStreamClickListener(DiscoverFragment.LiveStreamAdapter adapter, LiveStream liveStream, int variant) {
        this.liveStream = liveStream;
    }

    @Override
    public void onClick(View view) {
        DiscoverFragment.openLiveStream(FragmentManager.findFragment(view), liveStream);
    }
}
