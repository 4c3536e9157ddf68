/* Shows exactly the wrapped adapter's items (ConcatAdapter would, but is final in recyclerview 1.2.1). */
package bp;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards every adapter call it overrides to the one wrapped adapter and keeps no items of its
 * own; the raw type lets it wrap an adapter of any holder type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // The adapter all calls below go to, fixed at construction.
    private final RecyclerView.Adapter adapter;

    public WrapperAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    // the list observes the wrapped adapter's changes directly
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // The list's observer is attached to the wrapped adapter itself, so that adapter's notify
        // calls reach the list directly; unregistering must go to the same adapter for the
        // observer to be removed.
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        adapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders are made and bound by the wrapped adapter, so each is of its own holder type.
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }
}
