package loginui;

import com.jalletia.resi_login.ui.main.view.SignUpDetailsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject SignUpDetailsFragment's members.
 */
@OriginatingElement(topLevelClass = SignUpDetailsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignUpDetailsFragmentInjector {
    void injectSignUpDetailsFragment(SignUpDetailsFragment signUpDetailsFragment);
}
