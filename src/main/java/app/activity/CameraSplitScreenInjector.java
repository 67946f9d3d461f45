/*
 * Declares the Hilt entry point that lets the fragment component inject dependencies into
 * CameraSplitScreenFragment, installed in FragmentComponent and tied to that class by the
 * annotations.
 */
package app.activity;

import com.jalletia.residential.tablet.ui.main.view.CameraSplitScreenFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CameraSplitScreenFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CameraSplitScreenInjector {
    void injectCameraSplitScreenFragment(CameraSplitScreenFragment cameraSplitScreenFragment);
}
