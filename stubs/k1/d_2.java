// Stand-in for OkHttp's Call under its shrunk name; wraps the served okhttp3.Call.
package k1;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class d_2 {

    private final Call call;

    d_2(Call call) {
        this.call = call;
    }

    /** Enqueues the call; its response or failure reaches the callback on OkHttp's thread. */
    public void f(e_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.b(d_2.this, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                callback.a(d_2.this, new a0_2(response));
            }
        });
    }
}
