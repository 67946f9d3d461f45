/*
 * Defines the per-activity dependency graph: a Dagger subcomponent, created under the
 * retained-activity component, that fills injected members of the app's activities and is the
 * parent of the fragment and view components. Each activity gets its own instance, so a binding
 * marked activity-scoped resolves to one object per activity. Callers reach the inject methods
 * through the injector interfaces this class implements.
 */
package com.jalletia.residential.tablet;

import commonbase.BaseActivityInjector;
import app.intercom.ExternalUICallInjector;
import app.activity.BaseMainActivityInjector;
import app.activity.MainActivityInjector;
import app.activity.SplashScreenInjector;

import com.jalletia.resi_common.ui.base.BaseActivity;
import com.jalletia.resi_intercom.ui.main.view.ExternalUICallActivity;
import com.jalletia.residential.tablet.data.di.CommonModule;
import com.jalletia.residential.tablet.data.di.LoginActivityModule;
import com.jalletia.residential.tablet.ui.main.view.BaseMainActivity;
import com.jalletia.residential.tablet.ui.main.view.MainActivity;
import com.jalletia.residential.tablet.ui.main.view.SplashScreenActivity;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Listing the two builder modules makes the fragment and view components children of this one, so
 * fragments and views can use its bindings. The wrapper modules supply the activity instance and
 * the inputs Hilt's default view-model factory needs at activity level.
 */
@Subcomponent(
    modules = {
      App_HiltComponents$FragmentCBuilderModule.class,
      App_HiltComponents$ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      LoginActivityModule.class,
      CommonModule.class
    }
)
@ActivityScoped
public abstract class App_HiltComponents$ActivityC implements
    BaseActivityInjector,
    ExternalUICallInjector,
    BaseMainActivityInjector,
    MainActivityInjector,
    SplashScreenInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    GeneratedComponent {
  // Dagger injects only the members declared on the parameter's type and its supertypes, so the
  // base classes and each subclass need a method of their own instead of sharing one.
  @Override
  public abstract void injectBaseActivity(BaseActivity activity);

  @Override
  public abstract void injectBaseMainActivity(BaseMainActivity activity);

  @Override
  public abstract void injectExternalUICallActivity(ExternalUICallActivity activity);

  @Override
  public abstract void injectMainActivity(MainActivity activity);

  @Override
  public abstract void injectSplashScreenActivity(SplashScreenActivity activity);

  // Hilt's activity component manager obtains this builder through the retained component's entry
  // point and passes in the activity before building.
  @Subcomponent.Builder
  public interface Builder extends ActivityComponentBuilder {
  }
}
