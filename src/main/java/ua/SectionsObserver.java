/* Hands the section pages to the section list (see ClipObserver). */
package ua;

import ltd.starthub.muly.data.models.ClipSection;
import ltd.starthub.muly.fragments.DiscoverFragment;
import qa.ClipObserver;

public class SectionsObserver extends ClipObserver<ClipSection> {
    public SectionsObserver(int variant, DiscoverFragment.SectionAdapter adapter) {
        super(variant, adapter);
    }
}
