/*
 * Asks a list of ImageHeaderParser instances, in order, about one image source and returns the
 * first real answer. d stops at the first int other than -1, and h stops at the first ImageType
 * other than UNKNOWN. The public entry points wrap a ParcelFileDescriptorRewinder, an InputStream
 * or a ByteBuffer in a g_2 or h_2 callback for d or h. A null stream or buffer returns -1 or
 * UNKNOWN before any parser runs. The stream entry points mark once and reset after each parser,
 * so every parser starts from the same position.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import j.b;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import p.w_2;

public final class a {

    @RequiresApi(21)
    public static int a(@NonNull List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder rewinder,
                        @NonNull final b byteArrayPool) throws IOException {
        // Each parser gets a new FileInputStream on the descriptor from rewinder.a(), wrapped in
        // w_2 with the pool, and that stream is closed once the parser is done.
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                w_2 is = null;
                try {
                    is = new w_2(
                            new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
                    return parser.b(is, byteArrayPool);
                } finally {
                    // A failing close is ignored, so it cannot replace the parser's result or its
                    // exception.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Do nothing.
                        }
                    }
                    // rewinder.a() is called again in finally after every parser, whether that
                    // parser returned or threw.
                    rewinder.a();
                }
            }
        });
    }

    public static int b(
            @NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull final b byteArrayPool)
            throws IOException {
        // A null stream means no parser is asked, and -1 is returned, the same value as no match.
        if (is == null) {
            return -1;
        }

        // Streams that do not support mark are wrapped in w_2 before mark is used below.
        if (!is.markSupported()) {
            is = new w_2(is, byteArrayPool);
        }

        final InputStream finalIs = is;

        // The mark limit is 5 * 1024 * 1024 = 5,242,880 bytes. A parser must read no more than
        // that for reset to return to this point.
        finalIs.mark(5 * 1024 * 1024);

        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.b(finalIs, byteArrayPool);
                } finally {
                    // reset runs after every parser, even one that threw, so the next parser and
                    // the caller see the stream from the marked position.
                    finalIs.reset();
                }
            }
        });
    }

    public static int c(
            @NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer buffer, @NonNull final b byteArrayPool)
            throws IOException {
        if (buffer == null) {
            return -1;
        }

        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                // The same buffer object is handed to every parser in turn.
                return parser.d(buffer, byteArrayPool);
            }
        });
    }

    /**
     * One parser query for d. Each implementation prepares and restores its own source around the
     * query.
     */
    public interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    public static int d(
            @NonNull List<ImageHeaderParser> parsers, g_2 callback) throws IOException {
        // -1 means no answer. An empty list returns it unchanged, and the loop stops at the first
        // other value, so answers -1, 6, 8 return 6 and the third parser is never called. An
        // IOException from any parser ends the loop and propagates.
        int result = -1;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            result = callback.a(parser);
            if (result != -1) {
                break;
            }
        }

        return result;
    }

    @NonNull
    @RequiresApi(21)
    public static ImageHeaderParser.ImageType e(@NonNull List<ImageHeaderParser> parsers,
                                                @NonNull final ParcelFileDescriptorRewinder rewinder, @NonNull final b byteArrayPool) throws IOException {
        // Like the descriptor version of a, but each parser answers through c with an ImageType.
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                w_2 is = null;
                try {
                    is = new w_2(
                            new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
                    return parser.c(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Do nothing.
                        }
                    }
                    rewinder.a();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType f(
            @NonNull List<ImageHeaderParser> parsers,
            @Nullable InputStream is,
            @NonNull final b byteArrayPool)
            throws IOException {
        if (is == null) {
            // A null stream yields UNKNOWN without consulting any parser.
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new w_2(is, byteArrayPool);
        }

        final InputStream finalIs = is;

        // Same 5,242,880-byte mark and reset-after-each-parser rule as the int version of the
        // stream entry point.
        finalIs.mark(5 * 1024 * 1024);

        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.c(finalIs);
                } finally {
                    finalIs.reset();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType g(
            @NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            // A null buffer yields UNKNOWN before any parser runs.
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                return parser.a(buffer);
            }
        });
    }

    /**
     * {@link com.bumptech.glide.load.ImageHeaderParser.ImageType#UNKNOWN} if no type could be
     * determined.
     */
    @NonNull
    public static ImageHeaderParser.ImageType h(@NonNull List<ImageHeaderParser> parsers,
                                                h_2 callback) throws IOException {
        // UNKNOWN means no answer. The first parser reporting any other type wins, and an empty
        // list or all-UNKNOWN answers give UNKNOWN.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = callback.a(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * One parser query for h, returning UNKNOWN when that parser has no answer.
     */
    public interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }
}
