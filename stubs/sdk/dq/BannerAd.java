/* Stands in for the ad SDK's banner: a plain view naming the advertisement's network and unit. */
package dq;

import android.content.Context;
import android.widget.TextView;

import ltd.starthub.muly.data.models.Advertisement;
import pa.BannerCallback;

public class BannerAd {
    private final Advertisement advertisement;

    public BannerAd(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public void show(Context context, BannerCallback callback) {
        TextView banner = new TextView(context);
        banner.setText(advertisement.network + " " + advertisement.unit);
        callback.onBannerLoaded(banner);
    }
}
