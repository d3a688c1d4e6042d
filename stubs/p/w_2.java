// Stand-in for Glide's RecyclableBufferedInputStream under its shrunk name: a buffered stream with mark and reset.
package p;

import java.io.BufferedInputStream;
import java.io.InputStream;

import j.b;

public final class w_2 extends BufferedInputStream {

    public w_2(InputStream in, b byteArrayPool) {
        super(in);
    }
}
