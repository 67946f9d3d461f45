package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import n1.f_2;

import p1.j_2;

public final class IdentityTransform<T> implements f_2<T> {
        public static final f_2<?> IDENTITY = new IdentityTransform<>();

        /**
         * Returns the given resource unchanged, ignoring the context and the target size.
         */
        @Override public j_2<T> a(Context context, j_2<T> resource, int outWidth, int outHeight) {
            return resource;
        }

        @Override public void b(MessageDigest md) {
            // Do nothing.
        }
    }
