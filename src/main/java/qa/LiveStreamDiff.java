/* Compares live streams (see ItemDiff). */
package qa;

import ltd.starthub.muly.data.models.LiveStream;
import x2.ItemDiff;

public class LiveStreamDiff extends ItemDiff<LiveStream> {
    public LiveStreamDiff(int variant) {
        super(variant);
    }
}
