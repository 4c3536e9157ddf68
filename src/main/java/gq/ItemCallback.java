/* The comparison a paged adapter uses: the diff it is given. */
package gq;

import androidx.recyclerview.widget.DiffUtil;

public class ItemCallback<T> extends DiffUtil.ItemCallback<T> {
    private final DiffUtil.ItemCallback<T> diff;

    public ItemCallback(DiffUtil.ItemCallback<T> diff) {
        this.diff = diff;
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return diff.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return diff.areContentsTheSame(oldItem, newItem);
    }
}
