/*
 * Declares the Hilt entry point through which the fragment component injects dependencies into
 * SettingsFragment, installed in FragmentComponent by the annotations.
 */
package app.activity;

import com.jalletia.residential.tablet.ui.main.view.SettingsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsInjector {
    void injectSettingsFragment(SettingsFragment settingsFragment);
}
