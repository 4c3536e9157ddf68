/* A clip tile: opens its section's clips screen, titled with the loaded section's name. */
package mq;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.paging.PagedList;

import ltd.starthub.muly.data.models.Clip;
import ltd.starthub.muly.data.models.ClipSection;
import ltd.starthub.muly.fragments.DiscoverFragment;

public class ClipClickListener implements View.OnClickListener {
    private final int sectionId;

    public ClipClickListener(DiscoverFragment.ClipAdapter adapter, Clip clip) {
        // Only the section id is kept; it is read from the adapter when the listener is made.
        sectionId = adapter.sectionId;
    }

    @Override
    public void onClick(View view) {
        // findFragment walks up from the tapped view and throws if none is found; the target type
        // assumes that fragment is a DiscoverFragment.
        DiscoverFragment fragment = FragmentManager.findFragment(view);
        PagedList<ClipSection> sections = (PagedList<ClipSection>) fragment.viewModel.challengePager.getValue();
        // snapshot gives a fixed copy of the sections loaded so far, so pages arriving during the
        // loop do not change it.
        for (ClipSection section : sections.snapshot()) {
            // Null entries stand for sections not yet loaded, so a tile whose section is not
            // loaded opens nothing.
            if (section != null && section.id == sectionId) {
                DiscoverFragment.openSection(fragment, section.name, sectionId);
            }
        }
    }
}
