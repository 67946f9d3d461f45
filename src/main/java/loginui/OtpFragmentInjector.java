package loginui;

import com.jalletia.resi_login.ui.main.view.OtpFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject OtpFragment's members.
 */
@OriginatingElement(topLevelClass = OtpFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OtpFragmentInjector {
    void injectOtpFragment(OtpFragment otpFragment);
}
