/*
 * Wires the device details screen's lifecycle observers, toggle-button listeners and a
 * device-applying Runnable to this fragment. Each is a separate object built around a reference
 * back to the fragment. The companion object's static functions are the entry points for such
 * callers, and each forwards to a single instance handler or to the view model. Several result
 * streams share onDeviceResult, and only the shade result sets reloadOnError.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.widget.CompoundButton
import android.widget.ToggleButton
import androidx.lifecycle.Observer
import app.dispatch.DispatchRunnable
import app.ui.wiring.ControlDetailsCheckListener
import app.ui.wiring.ControlDetailsObserver
import automation.SmartDevice
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import session.Resource

/**
 * Details and control of one smart device (destination nav_smart_device_details). Its observers and
 * check listeners are the ControlDetailsObserver and ControlDetailsCheckListener classes, which call
 * the handlers below.
 */
@AndroidEntryPoint
class ControlDetailsFragment : Hilt_ControlDetailsFragment() {

    /**
     * One observer class serves every kind, with the kind number passed through unchanged; the
     * cast widens its type argument to Any? so one return type fits all streams, which is why the
     * unchecked warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observer(kind: Int): Observer<Any?> = ControlDetailsObserver(this, kind) as Observer<Any?>

    /**
     * A fresh listener is built per toggle entry, holding the entry, device and kind, so a check
     * change arrives already tied to its key and device.
     */
    override fun checkListener(entry: Map.Entry<String, ToggleButton>, device: SmartDevice, kind: Int):
            CompoundButton.OnCheckedChangeListener = ControlDetailsCheckListener(this, entry, device, kind)

    /**
     * Only binds this fragment and the device into a Runnable; nothing is applied until the caller
     * runs it.
     */
    override fun deviceApplier(device: SmartDevice): Runnable = DispatchRunnable(this, device)

    /**
     * Writes three debug lines in this order: the fragment message, then the name holder, then the
     * numeric value.
     */
    override fun logColor(colorName: Ref.ObjectRef<String?>, colorValue: Int) {
        logger.debug(CurrentColorMessage(this))
        logger.debug(CurrentColorNameMessage(colorName))
        logger.debug(CurrentColorValueMessage(colorValue))
    }

    companion object {
        @JvmStatic
        fun handleDeviceResult(fragment: ControlDetailsFragment, result: Resource<*>) = fragment.onDeviceResult(result)

        @JvmStatic
        fun handleDeviceUpdate(fragment: ControlDetailsFragment, device: SmartDevice) = fragment.showDevice(device)

        @JvmStatic
        fun handleTemperatureChanged(fragment: ControlDetailsFragment, status: ControlDetailsViewModel.TimerStatus) =
            fragment.onTimerFinished(status)

        /**
         * Blinds results and device refreshes go to the same handler as plain device results, with
         * its default reloadOnError.
         */
        @JvmStatic
        fun handleBlindsResult(fragment: ControlDetailsFragment, result: Resource<*>) = fragment.onDeviceResult(result)

        @JvmStatic
        fun handleDeviceRefresh(fragment: ControlDetailsFragment, result: Resource<*>) = fragment.onDeviceResult(result)

        @JvmStatic
        fun handleProgressState(fragment: ControlDetailsFragment, changed: Boolean) = fragment.onUnitChanged(changed)

        /**
         * The only forwarder that passes reloadOnError = true.
         */
        @JvmStatic
        fun handleShadeResult(fragment: ControlDetailsFragment, result: Resource<*>) =
            fragment.onDeviceResult(result, reloadOnError = true)

        /**
         * The CompoundButton argument is not passed on; onModeChecked receives only the entry, the
         * device and the checked state.
         */
        @JvmStatic
        fun handleModeChecked(
            fragment: ControlDetailsFragment, entry: Map.Entry<*, *>, device: SmartDevice,
            button: CompoundButton, isChecked: Boolean
        ) = fragment.onModeChecked(entry, device, isChecked)

        @JvmStatic
        fun handleFanSpeedChecked(
            fragment: ControlDetailsFragment, entry: Map.Entry<*, *>, device: SmartDevice,
            button: CompoundButton, isChecked: Boolean
        ) = fragment.onFanSpeedChecked(entry, device, isChecked)

        /**
         * Unlike the other forwarders, this goes to the view model's selectDevice rather than to a
         * fragment handler.
         */
        @JvmStatic
        fun applyDeviceToViewModel(fragment: ControlDetailsFragment, device: SmartDevice) =
            fragment.viewModel.selectDevice(device)
    }
}
