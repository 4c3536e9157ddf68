/* Maps a data source to its load state, for a switch-map over a factory's current source. */
package t2;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import gq.LoadState;
import hq.ApiDataSource;

public class ResponseMapper implements Function<ApiDataSource<?>, LiveData<LoadState>> {
    @Override
    public LiveData<LoadState> apply(ApiDataSource<?> source) {
        return source.state;
    }
}
