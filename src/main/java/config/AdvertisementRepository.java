/* The app's advertisements, from advertisements.json, by network or by place. */
package config;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ltd.starthub.muly.data.models.Advertisement;

public class AdvertisementRepository {
    private static final List<Advertisement> advertisements = Arrays.asList(new Gson().fromJson(
            new InputStreamReader(AdvertisementRepository.class.getResourceAsStream("/advertisements.json")),
            Advertisement[].class));

    public static ArrayList<Advertisement> getAds(String network) {
        ArrayList<Advertisement> ads = new ArrayList<>(advertisements);
        ads.removeIf(ad -> !network.equals(ad.network));
        return ads;
    }

    // The first advertisement at that location of that type, or null.
    public static Advertisement getAdvertisement(String location, String type) {
        return advertisements.stream().filter(ad -> location.equals(ad.location) && type.equals(ad.type))
                .findFirst().orElse(null);
    }
}
