package cctvui;

import com.jalletia.resi_cctv.ui.main.view.CameraSplitScreenFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject CameraSplitScreenFragment's members.
 */
@OriginatingElement(topLevelClass = CameraSplitScreenFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CameraSplitScreenFragmentInjector {
    void injectCameraSplitScreenFragment(CameraSplitScreenFragment cameraSplitScreenFragment);
}
