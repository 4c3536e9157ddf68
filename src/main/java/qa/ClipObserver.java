/* Hands each list of pages to its adapter; the section list and live row use it too. */
package qa;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

public class ClipObserver<T> implements Observer<PagedList<T>> {
    private final PagedListAdapter<T, ?> adapter;

    public ClipObserver(int variant, PagedListAdapter<T, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(PagedList<T> list) {
        adapter.submitList(list);
    }
}
