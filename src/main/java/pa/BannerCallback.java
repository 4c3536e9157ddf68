/* Puts a loaded banner into the discover screen's banner container. */
package pa;

import android.view.View;
import android.view.ViewGroup;

import ltd.starthub.muly.R;

public class BannerCallback {
    private final View itemView;

    public BannerCallback(View itemView) {
        this.itemView = itemView;
    }

    public void onBannerLoaded(View banner) {
        ViewGroup container = itemView.findViewById(R.id.banner);
        container.removeAllViews();
        container.addView(banner);
    }
}
