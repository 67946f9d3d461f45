/*
 * Asks a list of image header parsers, one after another, for an image's orientation or type,
 * sharing one stream that is rewound after each parser. The first answer other than -1 or UNKNOWN
 * is returned. A null stream or an empty parser list gives that not-found value.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pool.ArrayPool;

public final class ImageHeaderParserUtils {

    public static int getOrientation(List<ImageHeaderParser> parsers,
                                    InputStream is,
                                    ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return -1;
        }

        // A stream without mark support is wrapped in a buffered stream backed by the array pool,
        // so reset can rewind it.
        InputStream toRestore = is;
        if (!toRestore.markSupported()) {
            toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Lets every parser read up to 5MB before the stream is rewound.
        toRestore.mark(5 * 1024 * 1024);

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result;
            try {
                // reset sits in finally, so the stream is rewound even when a parser throws,
                // before the exception propagates.
                result = parser.getOrientation(toRestore, byteArrayPool);
            } finally {
                toRestore.reset();
            }

            // Example: with parsers returning -1 and then 6, the stream is read twice from its
            // start and 6 is returned.
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
                                                      InputStream is,
                                                      ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // Same wrapping as for orientation, so every parser sees the stream from its first byte.
        InputStream toRestore = is;
        if (!toRestore.markSupported()) {
            toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Lets every parser read up to 5MB before the stream is rewound.
        toRestore.mark(5 * 1024 * 1024);

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(toRestore);
            } finally {
                toRestore.reset();
            }

            // A parser that cannot recognise the header reports UNKNOWN, which passes the stream
            // on to the next parser.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
