/* A section's title: opens its clips screen. The tapped view finds the fragment. */
package mq;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import ltd.starthub.muly.data.models.ClipSection;
import ltd.starthub.muly.fragments.DiscoverFragment;

public class SectionTitleListener implements View.OnClickListener {
    private final ClipSection section;

    public SectionTitleListener(DiscoverFragment.SectionAdapter adapter, ClipSection section, int variant) {
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        DiscoverFragment.openSection(FragmentManager.findFragment(view), section.name, section.id);
    }
}
