/*
 * Declares a decoder that reports through handles whether it accepts a source, then decodes that
 * source into a Resource at a given size.
 */
package com.bumptech.glide.load;

import java.io.IOException;

import engine.Resource;

import options.Options;

public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options)
            throws IOException;

    Resource<Z> decode(T source, int width, int height, Options options)
            throws IOException;
}
