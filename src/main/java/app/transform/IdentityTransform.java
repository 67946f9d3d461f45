/*
 * Glide transformation that hands back each resource unchanged, with one shared IDENTITY instance
 * for reuse.
 */
package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransform<T> implements Transformation<T> {
        public static final Transformation<?> IDENTITY = new IdentityTransform<>();

        @Override public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
            return resource;
        }

        /**
         * Adds nothing to the disk cache key, because the output equals the input.
         */
        @Override public void updateDiskCacheKey(MessageDigest md) {
            // Do nothing.
        }
    }
