/*
 * Defines the component that outlives a single activity instance across configuration changes and
 * sits between the singleton graph and each activity graph. Through its builder modules it is the
 * parent of the activity component and the view-model component, so both share its scoped
 * bindings. The view-model key modules listed here record which view-model classes Hilt may build.
 * The matching binds modules live in the view-model component, and Hilt's factory checks these
 * keys before it creates that component.
 */
package com.jalletia.residential.tablet;

import com.jalletia.resi_cctv.ui.main.viewmodel.CameraListViewModel_HiltModules$KeyModule;
import com.jalletia.resi_intercom.ui.main.viewmodel.IntercomViewModel_HiltModules$KeyModule;
import com.jalletia.resi_login.ui.main.viewmodel.AccountCreatedViewModel_HiltModules$KeyModule;
import com.jalletia.resi_login.ui.main.viewmodel.ForgetPasswordViewModel_HiltModules$KeyModule;
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel_HiltModules$KeyModule;
import com.jalletia.resi_login.ui.main.viewmodel.OtpViewModel_HiltModules$KeyModule;
import com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel_HiltModules$KeyModule;
import com.jalletia.resi_login.ui.main.viewmodel.SignUpViewModel_HiltModules$KeyModule;
import com.jalletia.resi_login.ui.main.viewmodel.VerifyMainUserViewModel_HiltModules$KeyModule;
import com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel_HiltModules$KeyModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel_HiltModules$KeyModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel_HiltModules$KeyModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.DeviceNetworkSettingsViewModel_HiltModules$KeyModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageRoomsViewModel_HiltModules$KeyModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageScenesViewModel_HiltModules$KeyModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoomsViewModel_HiltModules$KeyModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDetailsViewModel_HiltModules$KeyModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDeviceViewModel_HiltModules$KeyModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutinesViewModel_HiltModules$KeyModule;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ScenesViewModel_HiltModules$KeyModule;
import com.jalletia.residential.tablet.ui.main.viewmodel.TabletViewModel_HiltModules$KeyModule;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Each KeyModule must stay paired with a BindsModule for the same view model in the view-model
 * component's list. The key here marks the class as one Hilt builds, and the binding there
 * supplies its provider, so a view model named in only one place is not created through Hilt. The
 * lifecycle module provides the retained lifecycle object that code can use to register cleanup
 * for when this scope ends.
 */
@Subcomponent(
    modules = {
      AccountCreatedViewModel_HiltModules$KeyModule.class,
      App_HiltComponents$ActivityCBuilderModule.class,
      App_HiltComponents$ViewModelCBuilderModule.class,
      CameraListViewModel_HiltModules$KeyModule.class,
      ControlDetailsViewModel_HiltModules$KeyModule.class,
      ControlsViewModel_HiltModules$KeyModule.class,
      DeviceNetworkSettingsViewModel_HiltModules$KeyModule.class,
      ForgetPasswordViewModel_HiltModules$KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      IntercomViewModel_HiltModules$KeyModule.class,
      LoginViewModel_HiltModules$KeyModule.class,
      ManageRoomsViewModel_HiltModules$KeyModule.class,
      ManageScenesViewModel_HiltModules$KeyModule.class,
      OtpViewModel_HiltModules$KeyModule.class,
      RoomsViewModel_HiltModules$KeyModule.class,
      RoutineDetailsViewModel_HiltModules$KeyModule.class,
      RoutineDeviceViewModel_HiltModules$KeyModule.class,
      RoutinesViewModel_HiltModules$KeyModule.class,
      ScenesViewModel_HiltModules$KeyModule.class,
      SignUpDetailsViewModel_HiltModules$KeyModule.class,
      SignUpViewModel_HiltModules$KeyModule.class,
      TabletViewModel_HiltModules$KeyModule.class,
      VerifyMainUserViewModel_HiltModules$KeyModule.class,
      VerifySubUserViewModel_HiltModules$KeyModule.class
    }
)
@ActivityRetainedScoped
public abstract class App_HiltComponents$ActivityRetainedC implements
    ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
  // Hilt's retained-component manager builds one instance per retained activity scope through this
  // builder. It reads the activity builder and retained lifecycle through the entry points
  // implemented above.
  @Subcomponent.Builder
  public interface Builder extends ActivityRetainedComponentBuilder {
  }
}
