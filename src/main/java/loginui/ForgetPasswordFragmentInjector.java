package loginui;

import com.jalletia.resi_login.ui.main.view.ForgetPasswordFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject ForgetPasswordFragment's members.
 */
@OriginatingElement(topLevelClass = ForgetPasswordFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ForgetPasswordFragmentInjector {
    void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment);
}
