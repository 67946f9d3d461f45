/*
 * Contract called with the app context, the Glide instance and the Registry to add components.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Registers classes with Glide's Registry.
 */
@Deprecated
public interface ComponentRegistrar {

    void registerComponents(
            Context context, Glide glide, Registry registry);
}
