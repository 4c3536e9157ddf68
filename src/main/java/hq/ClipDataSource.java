/* Pages clips, only those of the given sections when there are any. */
package hq;

import android.os.Bundle;

import iq.ApiService;

import java.util.List;

import ltd.starthub.muly.data.models.Clip;
import ltd.starthub.muly.data.models.Wrappers;
import retrofit2.Call;

public class ClipDataSource extends ApiDataSource<Clip> {
    public final List<Integer> sections;

    public ClipDataSource(List<Integer> sections) {
        this.sections = sections;
    }

    @Override
    protected Call<Wrappers.Paginated<Clip>> call(ApiService api, int page, int count) {
        return api.getClips(sections, page, count);
    }

    public static class Factory extends ApiDataSource.Factory<Clip, ClipDataSource> {
        /** args may hold the section ids under "sections". */
        public Factory(Bundle args) {
            super(() -> new ClipDataSource(args.getIntegerArrayList("sections")));
        }
    }
}
