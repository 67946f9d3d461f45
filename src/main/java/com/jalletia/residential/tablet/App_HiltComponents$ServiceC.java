/*
 * Defines the per-service graph, a child of the singleton component, that fills injected members
 * of the app's messaging services and the intercom helper service. Bindings marked service-scoped
 * resolve once per service instance.
 */
package com.jalletia.residential.tablet;

import intercomutils.ComelitHelperServiceInjector;
import tabletservice.BaseMyFirebaseMessagingServiceComponent;
import tabletservice.MyFirebaseMessagingServiceComponent;

import com.jalletia.resi_intercom.data.utils.ComelitHelperService;
import com.jalletia.residential.tablet.data.service.BaseMyFirebaseMessagingService;
import com.jalletia.residential.tablet.data.service.MyFirebaseMessagingService;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * No modules are installed, so services see only singleton bindings plus the service instance
 * passed to the builder.
 */
@Subcomponent
@ServiceScoped
public abstract class App_HiltComponents$ServiceC implements
    ComelitHelperServiceInjector,
    BaseMyFirebaseMessagingServiceComponent,
    MyFirebaseMessagingServiceComponent,
    ServiceComponent,
    GeneratedComponent {
  /**
   * The base messaging service and its subclass each have their own method, because Dagger injects
   * only the members visible through the parameter's declared type.
   */
  @Override
  public abstract void injectBaseMyFirebaseMessagingService(BaseMyFirebaseMessagingService service);

  @Override
  public abstract void injectComelitHelperService(ComelitHelperService service);

  @Override
  public abstract void injectMyFirebaseMessagingService(MyFirebaseMessagingService service);

  @Subcomponent.Builder
  public interface Builder extends ServiceComponentBuilder {
  }
}
