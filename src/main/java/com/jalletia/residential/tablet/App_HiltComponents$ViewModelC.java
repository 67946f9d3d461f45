/*
 * Defines the graph that supplies view models. Hilt's factory creates a fresh instance as a child
 * of the retained-activity component for each Hilt-managed view model it builds. Each binds module
 * adds one view model's provider to a map keyed by class, and the factory looks up the requested
 * class there. Bindings marked view-model-scoped therefore resolve once per view model.
 */
package com.jalletia.residential.tablet;

import com.jalletia.resi_cctv.ui.main.viewmodel.CameraListViewModel_HiltModules$BindsModule;
import com.jalletia.resi_intercom.ui.main.viewmodel.IntercomViewModel_HiltModules$BindsModule;
import com.jalletia.resi_login.ui.main.viewmodel.AccountCreatedViewModel_HiltModules$BindsModule;
import com.jalletia.resi_login.ui.main.viewmodel.ForgetPasswordViewModel_HiltModules$BindsModule;
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel_HiltModules$BindsModule;
import com.jalletia.resi_login.ui.main.viewmodel.OtpViewModel_HiltModules$BindsModule;
import com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel_HiltModules$BindsModule;
import com.jalletia.resi_login.ui.main.viewmodel.SignUpViewModel_HiltModules$BindsModule;
import com.jalletia.resi_login.ui.main.viewmodel.VerifyMainUserViewModel_HiltModules$BindsModule;
import com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel_HiltModules$BindsModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel_HiltModules$BindsModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel_HiltModules$BindsModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.DeviceNetworkSettingsViewModel_HiltModules$BindsModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageRoomsViewModel_HiltModules$BindsModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageScenesViewModel_HiltModules$BindsModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoomsViewModel_HiltModules$BindsModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDetailsViewModel_HiltModules$BindsModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDeviceViewModel_HiltModules$BindsModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutinesViewModel_HiltModules$BindsModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ScenesViewModel_HiltModules$BindsModule;
import com.jalletia.residential.tablet.ui.main.viewmodel.TabletViewModel_HiltModules$BindsModule;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * This list must name the same view models as the key modules in the retained-activity component.
 * If a class appears only there, the factory accepts it but finds no provider in this map. The
 * wrapper module supplies the factory's own bindings.
 */
@Subcomponent(
    modules = {
      AccountCreatedViewModel_HiltModules$BindsModule.class,
      CameraListViewModel_HiltModules$BindsModule.class,
      ControlDetailsViewModel_HiltModules$BindsModule.class,
      ControlsViewModel_HiltModules$BindsModule.class,
      DeviceNetworkSettingsViewModel_HiltModules$BindsModule.class,
      ForgetPasswordViewModel_HiltModules$BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      IntercomViewModel_HiltModules$BindsModule.class,
      LoginViewModel_HiltModules$BindsModule.class,
      ManageRoomsViewModel_HiltModules$BindsModule.class,
      ManageScenesViewModel_HiltModules$BindsModule.class,
      OtpViewModel_HiltModules$BindsModule.class,
      RoomsViewModel_HiltModules$BindsModule.class,
      RoutineDetailsViewModel_HiltModules$BindsModule.class,
      RoutineDeviceViewModel_HiltModules$BindsModule.class,
      RoutinesViewModel_HiltModules$BindsModule.class,
      ScenesViewModel_HiltModules$BindsModule.class,
      SignUpDetailsViewModel_HiltModules$BindsModule.class,
      SignUpViewModel_HiltModules$BindsModule.class,
      TabletViewModel_HiltModules$BindsModule.class,
      VerifyMainUserViewModel_HiltModules$BindsModule.class,
      VerifySubUserViewModel_HiltModules$BindsModule.class
    }
)
@ViewModelScoped
public abstract class App_HiltComponents$ViewModelC implements
    ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
  // The retained-activity component exposes this builder. The factory gives it a saved-state
  // handle before each build, then reaches the provider map through the entry point implemented
  // above.
  @Subcomponent.Builder
  public interface Builder extends ViewModelComponentBuilder {
  }
}
