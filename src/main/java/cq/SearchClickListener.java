/* The search icon: opens the clips screen with no filter. */
package cq;

import android.os.Bundle;
import android.view.View;

import ltd.starthub.muly.R;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.fragments.DiscoverFragment;

/**
 * Holds the discover fragment, which supplies both the activity to navigate with and the title
 * string.
 */
public class SearchClickListener implements View.OnClickListener {
    private final DiscoverFragment fragment;

    public SearchClickListener(int variant, DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the host is a MainActivity; requireActivity throws when the fragment is
        // detached.
        MainActivity activity = (MainActivity) fragment.requireActivity();
        // The empty Bundle has no "sections", so ClipDataSource sends null and the server returns
        // clips of every section.
        activity.showFragment(new Bundle(), fragment.getString(R.string.search_title));
    }
}
