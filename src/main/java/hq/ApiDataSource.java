/*
 * Pages a list from the app's server and publishes its load state. Keys are item offsets, so the
 * first load may ask for more items than the later pages without pages overlapping.
 */
package hq;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import gq.LoadState;
import iq.ApiService;

import java.io.IOException;
import java.util.function.Supplier;

import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.data.models.Wrappers;
import retrofit2.Call;
import retrofit2.Response;

public abstract class ApiDataSource<T> extends PageKeyedDataSource<Integer, T> {
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);

    /** The call for one page of count items, pages numbered from 1. */
    protected abstract Call<Wrappers.Paginated<T>> call(ApiService api, int page, int count);

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, T> callback) {
        state.postValue(LoadState.LOADING);
        Wrappers.Paginated<T> page = fetch(0, params.requestedLoadSize);
        if (page != null) {
            state.postValue(page.data.isEmpty() ? LoadState.EMPTY : LoadState.LOADED);
            callback.onResult(page.data, null, nextKey(0, page));
        }
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, T> callback) {
        Wrappers.Paginated<T> page = fetch(params.key, params.requestedLoadSize);
        if (page != null) {
            callback.onResult(page.data, nextKey(params.key, page));
        }
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, T> callback) {
        // Lists start at their first item, so nothing comes before it.
    }

    /** The offset after this page while the server has more, else null. */
    private static Integer nextKey(int offset, Wrappers.Paginated<?> page) {
        return page.next == null ? null : offset + page.data.size();
    }

    /** The page that starts at offset, or null after setting FAILED when the call fails. */
    private Wrappers.Paginated<T> fetch(int offset, int count) {
        ApiService api = MainApplication.serviceManager.get(ApiService.class);
        try {
            Response<Wrappers.Paginated<T>> response = call(api, offset / count + 1, count).execute();
            if (response.isSuccessful()) {
                return response.body();
            }
        } catch (IOException e) {
            // no server; reported as FAILED below
        }
        state.postValue(LoadState.FAILED);
        return null;
    }

    /** Makes sources of one kind and publishes the newest in source, so its state can be followed. */
    public static class Factory<T, S extends ApiDataSource<T>> extends DataSource.Factory<Integer, T> {
        public final MutableLiveData<S> source = new MutableLiveData<>();
        private final Supplier<S> maker;

        public Factory(Supplier<S> maker) {
            this.maker = maker;
        }

        @Override
        public DataSource<Integer, T> create() {
            S created = maker.get();
            source.postValue(created);
            return created;
        }
    }
}
