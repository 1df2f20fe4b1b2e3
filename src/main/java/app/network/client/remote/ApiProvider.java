package app.network.client.remote;

import app.network.client.remote.api.AppEnv;
import okhttp3.OkHttpClient;
import remote.core.HostManager;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the Retrofit service for the host that HostManager holds, again when the host moves. */
public final class ApiProvider {
    public static final ApiProvider INSTANCE = new ApiProvider();
    private AppEnv api;
    private String apiHost;

    public synchronized AppEnv getApi() {
        String host = HostManager.getInstance().getHost();
        if (api == null || !host.equals(apiHost)) {
            api = new Retrofit.Builder().baseUrl(host).client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create()).build().create(AppEnv.class);
            apiHost = host;
        }
        return api;
    }
}
