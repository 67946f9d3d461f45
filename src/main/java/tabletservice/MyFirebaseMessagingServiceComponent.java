package tabletservice;

import com.jalletia.residential.tablet.data.service.MyFirebaseMessagingService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the service component, used to inject MyFirebaseMessagingService's members.
 */
@OriginatingElement(topLevelClass = MyFirebaseMessagingService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface MyFirebaseMessagingServiceComponent {
    void injectMyFirebaseMessagingService(MyFirebaseMessagingService service);
}
