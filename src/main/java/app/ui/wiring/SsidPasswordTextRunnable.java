/*
 * Holds a fragment and a string captured at construction and, when run, copies that string into
 * one of the fragment's bound text fields.
 */
package app.ui.wiring;

import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import ui.FragmentDeviceNetworkSettingsBinding;

/**
 * Writes the stored text into a form field when run. Type 0 fills the Wi-Fi name, and any other
 * type the password.
 */
public final class SsidPasswordTextRunnable implements Runnable {
	public final int type;
	public final DeviceNetworkSettingsFragment fragment;
	public final String text;
	
	public SsidPasswordTextRunnable(final DeviceNetworkSettingsFragment fragment, final String text, final int type) {
		this.type = type;
		this.fragment = fragment;
		this.text = text;
	}
	
	@Override
	public final void run() {
		switch (type) {
			case 0: {
				final DeviceNetworkSettingsFragment f = this.fragment;
				final String s = this.text;
				Intrinsics.checkNotNullParameter(f, "this$0");
				// A null text throws here, before any field is touched.
				Intrinsics.checkNotNullParameter(s, "$ssidPrimString");
				FragmentDeviceNetworkSettingsBinding binding;
				if ((binding = f.viewBinding) != null) {
					// setText replaces whatever the field already contains.
					binding.etWifiName.setText(s);
					break;
				}
				// An unset viewBinding throws instead of skipping the write, so run must come
				// after the binding is assigned.
				Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
				throw null;
			}
			default: {
				final DeviceNetworkSettingsFragment f2 = this.fragment;
				final String s2 = this.text;
				Intrinsics.checkNotNullParameter(f2, "this$0");
				// Same null check as the Wi-Fi name branch, applied to the password text.
				Intrinsics.checkNotNullParameter(s2, "$pwPrimString");
				FragmentDeviceNetworkSettingsBinding binding2;
				if ((binding2 = f2.viewBinding) != null) {
					binding2.etPassword.setText(s2);
					break;
				}
				// As in the other branch, a missing binding throws rather than dropping the text.
				Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
				throw null;
			}
		}
	}
}
