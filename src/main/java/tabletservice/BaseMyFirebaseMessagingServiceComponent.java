/*
 * Marked as a generated entry point installed in ServiceComponent, so the service component
 * implements it. OriginatingElement ties it to BaseMyFirebaseMessagingService for Hilt's
 * processing.
 */
package tabletservice;

import com.jalletia.residential.tablet.data.service.BaseMyFirebaseMessagingService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the service component, used to inject BaseMyFirebaseMessagingService's members.
 */
@OriginatingElement(topLevelClass = BaseMyFirebaseMessagingService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface BaseMyFirebaseMessagingServiceComponent {
    /**
     * A members-injection method: the component fills the injected fields and methods of the
     * instance passed in.
     */
    void injectBaseMyFirebaseMessagingService(BaseMyFirebaseMessagingService service);
}
