/* The travel icon: opens the news page (news_url). */
package mq;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ltd.starthub.muly.R;
import ltd.starthub.muly.fragments.DiscoverFragment;

/**
 * Opens an outside page rather than going back; the int passed to the constructor is not kept.
 */
public class BackClickListener implements View.OnClickListener {
    private final DiscoverFragment fragment;

    public BackClickListener(DiscoverFragment fragment, int variant) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The URL is read on each click; getString throws when the fragment is not attached.
        Uri news = Uri.parse(fragment.getString(R.string.news_url));
        // ACTION_VIEW on a web URI lets the system choose a browser; with none installed,
        // startActivity throws ActivityNotFoundException.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, news));
    }
}
