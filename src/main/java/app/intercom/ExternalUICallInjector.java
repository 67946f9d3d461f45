/*
 * Declares the Hilt entry point through which the activity component injects dependencies into
 * ExternalUICallActivity, installed in ActivityComponent and tied to that class.
 */
package app.intercom;

import com.jalletia.resi_intercom.ui.main.view.ExternalUICallActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ExternalUICallActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExternalUICallInjector {
    void injectExternalUICallActivity(ExternalUICallActivity externalUICallActivity);
}
