// Stand-in for OkHttp's Callback under its shrunk name.
package k1;

import java.io.IOException;

public interface e_2 {

    /** The server answered. */
    void a(d_2 call, a0_2 response);

    /** The call failed. */
    void b(d_2 call, IOException e);
}
