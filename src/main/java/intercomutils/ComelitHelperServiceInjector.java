package intercomutils;

import com.jalletia.resi_intercom.data.utils.ComelitHelperService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the service component through which ComelitHelperService's members are injected.
 */
@OriginatingElement(topLevelClass = ComelitHelperService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface ComelitHelperServiceInjector {
  void injectComelitHelperService(ComelitHelperService service);
}
