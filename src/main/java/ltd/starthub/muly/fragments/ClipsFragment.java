/* A grid of the clips of the "sections" in its arguments, or of all clips when there are none. */
package ltd.starthub.muly.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cq.ConfigLogger;
import gq.ItemCallback;
import hq.ClipDataSource;
import ltd.starthub.muly.R;
import ltd.starthub.muly.data.models.Clip;
import qa.ClipObserver;
import rq.NumberFormatter;
import x2.ItemDiff;

/**
 * A three-column grid of clips, paged from the server 15 at a time and observed for as long as the
 * view lives.
 */
public class ClipsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        RecyclerView clips = new RecyclerView(requireContext());
        clips.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        ClipGridAdapter adapter = new ClipGridAdapter();
        clips.setAdapter(adapter);
        // requireArguments throws if no Bundle was set. With the paging library's default first
        // load of three pages, the first fetch is offset 0 with count 45, giving page 1; if the
        // server reports a next page, the next fetch is offset 45 with count 15, giving page 45 /
        // 15 + 1 = 4, which holds items 45 to 59. Observing on the view's lifecycle ends the
        // observation when the view is destroyed, such as when the screen goes onto the back
        // stack.
        new LivePagedListBuilder<>(new ClipDataSource.Factory(requireArguments()), ConfigLogger.createConfig(15))
            .build().observe(getViewLifecycleOwner(), new ClipObserver<>(0, adapter));
        return clips;
    }

    /** The discover screen's clip tiles, with the screenshot. */
    static class ClipGridAdapter extends PagedListAdapter<Clip, DiscoverFragment.ClipHolder> {
        ClipGridAdapter() {
            // ItemDiff with variant 0 decides which clips match; ItemCallback only forwards to it.
            super(new ItemCallback<>(new ItemDiff<>(0)));
        }

        @Override
        public DiscoverFragment.ClipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because the RecyclerView adds the item view itself.
            return new DiscoverFragment.ClipHolder(inflater.inflate(R.layout.item_clip_discover, parent, false));
        }

        @Override
        public void onBindViewHolder(DiscoverFragment.ClipHolder holder, int position) {
            Clip clip = getItem(position);
            holder.likes.setText(NumberFormatter.format(clip.likesCount));
            // This grid shows the still screenshot, not the animated preview.
            holder.preview.setImageURI(clip.screenshot);
        }
    }
}
