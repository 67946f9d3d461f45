/*
 * Declares the Hilt entry point through which the fragment component injects dependencies into
 * ScenesFragment, installed in FragmentComponent.
 */
package app.activity;

import com.jalletia.residential.tablet.ui.main.view.ScenesFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ScenesFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScenesInjector {
    void injectScenesFragment(ScenesFragment scenesFragment);
}
