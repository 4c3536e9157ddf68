/* Puts the challenges into the carousel, a page each, and starts its auto-scroll. */
package rk;

import androidx.lifecycle.Observer;

import java.util.List;

import ltd.starthub.muly.R;
import ltd.starthub.muly.data.models.Challenge;
import ltd.starthub.muly.fragments.DiscoverFragment;

public class FragmentObserver implements Observer<List<Challenge>> {
    private final DiscoverFragment fragment;

    public FragmentObserver(int variant, DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Challenge> challenges) {
        fragment.viewPager = fragment.requireView().findViewById(R.id.challenges);
        fragment.viewPager.setAdapter(new DiscoverFragment.ChallengePagerAdapter(fragment, challenges));
        // the auto-scroll divides by the page count
        if (!challenges.isEmpty()) {
            int interval = fragment.getResources().getInteger(R.integer.challenges_auto_scroll_interval);
            fragment.handler.postDelayed(fragment.autoScrollRunnable, interval);
        }
    }
}
