/*
 * Defines the root application graph, a full Dagger component rather than a subcomponent, from
 * which the retained-activity and service components descend through their builder modules.
 * Bindings marked singleton resolve once per instance of this component. Because the application
 * context module is installed, the component is built with the application object.
 */
package com.jalletia.residential.tablet;

import com.jalletia.resi_login.data.di.LoginModule;
import com.jalletia.residential.tablet.data.di.ApplicationModule;
import com.jalletia.residential.tablet.data.di.BaseApplicationModule;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The flag module exposes the setting that Hilt fragments read to decide how getContext behaves
 * after a fragment is detached. The login and application modules supply app-wide bindings that
 * every descendant component can use.
 */
@Singleton
@Component(
    modules = {
      ApplicationContextModule.class,
      App_HiltComponents$ActivityRetainedCBuilderModule.class,
      App_HiltComponents$ServiceCBuilderModule.class,
      LoginModule.class,
      ApplicationModule.class,
      BaseApplicationModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
    }
)
public abstract class App_HiltComponents$SingletonC implements
    AppEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent {
  @Override
  public abstract void injectApp(App app);
}
