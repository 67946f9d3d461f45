package loginui;

import com.jalletia.resi_login.ui.main.view.VerifySubUserFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject VerifySubUserFragment's members.
 */
@OriginatingElement(topLevelClass = VerifySubUserFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VerifySubUserFragmentInjector {
    void injectVerifySubUserFragment(VerifySubUserFragment verifySubUserFragment);
}
