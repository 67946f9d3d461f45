/*
 * Declares the Hilt entry point through which the activity component injects dependencies into
 * BaseMainActivity; the annotations bind it to that class and install it in ActivityComponent.
 */
package app.activity;

import com.jalletia.residential.tablet.ui.main.view.BaseMainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BaseMainActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaseMainActivityInjector {
    void injectBaseMainActivity(BaseMainActivity baseMainActivity);
}
