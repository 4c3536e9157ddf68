/* Compares clip sections (see ItemDiff). */
package mq;

import ltd.starthub.muly.data.models.ClipSection;
import x2.ItemDiff;

public class SectionDiffCallback extends ItemDiff<ClipSection> {
    public SectionDiffCallback(int variant) {
        super(variant);
    }
}
