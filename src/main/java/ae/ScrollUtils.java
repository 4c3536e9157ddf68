/* Lets a list show its over-scroll edge effect even when its items fit. */
package ae;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollUtils {
    /** orientation (1: horizontal) needs no use: the effect follows the layout manager's. */
    public static void apply(RecyclerView recyclerView, int orientation) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
