/* Pages the live streams of the discover screen's live row. */
package hq;

import iq.ApiService;
import ltd.starthub.muly.data.models.LiveStream;
import ltd.starthub.muly.data.models.Wrappers;
import retrofit2.Call;

/**
 * Asks for page page of count items; ApiDataSource turns offsets into pages, so offset 20 with
 * count 10 gives page 3.
 */
public class LiveStreamDataSource extends ApiDataSource<LiveStream> {
    @Override
    protected Call<Wrappers.Paginated<LiveStream>> call(ApiService api, int page, int count) {
        return api.getLiveStreams(page, count);
    }

    public static class Factory extends ApiDataSource.Factory<LiveStream, LiveStreamDataSource> {
        public Factory() {
            // Each source created is posted to source, so the live row can follow the newest one's
            // state.
            super(LiveStreamDataSource::new);
        }
    }
}
