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
import menu.MenuAction
import app.resources2.ResourceString
import session.DialogFactory
import session.FormUtils
import session.NotificationHelper
import session.ResponseCode
import session.SessionStore
import ui.FragmentDeviceNetworkSettingsBinding
import utils.hideKeyboard
import ble.AppContainer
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
    lateinit var viewBinding: FragmentDeviceNetworkSettingsBinding
    private val viewModel: DeviceNetworkSettingsViewModel by viewModels()

    var device: BluetoothDevice? = null
    private val serviceUUID = UUID.fromString("9aa2892a-1232-4405-b5ba-f63ba7b6e790")
    private val wifiUUID = UUID.fromString("b6926338-c7b1-40dc-84ed-7a8548b61f7a")
    private var characteristic: BluetoothGattCharacteristic? = null

    private val connectionEventListener by lazy {
        ConnectionEventListener().apply {
            disconnectHandler = DeviceNetworkDisconnectHandler(this@DeviceNetworkSettingsFragment)
            characteristicChangedHandler = CharacteristicChangedHandler(this@DeviceNetworkSettingsFragment)
        }
    }

    var checkConnectionCount = 0

    override fun viewBindingRoot(container: ViewGroup?): View =
            FragmentDeviceNetworkSettingsBinding.inflate(layoutInflater, container, false).apply {
                viewBinding = this
            }.root

    override fun initListeners() =
            with(viewBinding) {
                FormUtils.watchText(etWifiName,
                        afterTextChanged = { doTextChanged() },
                        beforeTextChanged = { wifiNameLayout.error = null }
                )

                FormUtils.watchText(etPassword,
                        afterTextChanged = { doTextChanged() },
                        beforeTextChanged = { passwordLayout.error = null }
                )

                tempBtnDisconnect.setOnClickListener {
                    logger.info { "Disconnecting Device" }
                    device?.let { BleConnectionManager.instance!!.disconnect(it) }
                }
            }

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
        arguments?.apply {
            device = getParcelable("BUNDLE_ARGS_BLUETOOTH_DEVICE")
            viewBinding.tvDesc.text = getString(ResourceString.device_network_desc, device?.name)
            initializeCharacteristics()
            readWiFiData()
        }

        viewModel.formStateLive.observe(this) {
            enableTopNavRight(it.isDataValid)
        }

        viewModel.networkSettingsResultLive.observe(this) {
            when (it.status) {
                ResponseCode.SUCCESS -> {
                    showProgressBar(false)
                    AppContainer.instance().timer.cancel()

                    DialogFactory.createDialog(
                            getString(ResourceString.success),
                            "WiFi Credentials updated successfully",
                            okText = getString(ResourceString.ok),
                            okClick = { findNavController().navigateUp() }
                    ).show(requireActivity().supportFragmentManager, "")
                }
                else -> {
                    if (checkConnectionCount < 5) {
                        // Ask for the device status again until the retry limit is reached
                        AppContainer.instance().timer.postDelayed({
                            showProgressBar(true)
                            viewModel.updateDeviceNetwork(device!!)
                            checkConnectionCount++
                        }, 5000)
                    } else {
                        showProgressBar(false)
                        checkConnectionCount = 0
                        showErrorMessage(it.code, message = it.message!!)
                    }
                }
            }
        }
    }

    private fun initializeCharacteristics() {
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

    fun releaseCharacteristics() {
        device = null
        characteristic = null
    }

    private fun saveDetails() {
        showProgressBar(true)

        sendWiFiData()

        hideKeyboard(activity)

        showProgressBar(true)
        AppContainer.instance().timer.postDelayed({
            device?.let {
                showProgressBar(true)
                viewModel.updateDeviceNetwork(it)
            }
            checkConnectionCount++
        }, 5000)
    }

    private fun sendWiFiData(): Unit = with(viewBinding) {
        val password = etPassword.text.toString()
        val wifiName = etWifiName.text.toString()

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
                    val data =
                            NotificationHelper.xorBytes(
                                    name, jsonData.toString().toByteArray(), jsonData.toString().length)

                    val writeType =
                            when {
                                characteristic.isWritable() -> BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                                characteristic.isWritableWithoutResponse() -> {
                                    BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                                }
                                else -> {
                                    BleLog.logger.info { "Characteristic ${characteristic.uuid} cannot be written to" }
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
        AppContainer.instance().timer.cancel()
        // Disconnect from device
        device?.let {
            BleConnectionManager.instance!!.disconnect(it)
        }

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
        viewModel.formStateLive.value?.let {
            if (it.isDataModified) {
                shouldGoBack = false
                DialogFactory.createDialog(
                        getString(ResourceString.unsaved_changes),
                        getString(ResourceString.unsaved_changes_desc),
                        okText = getString(ResourceString.yes),
                        cancelText = getString(ResourceString.no),
                        okClick = { findNavController().navigateUp() },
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
        enableTopNavRight(viewModel.formStateLive.value?.isDataModified ?: false)
        setMenuBar(
                4,
                4,
                getString(ResourceString.device_network_title),
                object : MenuAction {
                    override fun onClick() {
                        if (isValidated()) {
                            saveDetails()
                        }
                    }
                }
        )
    }
}
