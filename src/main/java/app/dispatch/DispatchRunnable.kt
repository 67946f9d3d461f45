/*
 * Packs several different deferred callbacks into one Runnable class. Each typed secondary
 * constructor stores a target, an argument and a fixed integer kind. run() then switches on that
 * kind, casts both values back to their types and makes the matching call. The primary constructor
 * is private, so kinds 0, 3, 4 and 6 through 12 are the only ones that can exist, and kind 12 is
 * served by the else branch. Adding a callback needs a new constructor with an unused kind plus a
 * branch whose casts follow the same order, or run() throws ClassCastException.
 */
package app.dispatch

import android.app.job.JobParameters
import android.app.job.JobService
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.association.AssociationController
import app.resources2.ResourceIds
import app.resources2.R.string as ResourceString
import app.ui.base.BaseFragment
import automation.SmartDevice
import auth.KeypascoClient
import com.jalletia.resi_common.ui.base.BaseActivity
import com.jalletia.resi_common.ui.main.QrScannerFragment
import com.jalletia.resi_intercom.ui.main.view.ExternalUICallActivity
import com.jalletia.resi_smart_controls.ui.main.view.AirconSetupFragment
import com.jalletia.resi_smart_controls.ui.main.view.ControlDetailsFragment
import com.jalletia.residential.tablet.ui.main.view.HomeControlDetailsFragment
import com.jalletia.residential.tablet.ui.main.view.MainActivity
import com.jalletia.residential.tablet.ui.main.view.TriggerLogMessage
import com.drareza.vakten.lib.VaktenException
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.events.Event as BusEvent
import com.google.firebase.events.EventHandler as BusEventHandler
import com.google.zxing.Result as ScanResult

/** Runs one of several queued callbacks, chosen by [kind], on [target] with [argument]. */
class DispatchRunnable private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : Runnable {

    constructor(target: AssociationController, argument: String) : this(4, target, argument)
    constructor(target: QrScannerFragment, argument: ScanResult) : this(6, target, argument)
    constructor(target: ExternalUICallActivity, argument: Bitmap) : this(7, target, argument)
    /**
     * Kind 8 swaps the usual roles: the BluetoothGatt is the target and the fragment is the
     * argument, and run() casts them that way.
     */
    constructor(target: BluetoothGatt, argument: AirconSetupFragment) : this(8, target, argument)
    constructor(target: AirconSetupFragment, argument: BluetoothDevice) : this(9, target, argument)
    constructor(target: ControlDetailsFragment, argument: SmartDevice) : this(10, target, argument)
    constructor(target: HomeControlDetailsFragment, argument: SmartDevice) : this(11, target, argument)
    /**
     * Kind 12 has no explicit branch. It lands in run()'s else, which casts to MainActivity and
     * String.
     */
    constructor(target: MainActivity, argument: String) : this(12, target, argument)
    constructor(
        target: Map.Entry<*, *>,
        argument: BusEvent<*>
    ) : this(3, target, argument)
    constructor(target: JobInfoSchedulerService, argument: JobParameters) : this(0, target, argument)

    override fun run() {
        when (kind) {
            0 -> {
                // Passing false for wantsReschedule tells the scheduler not to reschedule the
                // finished job.
                val service: JobService = target as JobInfoSchedulerService
                service.jobFinished(argument as JobParameters, false)
            }
            3 -> {
                // The handler comes from the map entry's key; the entry's value is never read.
                @Suppress("UNCHECKED_CAST")
                ((target as Map.Entry<*, *>).key as BusEventHandler<Any?>).handle(argument as BusEvent<Any?>)
            }
            4 -> {
                val controller = target as AssociationController
                try {
                    // The client call's integer result becomes the what code of an empty message
                    // to the controller's handler.
                    controller.handler.sendEmptyMessage(
                        KeypascoClient.getInstance(controller.activity.applicationContext)
                            .callApi("https://api2.keypascoid.com/api/clientapi/5", argument as String)
                    )
                } catch (e: VaktenException) {
                    // On the client exception the stack trace is printed and a fixed 200 is sent,
                    // so the handler still receives a message.
                    e.printStackTrace()
                    controller.handler.sendEmptyMessage(200)
                }
            }
            6 -> {
                (target as QrScannerFragment).processQR((argument as ScanResult).text)
            }
            7 -> {
                val bitmap = argument as Bitmap

                ExternalUICallActivity.showFrame(target as ExternalUICallActivity, bitmap)
            }
            8 -> {
                val gatt = target as BluetoothGatt
                val fragment = argument as AirconSetupFragment
                // gatt.device is nullable here. bundleOf stores a null under the key as-is, so the
                // destination can receive no device.
                val device: BluetoothDevice? = gatt.device
                val bundle: Bundle = bundleOf(Pair<String, Any?>("BUNDLE_ARGS_BLUETOOTH_DEVICE", device))
                val navController: NavController = NavHostFragment.findNavController(fragment)
                // Navigating with null NavOptions leaves the destination's default options in
                // effect.
                navController.navigate(ResourceIds.dest_device_network_settings, bundle, null)
            }
            9 -> {
                val fragment = target as AirconSetupFragment;
                val device = argument as BluetoothDevice;
                // The status text then names the device being connected to.
                fragment.viewBinding.messageLayout.setVisibility(View.VISIBLE);
                fragment.viewBinding.tvStatus.setText(fragment.getString(ResourceString.aircon_setup_connecting, device.name));
            }
            10 -> {
                ControlDetailsFragment.applyDeviceToViewModel(target as ControlDetailsFragment, argument as SmartDevice)
            }
            11 -> {
                HomeControlDetailsFragment.onBlindsDeviceUpdated(target as HomeControlDetailsFragment, argument as SmartDevice)
            }
            else -> {
                // Only kind 12 reaches here, because every other constructor's kind has its own
                // branch.
                showGateTriggered(target as MainActivity, argument as String)
            }
        }
    }

    companion object {
        /**
         * Hides the progress bar, then shows a snackbar: for gateString "Gate A" it reads "Gate A
         * Triggered". It also logs a fixed message.
         */
        private fun showGateTriggered(activity: MainActivity, gateString: String) {
            activity.showProgressBar(false)
            activity.showSnackBar("$gateString Triggered")
            activity.logger.info(TriggerLogMessage)
        }
    }
}
