/*
 * Tests the static helpers of com.bumptech.glide.load.a with two fake parsers: one that has no
 * answer (-1, UNKNOWN) and one that answers 6 and PNG. Each fake records the first byte it sees,
 * so the list seen shows whether every parser got the data from its start. The stream cases use a
 * stream that can't mark.
 */
package com.bumptech.glide.load;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.PNG;
import static com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import j.b;

import org.junit.Test;

public class HeaderTest {

    private final b pool = new b() {
    };
    private final List<Integer> seen = new ArrayList<>();

    /** A parser that records the first byte it sees and reads on past it. */
    private ImageHeaderParser parser(int orientation, ImageHeaderParser.ImageType type) {
        // a and d read index 0 of the buffer without moving it; b reads through c, so every path
        // records one byte.
        return new ImageHeaderParser() {
            public ImageType a(ByteBuffer buffer) {
                seen.add((int) buffer.get(0));
                return type;
            }

            public int b(InputStream is, b byteArrayPool) throws IOException {
                return c(is) == null ? 0 : orientation;
            }

            public ImageType c(InputStream is) throws IOException {
                seen.add(is.read());
                // The second read moves the stream on, so the next parser sees 7 again only if the
                // shared stream is rewound in between.
                is.read();
                return type;
            }

            public int d(ByteBuffer buffer, b byteArrayPool) {
                a(buffer);
                return orientation;
            }
        };
    }

    /**
     * markSupported false means the stream can't rewind on its own.
     */
    private static InputStream unmarkable(byte[] bytes) {
        return new FilterInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void theFirstParserWithAnAnswerWinsAndEachSeesTheStart() throws IOException {
        byte[] bytes = {7, 8, 9};
        List<ImageHeaderParser> parsers = List.of(parser(-1, UNKNOWN), parser(6, PNG));
        // Each of the four calls runs both fakes, giving 2 × 4 = 8 recorded bytes, all 7.
        assertEquals(6, a.b(parsers, unmarkable(bytes), pool));
        assertEquals(PNG, a.f(parsers, unmarkable(bytes), pool));
        assertEquals(6, a.c(parsers, ByteBuffer.wrap(bytes), pool));
        assertEquals(PNG, a.g(parsers, ByteBuffer.wrap(bytes)));
        assertEquals(List.of(7, 7, 7, 7, 7, 7, 7, 7), seen);

        // A null stream or buffer must give -1 or UNKNOWN.
        assertEquals(-1, a.b(parsers, null, pool));
        assertEquals(UNKNOWN, a.f(parsers, null, pool));
        assertEquals(-1, a.c(parsers, null, pool));
        assertEquals(UNKNOWN, a.g(parsers, null));
        // With only the fake that has no answer, the result stays -1 or UNKNOWN.
        List<ImageHeaderParser> none = List.of(parser(-1, UNKNOWN));
        assertEquals(-1, a.b(none, unmarkable(bytes), pool));
        assertEquals(UNKNOWN, a.f(none, unmarkable(bytes), pool));
    }
}
