// Stand-in for OkHttp's RequestBody under its shrunk name; wraps the served okhttp3.RequestBody.
package k1;

import java.io.File;

import okhttp3.RequestBody;

public class z_2 {

    final RequestBody body;

    z_2(RequestBody body) {
        this.body = body;
    }

    /** A body of the file's bytes with the given media type. */
    public static z_2 c(t_2 contentType, File file) {
        return new z_2(RequestBody.create(file, contentType.type));
    }
}
