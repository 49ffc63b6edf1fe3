package com.bumptech.glide.load;

import buffer.ByteBufferUtils;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import pool.ByteArrayPool;

import stream.RecyclableBufferedStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Each helper asks the parsers in list order and stops at the first definite answer. The source is
 * rewound or reset after every parser, so each parser reads from the start.
 */
public abstract class ImageHeaderParserUtils {
    private interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * A fresh stream is opened on the descriptor for each parser. The descriptor is rewound before
     * opening and again after reading, whether the read succeeds or fails, so the next parser and
     * the caller both start at offset 0.
     */
    public static int getOrientation(List list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ByteArrayPool byteArrayPool) throws IOException {
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedStream recyclableBufferedStream = null;
                int orientation;
                try {
                    recyclableBufferedStream = new RecyclableBufferedStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    orientation = imageHeaderParser.getOrientation(recyclableBufferedStream, byteArrayPool);
                } catch (Throwable throwable) {
                    if (recyclableBufferedStream != null) {
                        recyclableBufferedStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw throwable;
                }
                recyclableBufferedStream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * Returns the first orientation that is not -1. Returns -1 for an empty list or when every
     * parser returns -1. An exception from a parser stops the loop and propagates.
     */
    private static int d(List list, g_2 reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = reader.a((ImageHeaderParser) list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ByteArrayPool byteArrayPool) throws IOException {
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedStream recyclableBufferedStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    recyclableBufferedStream = new RecyclableBufferedStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    type = imageHeaderParser.getType(recyclableBufferedStream);
                } catch (Throwable throwable) {
                    if (recyclableBufferedStream != null) {
                        recyclableBufferedStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw throwable;
                }
                recyclableBufferedStream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return type;
            }
        });
    }

    public static int getOrientation(List list, final ByteBuffer byteBuffer, final ByteArrayPool byteArrayPool) throws IOException {
        // A null buffer gives -1 without asking any parser.
        if (byteBuffer == null) {
            return -1;
        }
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, byteArrayPool);
                } finally {
                    // Rewinding in finally leaves the buffer at its start for the next parser,
                    // however much this parser consumed.
                    ByteBufferUtils.rewind(byteBuffer);
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List list, InputStream inputStream, final ByteArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Resetting between parsers needs mark support, so streams without it are wrapped in a
        // pooled buffered stream.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedStream(inputStream, byteArrayPool);
        }
        // Mark the start so every parser can reset the stream before the next one reads it.
        inputStream.mark(5242880);
        // The mark limit 5242880 is 5 x 1024 x 1024 bytes (5 MiB). The InputStream contract does
        // not promise that reset works once more than that has been read.
        final InputStream markedStream = inputStream;
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Returns the first type other than UNKNOWN. Returns UNKNOWN for an empty list or when no
     * parser recognises the data.
     */
    private static ImageHeaderParser.ImageType h(List list, h_2 reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = reader.a((ImageHeaderParser) list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List list, final ByteBuffer byteBuffer) throws IOException {
        // A null buffer gives UNKNOWN without asking any parser.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    ByteBufferUtils.rewind(byteBuffer);
                }
            }
        });
    }

    public static int getOrientation(List list, InputStream inputStream, final ByteArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedStream(inputStream, byteArrayPool);
        }
        // Mark the start so every parser can reset the stream before the next one reads it.
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, byteArrayPool);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }
}
