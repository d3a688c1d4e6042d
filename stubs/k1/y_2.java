// Stand-in for OkHttp's Request under its shrunk name; wraps the served okhttp3.Request.
package k1;

import okhttp3.Request;

public final class y_2 {

    final Request request;

    private y_2(Request request) {
        this.request = request;
    }

    public static final class a {

        private final Request.Builder builder = new Request.Builder();

        /** Adds a header. */
        public a a(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        /** POSTs the body. */
        public a f(z_2 body) {
            builder.post(body.body);
            return this;
        }

        public a h(String url) {
            builder.url(url);
            return this;
        }

        public y_2 b() {
            return new y_2(builder.build());
        }
    }
}
