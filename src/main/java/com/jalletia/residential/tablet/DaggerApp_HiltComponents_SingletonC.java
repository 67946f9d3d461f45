/*
 * Builds and wires the application's dependency graph as a tree of nested Dagger Hilt components:
 * the singleton root, then activity-retained, activity, fragment, view, view-model and service
 * children. The root holds one memoized provider per shared object, such as the session store,
 * build configs, API services and managers. Each child component is created by its builder and
 * keeps references to all its ancestors. Its inject methods copy shared instances from the root
 * into activities, fragments and services. View models come from per-id switching providers that
 * the view-model factory reaches through a class-name map.
 */
package com.jalletia.residential.tablet;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.jalletia.resi_cctv.ui.main.view.CameraListFragment;
import com.jalletia.resi_cctv.ui.main.view.CameraListFragment_MembersInjector;
import com.jalletia.resi_cctv.ui.main.view.CameraSplitScreenFragment;
import com.jalletia.resi_cctv.ui.main.view.CameraSplitScreenFragment_MembersInjector;
import com.jalletia.resi_cctv.ui.main.view.CameraSplitScreenListFragment;
import com.jalletia.resi_cctv.ui.main.view.CameraSplitScreenListFragment_MembersInjector;
import com.jalletia.resi_cctv.ui.main.viewmodel.CameraListViewModel;
import com.jalletia.resi_cctv.ui.main.viewmodel.CameraListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_common.ui.base.BaseActivity;
import com.jalletia.resi_common.ui.base.BaseActivity_MembersInjector;
import com.jalletia.resi_common.ui.main.QrScannerFragment;
import com.jalletia.resi_common.ui.main.QrScannerFragment_MembersInjector;
import com.jalletia.resi_common.ui.main.WebViewFragment;
import com.jalletia.resi_common.ui.main.WebViewFragment_MembersInjector;
import com.jalletia.resi_intercom.data.utils.ComelitHelperService;
import com.jalletia.resi_intercom.data.utils.ComelitHelperService_MembersInjector;
import com.jalletia.resi_intercom.ui.main.view.ExternalUICallActivity;
import com.jalletia.resi_intercom.ui.main.view.ExternalUICallActivity_MembersInjector;
import com.jalletia.resi_intercom.ui.main.viewmodel.IntercomViewModel;
import com.jalletia.resi_intercom.ui.main.viewmodel.IntercomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_login.data.di.LoginModule;
import com.jalletia.resi_login.data.di.LoginModule_ProvideCryptographyManagerFactory;
import com.jalletia.resi_login.ui.main.view.AccountCreatedFragment;
import com.jalletia.resi_login.ui.main.view.AccountCreatedFragment_MembersInjector;
import com.jalletia.resi_login.ui.main.view.ForgetPasswordFragment;
import com.jalletia.resi_login.ui.main.view.ForgetPasswordFragment_MembersInjector;
import com.jalletia.resi_login.ui.main.view.LoginFragment;
import com.jalletia.resi_login.ui.main.view.LoginFragment_MembersInjector;
import com.jalletia.resi_login.ui.main.view.OtpFragment;
import com.jalletia.resi_login.ui.main.view.OtpFragment_MembersInjector;
import com.jalletia.resi_login.ui.main.view.SignUpDetailsFragment;
import com.jalletia.resi_login.ui.main.view.SignUpDetailsFragment_MembersInjector;
import com.jalletia.resi_login.ui.main.view.SignUpFragment;
import com.jalletia.resi_login.ui.main.view.SignUpFragment_MembersInjector;
import com.jalletia.resi_login.ui.main.view.VerifyMainUserFragment;
import com.jalletia.resi_login.ui.main.view.VerifyMainUserFragment_MembersInjector;
import com.jalletia.resi_login.ui.main.view.VerifySubUserFragment;
import com.jalletia.resi_login.ui.main.view.VerifySubUserFragment_MembersInjector;
import com.jalletia.resi_login.ui.main.viewmodel.AccountCreatedViewModel;
import com.jalletia.resi_login.ui.main.viewmodel.AccountCreatedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_login.ui.main.viewmodel.ForgetPasswordViewModel;
import com.jalletia.resi_login.ui.main.viewmodel.ForgetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel;
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_login.ui.main.viewmodel.OtpViewModel;
import com.jalletia.resi_login.ui.main.viewmodel.OtpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel;
import com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_login.ui.main.viewmodel.SignUpViewModel;
import com.jalletia.resi_login.ui.main.viewmodel.SignUpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_login.ui.main.viewmodel.VerifyMainUserViewModel;
import com.jalletia.resi_login.ui.main.viewmodel.VerifyMainUserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel;
import com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.view.AirconSetupFragment;
import com.jalletia.resi_smart_controls.ui.main.view.AirconSetupFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.ControlDetailsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ControlDetailsFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.ControlsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ControlsFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.DeviceHistoryFragment;
import com.jalletia.resi_smart_controls.ui.main.view.DeviceHistoryFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.ManageRoomsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.RoomsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDetailsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDetailsFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDeviceFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDeviceFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.RoutinesFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutinesFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.view.ScenesFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ScenesFragment_MembersInjector;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.DeviceNetworkSettingsViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.DeviceNetworkSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageRoomsViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageRoomsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageScenesViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageScenesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoomsViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoomsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDetailsViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDeviceViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDeviceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutinesViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutinesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ScenesViewModel;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ScenesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalletia.residential.tablet.data.di.ApplicationModule;
import com.jalletia.residential.tablet.data.di.ApplicationModule_ProvideCameraListApiServiceFactory;
import com.jalletia.residential.tablet.data.di.ApplicationModule_ProvideCameraListBuildConfigFactory;
import com.jalletia.residential.tablet.data.di.ApplicationModule_ProvideIntercomApiServiceFactory;
import com.jalletia.residential.tablet.data.di.ApplicationModule_ProvideIntercomBuildConfigFactory;
import com.jalletia.residential.tablet.data.di.ApplicationModule_ProvideIntercomManagerFactory;
import com.jalletia.residential.tablet.data.di.ApplicationModule_ProvideLoginBuildConfigFactory;
import com.jalletia.residential.tablet.data.di.BaseApplicationModule;
import com.jalletia.residential.tablet.data.di.BaseApplicationModule_GetHttpLoggingInterceptor$apptablet_othctabletReleaseFactory;
import com.jalletia.residential.tablet.data.di.BaseApplicationModule_ProvideBuildConfigFactory;
import com.jalletia.residential.tablet.data.di.BaseApplicationModule_ProvideCommonBuildConfigFactory;
import com.jalletia.residential.tablet.data.di.BaseApplicationModule_ProvideLoginApiServiceFactory;
import com.jalletia.residential.tablet.data.di.BaseApplicationModule_ProvideOkHttpClient$apptablet_othctabletReleaseFactory;
import com.jalletia.residential.tablet.data.di.BaseApplicationModule_ProvideRetrofit$apptablet_othctabletReleaseFactory;
import com.jalletia.residential.tablet.data.di.BaseApplicationModule_ProvideSessionStoreFactory;
import com.jalletia.residential.tablet.data.di.BaseApplicationModule_ProvideSmartControlsApiServiceFactory;
import com.jalletia.residential.tablet.data.di.BaseApplicationModule_ProvideSmartControlsBuildConfigFactory;
import com.jalletia.residential.tablet.data.di.BaseApplicationModule_ProvideSmartControlsManagerFactory;
import com.jalletia.residential.tablet.data.service.BaseMyFirebaseMessagingService;
import com.jalletia.residential.tablet.data.service.BaseMyFirebaseMessagingService_MembersInjector;
import com.jalletia.residential.tablet.data.service.MyFirebaseMessagingService;
import com.jalletia.residential.tablet.data.service.MyFirebaseMessagingService_MembersInjector;
import com.jalletia.residential.tablet.ui.main.view.BaseMainActivity;
import com.jalletia.residential.tablet.ui.main.view.BaseMainActivity_MembersInjector;
import com.jalletia.residential.tablet.ui.main.view.CameraSingleViewFragment;
import com.jalletia.residential.tablet.ui.main.view.HomeControlDetailsFragment;
import com.jalletia.residential.tablet.ui.main.view.HomeControlDetailsFragment_MembersInjector;
import com.jalletia.residential.tablet.ui.main.view.HomeControlsFragment;
import com.jalletia.residential.tablet.ui.main.view.HomeControlsFragment_MembersInjector;
import com.jalletia.residential.tablet.ui.main.view.MainActivity;
import com.jalletia.residential.tablet.ui.main.view.MainActivity_MembersInjector;
import com.jalletia.residential.tablet.ui.main.view.SettingsFragment;
import com.jalletia.residential.tablet.ui.main.view.SettingsFragment_MembersInjector;
import com.jalletia.residential.tablet.ui.main.view.SplashScreenActivity;
import com.jalletia.residential.tablet.ui.main.view.SplashScreenActivity_MembersInjector;
import com.jalletia.residential.tablet.ui.main.viewmodel.TabletViewModel;
import com.jalletia.residential.tablet.ui.main.viewmodel.TabletViewModel_HiltModules_KeyModule_ProvideFactory;

import api.SmartDeviceApi;
import appconfig.AppBuildConfig;
import api.CameraListApiService;
import config.CameraListBuildConfig;
import commonconfig.CommonBuildConfig;
import config.DrarezaManager;
import config.ServerConfig;
import app.intercom.call.CallController;
import app.intercom.call.CallRequest;
import api.IntercomApiService;
import api.LoginApiService;
import config.LoginBuildConfig;
import navigation.ActivityNavigator;
import navigation.FragmentNavigator;
import app.security.biometric.CryptoManager;
import session.SessionStore;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component for the process, held by the application. All shared bindings live here as
 * fields, and child components read them through the singletonC reference they carry. A binding is
 * built lazily on the first get() of its provider, not when the component is constructed. The
 * private factory methods below produce the raw instances. Only the DoubleCheck-wrapped providers
 * cache them, so code that needs the shared instance has to go through a provider field and not
 * call the private method directly.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC extends App_HiltComponents$SingletonC {
  /**
   * Supplies the application Context and Application. The session store, intercom config,
   * smart-controls config, intercom manager and HTTP client factories read this module when they
   * build, and ActivityCImpl reads it to build the view-model factory.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Module behind the camera-list, intercom and login bindings. Each factory call passes it in
   * explicitly, so it has to stay non-null for the component's whole life.
   */
  private final ApplicationModule applicationModule;

  /**
   * Module behind the build config, session store, HTTP stack, common config and smart-controls
   * bindings. The SwitchingProvider also reads it directly for id 1.
   */
  private final BaseApplicationModule baseApplicationModule;

  /**
   * Module used only by cryptographyManager, which backs provider id 6.
   */
  private final LoginModule loginModule;

  /**
   * Self-reference passed to every SwitchingProvider and child builder, so they can reach this
   * component's private fields and factory methods from nested classes.
   */
  private final DaggerApp_HiltComponents_SingletonC singletonC = this;

  /**
   * Memoized app build config, id 1. Almost every other factory method reads it, so the first
   * binding resolved usually forces this one first.
   */
  private Provider<AppBuildConfig> provideBuildConfigProvider;

  /**
   * Memoized session store, id 0. It is the most widely shared object: the application, most
   * activities, fragments, services and view models receive this same instance.
   */
  private Provider<SessionStore> provideSessionStoreProvider;

  /**
   * Memoized common config, id 2, built from the app build config. Only the BaseActivity family
   * and WebViewFragment take it.
   */
  private Provider<CommonBuildConfig> provideCommonBuildConfigProvider;

  /**
   * Memoized CallRequest, id 4, built from the Context and app build config. It feeds
   * intercomManager and is injected into the external call activity, a helper service and
   * IntercomViewModel.
   */
  private Provider<CallRequest> provideIntercomBuildConfigProvider;

  /**
   * Memoized CallController, id 3. The first get() also resolves id 4 and id 0, because
   * intercomManager needs both.
   */
  private Provider<CallController> provideIntercomManagerProvider;

  /**
   * Memoized camera-list config, id 5. The three camera list fragments and CameraListViewModel
   * share it.
   */
  private Provider<CameraListBuildConfig> provideCameraListBuildConfigProvider;

  /**
   * Memoized CryptoManager, id 6. Building it resolves the session store (id 0) and login config
   * (id 7) first.
   */
  private Provider<CryptoManager> provideCryptographyManagerProvider;

  /**
   * Memoized login config, id 7, derived from the app build config. The login and sign-up view
   * models and the cryptography manager read it.
   */
  private Provider<LoginBuildConfig> provideLoginBuildConfigProvider;

  /**
   * Memoized DrarezaManager, id 8. It is built from its own HTTP client call, the server config
   * (id 9) and the session store, and it is injected into the two controls fragments.
   */
  private Provider<DrarezaManager> provideSmartControlsManagerProvider;

  /**
   * Memoized ServerConfig, id 9, built from the Context and app build config. It is passed to
   * every smart-controls view model.
   */
  private Provider<ServerConfig> provideSmartControlsBuildConfigProvider;

  /**
   * The four API-service providers, ids 10 to 13, each wrap one call to retrofit(). Each service
   * therefore sits on its own Retrofit built on first use, and is then cached for the component's
   * life.
   */
  private Provider<LoginApiService> provideLoginApiServiceProvider;

  private Provider<CameraListApiService> provideCameraListApiServiceProvider;

  private Provider<SmartDeviceApi> provideSmartControlsApiServiceProvider;

  private Provider<IntercomApiService> provideIntercomApiServiceProvider;

  /**
   * Stores the four modules before initialize runs. No binding is built here, because initialize
   * only installs lazy providers; the modules are first read when some provider's get() is called.
   */
  DaggerApp_HiltComponents_SingletonC(ApplicationContextModule applicationContextModuleParam,
      ApplicationModule applicationModuleParam, BaseApplicationModule baseApplicationModuleParam,
      LoginModule loginModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.applicationModule = applicationModuleParam;
    this.baseApplicationModule = baseApplicationModuleParam;
    this.loginModule = loginModuleParam;
    // Must run after the module fields are set, and before anything calls get() on a provider
    // field. Until then every provider field is null.
    initialize(applicationContextModuleParam, applicationModuleParam, baseApplicationModuleParam, loginModuleParam);

  }

  /**
   * Returns a builder with all four module fields null.
   */
  public static SingletonComponentBuilder builder() {
    return new SingletonComponentBuilder();
  }

  /**
   * Unscoped: each call runs retrofit(), and so okHttpClient(), again. Its only caller is
   * SwitchingProvider id 11, whose result DoubleCheck caches, so in practice it runs once.
   */
  private CameraListApiService cameraListApiService() {
    return ApplicationModule_ProvideCameraListApiServiceFactory.provideCameraListApiService(applicationModule, retrofit());
  }

  /**
   * Derives the camera-list config from the cached app build config. It is reached only through id
   * 5, so it runs at most once.
   */
  private CameraListBuildConfig cameraListConfig() {
    return ApplicationModule_ProvideCameraListBuildConfigFactory.provideCameraListBuildConfig(applicationModule, provideBuildConfigProvider.get());
  }

  /**
   * Derives the common config from the cached app build config. It backs id 2.
   */
  private CommonBuildConfig commonConfig() {
    return BaseApplicationModule_ProvideCommonBuildConfigFactory.provideCommonBuildConfig(baseApplicationModule, provideBuildConfigProvider.get());
  }

  /**
   * Resolves the cached session store and login config before calling the login module. A first
   * LoginFragment injection therefore builds ids 6, 0, 7 and 1 in nested order, unless some are
   * already cached.
   */
  private CryptoManager cryptographyManager() {
    return LoginModule_ProvideCryptographyManagerFactory.provideCryptographyManager(loginModule, provideSessionStoreProvider.get(), provideLoginBuildConfigProvider.get());
  }

  /**
   * Each call builds a fresh Retrofit chain for the intercom API. Id 13 caches the result, so the
   * chain is built only once.
   */
  private IntercomApiService intercomApiService() {
    return ApplicationModule_ProvideIntercomApiServiceFactory.provideIntercomApiService(applicationModule, retrofit());
  }

  /**
   * Combines the application Context with the cached app build config. The result is memoized as
   * id 4 and shared by the intercom manager, the call activity, a helper service and
   * IntercomViewModel.
   */
  private CallRequest intercomConfig() {
    return ApplicationModule_ProvideIntercomBuildConfigFactory.provideIntercomBuildConfig(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideBuildConfigProvider.get());
  }

  /**
   * Needs the cached CallRequest (id 4) and session store (id 0). Trace: the first MainActivity
   * injection calls id 3, then id 4 and id 1, then id 0. Later activities and the messaging
   * service receive the same CallController.
   */
  private CallController intercomManager() {
    return ApplicationModule_ProvideIntercomManagerFactory.provideIntercomManager(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideIntercomBuildConfigProvider.get(), provideSessionStoreProvider.get());
  }

  /**
   * Builds the login API service on a new Retrofit. It backs id 10, which the login-related view
   * models share.
   */
  private LoginApiService loginApiService() {
    return BaseApplicationModule_ProvideLoginApiServiceFactory.provideLoginApiService(baseApplicationModule, retrofit());
  }

  /**
   * Derives the login config from the cached app build config. It backs id 7.
   */
  private LoginBuildConfig loginConfig() {
    return ApplicationModule_ProvideLoginBuildConfigFactory.provideLoginBuildConfig(applicationModule, provideBuildConfigProvider.get());
  }

  /**
   * Not cached. It runs once per caller: from retrofit() for each of the four API services, and
   * once directly from smartControlsManager. Because each of those callers sits behind a memoized
   * id, the module's client factory runs at most five times over the component's life. It combines
   * the Context, the shared session store, a logging interceptor and the build config.
   */
  private OkHttpClient okHttpClient() {
    return BaseApplicationModule_ProvideOkHttpClient$apptablet_othctabletReleaseFactory.provideOkHttpClient$apptablet_othctabletRelease(baseApplicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideSessionStoreProvider.get(), BaseApplicationModule_GetHttpLoggingInterceptor$apptablet_othctabletReleaseFactory.getHttpLoggingInterceptor$apptablet_othctabletRelease(baseApplicationModule), provideBuildConfigProvider.get());
  }

  /**
   * Builds the Retrofit on a freshly requested OkHttpClient and the cached build config. It is
   * called only from the four API-service factory methods.
   */
  private Retrofit retrofit() {
    return BaseApplicationModule_ProvideRetrofit$apptablet_othctabletReleaseFactory.provideRetrofit$apptablet_othctabletRelease(baseApplicationModule, okHttpClient(), provideBuildConfigProvider.get());
  }

  /**
   * Reads the Context and the cached build config, so resolving id 0 first resolves id 1.
   */
  private SessionStore sessionStore() {
    return BaseApplicationModule_ProvideSessionStoreFactory.provideSessionStore(baseApplicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideBuildConfigProvider.get());
  }

  /**
   * Builds the smart-device API on a new Retrofit chain. It backs id 12, which every
   * smart-controls view model receives.
   */
  private SmartDeviceApi smartControlsApiService() {
    return BaseApplicationModule_ProvideSmartControlsApiServiceFactory.provideSmartControlsApiService(baseApplicationModule, retrofit());
  }

  /**
   * Builds the ServerConfig from the Context and build config. It backs id 9.
   */
  private ServerConfig smartControlsConfig() {
    return BaseApplicationModule_ProvideSmartControlsBuildConfigFactory.provideSmartControlsBuildConfig(baseApplicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideBuildConfigProvider.get());
  }

  /**
   * Requests its own OkHttpClient instead of reusing one from an API service. It also resolves id
   * 9 and id 0, and backs id 8.
   */
  private DrarezaManager smartControlsManager() {
    return BaseApplicationModule_ProvideSmartControlsManagerFactory.provideSmartControlsManager(baseApplicationModule, okHttpClient(), provideSmartControlsBuildConfigProvider.get(), provideSessionStoreProvider.get());
  }

  /**
   * Installs one lazy, memoized provider per shared binding. The assignment order does not matter,
   * because each SwitchingProvider looks up its dependencies through singletonC only when get()
   * runs. What must hold is that each id here matches the switch in SwitchingProvider.get, for
   * example 0 for SessionStore and 1 for AppBuildConfig. A mismatch compiles, but fails with a
   * ClassCastException at the first consumer.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam,
      final ApplicationModule applicationModuleParam,
      final BaseApplicationModule baseApplicationModuleParam, final LoginModule loginModuleParam) {
    this.provideBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<AppBuildConfig>(singletonC, 1));
    this.provideSessionStoreProvider = DoubleCheck.provider(new SwitchingProvider<SessionStore>(singletonC, 0));
    this.provideCommonBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<CommonBuildConfig>(singletonC, 2));
    this.provideIntercomBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<CallRequest>(singletonC, 4));
    this.provideIntercomManagerProvider = DoubleCheck.provider(new SwitchingProvider<CallController>(singletonC, 3));
    this.provideCameraListBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<CameraListBuildConfig>(singletonC, 5));
    this.provideLoginBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<LoginBuildConfig>(singletonC, 7));
    this.provideCryptographyManagerProvider = DoubleCheck.provider(new SwitchingProvider<CryptoManager>(singletonC, 6));
    this.provideSmartControlsBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<ServerConfig>(singletonC, 9));
    this.provideSmartControlsManagerProvider = DoubleCheck.provider(new SwitchingProvider<DrarezaManager>(singletonC, 8));
    this.provideLoginApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<LoginApiService>(singletonC, 10));
    this.provideCameraListApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<CameraListApiService>(singletonC, 11));
    this.provideSmartControlsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<SmartDeviceApi>(singletonC, 12));
    this.provideIntercomApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<IntercomApiService>(singletonC, 13));
  }

  @SuppressWarnings("deprecation")
  private App injectApp2(App instance) {
    // Gives the application the shared session store, creating it on first use.
    App_MembersInjector.injectSessionStore(instance, provideSessionStoreProvider.get());
    return instance;
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // The empty set means no component sets this Hilt flag, so the library's default fragment
    // context behaviour applies.
    return Collections.<Boolean>emptySet();
  }

  @Override
  public void injectApp(App app) {
    // Delegates to injectApp2.
    injectApp2(app);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on every call. Each build therefore yields a separate retained
    // component with its own lifecycle object, while all of them share this root's singletons.
    return new ActivityRetainedCBuilder(singletonC);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Each call creates a fresh service builder bound to this root. Services resolve their
    // bindings directly from the singleton fields.
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Holds one field for each of the four module parameters that the component constructor takes.
   */
  public static final class SingletonComponentBuilder {
    public ApplicationContextModule applicationContextModule;

    public ApplicationModule applicationModule;

    public BaseApplicationModule baseApplicationModule;

    public LoginModule loginModule;

    private SingletonComponentBuilder() {
    }
  }

  // Creates the singleton binding selected by id.
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Component whose private factory methods get() calls; it is the same object for every
     * provider this component creates.
     */
    public final DaggerApp_HiltComponents_SingletonC singletonC;

    /**
     * Selects which binding get() builds. The values used are 0 to 13, assigned in initialize.
     */
    public final int id;

    public SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each call builds a new instance. Caching comes only from the DoubleCheck wrapper in
      // initialize, so calling get() on a bare SwitchingProvider would bypass the shared instance.
      // An unknown id throws AssertionError(id).
      switch (id) {
        case 0:
        return (T) singletonC.sessionStore();

        case 1:
        // Calls the module directly because the app build config has no dependencies inside this
        // component.
        return (T) BaseApplicationModule_ProvideBuildConfigFactory.provideBuildConfig(singletonC.baseApplicationModule);

        case 2:
        return (T) singletonC.commonConfig();

        case 3:
        // Resolved through intercomManager, which itself calls get() on the providers for ids 4
        // and 0. Nested resolution works because those are separate DoubleCheck instances.
        return (T) singletonC.intercomManager();

        case 4:
        return (T) singletonC.intercomConfig();

        case 5:
        return (T) singletonC.cameraListConfig();

        case 6:
        return (T) singletonC.cryptographyManager();

        case 7:
        return (T) singletonC.loginConfig();

        case 8:
        return (T) singletonC.smartControlsManager();

        case 9:
        return (T) singletonC.smartControlsConfig();

        case 10:
        return (T) singletonC.loginApiService();

        case 11:
        return (T) singletonC.cameraListApiService();

        case 12:
        return (T) singletonC.smartControlsApiService();

        case 13:
        return (T) singletonC.intercomApiService();

        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Needs no inputs. build() wraps the root in a new retained component and never fails.
   */
  public static final class ActivityRetainedCBuilder implements App_HiltComponents$ActivityRetainedC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public App_HiltComponents$ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Builds one activity component per activity. It is reached through
   * ActivityRetainedCImpl.activityComponentBuilder, so the activity and its retained parent stay
   * linked.
   */
  public static final class ActivityCBuilder implements App_HiltComponents$ActivityC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails here with the NullPointerException from checkNotNull.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents$ActivityC build() {
      // Throws IllegalStateException if activity(...) was never called, so build() cannot run
      // before the activity is supplied.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries the full ancestor chain, so each FragmentCImpl can reach the singleton, retained and
   * activity components.
   */
  public static final class FragmentCBuilder implements App_HiltComponents$FragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects a null fragment immediately.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents$FragmentC build() {
      // Fails with IllegalStateException when fragment(...) was skipped.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component scoped under a fragment, carrying all four ancestors.
   */
  public static final class ViewWithFragmentCBuilder implements App_HiltComponents$ViewWithFragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects a null view immediately.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents$ViewWithFragmentC build() {
      // Fails with IllegalStateException when view(...) was skipped.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component attached directly to an activity, without a fragment level.
   */
  public static final class ViewCBuilder implements App_HiltComponents$ViewC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents$ViewC build() {
      // The view must have been supplied through view(...), or build() throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * The SavedStateHandle is mandatory. A new builder is made per factory request, bound to one
   * retained component.
   */
  public static final class ViewModelCBuilder implements App_HiltComponents$ViewModelC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle immediately.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public App_HiltComponents$ViewModelC build() {
      // Throws IllegalStateException unless savedStateHandle(...) was called before build().
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Builds a service component that links a service to the root. It has no intermediate scopes.
   */
  public static final class ServiceCBuilder implements App_HiltComponents$ServiceC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects a null service immediately.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents$ServiceC build() {
      // Fails with IllegalStateException when service(...) was skipped.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Declares no bindings of its own. It only keeps its ancestors, so anything it resolves comes
   * from them.
   */
  public static final class ViewWithFragmentCImpl extends App_HiltComponents$ViewWithFragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Performs field injection for every fragment type in the app. Shared objects come from
   * singletonC's memoized providers, while navigators are created fresh per injection. It has no
   * scoped bindings of its own.
   */
  public static final class FragmentCImpl extends App_HiltComponents$FragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so fragments use the same view-model key set and retained
      // component as their host activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Returns a new builder each time, carrying this fragment component as the parent.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @SuppressWarnings("deprecation")
    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      // Each LoginFragment receives its own new FragmentNavigator, but the shared session store
      // and CryptoManager. The first injection builds the CryptoManager, which pulls in the
      // session store and login config.
      LoginFragment_MembersInjector.injectNavigation(instance, new FragmentNavigator());
      LoginFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      LoginFragment_MembersInjector.injectCryptographyManager(instance, singletonC.provideCryptographyManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private SignUpDetailsFragment injectSignUpDetailsFragment2(SignUpDetailsFragment instance) {
      // Same three members as LoginFragment: a new navigator, plus the shared session store and
      // CryptoManager.
      SignUpDetailsFragment_MembersInjector.injectNavigation(instance, new FragmentNavigator());
      SignUpDetailsFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      SignUpDetailsFragment_MembersInjector.injectCryptographyManager(instance, singletonC.provideCryptographyManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private SignUpFragment injectSignUpFragment2(SignUpFragment instance) {
      // Receives a new FragmentNavigator and the shared session store, but no cryptography
      // manager.
      SignUpFragment_MembersInjector.injectNavigation(instance, new FragmentNavigator());
      SignUpFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private ForgetPasswordFragment injectForgetPasswordFragment2(ForgetPasswordFragment instance) {
      // Receives only the session store; it gets no navigator.
      ForgetPasswordFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private OtpFragment injectOtpFragment2(OtpFragment instance) {
      // Receives a new FragmentNavigator, then the shared session store.
      OtpFragment_MembersInjector.injectNavigation(instance, new FragmentNavigator());
      OtpFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private AccountCreatedFragment injectAccountCreatedFragment2(AccountCreatedFragment instance) {
      // Receives a new FragmentNavigator, then the shared session store.
      AccountCreatedFragment_MembersInjector.injectNavigation(instance, new FragmentNavigator());
      AccountCreatedFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private ScenesFragment injectScenesFragment2(ScenesFragment instance) {
      // The smart-controls ScenesFragment receives only the session store. The tablet-package
      // class with the same simple name is handled by injectScenesFragment3.
      ScenesFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private RoutinesFragment injectRoutinesFragment2(RoutinesFragment instance) {
      RoutinesFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private ControlsFragment injectControlsFragment2(ControlsFragment instance) {
      // Injection order is the manager, then the session store. Resolving the DrarezaManager first
      // may itself build the session store, and the second call then returns that cached instance.
      ControlsFragment_MembersInjector.injectSmartControlsManager(instance, singletonC.provideSmartControlsManagerProvider.get());
      ControlsFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private DeviceNetworkSettingsFragment injectDeviceNetworkSettingsFragment2(
        DeviceNetworkSettingsFragment instance) {
      DeviceNetworkSettingsFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private DeviceHistoryFragment injectDeviceHistoryFragment2(DeviceHistoryFragment instance) {
      DeviceHistoryFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private ControlDetailsFragment injectControlDetailsFragment2(ControlDetailsFragment instance) {
      ControlDetailsFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private VerifyMainUserFragment injectVerifyMainUserFragment2(VerifyMainUserFragment instance) {
      // Both verify fragments receive a new FragmentNavigator alongside the shared session store.
      VerifyMainUserFragment_MembersInjector.injectNavigation(instance, new FragmentNavigator());
      VerifyMainUserFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private VerifySubUserFragment injectVerifySubUserFragment2(VerifySubUserFragment instance) {
      VerifySubUserFragment_MembersInjector.injectNavigation(instance, new FragmentNavigator());
      VerifySubUserFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private RoutineDetailsFragment injectRoutineDetailsFragment2(RoutineDetailsFragment instance) {
      RoutineDetailsFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private RoutineDeviceFragment injectRoutineDeviceFragment2(RoutineDeviceFragment instance) {
      RoutineDeviceFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private ManageScenesFragment injectManageScenesFragment2(ManageScenesFragment instance) {
      ManageScenesFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private QrScannerFragment injectQrScannerFragment2(QrScannerFragment instance) {
      QrScannerFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private WebViewFragment injectWebViewFragment2(WebViewFragment instance) {
      WebViewFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      // Besides the session store, it takes the common config (id 2), which is the same object
      // that activities of the BaseActivity family receive.
      WebViewFragment_MembersInjector.injectConfig(instance, singletonC.provideCommonBuildConfigProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private CameraListFragment injectCameraListFragment2(CameraListFragment instance) {
      CameraListFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      // The three camera fragments share one camera-list config instance (id 5) and the session
      // store.
      CameraListFragment_MembersInjector.injectConfig(instance, singletonC.provideCameraListBuildConfigProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private CameraSplitScreenListFragment injectCameraSplitScreenListFragment2(
        CameraSplitScreenListFragment instance) {
      CameraSplitScreenListFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      CameraSplitScreenListFragment_MembersInjector.injectConfig(instance, singletonC.provideCameraListBuildConfigProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private CameraSplitScreenFragment injectCameraSplitScreenFragment2(
        CameraSplitScreenFragment instance) {
      CameraSplitScreenFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      CameraSplitScreenFragment_MembersInjector.injectConfig(instance, singletonC.provideCameraListBuildConfigProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private HomeControlsFragment injectHomeControlsFragment2(HomeControlsFragment instance) {
      // Mirrors ControlsFragment: the shared DrarezaManager first, then the session store.
      HomeControlsFragment_MembersInjector.injectSmartControlsManager(instance, singletonC.provideSmartControlsManagerProvider.get());
      HomeControlsFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private HomeControlDetailsFragment injectHomeControlDetailsFragment2(
        HomeControlDetailsFragment instance) {
      // Receives only the session store, with no manager, unlike HomeControlsFragment.
      HomeControlDetailsFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private AirconSetupFragment injectAirconSetupFragment2(AirconSetupFragment instance) {
      // Receives only the session store.
      AirconSetupFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private com.jalletia.residential.tablet.ui.main.view.ScenesFragment injectScenesFragment3(
        com.jalletia.residential.tablet.ui.main.view.ScenesFragment instance) {
      com.jalletia.residential.tablet.ui.main.view.ScenesFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private com.jalletia.residential.tablet.ui.main.view.CameraSplitScreenFragment injectCameraSplitScreenFragment3(
        com.jalletia.residential.tablet.ui.main.view.CameraSplitScreenFragment instance) {
      com.jalletia.residential.tablet.ui.main.view.CameraSplitScreenFragment_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    /**
     * RoomsFragment declares no injected members, so the body is empty.
     */
    @Override
    public void injectRoomsFragment(RoomsFragment roomsFragment) {
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectSignUpDetailsFragment(SignUpDetailsFragment signupDetailsFragment) {
      injectSignUpDetailsFragment2(signupDetailsFragment);
    }

    @Override
    public void injectSignUpFragment(SignUpFragment signupFragment) {
      injectSignUpFragment2(signupFragment);
    }

    @Override
    public void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment) {
      injectForgetPasswordFragment2(forgetPasswordFragment);
    }

    @Override
    public void injectOtpFragment(OtpFragment otpFragment) {
      injectOtpFragment2(otpFragment);
    }

    @Override
    public void injectAccountCreatedFragment(AccountCreatedFragment accountCreatedFragment) {
      injectAccountCreatedFragment2(accountCreatedFragment);
    }

    @Override
    public void injectScenesFragment(ScenesFragment scenesFragment) {
      injectScenesFragment2(scenesFragment);
    }

    @Override
    public void injectRoutinesFragment(RoutinesFragment routinesFragment) {
      injectRoutinesFragment2(routinesFragment);
    }

    @Override
    public void injectControlsFragment(ControlsFragment controlsFragment) {
      injectControlsFragment2(controlsFragment);
    }

    @Override
    public void injectManageRoomsFragment(ManageRoomsFragment manageRoomsFragment) {
    }

    @Override
    public void injectDeviceNetworkSettingsFragment(
        DeviceNetworkSettingsFragment deviceNetworkSettingsFragment) {
      injectDeviceNetworkSettingsFragment2(deviceNetworkSettingsFragment);
    }

    @Override
    public void injectDeviceHistoryFragment(DeviceHistoryFragment deviceHistoryFragment) {
      injectDeviceHistoryFragment2(deviceHistoryFragment);
    }

    @Override
    public void injectControlDetailsFragment(ControlDetailsFragment controlDetailsFragment) {
      injectControlDetailsFragment2(controlDetailsFragment);
    }

    @Override
    public void injectVerifyMainUserFragment(VerifyMainUserFragment verifyMainUserFragment) {
      injectVerifyMainUserFragment2(verifyMainUserFragment);
    }

    @Override
    public void injectVerifySubUserFragment(VerifySubUserFragment verifySubUserFragment) {
      injectVerifySubUserFragment2(verifySubUserFragment);
    }

    @Override
    public void injectRoutineDetailsFragment(RoutineDetailsFragment routineDetailsFragment) {
      injectRoutineDetailsFragment2(routineDetailsFragment);
    }

    @Override
    public void injectRoutineDeviceFragment(RoutineDeviceFragment routineDeviceFragment) {
      injectRoutineDeviceFragment2(routineDeviceFragment);
    }

    @Override
    public void injectManageScenesFragment(ManageScenesFragment manageScenesFragment) {
      injectManageScenesFragment2(manageScenesFragment);
    }

    @Override
    public void injectQrScannerFragment(QrScannerFragment qrScannerFragment) {
      injectQrScannerFragment2(qrScannerFragment);
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
      injectWebViewFragment2(webViewFragment);
    }

    @Override
    public void injectCameraListFragment(CameraListFragment cameraListFragment) {
      injectCameraListFragment2(cameraListFragment);
    }

    @Override
    public void injectCameraSingleViewFragment(CameraSingleViewFragment cameraSingleViewFragment) {
    }

    @Override
    public void injectCameraSplitScreenListFragment(
        CameraSplitScreenListFragment cameraSplitScreenListFragment) {
      injectCameraSplitScreenListFragment2(cameraSplitScreenListFragment);
    }

    @Override
    public void injectCameraSplitScreenFragment(CameraSplitScreenFragment cameraSplitScreenFragment) {
      injectCameraSplitScreenFragment2(cameraSplitScreenFragment);
    }

    @Override
    public void injectHomeControlsFragment(HomeControlsFragment homeControlsFragment) {
      injectHomeControlsFragment2(homeControlsFragment);
    }

    @Override
    public void injectHomeControlDetailsFragment(HomeControlDetailsFragment homeControlDetailsFragment) {
      injectHomeControlDetailsFragment2(homeControlDetailsFragment);
    }

    @Override
    public void injectAirconSetupFragment(AirconSetupFragment airconSetupFragment) {
      injectAirconSetupFragment2(airconSetupFragment);
    }

    @Override
    public void injectScenesFragment(
        com.jalletia.residential.tablet.ui.main.view.ScenesFragment scenesFragment) {
      injectScenesFragment3(scenesFragment);
    }

    @Override
    public void injectCameraSplitScreenFragment(
        com.jalletia.residential.tablet.ui.main.view.CameraSplitScreenFragment cameraScreenFragment) {
      injectCameraSplitScreenFragment3(cameraScreenFragment);
    }
  }

  /**
   * Activity-level view component. It exposes no bindings beyond those of its ancestors.
   */
  public static final class ViewCImpl extends App_HiltComponents$ViewC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * One per activity instance. It builds the view-model factory, creates fragment and view
   * children, and injects the five activity types. Every ViewModelCBuilder it hands out is bound
   * to its retained parent.
   */
  public static final class ActivityCImpl extends App_HiltComponents$ActivityC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call, from the Application, the current key set and a fresh
      // ViewModelCBuilder. View models requested through it are therefore created against this
      // activity's retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // The expected size, 21, matches the number of keys added and the 21 entries in
      // ViewModelCImpl.getHiltViewModelMap. Adding a view model means updating the key set, the
      // map, the provider fields and the switch together.
      return SetBuilder.<String>newSetBuilder(21).add(AccountCreatedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CameraListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ControlDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ControlsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DeviceNetworkSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ForgetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IntercomViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManageRoomsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManageScenesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OtpViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RoomsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RoutineDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RoutineDeviceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RoutinesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ScenesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SignUpDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SignUpViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TabletViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VerifyMainUserViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VerifySubUserViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Creates a builder tied to the same retained component used by
      // getHiltInternalFactoryFactory.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Gives each fragment component this activity as its parent.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @SuppressWarnings("deprecation")
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      // Each activity gets its own new ActivityNavigator, and shares the common config and session
      // store.
      BaseActivity_MembersInjector.injectNavigation(instance, new ActivityNavigator());
      BaseActivity_MembersInjector.injectConfig(instance, singletonC.provideCommonBuildConfigProvider.get());
      BaseActivity_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private BaseMainActivity injectBaseMainActivity2(BaseMainActivity instance) {
      // Repeats the three BaseActivity injections because the instance also inherits those fields.
      // The subclass's own build config comes after them.
      BaseActivity_MembersInjector.injectNavigation(instance, new ActivityNavigator());
      BaseActivity_MembersInjector.injectConfig(instance, singletonC.provideCommonBuildConfigProvider.get());
      BaseActivity_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      BaseMainActivity_MembersInjector.injectBuildConfig(instance, singletonC.provideBuildConfigProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private MainActivity injectMainActivity2(MainActivity instance) {
      // Runs the full chain of superclass injectors, then adds the shared CallController. The
      // first MainActivity therefore creates the intercom manager, and later instances reuse it.
      BaseActivity_MembersInjector.injectNavigation(instance, new ActivityNavigator());
      BaseActivity_MembersInjector.injectConfig(instance, singletonC.provideCommonBuildConfigProvider.get());
      BaseActivity_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      BaseMainActivity_MembersInjector.injectBuildConfig(instance, singletonC.provideBuildConfigProvider.get());
      MainActivity_MembersInjector.injectIntercomManager(instance, singletonC.provideIntercomManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private SplashScreenActivity injectSplashScreenActivity2(SplashScreenActivity instance) {
      // The splash activity is injected with only the session store; none of the BaseActivity
      // members are set.
      SplashScreenActivity_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private ExternalUICallActivity injectExternalUICallActivity2(ExternalUICallActivity instance) {
      // Receives the session store, the shared CallController and the CallRequest (id 4), which is
      // the same instance the intercom manager was built from.
      ExternalUICallActivity_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      ExternalUICallActivity_MembersInjector.injectIntercomManager(instance, singletonC.provideIntercomManagerProvider.get());
      ExternalUICallActivity_MembersInjector.injectConfig(instance, singletonC.provideIntercomBuildConfigProvider.get());
      return instance;
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      injectBaseActivity2(baseActivity);
    }

    @Override
    public void injectBaseMainActivity(BaseMainActivity baseMainActivity) {
      injectBaseMainActivity2(baseMainActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
      injectSplashScreenActivity2(splashScreenActivity);
    }

    @Override
    public void injectExternalUICallActivity(ExternalUICallActivity externalUICallActivity) {
      injectExternalUICallActivity2(externalUICallActivity);
    }
  }

  /**
   * Created per view-model request with a SavedStateHandle. It builds view models directly from
   * singletonC's providers. Its providers are not memoized, so each get() constructs a new view
   * model; reuse across configuration changes depends on the caller's view-model store.
   */
  public static final class ViewModelCImpl extends App_HiltComponents$ViewModelC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of the 21 fields holds an unmemoized SwitchingProvider, with ids 0 to 20 in
     * alphabetical class order.
     */
    private Provider<AccountCreatedViewModel> accountCreatedViewModelProvider;

    private Provider<CameraListViewModel> cameraListViewModelProvider;

    private Provider<ControlDetailsViewModel> controlDetailsViewModelProvider;

    private Provider<ControlsViewModel> controlsViewModelProvider;

    private Provider<DeviceNetworkSettingsViewModel> deviceNetworkSettingsViewModelProvider;

    private Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider;

    private Provider<IntercomViewModel> intercomViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<ManageRoomsViewModel> manageRoomsViewModelProvider;

    private Provider<ManageScenesViewModel> manageScenesViewModelProvider;

    private Provider<OtpViewModel> otpViewModelProvider;

    private Provider<RoomsViewModel> roomsViewModelProvider;

    private Provider<RoutineDetailsViewModel> routineDetailsViewModelProvider;

    private Provider<RoutineDeviceViewModel> routineDeviceViewModelProvider;

    private Provider<RoutinesViewModel> routinesViewModelProvider;

    private Provider<ScenesViewModel> scenesViewModelProvider;

    private Provider<SignUpDetailsViewModel> signUpDetailsViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<TabletViewModel> tabletViewModelProvider;

    private Provider<VerifyMainUserViewModel> verifyMainUserViewModelProvider;

    private Provider<VerifySubUserViewModel> verifySubUserViewModelProvider;

    private ViewModelCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Installs the per-id providers. Nothing is built until the factory calls get() on one of
      // them.
      initialize(savedStateHandleParam);

    }

    private AccountCreatedViewModel accountCreatedViewModel() {
      // Takes the login API and login config but no session store.
      return new AccountCreatedViewModel(singletonC.provideLoginApiServiceProvider.get(), singletonC.provideLoginBuildConfigProvider.get());
    }

    private CameraListViewModel cameraListViewModel() {
      // Receives the cached camera API service (id 11) and camera config (id 5). The first request
      // builds the camera Retrofit chain.
      return new CameraListViewModel(singletonC.provideCameraListApiServiceProvider.get(), singletonC.provideCameraListBuildConfigProvider.get());
    }

    private ControlDetailsViewModel controlDetailsViewModel() {
      // Every smart-controls view model has this same argument shape: the session store, the
      // smart-device API (id 12) and the server config (id 9), all shared instances.
      return new ControlDetailsViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideSmartControlsApiServiceProvider.get(), singletonC.provideSmartControlsBuildConfigProvider.get());
    }

    private ControlsViewModel controlsViewModel() {
      return new ControlsViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideSmartControlsApiServiceProvider.get(), singletonC.provideSmartControlsBuildConfigProvider.get());
    }

    private DeviceNetworkSettingsViewModel deviceNetworkSettingsViewModel() {
      return new DeviceNetworkSettingsViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideSmartControlsApiServiceProvider.get(), singletonC.provideSmartControlsBuildConfigProvider.get());
    }

    private ForgetPasswordViewModel forgetPasswordViewModel() {
      // Needs only the login API service.
      return new ForgetPasswordViewModel(singletonC.provideLoginApiServiceProvider.get());
    }

    private IntercomViewModel intercomViewModel() {
      // Receives the session store, intercom API (id 13) and CallRequest (id 4). The config is the
      // same object the CallController was built from.
      return new IntercomViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideIntercomApiServiceProvider.get(), singletonC.provideIntercomBuildConfigProvider.get());
    }

    private LoginViewModel loginViewModel() {
      // The login-flow view models share one argument shape: the session store, the login API (id
      // 10) and the login config (id 7).
      return new LoginViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideLoginApiServiceProvider.get(), singletonC.provideLoginBuildConfigProvider.get());
    }

    private ManageRoomsViewModel manageRoomsViewModel() {
      return new ManageRoomsViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideSmartControlsApiServiceProvider.get(), singletonC.provideSmartControlsBuildConfigProvider.get());
    }

    private ManageScenesViewModel manageScenesViewModel() {
      return new ManageScenesViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideSmartControlsApiServiceProvider.get(), singletonC.provideSmartControlsBuildConfigProvider.get());
    }

    private OtpViewModel otpViewModel() {
      return new OtpViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideLoginApiServiceProvider.get(), singletonC.provideLoginBuildConfigProvider.get());
    }

    private RoomsViewModel roomsViewModel() {
      return new RoomsViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideSmartControlsApiServiceProvider.get(), singletonC.provideSmartControlsBuildConfigProvider.get());
    }

    private RoutineDetailsViewModel routineDetailsViewModel() {
      return new RoutineDetailsViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideSmartControlsApiServiceProvider.get(), singletonC.provideSmartControlsBuildConfigProvider.get());
    }

    private RoutineDeviceViewModel routineDeviceViewModel() {
      return new RoutineDeviceViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideSmartControlsApiServiceProvider.get(), singletonC.provideSmartControlsBuildConfigProvider.get());
    }

    private RoutinesViewModel routinesViewModel() {
      return new RoutinesViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideSmartControlsApiServiceProvider.get(), singletonC.provideSmartControlsBuildConfigProvider.get());
    }

    private ScenesViewModel scenesViewModel() {
      return new ScenesViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideSmartControlsApiServiceProvider.get(), singletonC.provideSmartControlsBuildConfigProvider.get());
    }

    private SignUpDetailsViewModel signUpDetailsViewModel() {
      return new SignUpDetailsViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideLoginApiServiceProvider.get(), singletonC.provideLoginBuildConfigProvider.get());
    }

    private SignUpViewModel signUpViewModel() {
      return new SignUpViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideLoginApiServiceProvider.get(), singletonC.provideLoginBuildConfigProvider.get());
    }

    private TabletViewModel tabletViewModel() {
      // Depends only on the shared session store.
      return new TabletViewModel(singletonC.provideSessionStoreProvider.get());
    }

    private VerifyMainUserViewModel verifyMainUserViewModel() {
      return new VerifyMainUserViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideLoginApiServiceProvider.get(), singletonC.provideLoginBuildConfigProvider.get());
    }

    private VerifySubUserViewModel verifySubUserViewModel() {
      return new VerifySubUserViewModel(singletonC.provideSessionStoreProvider.get(), singletonC.provideLoginApiServiceProvider.get(), singletonC.provideLoginBuildConfigProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Plain SwitchingProviders without DoubleCheck. Repeated get() calls on one provider return
      // distinct view model objects.
      this.accountCreatedViewModelProvider = new SwitchingProvider<AccountCreatedViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.cameraListViewModelProvider = new SwitchingProvider<CameraListViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.controlDetailsViewModelProvider = new SwitchingProvider<ControlDetailsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.controlsViewModelProvider = new SwitchingProvider<ControlsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.deviceNetworkSettingsViewModelProvider = new SwitchingProvider<DeviceNetworkSettingsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.forgetPasswordViewModelProvider = new SwitchingProvider<ForgetPasswordViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.intercomViewModelProvider = new SwitchingProvider<IntercomViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.manageRoomsViewModelProvider = new SwitchingProvider<ManageRoomsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.manageScenesViewModelProvider = new SwitchingProvider<ManageScenesViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.otpViewModelProvider = new SwitchingProvider<OtpViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.roomsViewModelProvider = new SwitchingProvider<RoomsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.routineDetailsViewModelProvider = new SwitchingProvider<RoutineDetailsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.routineDeviceViewModelProvider = new SwitchingProvider<RoutineDeviceViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.routinesViewModelProvider = new SwitchingProvider<RoutinesViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.scenesViewModelProvider = new SwitchingProvider<ScenesViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.signUpDetailsViewModelProvider = new SwitchingProvider<SignUpDetailsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.signUpViewModelProvider = new SwitchingProvider<SignUpViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.tabletViewModelProvider = new SwitchingProvider<TabletViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.verifyMainUserViewModelProvider = new SwitchingProvider<VerifyMainUserViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.verifySubUserViewModelProvider = new SwitchingProvider<VerifySubUserViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, each paired with its provider cast to the raw
      // Provider type so that all entries fit one value type. A missing or misspelled name means
      // the factory cannot create that view model through this component.
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(21).put("com.jalletia.resi_login.ui.main.viewmodel.AccountCreatedViewModel", ((Provider) accountCreatedViewModelProvider)).put("com.jalletia.resi_cctv.ui.main.viewmodel.CameraListViewModel", ((Provider) cameraListViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel", ((Provider) controlDetailsViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel", ((Provider) controlsViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.DeviceNetworkSettingsViewModel", ((Provider) deviceNetworkSettingsViewModelProvider)).put("com.jalletia.resi_login.ui.main.viewmodel.ForgetPasswordViewModel", ((Provider) forgetPasswordViewModelProvider)).put("com.jalletia.resi_intercom.ui.main.viewmodel.IntercomViewModel", ((Provider) intercomViewModelProvider)).put("com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageRoomsViewModel", ((Provider) manageRoomsViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageScenesViewModel", ((Provider) manageScenesViewModelProvider)).put("com.jalletia.resi_login.ui.main.viewmodel.OtpViewModel", ((Provider) otpViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.RoomsViewModel", ((Provider) roomsViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDetailsViewModel", ((Provider) routineDetailsViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDeviceViewModel", ((Provider) routineDeviceViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutinesViewModel", ((Provider) routinesViewModelProvider)).put("com.jalletia.resi_smart_controls.ui.main.viewmodel.ScenesViewModel", ((Provider) scenesViewModelProvider)).put("com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel", ((Provider) signUpDetailsViewModelProvider)).put("com.jalletia.resi_login.ui.main.viewmodel.SignUpViewModel", ((Provider) signUpViewModelProvider)).put("com.jalletia.residential.tablet.ui.main.viewmodel.TabletViewModel", ((Provider) tabletViewModelProvider)).put("com.jalletia.resi_login.ui.main.viewmodel.VerifyMainUserViewModel", ((Provider) verifyMainUserViewModelProvider)).put("com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel", ((Provider) verifySubUserViewModelProvider)).build();
    }

    // Creates the view model selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * The view-model component whose private factory methods get() dispatches to.
       */
      public final ViewModelCImpl viewModelCImpl;

      /**
       * One of 0 to 20, matching both the initialize assignments and the alphabetical order used
       * in the map.
       */
      public final int id;

      public SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Builds a new view model per call, with no caching at this level. An id outside 0 to 20
        // throws AssertionError.
        switch (id) {
          case 0:
          return (T) viewModelCImpl.accountCreatedViewModel();

          case 1:
          return (T) viewModelCImpl.cameraListViewModel();

          case 2:
          return (T) viewModelCImpl.controlDetailsViewModel();

          case 3:
          return (T) viewModelCImpl.controlsViewModel();

          case 4:
          return (T) viewModelCImpl.deviceNetworkSettingsViewModel();

          case 5:
          return (T) viewModelCImpl.forgetPasswordViewModel();

          case 6:
          return (T) viewModelCImpl.intercomViewModel();

          case 7:
          return (T) viewModelCImpl.loginViewModel();

          case 8:
          return (T) viewModelCImpl.manageRoomsViewModel();

          case 9:
          return (T) viewModelCImpl.manageScenesViewModel();

          case 10:
          return (T) viewModelCImpl.otpViewModel();

          case 11:
          return (T) viewModelCImpl.roomsViewModel();

          case 12:
          return (T) viewModelCImpl.routineDetailsViewModel();

          case 13:
          return (T) viewModelCImpl.routineDeviceViewModel();

          case 14:
          return (T) viewModelCImpl.routinesViewModel();

          case 15:
          return (T) viewModelCImpl.scenesViewModel();

          case 16:
          return (T) viewModelCImpl.signUpDetailsViewModel();

          case 17:
          return (T) viewModelCImpl.signUpViewModel();

          case 18:
          return (T) viewModelCImpl.tabletViewModel();

          case 19:
          return (T) viewModelCImpl.verifyMainUserViewModel();

          case 20:
          return (T) viewModelCImpl.verifySubUserViewModel();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Sits between the root and activity components and holds only the retained lifecycle. Activity
   * components made from it share that lifecycle and, through it, their view-model builders.
   */
  public static final class ActivityRetainedCImpl extends App_HiltComponents$ActivityRetainedC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so one ActivityRetainedLifecycle exists per retained component,
     * however often it is requested.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The single id, 0, is installed; the nested provider ignores the id and has only one
      // binding.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component created here points back to this retained component.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same lifecycle object on every call, creating it on first use.
      return lifecycleProvider.get();
    }

    // Only binding here is the retained lifecycle.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Creates a new lifecycle object on each call. Only the DoubleCheck wrapper in initialize
        // turns it into one instance per retained component.
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * Service component for the app's services. It holds only the root and injects the shared
   * session store, CallController and CallRequest.
   */
  public static final class ServiceCImpl extends App_HiltComponents$ServiceC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }

    @SuppressWarnings("deprecation")
    private BaseMyFirebaseMessagingService injectBaseMyFirebaseMessagingService2(
        BaseMyFirebaseMessagingService instance) {
      // The base messaging service receives only the session store.
      BaseMyFirebaseMessagingService_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private MyFirebaseMessagingService injectMyFirebaseMessagingService2(
        MyFirebaseMessagingService instance) {
      // Sets the inherited session-store field first, then the CallController, which is the same
      // instance MainActivity and the external call activity receive.
      BaseMyFirebaseMessagingService_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectIntercomManager(instance, singletonC.provideIntercomManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("deprecation")
    private ComelitHelperService injectComelitHelperService2(ComelitHelperService instance) {
      // This helper service gets the session store and the shared CallRequest (id 4). The intercom
      // config is built on first use here if no activity has needed it yet.
      ComelitHelperService_MembersInjector.injectSessionStore(instance, singletonC.provideSessionStoreProvider.get());
      ComelitHelperService_MembersInjector.injectConfig(instance, singletonC.provideIntercomBuildConfigProvider.get());
      return instance;
    }

    @Override
    public void injectBaseMyFirebaseMessagingService(BaseMyFirebaseMessagingService service) {
      // Delegates to injectBaseMyFirebaseMessagingService2, which sets the session store.
      injectBaseMyFirebaseMessagingService2(service);
    }

    @Override
    public void injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
      // Delegates to injectMyFirebaseMessagingService2, which sets both inherited and subclass
      // fields.
      injectMyFirebaseMessagingService2(service);
    }

    @Override
    public void injectComelitHelperService(ComelitHelperService service) {
      // Delegates to injectComelitHelperService2.
      injectComelitHelperService2(service);
    }
  }
}
