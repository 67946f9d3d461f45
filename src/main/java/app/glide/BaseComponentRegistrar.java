/*
 * Gives ComponentRegistrar an empty registerComponents, so subclasses override it only when they
 * have components to add.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Abstract base implementation of {@link ComponentRegistrar}.
 */
public abstract class BaseComponentRegistrar implements ComponentRegistrar {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
