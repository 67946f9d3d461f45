/*
 * Hilt entry point installed in the fragment component, through which the component injects the
 * fields of DeviceHistoryFragment.
 */
package app.ui.wiring;

import com.jalletia.resi_smart_controls.ui.main.view.DeviceHistoryFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Code-generated Hilt entry point for injecting the fragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DeviceHistoryFragment.class
)
@GeneratedEntryPoint
public interface DeviceHistoryFragmentInjector {
  /**
   * The component implementing this interface supplies the body that fills the given fragment's
   * injected fields.
   */
  void injectDeviceHistoryFragment(DeviceHistoryFragment fragment);
}
