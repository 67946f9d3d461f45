package loginui;

import com.jalletia.resi_login.ui.main.view.VerifyMainUserFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject VerifyMainUserFragment's members.
 */
@OriginatingElement(topLevelClass = VerifyMainUserFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VerifyMainUserFragmentInjector {
    void injectVerifyMainUserFragment(VerifyMainUserFragment verifyMainUserFragment);
}
