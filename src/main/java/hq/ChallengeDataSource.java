/* Pages the clip sections that the discover screen lists. */
package hq;

import iq.ApiService;
import ltd.starthub.muly.data.models.ClipSection;
import ltd.starthub.muly.data.models.Wrappers;
import retrofit2.Call;

/**
 * Supplies only the clip-sections call; offsets, page numbers and load state come from
 * ApiDataSource.
 */
public class ChallengeDataSource extends ApiDataSource<ClipSection> {
    @Override
    protected Call<Wrappers.Paginated<ClipSection>> call(ApiService api, int page, int count) {
        return api.getClipSections(page, count);
    }

    public static class Factory extends ApiDataSource.Factory<ClipSection, ChallengeDataSource> {
        public Factory() {
            // The constructor reference builds a fresh source on each create, which the paging
            // library asks for after a source is invalidated.
            super(ChallengeDataSource::new);
        }
    }
}
