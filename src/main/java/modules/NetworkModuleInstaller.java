/* Registers the app's server API, built with Retrofit on the server_url resource. */
package modules;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import iq.ApiService;
import ltd.starthub.muly.R;
import registry.ServiceRegistry;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one Retrofit client and registers the ApiService it creates for the rest of the app.
 */
public class NetworkModuleInstaller {
    private final Context context;

    public NetworkModuleInstaller(Context context) {
        this.context = context;
    }

    public void install(ServiceRegistry registry) {
        // Retrofit rejects a base URL that does not end in "/". With the underscore naming policy,
        // JSON keys such as likes_count and clips_count fill the fields likesCount and clipsCount.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
                // callbacks reach the app on its main thread
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        // The service is stored under the interface's full class name, so any lookup must use that
        // same string.
        registry.register(ApiService.class.getName(), retrofit.create(ApiService.class));
    }
}
