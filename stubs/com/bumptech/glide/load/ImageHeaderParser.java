// Stand-in for Glide's ImageHeaderParser under the member names that com.bumptech.glide.load.a calls
// (the served Glide names its members otherwise).
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import j.b;

public interface ImageHeaderParser {

    /** The image's type from a buffer. */
    ImageType a(ByteBuffer buffer) throws IOException;

    /** The EXIF orientation from a stream, or -1. */
    int b(InputStream is, b byteArrayPool) throws IOException;

    /** The image's type from a stream. */
    ImageType c(InputStream is) throws IOException;

    /** The EXIF orientation from a buffer, or -1. */
    int d(ByteBuffer buffer, b byteArrayPool) throws IOException;

    enum ImageType {
        GIF,
        JPEG,
        RAW,
        PNG_A,
        PNG,
        WEBP_A,
        WEBP,
        UNKNOWN
    }
}
