/*
 * Declares the Hilt entry point through which the activity component injects dependencies into
 * SplashScreenActivity, installed in ActivityComponent and tied to that class.
 */
package app.activity;

import com.jalletia.residential.tablet.ui.main.view.SplashScreenActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SplashScreenActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashScreenInjector {
    void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
