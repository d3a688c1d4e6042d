// Stand-in for OkHttp's OkHttpClient under its shrunk name; wraps the served okhttp3.OkHttpClient.
package k1;

import okhttp3.OkHttpClient;

public final class v_2 {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** A new call of the request. */
    public d_2 s(y_2 request) {
        return new d_2(CLIENT.newCall(request.request));
    }
}
