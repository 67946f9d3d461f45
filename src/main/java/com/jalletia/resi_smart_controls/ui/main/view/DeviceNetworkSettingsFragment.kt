/*
 * Lets the user send a new Wi‑Fi name and password to a Bluetooth LE device that is already
 * connected, then waits for the device to confirm the change. On start it takes the device from
 * the arguments, finds the Wi‑Fi characteristic on the connected GATT and queues a read of it.
 * Each edit in the form recomputes the form state in the view model. The menu action validates the
 * fields, writes an encoded JSON payload to the characteristic and posts a delayed task on the
 * shared timer. Results reach the companion functions, which take the fragment as an argument.
 * Those functions either finish with a dialog or schedule a retry, counted in
 * checkConnectionCount.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonObject
import com.jalletia.resi_smart_controls.ui.main.viewmodel.DeviceNetworkSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import app.ui.callback.MenuAction
import app.resources2.R.string as ResourceString
import app.ui.wiring.DeviceNetworkSettingsObserver
import app.ui.wiring.DeviceNetworkSettingsRunnable
import session.DialogFactory
import session.FormUtils
import session.Resource
import session.NotificationHelper
import session.ResponseCode
import session.SessionStore
import ui.FragmentDeviceNetworkSettingsBinding
import util.DeviceInfo
import container.AppContainer
import ble.BleConnectionManager
import ble.BleLog
import ble.ConnectionEventListener
import ble.ReadCharacteristicRequest
import ble.WriteCharacteristicRequest
import ble.isReadable
import ble.isWritable
import ble.isWritableWithoutResponse

@AndroidEntryPoint
class DeviceNetworkSettingsFragment : Hilt_DeviceNetworkSettingsFragment() {
    @Inject
    lateinit var sessionStore: SessionStore
    /**
     * Set only inside viewBindingRoot, so any method that touches it earlier throws.
     */
    lateinit var viewBinding: FragmentDeviceNetworkSettingsBinding
    private val viewModel: DeviceNetworkSettingsViewModel by viewModels()

    /**
     * Read from the arguments in initObservers and cleared by releaseCharacteristics. While it is
     * null, every read, write and disconnect in this class is skipped, but retrySave throws.
     */
    var device: BluetoothDevice? = null
    private val serviceUUID = UUID.fromString("9aa2892a-1232-4405-b5ba-f63ba7b6e790")
    private val wifiUUID = UUID.fromString("b6926338-c7b1-40dc-84ed-7a8548b61f7a")
    /**
     * Stays null until initializeCharacteristics finds the Wi‑Fi characteristic. Reads and writes
     * do nothing while it is null.
     */
    private var characteristic: BluetoothGattCharacteristic? = null

    /**
     * The listener is built lazily so that onResume adds the same instance that onDestroy removes.
     */
    private val connectionEventListener by lazy {
        ConnectionEventListener().apply {
            disconnectHandler = DeviceNetworkDisconnectHandler(this@DeviceNetworkSettingsFragment)
            characteristicChangedHandler = CharacteristicChangedHandler(this@DeviceNetworkSettingsFragment)
        }
    }

    /**
     * Retry counter. retrySave and retryConnection increase it, and onPairingResult compares it
     * with 5. After five increments the next failure shows the error and resets it to 0.
     */
    var checkConnectionCount = 0

    override fun viewBindingRoot(container: ViewGroup?): View =
            FragmentDeviceNetworkSettingsBinding.inflate(layoutInflater, container, false).apply {
                viewBinding = this
            }.root

    /**
     * Each keystroke clears only that field's error and recomputes the form state as modified.
     */
    override fun initListeners() =
            with(viewBinding) {
                FormUtils.run {
                    etWifiName.watchText(
                            afterTextChanged = { doTextChanged() },
                            onTextChanged = { wifiNameLayout.error = null }
                    )

                    etPassword.watchText(
                            afterTextChanged = { doTextChanged() },
                            onTextChanged = { passwordLayout.error = null }
                    )
                }

                tempBtnDisconnect.setOnClickListener { onDisconnectClick(this@DeviceNetworkSettingsFragment, it) }
            }

    /**
     * The form state comes from the view model's validation of both fields, copied with
     * isDataModified. The default of true marks any edit as unsaved.
     */
    fun doTextChanged(isModified: Boolean = true) =
            with(viewBinding) {
                viewModel.formState.value = viewModel.checkValidation(
                        etWifiName.text.toString(),
                        etPassword.text.toString()
                ).copy(
                        isDataModified = isModified
                )
            }

    override fun initObservers() {
        // Without arguments the device stays null, so no characteristic is looked up or read. The
        // lookup must run before readWiFiData, because the read needs the characteristic it finds.
        arguments?.apply {
            device = getParcelable("BUNDLE_ARGS_BLUETOOTH_DEVICE")
            viewBinding.tvDesc.text = getString(ResourceString.device_network_desc, device?.name)
            initializeCharacteristics()
            readWiFiData()
        }

        viewModel.formStateLive.observe(this, DeviceNetworkSettingsObserver(this, 0))

        viewModel.networkSettingsResultLive.observe(this, DeviceNetworkSettingsObserver(this, 1))
    }

    private fun initializeCharacteristics() {
        // Nothing is found unless BleConnectionManager already holds a GATT for this device with
        // the matching service. If several characteristics match, the last one found is kept.
        device?.let { device ->
            BleConnectionManager.instance!!.gatts[device]?.let { gatt ->
                gatt.services.orEmpty()
                        .find { it.uuid == serviceUUID }
                        ?.let { service ->
                            logger.debug("Service Characteristic Found: ${service.uuid}")
                            service.characteristics.forEach { characteristic ->
                                if (characteristic.uuid == wifiUUID) {
                                    logger.debug("Wifi Characteristic Found: ${service.uuid}")
                                    this.characteristic = characteristic
                                }
                            }
                        }
            }
        }
    }

    private fun readWiFiData(){
        // A read is queued only when the device has a GATT and the characteristic is readable;
        // otherwise the reason is logged and nothing is sent.
        device?.let { device ->
            characteristic?.let { characteristic ->
                with(BleConnectionManager.instance!!) {
                    if (gatts.containsKey(device) && characteristic.isReadable()) {
                        enqueue(ReadCharacteristicRequest(device, characteristic.uuid))
                    } else if (!characteristic.isReadable()) {
                        BleLog.logger.info { "Cannot write to a non-readable characteristic! ${characteristic.uuid}" }
                    } else if (!gatts.containsKey(device)) {
                        BleLog.logger.info { "Not connected to ${device.address}, cannot perform characteristic read" }
                    }
                }
            }
        }
    }

    /**
     * After this call, onDestroy no longer disconnects the device and the BLE reads and writes are
     * skipped.
     */
    fun releaseCharacteristics() {
        device = null
        characteristic = null
    }

    /**
     * The delayed task runs 5000 ms later on the shared timer. A success result or onDestroy
     * cancels that timer.
     */
    private fun saveDetails() {
        showProgressBar(true)

        sendWiFiData()

        activity?.let { DeviceInfo.hideKeyboard(it) }

        showProgressBar(true)
        AppContainer.instance().timer.postDelayed(DeviceNetworkSettingsRunnable(this, 3), 5000)
    }

    /**
     * The fields are read again here, not taken from the form state, so the JSON holds exactly
     * what is on screen.
     */
    private fun sendWiFiData(): Unit = with(viewBinding) {
        val password = etPassword.text.toString()
        val wifiName = etWifiName.text.toString()

        // For example, name "Home" and password "abc" give
        // {"ssidPrim":"Home","pwPrim":"abc","ssidSec":"null","pwSec":"null"}. The secondary
        // entries are the literal text "null".
        val jsonData =
                JsonObject().apply {
                    addProperty("ssidPrim", wifiName)
                    addProperty("pwPrim", password)
                    addProperty("ssidSec", "null")
                    addProperty("pwSec", "null")
                }

        device?.let { device ->
            characteristic?.let { characteristic ->
                with(BleConnectionManager.instance!!) {

                    val name = device.name
                    // The key runs over the payload's UTF-8 bytes, so a name or password with
                    // multi-byte characters is written whole.
                    val payload = jsonData.toString().toByteArray()
                    // The device's name and the payload length are passed with the bytes, so the
                    // encoded data depends on which device is being configured.
                    val data = NotificationHelper.xorBytes(name, payload, payload.size)

                    val writeType =
                            when {
                                // When both write types are supported, the write with response is
                                // chosen.
                                characteristic.isWritable() -> BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                                characteristic.isWritableWithoutResponse() -> {
                                    BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                                }
                                else -> {
                                    BleLog.logger.info { "Characteristic ${characteristic.uuid} cannot be written to" }
                                    // This returns from sendWiFiData itself, so nothing is queued
                                    // for a characteristic that cannot be written.
                                    return
                                }
                            }

                    if (gatts.containsKey(device)) {
                        enqueue(WriteCharacteristicRequest(device, characteristic.uuid, writeType, data))
                    } else {
                        BleLog.logger.info { "Not connected to ${device.address}, cannot perform characteristic write" }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling first stops any pending retry from running against this destroyed fragment.
        AppContainer.instance().timer.cancel()
        // Disconnect from device
        device?.let {
            BleConnectionManager.instance!!.disconnect(it)
        }

        // Removing the listener keeps the manager from calling back into a fragment that is gone.
        BleConnectionManager.instance!!.removeListener(connectionEventListener)
    }

    fun isValidated(): Boolean {
        with(viewBinding) {
            var isValid = true
            val startPassValidationList =
                    listOf(
                        Pair(wifiNameLayout, etWifiName),
                        Pair(passwordLayout, etPassword),
                    )

            // The loop does not stop at the first empty field, so every empty field shows its own
            // error before false is returned.
            startPassValidationList.forEach {
                if (it.second.text.isNullOrEmpty()) {
                    it.first.error = getString(ResourceString.field_is_empty)
                    isValid = false
                }
            }

            return isValid
        }
    }

    override fun goBack(): Boolean {
        var shouldGoBack = true
        // With no form state yet, or with no edits, back navigation goes ahead. Otherwise the
        // confirmation dialog is shown and false holds the navigation.
        viewModel.formStateLive.value?.let {
            if (it.isDataModified) {
                shouldGoBack = false
                DialogFactory.createDialog(
                        getString(ResourceString.unsaved_changes),
                        getString(ResourceString.unsaved_changes_desc),
                        okText = getString(ResourceString.yes),
                        cancelText = getString(ResourceString.no),
                        okClick = DeviceNetworkSettingsRunnable(this, 1),
                        isCancelable = true
                )
                        .show(requireActivity().supportFragmentManager, "")
            }
        }

        return shouldGoBack
    }

    override fun onResume() {
        super.onResume()
        BleConnectionManager.instance!!.addListener(connectionEventListener)
        // The right-hand top button starts enabled only if the form was already edited. Later
        // changes are handled in onFormStateChanged, which uses isDataValid.
        enableTopNavRight(viewModel.formStateLive.value?.isDataModified ?: false)
        setMenuBar(
                4,
                4,
                getString(ResourceString.device_network_title),
                object : MenuAction {
                    override fun onAction() {
                        // Saving runs only when both fields are non-empty; failed checks leave
                        // their error messages in place.
                        if (isValidated()) {
                            saveDetails()
                        }
                    }
                }
        )
    }

    companion object {
        /** The Disconnect button: drops the connection; the disconnect handler then leaves the screen. */
        @JvmStatic
        fun onDisconnectClick(fragment: DeviceNetworkSettingsFragment, view: View?) {
            fragment.logger.info { "Disconnecting Device" }
            fragment.device?.let { BleConnectionManager.instance!!.disconnect(it) }
        }

        @JvmStatic
        fun onFormStateChanged(fragment: DeviceNetworkSettingsFragment, state: DeviceNetworkSettingsViewModel.FormState) {
            // This uses validity, not modification, so the save button turns off whenever either
            // field becomes invalid.
            fragment.enableTopNavRight(state.isDataValid)
        }

        /** The pairing answer: success closes the screen; a failure asks again every 5 s, at most 5 times. */
        @JvmStatic
        fun onPairingResult(fragment: DeviceNetworkSettingsFragment, result: Resource<*>) = with(fragment) {
            when (result.status) {
                ResponseCode.SUCCESS -> {
                    showProgressBar(false)
                    // Cancelling the timer stops the pending delayed task from starting another
                    // check after the success dialog.
                    AppContainer.instance().timer.cancel()

                    DialogFactory.createDialog(
                            getString(ResourceString.success),
                            "WiFi Credentials updated successfully",
                            okText = getString(ResourceString.ok),
                            okClick = DeviceNetworkSettingsRunnable(this, 2)
                    ).show(requireActivity().supportFragmentManager, "")
                }
                else -> {
                    if (checkConnectionCount < 5) {
                        // Ask for the device status again until the retry limit is reached
                        AppContainer.instance().timer.postDelayed(DeviceNetworkSettingsRunnable(this, 0), 5000)
                    } else {
                        showProgressBar(false)
                        checkConnectionCount = 0
                        // The message must be non-null here; a failure result without a message
                        // throws.
                        showErrorMessage(result.code, message = result.message!!)
                    }
                }
            }
        }

        @JvmStatic
        fun retrySave(fragment: DeviceNetworkSettingsFragment) = with(fragment) {
            showProgressBar(true)
            // The device must still be set; if releaseCharacteristics has run, this throws.
            viewModel.updateDeviceNetwork(device!!)
            checkConnectionCount++
        }

        @JvmStatic
        fun discardChangesAndLeave(fragment: DeviceNetworkSettingsFragment) {
            // Leaving drops the unsaved edits; nothing is written to the device.
            fragment.findNavController().navigateUp()
        }

        @JvmStatic
        fun navigateBackAfterSave(fragment: DeviceNetworkSettingsFragment) {
            fragment.findNavController().navigateUp()
        }

        @JvmStatic
        fun retryConnection(fragment: DeviceNetworkSettingsFragment) = with(fragment) {
            // A null device skips the request, but the retry still counts toward the limit of 5.
            device?.let {
                showProgressBar(true)
                viewModel.updateDeviceNetwork(it)
            }
            checkConnectionCount++
        }
    }
}
