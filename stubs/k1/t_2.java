// Stand-in for OkHttp's MediaType under its shrunk name; wraps the served okhttp3.MediaType.
package k1;

import okhttp3.MediaType;

public final class t_2 {

    final MediaType type;

    private t_2(MediaType type) {
        this.type = type;
    }

    public static t_2 d(String mediaType) {
        return new t_2(MediaType.get(mediaType));
    }
}
