/*
 * Defines the per-fragment dependency graph, a child of the activity component that fills injected
 * members of fragments from several feature packages. Because it is a child, each fragment can
 * receive any binding visible in its activity, retained and singleton ancestors, and bindings
 * marked fragment-scoped resolve once per fragment component. Callers reach the inject methods
 * through the many injector interfaces it implements, and each abstract override below restates
 * one of them. It is also the parent of the view-with-fragment component, which serves views
 * created inside a fragment.
 */
package com.jalletia.residential.tablet;

import app.activity.CameraSingleViewInjector;
import app.activity.CameraSplitScreenInjector;
import app.activity.HomeControlDetailsInjector;
import app.activity.HomeControlsInjector;
import app.activity.ScenesInjector;
import app.activity.SettingsInjector;

import app.ui.wiring.AirconSetupFragmentInjector;
import app.ui.wiring.ControlDetailsFragmentInjector;
import app.ui.wiring.ControlsFragmentInjector;
import app.ui.wiring.DeviceHistoryFragmentInjector;
import app.ui.wiring.DeviceNetworkSettingsFragmentInjector;
import app.ui.wiring.ManageRoomsFragmentInjector;
import app.ui.wiring.ManageScenesFragmentInjector;
import app.ui.wiring.RoomsFragmentInjector;
import app.ui.wiring.RoutineDeviceFragmentInjector;
import app.ui.wiring.RoutineDetailsFragmentInjector;
import app.ui.wiring.RoutinesFragmentInjector;
import app.ui.wiring.ScenesFragmentInjector;

import loginui.AccountCreatedFragmentInjector;
import loginui.ForgetPasswordFragmentInjector;
import loginui.LoginFragmentInjector;
import loginui.OtpFragmentInjector;
import loginui.SignUpDetailsFragmentInjector;
import loginui.SignUpFragmentInjector;
import loginui.VerifyMainUserFragmentInjector;
import loginui.VerifySubUserFragmentInjector;
import cctvui.CameraListFragmentInjector;
import cctvui.CameraSplitScreenFragmentInjector;
import cctvui.CameraSplitScreenListFragmentInjector;
import commonui.QrScannerFragmentInjector;
import commonui.WebViewFragmentInjector;

import com.jalletia.resi_cctv.ui.main.view.CameraListFragment;
import com.jalletia.resi_cctv.ui.main.view.CameraSplitScreenFragment;
import com.jalletia.resi_cctv.ui.main.view.CameraSplitScreenListFragment;
import com.jalletia.resi_common.ui.main.QrScannerFragment;
import com.jalletia.resi_common.ui.main.WebViewFragment;
import com.jalletia.resi_login.ui.main.view.AccountCreatedFragment;
import com.jalletia.resi_login.ui.main.view.ForgetPasswordFragment;
import com.jalletia.resi_login.ui.main.view.LoginFragment;
import com.jalletia.resi_login.ui.main.view.OtpFragment;
import com.jalletia.resi_login.ui.main.view.SignUpDetailsFragment;
import com.jalletia.resi_login.ui.main.view.SignUpFragment;
import com.jalletia.resi_login.ui.main.view.VerifyMainUserFragment;
import com.jalletia.resi_login.ui.main.view.VerifySubUserFragment;
import com.jalletia.resi_smart_controls.ui.main.view.AirconSetupFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ControlDetailsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ControlsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.DeviceHistoryFragment;
import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ManageRoomsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoomsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDetailsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDeviceFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutinesFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ScenesFragment;
import com.jalletia.residential.tablet.ui.main.view.CameraSingleViewFragment;
import com.jalletia.residential.tablet.ui.main.view.HomeControlDetailsFragment;
import com.jalletia.residential.tablet.ui.main.view.HomeControlsFragment;
import com.jalletia.residential.tablet.ui.main.view.SettingsFragment;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The only module installed is the view-with-fragment builder module. This component therefore
 * adds no bindings of its own beyond the fragment instance its builder receives; it only adds the
 * child component for views inside fragments.
 */
@Subcomponent(
    modules = {
      App_HiltComponents$ViewWithFragmentCBuilderModule.class
    }
)
@FragmentScoped
public abstract class App_HiltComponents$FragmentC implements
    AccountCreatedFragmentInjector,
    ForgetPasswordFragmentInjector,
    LoginFragmentInjector,
    OtpFragmentInjector,
    SignUpDetailsFragmentInjector,
    SignUpFragmentInjector,
    VerifyMainUserFragmentInjector,
    VerifySubUserFragmentInjector,
    CameraListFragmentInjector,
    CameraSplitScreenFragmentInjector,
    QrScannerFragmentInjector,
    CameraSplitScreenListFragmentInjector,
    WebViewFragmentInjector,
    AirconSetupFragmentInjector,
    ControlDetailsFragmentInjector,
    ControlsFragmentInjector,
    DeviceHistoryFragmentInjector,
    DeviceNetworkSettingsFragmentInjector,
    ManageRoomsFragmentInjector,
    ManageScenesFragmentInjector,
    RoomsFragmentInjector,
    RoutineDetailsFragmentInjector,
    RoutineDeviceFragmentInjector,
    RoutinesFragmentInjector,
    ScenesFragmentInjector,
    CameraSingleViewInjector,
    CameraSplitScreenInjector,
    HomeControlDetailsInjector,
    HomeControlsInjector,
    ScenesInjector,
    SettingsInjector,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    GeneratedComponent {
  // Dagger fills the @Inject fields and methods of the fragment passed in. Injection covers only
  // the parameter's declared type and its supertypes, so each concrete fragment class needs its
  // own method.
  @Override
  public abstract void injectAccountCreatedFragment(AccountCreatedFragment fragment);

  @Override
  public abstract void injectAirconSetupFragment(AirconSetupFragment fragment);

  @Override
  public abstract void injectCameraListFragment(CameraListFragment fragment);

  @Override
  public abstract void injectCameraSingleViewFragment(CameraSingleViewFragment fragment);

  // Two classes share the simple name CameraSplitScreenFragment, and this parameter is the
  // imported camera-module one. The two methods therefore overload instead of clashing, and Java
  // picks between them by the static type of the argument.
  @Override
  public abstract void injectCameraSplitScreenFragment(CameraSplitScreenFragment fragment);

  // The tablet class must be written fully qualified because the imported simple name already
  // refers to the camera-module class. Importing both classes by simple name would not compile.
  @Override
  public abstract void injectCameraSplitScreenFragment(com.jalletia.residential.tablet.ui.main.view.CameraSplitScreenFragment fragment);

  @Override
  public abstract void injectCameraSplitScreenListFragment(CameraSplitScreenListFragment fragment);

  @Override
  public abstract void injectControlDetailsFragment(ControlDetailsFragment fragment);

  @Override
  public abstract void injectControlsFragment(ControlsFragment fragment);

  @Override
  public abstract void injectDeviceHistoryFragment(DeviceHistoryFragment fragment);

  @Override
  public abstract void injectDeviceNetworkSettingsFragment(DeviceNetworkSettingsFragment fragment);

  @Override
  public abstract void injectForgetPasswordFragment(ForgetPasswordFragment fragment);

  @Override
  public abstract void injectHomeControlDetailsFragment(HomeControlDetailsFragment fragment);

  @Override
  public abstract void injectHomeControlsFragment(HomeControlsFragment fragment);

  @Override
  public abstract void injectLoginFragment(LoginFragment fragment);

  @Override
  public abstract void injectManageRoomsFragment(ManageRoomsFragment fragment);

  @Override
  public abstract void injectManageScenesFragment(ManageScenesFragment fragment);

  @Override
  public abstract void injectOtpFragment(OtpFragment fragment);

  @Override
  public abstract void injectQrScannerFragment(QrScannerFragment fragment);

  @Override
  public abstract void injectRoomsFragment(RoomsFragment fragment);

  @Override
  public abstract void injectRoutineDetailsFragment(RoutineDetailsFragment fragment);

  @Override
  public abstract void injectRoutineDeviceFragment(RoutineDeviceFragment fragment);

  @Override
  public abstract void injectRoutinesFragment(RoutinesFragment fragment);

  // Overloaded with the next method on two different ScenesFragment classes; which one runs
  // depends on the static type of the argument at the call site.
  @Override
  public abstract void injectScenesFragment(ScenesFragment fragment);

  // Fully qualified for the same reason as the tablet split-screen fragment: the simple name
  // ScenesFragment is taken by the import from the smart-controls package.
  @Override
  public abstract void injectScenesFragment(com.jalletia.residential.tablet.ui.main.view.ScenesFragment fragment);

  @Override
  public abstract void injectSettingsFragment(SettingsFragment fragment);

  @Override
  public abstract void injectSignUpDetailsFragment(SignUpDetailsFragment fragment);

  @Override
  public abstract void injectSignUpFragment(SignUpFragment fragment);

  @Override
  public abstract void injectVerifyMainUserFragment(VerifyMainUserFragment fragment);

  @Override
  public abstract void injectVerifySubUserFragment(VerifySubUserFragment fragment);

  @Override
  public abstract void injectWebViewFragment(WebViewFragment fragment);

  // The fragment component manager obtains this builder through the activity component's entry
  // point and supplies the fragment instance before building.
  @Subcomponent.Builder
  public interface Builder extends FragmentComponentBuilder {
  }
}
