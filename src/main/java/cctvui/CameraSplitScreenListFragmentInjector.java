/*
 * Lets code that holds the fragment component inject a CameraSplitScreenListFragment. It casts the
 * component to this interface and calls its single method.
 */
package cctvui;

import com.jalletia.resi_cctv.ui.main.view.CameraSplitScreenListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject CameraSplitScreenListFragment's members.
 */
@OriginatingElement(topLevelClass = CameraSplitScreenListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CameraSplitScreenListFragmentInjector {
    /**
     * The component fills the given fragment's members in place and returns nothing.
     */
    void injectCameraSplitScreenListFragment(CameraSplitScreenListFragment cameraSplitScreenListFragment);
}
