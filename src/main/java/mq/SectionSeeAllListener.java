/* A section's "see all": does what its title does. */
package mq;

import ltd.starthub.muly.data.models.ClipSection;
import ltd.starthub.muly.fragments.DiscoverFragment;

public class SectionSeeAllListener extends SectionTitleListener {
    public SectionSeeAllListener(DiscoverFragment.SectionAdapter adapter, ClipSection section, int variant) {
        super(adapter, section, variant);
    }
}
