/*
 * Declares the Hilt entry point that lets the fragment component inject dependencies into
 * HomeControlsFragment, installed in FragmentComponent by the annotations.
 */
package app.activity;

import com.jalletia.residential.tablet.ui.main.view.HomeControlsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HomeControlsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeControlsInjector {
    void injectHomeControlsFragment(HomeControlsFragment homeControlsFragment);
}
