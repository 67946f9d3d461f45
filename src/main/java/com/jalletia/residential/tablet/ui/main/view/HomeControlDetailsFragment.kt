/*
 * Fills in the callbacks its base fragment asks for: an observer per int kind, a toggle-button
 * check listener, a device-applying Runnable and color logging. The companion's static functions
 * route back into the fragment. Most pass a Resource to onDeviceResult, one of them with
 * reloadOnError set. Others reach showDevice, onTimerFinished, onUnitChanged, the mode and
 * fan-speed handlers, and the view model's selectDevice.
 */
package com.jalletia.residential.tablet.ui.main.view

import android.widget.CompoundButton
import android.widget.ToggleButton
import androidx.lifecycle.Observer
import app.activity.HomeControlCheckListener
import app.dispatch.DispatchRunnable
import app.activity.HomeControlDetailsObserver
import automation.SmartDevice
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import session.Resource

/**
 * The tablet's device details and control (destination dest_smart_device_details, opened from a
 * device row of the home controls). Its observers and check listeners are HomeControlDetailsObserver
 * and HomeControlCheckListener, which call the handlers below.
 */
@AndroidEntryPoint
class HomeControlDetailsFragment : Hilt_HomeControlDetailsFragment() {

    /**
     * The unchecked cast lets one method return observers for every kind; the value type each one
     * actually takes is not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observer(kind: Int): Observer<Any?> = HomeControlDetailsObserver(this, kind) as Observer<Any?>

    override fun checkListener(entry: Map.Entry<String, ToggleButton>, device: SmartDevice, kind: Int):
            CompoundButton.OnCheckedChangeListener = HomeControlCheckListener(this, entry, device, kind)

    override fun deviceApplier(device: SmartDevice): Runnable = DispatchRunnable(this, device)

    override fun logColor(colorName: Ref.ObjectRef<String?>, colorValue: Int) {
        // Copies the name into a non-null holder, an absent name becoming "", so the name message
        // never sees null.
        val name = Ref.ObjectRef<String>()
        name.element = colorName.element ?: ""
        // Three separate debug lines, in order: the fragment's message, the name, then the numeric
        // value.
        logger.debug(ColorLogMessage(this))
        logger.debug(ColorNameLogMessage(name))
        logger.debug(ColorValueLogMessage(colorValue))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom bar stays hidden when the user comes back to this
        // screen.
        showBottomNavBar(false)
    }

    companion object {
        /**
         * onDeviceFetched, onDeviceLoaded and onDeviceRefreshed make the same onDeviceResult call
         * with default arguments.
         */
        @JvmStatic
        fun onDeviceFetched(fragment: HomeControlDetailsFragment, result: Resource<*>) = fragment.onDeviceResult(result)

        @JvmStatic
        fun onDeviceChanged(fragment: HomeControlDetailsFragment, device: SmartDevice) = fragment.showDevice(device)

        @JvmStatic
        fun onTemperatureRequested(fragment: HomeControlDetailsFragment, status: ControlDetailsViewModel.TimerStatus) =
            fragment.onTimerFinished(status)

        @JvmStatic
        fun onDeviceLoaded(fragment: HomeControlDetailsFragment, result: Resource<*>) = fragment.onDeviceResult(result)

        @JvmStatic
        fun onDeviceRefreshed(fragment: HomeControlDetailsFragment, result: Resource<*>) = fragment.onDeviceResult(result)

        /**
         * Forwards the flag unchanged to onUnitChanged.
         */
        @JvmStatic
        fun onLoadingChanged(fragment: HomeControlDetailsFragment, changed: Boolean) = fragment.onUnitChanged(changed)

        /**
         * Only this result passes reloadOnError = true to onDeviceResult.
         */
        @JvmStatic
        fun onShadesResult(fragment: HomeControlDetailsFragment, result: Resource<*>) =
            fragment.onDeviceResult(result, reloadOnError = true)

        /**
         * The button is dropped; the handler gets only the entry, the device and the checked
         * state.
         */
        @JvmStatic
        fun onModeChecked(
            fragment: HomeControlDetailsFragment, entry: Map.Entry<*, *>, device: SmartDevice,
            button: CompoundButton, isChecked: Boolean
        ) = fragment.onModeChecked(entry, device, isChecked)

        /**
         * Same shape as onModeChecked: the button argument does not reach the handler.
         */
        @JvmStatic
        fun onFanSpeedChecked(
            fragment: HomeControlDetailsFragment, entry: Map.Entry<*, *>, device: SmartDevice,
            button: CompoundButton, isChecked: Boolean
        ) = fragment.onFanSpeedChecked(entry, device, isChecked)

        /**
         * The updated device goes straight to the view model rather than to a fragment handler.
         */
        @JvmStatic
        fun onBlindsDeviceUpdated(fragment: HomeControlDetailsFragment, device: SmartDevice) =
            fragment.viewModel.selectDevice(device)
    }
}
