/*
 * Declares the Hilt entry point through which the activity component injects dependencies into
 * MainActivity, installed in ActivityComponent.
 */
package app.activity;

import com.jalletia.residential.tablet.ui.main.view.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
