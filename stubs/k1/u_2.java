// Stand-in for OkHttp's MultipartBody under its shrunk name; wraps the served okhttp3.MultipartBody.
package k1;

import okhttp3.MultipartBody;

public final class u_2 extends z_2 {

    private u_2(MultipartBody body) {
        super(body);
    }

    public static final class a {

        private final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        /** A form field. */
        public a a(String name, String value) {
            builder.addFormDataPart(name, value);
            return this;
        }

        /** A file part. */
        public a b(String name, String fileName, z_2 body) {
            builder.addFormDataPart(name, fileName, body.body);
            return this;
        }

        /** Builds a multipart/form-data body. */
        public u_2 d() {
            return new u_2(builder.build());
        }
    }
}
