/*
 * Runs one of six deferred actions for the device network settings fragment, chosen by type. Four
 * cases delegate to static fragment methods. One case navigates up through the fragment's
 * NavController. The default case calls doTextChanged(false).
 */
package app.ui.wiring;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceNetworkSettingsRunnable
implements Runnable
{
	/**
	 * 0 retry save, 1 discard and leave, 2 back after save, 3 retry connection, 4 navigate up; any
	 * other value runs doTextChanged(false).
	 */
	public final int type;
	public final DeviceNetworkSettingsFragment fragment;
	
	public DeviceNetworkSettingsRunnable(final DeviceNetworkSettingsFragment fragment, final int type) {
		this.type = type;
		// Every branch stores the fragment identically.
		switch (type) {
			case 1: {
				this.fragment = fragment;
				break;
			}
			case 2: {
				this.fragment = fragment;
				break;
			}
			case 3: {
				this.fragment = fragment;
				break;
			}
			case 4: {
				this.fragment = fragment;
				break;
			}
			default: {
				this.fragment = fragment;
				break;
			}
		}
	}
	
	@Override
	public final void run() {
		switch (type) {
			case 0:
				DeviceNetworkSettingsFragment.retrySave(fragment);
				break;

			case 1:
				DeviceNetworkSettingsFragment.discardChangesAndLeave(fragment);
				break;

			case 2:
				DeviceNetworkSettingsFragment.navigateBackAfterSave(fragment);
				break;

			case 3:
				DeviceNetworkSettingsFragment.retryConnection(fragment);
				break;

			case 4: {
				final DeviceNetworkSettingsFragment f = fragment;
				Intrinsics.checkNotNullParameter(f, "this$0");
				// Throws IllegalStateException if the fragment is not hosted within a navigation
				// graph.
				final NavController controller = NavHostFragment.findNavController(f);
				Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
				// The boolean result is ignored, so when there is nowhere to go up to, nothing
				// happens.
				controller.navigateUp();
				break;
			}
			default: {
				final DeviceNetworkSettingsFragment f2 = fragment;
				Intrinsics.checkNotNullParameter(f2, "this$0");
				f2.doTextChanged(false);
				break;
			}
		}
	}
}
