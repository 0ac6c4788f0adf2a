package app.ads;

import android.content.Context;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the reporting requests to the server the setting "server_url" (preferences
 * "cdo_ad_reporting") names, when it names one: its scheme, host and port replace those the client
 * was built with. Without the setting requests go out unchanged.
 */
public class ApiInterceptor implements Interceptor {
    public static final String PREFS = "cdo_ad_reporting";
    public static final String SERVER_URL = "server_url";
    private final Context context;

    public ApiInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so a changed setting applies without rebuilding the client.
        String server = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(SERVER_URL, null);
        // A value HttpUrl can't parse counts as no setting, and the request goes out unchanged.
        HttpUrl base = server == null ? null : HttpUrl.parse(server);
        if (base != null) {
            // Path and query are kept. port() of a URL without an explicit port gives the scheme's
            // default, e.g. 443 for https.
            HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
