/* Compares items as the server sent them: the same "id", the same item; every field alike, the same contents. */
package x2;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

public class ItemDiff<T> extends DiffUtil.ItemCallback<T> {
    private static final Gson GSON = new Gson();

    public ItemDiff(int variant) {
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return Objects.equals(tree(oldItem).get("id"), tree(newItem).get("id"));
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return tree(oldItem).equals(tree(newItem));
    }

    private static JsonObject tree(Object item) {
        return GSON.toJsonTree(item).getAsJsonObject();
    }
}
