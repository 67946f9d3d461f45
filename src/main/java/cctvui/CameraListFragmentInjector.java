package cctvui;

import com.jalletia.resi_cctv.ui.main.view.CameraListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject CameraListFragment's members.
 */
@OriginatingElement(topLevelClass = CameraListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CameraListFragmentInjector {
    void injectCameraListFragment(CameraListFragment cameraListFragment);
}
