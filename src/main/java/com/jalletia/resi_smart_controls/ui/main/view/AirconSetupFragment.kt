/*
 * Runs a Bluetooth LE discovery flow. Tapping the start view first checks that the adapter is on.
 * It then asks for the Bluetooth permission on Android 12 and up, or fine location below that.
 * Once granted, it either asks the user to turn Bluetooth on or starts a low-latency scan. The
 * first result whose name contains "PCT" stops the scan and queues a Connect on the shared
 * ConnectionManager. A 20-second timeout shows an error dialog if the scan is still running. Both
 * result launchers must be registered in onCreate, before the fragment starts.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import container.AppContainer
import ble.Connect
import ble.ConnectionEventListener
import ble.ConnectionManager
import com.jalletia.resi_smart_controls.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import session.DialogFactory
import session.Permission
import session.PermissionUtils
import session.SessionStore
import ui.ScrollContentBinding

@AndroidEntryPoint
class AirconSetupFragment : Hilt_AirconSetupFragment(),
    View.OnClickListener {
    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Assigned in viewBindingRoot, so listeners, observers and scan code must only run after the
     * view is inflated.
     */
    lateinit var viewBinding: ScrollContentBinding

    /**
     * BLuetooth section
     */
    private lateinit var requestBluetoothResult: ActivityResultLauncher<Array<String>>
    /**
     * A non-OK result means the user declined to enable Bluetooth, and the host activity is
     * closed; OK goes straight to scanning.
     */
    private lateinit var bluetoothLauncher: ActivityResultLauncher<Intent>
    /**
     * Chosen once by SDK level and used both to register the launcher and to launch it, so the
     * requested permissions match the registered callback.
     */
    private lateinit var permissionToGrant: Permission
    /**
     * Lazy because requireContext throws until the fragment is attached; the first use is in
     * onClick or scanning.
     */
    private val bluetoothAdapter: BluetoothAdapter by lazy {
        val bluetoothManager = requireContext().getSystemService(AppCompatActivity.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }
    private val bleScanner by lazy {
        bluetoothAdapter.bluetoothLeScanner
    }
    /**
     * Built once and shared by every scan this fragment starts.
     */
    private val scanSettings = ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        .build()
    /**
     * True from startScan until stopBleScan; the timeout and the result callback both check it so
     * they do not act on a scan that already ended.
     */
    private var isScanning = false
    /**
     * Counts started scans, so a timeout posted for an earlier scan leaves a newer scan running.
     */
    private var scanGeneration = 0

    override fun viewBindingRoot(group: ViewGroup?): View {
        viewBinding = ScrollContentBinding.inflate(layoutInflater, group, false)
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bluetoothLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode != Activity.RESULT_OK) {
                activity?.finish()
            } else {
                scanForDevices()
            }
        }

        // On Android 12 (S) and up BLE scanning uses the Bluetooth runtime permissions; older
        // versions require location permission to return scan results.
        permissionToGrant = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Permission.BluetoothPermission
        } else {
            Permission.FineLocationPermission
        }
        requestBluetoothResult = PermissionUtils.registerPermissionLauncher(
            this,
            permissionToGrant,
            onPermissionGranted = {
                val bluetoothManager = requireContext().getSystemService(AppCompatActivity.BLUETOOTH_SERVICE) as BluetoothManager
                val isBluetoothEnabled = bluetoothManager.adapter.isEnabled
                if(isBluetoothEnabled == false) {
                    bluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                } else {
                    scanForDevices()
                }
            },
            permissionRationaleMessage = getString(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    R.string.bluetooth_rationale
                } else {
                    R.string.bluetooth_rationale_below_s
                }
            ),
        )

      }

    override fun initListeners() {
        viewBinding.tvStart.setOnClickListener(this)
    }

    override fun initObservers() {
        viewBinding.messageLayout.setVisibility(View.GONE)
    }

    override fun onResume() {
        super.onResume()
        ConnectionManager.instance!!.registerListener(connectionEventListener)
        setMenuBar()
    }

    override fun onClick(view: View?) {
        when(view) {
            viewBinding.tvStart -> {
                // With Bluetooth off, the user only sees an error here; the enable-Bluetooth
                // prompt is reachable only from the permission-granted path.
                if (!bluetoothAdapter.isEnabled) {
                    val errorMsg = getString(R.string.bluetooth_error)
                    showErrorMessage(errorMsg = errorMsg)
                } else {
                    PermissionUtils.launchPermissions(requestBluetoothResult, permissionToGrant)
                }
            }
        }
    }

    /**
     * Scanning mechanism.
     */
    private fun scanForDevices() {
        // Stops any running scan first so the same callback is not started twice.
        if (isScanning) {
            stopBleScan()
        }
        viewBinding.messageLayout.setVisibility(View.VISIBLE)
        viewBinding.tvStatus.setText(getString(R.string.aircon_setup_scanning_desc))
        bleScanner.startScan(null, scanSettings, scanCallback)
        isScanning = true
        // Ties this timeout to this scan. Example: the first scan takes generation 1; restarting
        // within 20 s makes it 2, so the first timeout sees 1 != 2 and does nothing.
        val generation = ++scanGeneration
        // Give up scanning after 20 seconds and tell the user nothing was found
        AppContainer.getInstance().scheduler.postDelayed(Runnable {
            // isScanning is also false once a matching device was found, which suppresses the
            // dialog.
            if (isScanning && generation == scanGeneration) {
                stopBleScan()
                val errorMsg = getString(R.string.aircon_setup_unable_to_find)
                DialogFactory.createDialog(
                    title = getString(R.string.error),
                    message = errorMsg,
                    positiveButtonText = getString(R.string.ok)
                ).show(requireActivity().supportFragmentManager, "")
            }
        }, 20000L)
    }

    private fun stopBleScan() {
        viewBinding.messageLayout.setVisibility(View.GONE)
        // Also hides the status layout, so any end of a scan clears the "scanning" message.
        bleScanner?.stopScan(scanCallback)
        isScanning = false
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanFailed(errorCode: Int) { logger.error("Scan failed", errorCode) }

        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val device = result.device
            logger.debug("Found BLE device! Name: ${device.name ?: "Unnamed"}, address: ${device.address}")
            // Unnamed devices and names without "PCT" are only logged.
            if ( device.name != null && device.name.contains("PCT")) {
                if (isScanning) {
                    stopBleScan()
                }
                // The scan callback is not assumed to run on the main thread, so the view update
                // is posted to it.
                requireActivity().runOnUiThread {
                    viewBinding.tvStatus.text = device.name
                }
                val connectionManager = ConnectionManager.instance!!
                val context = requireContext()
                // Devices already in the GATT map are skipped so a second Connect is not queued
                // for them.
                if (connectionManager.deviceGattMap.containsKey(device)) {
                    Log.e("CONNECTED", "Already connected to ${device.address}!")
                } else {
                    connectionManager.enqueueOperation(Connect(device, context.applicationContext))
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onResume, using the same lazily created listener
        // instance.
        ConnectionManager.instance!!.unregisterListener(connectionEventListener)
        stopBleScan()
        AppContainer.getInstance().scheduler.cancel()
    }

    /**
     * Lazy so registration and unregistration use one instance; each handler gets this fragment.
     */
    private val connectionEventListener by lazy {
        ConnectionEventListener().apply {
            onGattConnected = GattConnectedHandler(this@AirconSetupFragment)
            onDisconnected = DeviceDisconnectedHandler(this@AirconSetupFragment)
        }
    }
}
