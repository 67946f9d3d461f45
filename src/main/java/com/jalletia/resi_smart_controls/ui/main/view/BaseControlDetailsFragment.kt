package com.jalletia.resi_smart_controls.ui.main.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.ToggleButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.resources2.R
import app.ui.base.BaseFragment
import automation.Device
import automation.SmartDevice
import com.google.gson.Gson
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel.Companion.sendUpdate
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import session.DialogFactory
import session.NotificationHelper
import session.PagedEntities
import session.Resource
import session.ResponseCode
import session.SessionStore
import ui.binding.ControlPanelBinding

/**
 * The device details screen shared by the phone (ControlDetailsFragment) and the tablet
 * (HomeControlDetailsFragment): reads the device given by BUNDLE_ARGS_SMART_DEVICE_ID, shows the
 * controls of its type and sends each change through ControlDetailsViewModel. Commands go out only
 * while the device-trust session is marked renewed, as on the rooms list. The subclasses hand in
 * their own observer and check-listener classes, which call back into the handlers below.
 */
abstract class BaseControlDetailsFragment : BaseFragment() {
    @Inject
    lateinit var sessionStore: SessionStore

    lateinit var viewBinding: ControlPanelBinding
    val viewModel: ControlDetailsViewModel by viewModels()

    /** The colour last chosen on the colour picker, "#RRGGBB". */
    var currentColor: String = ""
    var currentTemperature: Long = 0

    private val modeButtons: Map<String, ToggleButton>
        get() = mapOf("cool" to viewBinding.btnCool, "dry" to viewBinding.btnDry, "fan" to viewBinding.btnFan)

    private val fanSpeedButtons: Map<String, ToggleButton>
        get() = mapOf(
            "low" to viewBinding.btnFanSpeed1, "medium" to viewBinding.btnFanSpeed2,
            "high" to viewBinding.btnFanSpeed3, "auto" to viewBinding.btnFanSpeed4
        )

    /** kind 0 device read, 1 device shown, 2 temperature timer, 3 stop, 4 refresh, 5 unit changed, 6 command. */
    protected abstract fun observer(kind: Int): Observer<Any?>

    /** kind 0 aircon mode, 1 fan speed. */
    protected abstract fun checkListener(entry: Map.Entry<String, ToggleButton>, device: SmartDevice, kind: Int):
            CompoundButton.OnCheckedChangeListener

    protected abstract fun logColor(colorName: Ref.ObjectRef<String?>, colorValue: Int)

    /** Hands a device read from the backend to the view model (the app's DispatchRunnable). */
    protected abstract fun deviceApplier(device: SmartDevice): Runnable

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = ControlPanelBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun initObservers() {
        viewModel.selectedDeviceId = arguments?.getLong("BUNDLE_ARGS_SMART_DEVICE_ID") ?: 0L
        viewModel.deviceUpdatesLive.observe(viewLifecycleOwner, observer(0))
        viewModel.selectedDevice.observe(viewLifecycleOwner, observer(1))
        viewModel.timerStatusLive.observe(viewLifecycleOwner, observer(2))
        viewModel.statusUpdatesLive.observe(viewLifecycleOwner, observer(3))
        viewModel.modeUpdatesLive.observe(viewLifecycleOwner, observer(4))
        viewModel.canUpdate.observe(viewLifecycleOwner, observer(5))
        viewModel.controlUpdatesLive.observe(viewLifecycleOwner, observer(6))
        viewModel.observeUnit()
        showProgressBar(true)
        viewModel.refreshDeviceUpdates()
    }

    override fun initListeners() = with(viewBinding) {
        btnOnOff.setOnClickListener { onOnOffClick() }
        btnOpen.setOnClickListener { sendCommand("status", "on") }
        btnClose.setOnClickListener { sendCommand("status", "off") }
        btnTempUp.setOnClickListener { changeTemperature(1) }
        btnTempDown.setOnClickListener { changeTemperature(-1) }
        btnColor.setOnClickListener { onColorChosen(tvColorCode.text.toString().trim()) }
        btnHistory.setOnClickListener { openHistory() }
        sbBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                sendCommand("level", longValue = seekBar.progress.toLong())
            }
        })
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(title = viewModel.selectedDevice.value?.name ?: "")
    }

    private val device: SmartDevice? get() = viewModel.selectedDevice.value

    /**
     * Sends one change of the device's state. Without a renewed device-trust session nothing is
     * sent: the alert is shown and the controls go back to the device's last known state.
     */
    fun sendCommand(key: String, value: String? = null, longValue: Long? = null) {
        if (sessionStore.getString("SessionStore.IS_DRAREZA_RENEWED") == "true") {
            showProgressBar(true)
            viewModel.sendUpdate(key, value, longValue)
        } else {
            DialogFactory.createDialog(
                title = getString(R.string.alert),
                message = getString(R.string.error_api),
                positiveTitle = getString(R.string.ok)
            ).show(requireActivity().supportFragmentManager, "")
            device?.let { showDevice(it) }
        }
    }

    private fun onOnOffClick() {
        val device = device ?: return
        when (device.deviceType) {
            "LOCK" -> sendCommand("status", if (device.dataObj.status == "locked") "unlocked" else "locked")
            "BLINDS" -> {
                showProgressBar(true)
                viewModel.refreshStatusUpdates()
            }
            else -> sendCommand("status", if (device.dataObj.status == "on") "off" else "on")
        }
    }

    /** Aircon set point, 16 to 30 degrees; the change is sent when the view model's timer fires. */
    private fun changeTemperature(step: Int) {
        currentTemperature = (currentTemperature + step).coerceIn(16, 30)
        viewBinding.tvTemperature.text = getString(R.string.controls_temperature, currentTemperature)
        viewModel.restartTimer()
    }

    private fun onColorChosen(color: String) {
        if (!color.matches(Regex("#[0-9A-Fa-f]{6}"))) {
            viewBinding.tvColorCode.error = getString(R.string.controls_invalid_color)
            return
        }
        currentColor = color.uppercase(Locale.ROOT)
        sendCommand("color", currentColor)
    }

    private fun openHistory() {
        val events = device?.deviceEvents ?: arrayListOf()
        findNavController().navigate(
            R.id.dest_device_history,
            Bundle().apply { putParcelableArrayList("BUNDLE_ARGS_SMART_DEVICE_HISTORY", events) }
        )
    }

    /** A device read from the backend, with its "data" string parsed into dataObj. */
    private fun deviceOf(result: Resource<*>): SmartDevice {
        @Suppress("UNCHECKED_CAST")
        val device = (result.data as PagedEntities<SmartDevice>).entity
        if (device.data.isNullOrEmpty()) device.data = "{}"
        device.dataObj = Gson().fromJson(device.data, Device::class.java)
        return device
    }

    /** Reads of the device (get, refresh, stop, command answers): success shows it, failure tells. */
    fun onDeviceResult(result: Resource<*>, reloadOnError: Boolean = false) {
        showProgressBar(false)
        if (result.status == ResponseCode.SUCCESS) {
            val device = deviceOf(result)
            requireActivity().runOnUiThread(deviceApplier(device))
        } else {
            showErrorMessage(result.code, message = result.message ?: "")
            // A refused command leaves the controls where the user put them: read the state back.
            if (reloadOnError) viewModel.refreshDeviceUpdates()
        }
    }

    fun onTimerFinished(status: ControlDetailsViewModel.TimerStatus) {
        if (status.canUpdate) sendCommand("temperature", longValue = currentTemperature)
    }

    /** The unit's data changed elsewhere: read the device again. */
    fun onUnitChanged(changed: Boolean) {
        if (changed) viewModel.refreshDeviceUpdates()
    }

    fun onModeChecked(entry: Map.Entry<*, *>, device: SmartDevice, isChecked: Boolean) =
        onOptionChecked("mode", entry.key as String, device, isChecked)

    fun onFanSpeedChecked(entry: Map.Entry<*, *>, device: SmartDevice, isChecked: Boolean) =
        onOptionChecked("fspeed", entry.key as String, device, isChecked)

    /** One option of a group is on at a time; tapping the one that is on leaves it on. */
    private fun onOptionChecked(key: String, option: String, device: SmartDevice, isChecked: Boolean) {
        val current = if (key == "mode") device.dataObj.mode else device.dataObj.fspeed
        if (isChecked && current != option) {
            sendCommand(key, option)
        } else {
            showDevice(device)
        }
    }

    /** Shows the controls of the device's type with its current state. */
    fun showDevice(device: SmartDevice) = with(viewBinding) {
        val data = device.dataObj
        val type = device.deviceType
        tvDeviceName.text = data.name.ifEmpty { device.name }
        tvStatus.text = data.status.uppercase(Locale.getDefault())
        tvUpdated.text = getString(R.string.controls_last_updated, NotificationHelper.formatTimestamp(device.updatedDate))
        offlineLayout.visibility = visibleIf(data.healthStatus == "offline")

        onOffLayout.visibility = visibleIf(type != "BLINDS_NO_STOP")
        btnOnOff.isEnabled = type != "SMOKE_SENSOR" && type != "MOTION_SENSOR"
        btnOnOff.setImageResource(
            when (type) {
                "LOCK" -> if (data.status == "locked") R.drawable.button_lock_on_120x120_4x else R.drawable.button_lock_off_120x120_4x
                "BLINDS" -> R.drawable.button_pause_120x120_4x
                "SMOKE_SENSOR", "MOTION_SENSOR" ->
                    if (data.status == "detected" || data.status == "active") R.drawable.smoke_present_120x120_4x
                    else R.drawable.smoke_absent_120x120_4x
                else -> if (data.status == "on") R.drawable.button_switch_on_120x120_4x else R.drawable.button_switch_off_120x120_4x
            }
        )

        blindsLayout.visibility = visibleIf(type == "BLINDS" || type == "BLINDS_NO_STOP")
        btnOpen.setImageResource(R.drawable.button_openshades_96x96_4x)
        btnClose.setImageResource(R.drawable.button_closeshades_96x96_4x)
        tvBlindsStatus.text = data.status.uppercase(Locale.getDefault())

        layoutBrightness.visibility = visibleIf(type == "DIMMER_SWITCH" || type == "COLOR_CONTROL")
        sbBrightness.progress = data.level.toInt()

        colorPickerLayout.visibility = visibleIf(type == "COLOR_CONTROL")
        if (type == "COLOR_CONTROL") {
            val colorName = Ref.ObjectRef<String?>()
            colorName.element = data.color
            val colorValue = runCatching { Color.parseColor(colorName.element) }.getOrDefault(Color.BLACK)
            logColor(colorName, colorValue)
            currentColor = data.color
            tvColorCode.setText(data.color)
            tvColorCode.setTextColor(colorValue)
        }

        layoutTemperature.visibility = visibleIf(type == "AIRCON")
        layoutMode.visibility = visibleIf(type == "AIRCON")
        currentTemperature = data.temperature
        tvTemperature.text = getString(R.string.controls_temperature, data.temperature)
        showOptions(modeButtons, data.mode, device, 0)
        showOptions(fanSpeedButtons, data.fspeed, device, 1)

        layoutBattery.visibility = visibleIf(data.battery > 0)
        tvBatteryLevel.text = getString(R.string.controls_battery_level, data.battery)
        setMenuBar(title = data.name.ifEmpty { device.name })
    }

    /** Checks the option that is on, with the listeners off while the states are set. */
    private fun showOptions(buttons: Map<String, ToggleButton>, selected: String, device: SmartDevice, kind: Int) {
        buttons.forEach { entry ->
            entry.value.setOnCheckedChangeListener(null)
            entry.value.isChecked = entry.key == selected
            entry.value.setOnCheckedChangeListener(checkListener(entry, device, kind))
        }
    }

    private fun visibleIf(shown: Boolean) = if (shown) View.VISIBLE else View.GONE
}
