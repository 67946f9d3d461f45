package commonui;

import com.jalletia.resi_common.ui.main.WebViewFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject WebViewFragment's members.
 */
@OriginatingElement(topLevelClass = WebViewFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebViewFragmentInjector {
    void injectWebViewFragment(WebViewFragment webViewFragment);
}
