// Stand-in for OkHttp's Response under its shrunk name; wraps the served okhttp3.Response.
package k1;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class a0_2 {

    private final Response response;

    a0_2(Response response) {
        this.response = response;
    }

    /** The body, or null. */
    public b0_2 b() {
        ResponseBody body = response.body();
        return body != null ? new b0_2(body) : null;
    }
}
