package loginui;

import com.jalletia.resi_login.ui.main.view.AccountCreatedFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject AccountCreatedFragment's members.
 */
@OriginatingElement(topLevelClass = AccountCreatedFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountCreatedFragmentInjector {
    void injectAccountCreatedFragment(AccountCreatedFragment accountCreatedFragment);
}
