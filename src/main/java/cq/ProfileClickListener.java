/* The signed-in user's photo in the live row: opens the newest live stream. */
package cq;

import android.view.View;

import ltd.starthub.muly.fragments.DiscoverFragment;

public class ProfileClickListener implements View.OnClickListener {
    private final DiscoverFragment fragment;

    public ProfileClickListener(int variant, DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadLiveStream(false);
    }
}
