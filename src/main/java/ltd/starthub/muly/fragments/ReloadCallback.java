/* Takes the server's challenges into the discover screen's model. */
package ltd.starthub.muly.fragments;

import gq.LoadState;
import ltd.starthub.muly.data.models.Challenge;
import ltd.starthub.muly.data.models.Wrappers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs on the main thread because NetworkModuleInstaller sets a main-looper callback executor, and
 * setValue must be called there.
 */
public class ReloadCallback implements Callback<Wrappers.Paginated<Challenge>> {
    private final DiscoverFragment fragment;

    public ReloadCallback(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Wrappers.Paginated<Challenge>> call, Response<Wrappers.Paginated<Challenge>> response) {
        // A non-2xx answer takes the failure path, so the state ends as either LOADED or FAILED.
        if (response.isSuccessful()) {
            // The list is set before the state, so an observer reacting to LOADED already finds
            // the challenges in place.
            fragment.viewModel.challenges.setValue(response.body().data);
            fragment.viewModel.loadState.setValue(LoadState.LOADED);
        } else {
            // There is no exception for an HTTP error, so the throwable is null.
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call<Wrappers.Paginated<Challenge>> call, Throwable t) {
        // lets the next resume ask again
        fragment.viewModel.loadState.setValue(LoadState.FAILED);
    }
}
