/* Hands the live stream pages to the live row (see ClipObserver). */
package ua;

import ltd.starthub.muly.data.models.LiveStream;
import ltd.starthub.muly.fragments.DiscoverFragment;
import qa.ClipObserver;

public class LiveStreamsObserver extends ClipObserver<LiveStream> {
    public LiveStreamsObserver(DiscoverFragment.LiveStreamAdapter adapter) {
        super(0, adapter);
    }
}
