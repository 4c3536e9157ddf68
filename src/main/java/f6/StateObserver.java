/* Logs the challenge load state. */
package f6;

import android.util.Log;

import androidx.lifecycle.Observer;

import gq.LoadState;

public class StateObserver implements Observer<LoadState> {
    @Override
    public void onChanged(LoadState state) {
        // A state's string form is its enum name, giving lines such as "challenges LOADING".
        Log.d("DiscoverFragment", "challenges " + state);
    }
}
