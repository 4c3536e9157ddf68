/* The app's start: the discover screen, and the clip screens that showFragment opens over it. */
package ltd.starthub.muly.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ltd.starthub.muly.R;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.fragments.ClipsFragment;
import ltd.starthub.muly.fragments.DiscoverFragment;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentManager manager = getSupportFragmentManager();
        // a recreated activity gets its fragments back from the manager
        if (bundle == null) {
            manager.beginTransaction().add(android.R.id.content, new DiscoverFragment()).commit();
        }
        manager.addOnBackStackChangedListener(() -> {
            if (manager.getBackStackEntryCount() == 0) {
                setTitle(R.string.app_name);
            }
        });
    }

    /** Shows, until back is pressed, a screen titled title of the clips that args select. */
    public void showFragment(Bundle args, String title) {
        ClipsFragment fragment = new ClipsFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment)
            .addToBackStack(null).commit();
        setTitle(title);
    }

    /** Holds the signed-in user, none when signed out. */
    public static class SharedViewModel extends ViewModel {
        public final MutableLiveData<User> user = new MutableLiveData<>();

        public boolean isLoggedIn() {
            return user.getValue() != null;
        }
    }
}
