package commonui;

import com.jalletia.resi_common.ui.main.QrScannerFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject QrScannerFragment's members.
 */
@OriginatingElement(topLevelClass = QrScannerFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QrScannerFragmentInjector {
    void injectQrScannerFragment(QrScannerFragment qrScannerFragment);
}
