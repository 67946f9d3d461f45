package loginui;

import com.jalletia.resi_login.ui.main.view.SignUpFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject SignUpFragment's members.
 */
@OriginatingElement(topLevelClass = SignUpFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignUpFragmentInjector {
    void injectSignUpFragment(SignUpFragment signUpFragment);
}
