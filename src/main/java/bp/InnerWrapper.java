/* Wraps a section row's clip adapter (see WrapperAdapter). */
package bp;

import androidx.recyclerview.widget.RecyclerView;

public class InnerWrapper extends WrapperAdapter {
    public InnerWrapper(RecyclerView.Adapter<?> adapter) {
        super(adapter);
    }
}
