// Stand-in for OkHttp's ResponseBody under its shrunk name; wraps the served okhttp3.ResponseBody.
package k1;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.ResponseBody;

public final class b0_2 {

    private final ResponseBody body;

    b0_2(ResponseBody body) {
        this.body = body;
    }

    /** The body as text. */
    public String w() {
        try {
            return body.string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
