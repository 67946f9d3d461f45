/*
 * Creates a VIP unit on the engine, configures it and waits up to 15 seconds for a
 * RegistrationState on its own bus, returning that state or VIP_ERROR. After a successful create
 * it applies the manager's call timings, a default bitrate and payload size, and the audio config.
 * When divertSettings is present, it then applies a batch of overrides whose return codes are
 * summed into res; a negative sum disconnects the manager and posts VIP_ERROR. The finally block
 * unregisters this task on every exit, including exceptions thrown while parsing settings.
 */
package app.task;

import android.util.Log;

import androidx.appcompat.widget.w_2;

import app.vip.VipUnitManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class VipUnitTask implements Callable {
    public VipUnitManager params;
    public VipUnitManager.RegistrationState result;
    public w_2 bus;
    /**
     * One-count latch released by the first RegistrationState; later events only overwrite result.
     */
    public CountDownLatch latch;

    public VipUnitTask(VipUnitManager vipUnitManager, w_2 bus) {
        this.params = vipUnitManager;
        this.result = VipUnitManager.RegistrationState.VIP_ERROR;
        this.bus = bus;
        this.latch = new CountDownLatch(1);
    }

    @Override
    public Object call() throws Exception {
        // Registered outside the try, so the finally block unregisters only after registration has
        // succeeded.
        bus.register(this);
        try {
        Log.i("TASK-VIP-UNIT", "create vip unit");
        // The manager is subscribed to the engine handler's event bus before the unit is created.
        params.engine.handler.eventBus.register(params);
        int uid = params.engine.createVipUnit(params.tunnelId, params.vipAddress, params.vipType, 0,15);
        // A negative uid means the unit was not created; the else branch then disconnects and
        // posts VIP_ERROR instead of configuring.
        if (uid >= 0) {
            params.channelId = uid;
            // The manager timings go to parameter indices 0, 2, 4 and 3; the divert keys further
            // down use the same indices and so can replace these values.
            if (params.manager!=null) {
                // timings
                params.engine.setCallTimeParam(params.tunnelId, params.channelId, 0, params.manager.alertTime);
                params.engine.setCallTimeParam(params.tunnelId, params.channelId, 2, params.manager.connectionTimeForExt);
                params.engine.setCallTimeParam(params.tunnelId, params.channelId, 4, params.manager.connectionTimeForInt);
                params.engine.setCallTimeParam(params.tunnelId, params.channelId, 3, params.manager.closeTime);
            }
            // The default bitrate of 192 and payload size of 1300 are applied without checking
            // their results; divert settings below may override both.
            params.engine.setBitrate(params.tunnelId, params.channelId, true, 192);

            params.engine.engine.sysVipSetUnitMaxRtpPayloadSize(params.tunnelId, params.channelId, 1300);

            if (params.config!=null) {
                Log.i("VipUnitManager", params.config.toString());
                params.engine.engine.setUseEchoCanceller(params.config.nativeEchoCancellation);
                // With native echo cancellation off, the canceller is still disabled through
                // setUseEchoCanceller(false), and level 3 and delay 120 are set.
                if (params.config.nativeEchoCancellation) {
                    params.engine.engine.setLevelEchoCanceller(params.config.nativeEchoLevel);
                    params.engine.engine.setDelayEchoCanceller(params.config.nativeEchoDelay);
                } else {
                    params.engine.engine.setLevelEchoCanceller(3);
                    params.engine.engine.setDelayEchoCanceller(120);
                }
                params.engine.engine.setAudioShiftVolume(params.config.gainMicrophone, params.config.gainSpeaker);
            }
            if (params.divertSettings!= null) {
                // res sums every checked return code below; for example, a restriction result of 0
                // and a call_wait_time result of -1 give -1, and the final check then disconnects.
                int res = 0;

                // These three keys are parsed without a containsKey check; a value that is not a
                // decimal integer makes Integer.parseInt throw NumberFormatException, which leaves
                // call through the finally block.
                int newRes = params.engine.engine.sysVipSetCallNumberRestriction(
                        params.tunnelId,
                        params.channelId,
                        Integer.parseInt(params.divertSettings.get("max_in_conn")),
                        Integer.parseInt(params.divertSettings.get("max_out_conn")),
                        Integer.parseInt(params.divertSettings.get("max_concurrent_conn"))
                );
                params.logResult("sysVipSetCallNumberRestriction", newRes);
                res += newRes;

                // Each optional time key overrides one call time parameter: call_wait_time sets
                // index 0, conversation_time 2, intercom_time 4 and shutdown_delay 3.
                if (params.divertSettings.containsKey("call_wait_time")) {
                    newRes = params.engine.setCallTimeParam(params.tunnelId, params.channelId, 0,
                            Integer.parseInt(params.divertSettings.get("call_wait_time")));
                    params.logResult("sysVipSetCallTimeParam:call_wait_time", newRes);
                    res += newRes;
                }
                if (params.divertSettings.containsKey("conversation_time")) {
                    newRes = params.engine.setCallTimeParam(params.tunnelId, params.channelId, 2,
                            Integer.parseInt(params.divertSettings.get("conversation_time")));
                    params.logResult("sysVipSetCallTimeParam:conversation_time", newRes);
                    res += newRes;
                }
                if (params.divertSettings.containsKey("intercom_time")) {
                    newRes = params.engine.setCallTimeParam(params.tunnelId, params.channelId, 4,
                            Integer.parseInt(params.divertSettings.get("intercom_time")));
                    params.logResult("sysVipSetCallTimeParam:intercom_time", newRes);
                    res += newRes;
                }
                if (params.divertSettings.containsKey("shutdown_delay")) {
                    newRes = params.engine.setCallTimeParam(params.tunnelId, params.channelId, 3,
                            Integer.parseInt(params.divertSettings.get("shutdown_delay")));
                    params.logResult("sysVipSetCallTimeParam:shutdown_delay", newRes);
                    res += newRes;
                }

                // Only role 1 tries the up to four extra addresses and then applies forwarding
                // with true; other roles go straight to forwarding with false.
                if (params.vipRole == 1) {
                    // a failed extra address skips the remaining ones and counts as an error
                    int multipleAddressRes = -1;
                    // Breaking out of the labeled block skips the success assignment at its end,
                    // so multipleAddressRes stays -1. Example: addresses 1 and 3 are enabled, 1
                    // returns 7 and 3 returns -2; slots[0] becomes 7, slots[2] is untouched,
                    // address 4 is never tried, and res gains -1. Disabled addresses are skipped
                    // and do not count as failures.
                    multipleAddresses:
                    {
                        if (params.divertSettings.containsKey("vip_setup__multiple_address_1__enabled") && params.divertSettings.get("vip_setup__multiple_address_1__enabled").equals("true") ) {
                            // add vip 1
                            int newVipUnitId = params.engine.createVipUnit(
                                    params.tunnelId,
                                    params.divertSettings.get("vip_setup__multiple_address_1__vip_address"),
                                    params.divertSettings.get("vip_setup__multiple_address_1__vip_subaddress"), 0, 15);
                            if (newVipUnitId < 0) {
                                Log.e("VipUnitManager", "vip_setup__multiple_address_1 failed");
                                break multipleAddresses;
                            } else {
                                // Each successful extra unit id goes into a fixed slot, index 0 to
                                // 3 for addresses 1 to 4.
                                params.slots[0] = newVipUnitId;
                            }
                        }

                        if (params.divertSettings.containsKey("vip_setup__multiple_address_2__enabled") && params.divertSettings.get("vip_setup__multiple_address_2__enabled").equals("true") ) {
                            // add vip 2
                            int newVipUnitId = params.engine.createVipUnit(
                                    params.tunnelId,
                                    params.divertSettings.get("vip_setup__multiple_address_2__vip_address"),
                                    params.divertSettings.get("vip_setup__multiple_address_2__vip_subaddress"), 0, 15);
                            if (newVipUnitId < 0) {
                                Log.e("VipUnitManager", "vip_setup__multiple_address_2 failed");
                                break multipleAddresses;
                            } else {
                                params.slots[1] = newVipUnitId;
                            }
                        }
                        if (params.divertSettings.containsKey("vip_setup__multiple_address_3__enabled") && params.divertSettings.get("vip_setup__multiple_address_3__enabled").equals("true") ) {
                            // add vip 3
                            int newVipUnitId = params.engine.createVipUnit(
                                    params.tunnelId,
                                    params.divertSettings.get("vip_setup__multiple_address_3__vip_address"),
                                    params.divertSettings.get("vip_setup__multiple_address_3__vip_subaddress"), 0, 15);
                            if (newVipUnitId < 0) {
                                Log.e("VipUnitManager", "vip_setup__multiple_address_3 failed");
                                break multipleAddresses;
                            } else {
                                params.slots[2] = newVipUnitId;
                            }
                        }
                        if (params.divertSettings.containsKey("vip_setup__multiple_address_4__enabled") && params.divertSettings.get("vip_setup__multiple_address_4__enabled").equals("true") ) {
                            // add vip 4
                            int newVipUnitId = params.engine.createVipUnit(
                                    params.tunnelId,
                                    params.divertSettings.get("vip_setup__multiple_address_4__vip_address"),
                                    params.divertSettings.get("vip_setup__multiple_address_4__vip_subaddress"), 0, 15);
                            if (newVipUnitId < 0) {
                                Log.e("VipUnitManager", "vip_setup__multiple_address_4 failed");
                                break multipleAddresses;
                            } else {
                                params.slots[3] = newVipUnitId;
                            }
                        }
                        // Reached only when every enabled address succeeded or none was enabled.
                        multipleAddressRes = 0;
                    }
                    res += multipleAddressRes;

                    newRes = params.applyCallForwarding(params.divertSettings, true);
                } else {
                    newRes = params.applyCallForwarding(params.divertSettings, false);
                }
                // The forwarding result from either branch is counted here.
                res += newRes;

                // When bitrate__enabled is present, the exact value "true" applies bitrate__value;
                // any other value disables the bitrate, passing 1000.
                if (params.divertSettings.containsKey("bitrate__enabled")) {
                    if (params.divertSettings.get("bitrate__enabled").equals("true")) {
                        newRes = params.engine.setBitrate(params.tunnelId, params.channelId, true,
                                Integer.parseInt(params.divertSettings.get("bitrate__value")));
                    } else {
                        newRes = params.engine.setBitrate(params.tunnelId, params.channelId, false, 1000);
                    }
                    res += newRes;
                }
                // The value is width and height separated by a lowercase x, so "1280x720" splits
                // into 1280 and 720; a value without an x throws ArrayIndexOutOfBoundsException at
                // index 1.
                if (params.divertSettings.containsKey("resolution_setup__pref")) {
                    newRes = params.engine.engine.sysVipSetRtpPrefVideoResolution(params.tunnelId, params.channelId,
                        Integer.parseInt(params.divertSettings.get("resolution_setup__pref").split("x")[0]),
                        Integer.parseInt(params.divertSettings.get("resolution_setup__pref").split("x")[1]));
                    params.logResult("sysVipSetRtpPrefVideoResolution", newRes);
                    res += newRes;
                }
                // Both the size key and the fps key must be present; the size is split the same
                // way as the preference above.
                if (params.divertSettings.containsKey("resolution_setup__max")
                    && params.divertSettings.containsKey("resolution_setup__max_fps")
                ) {
                    newRes = params.engine.engine.sysVipSetRtpMaxVideoResolution(params.tunnelId, params.channelId,
                        Integer.parseInt(params.divertSettings.get("resolution_setup__max").split("x")[0]),
                        Integer.parseInt(params.divertSettings.get("resolution_setup__max").split("x")[1]),
                        Integer.parseInt(params.divertSettings.get("resolution_setup__max_fps"))
                    );
                    params.logResult("sysVipSetRtpMaxVideoResolution", newRes);
                    res += newRes;
                }

                // This payload size replaces the 1300 default set right after unit creation.
                if (params.divertSettings.containsKey("payload_rtp_setup")) {

                    newRes = params.engine.engine.sysVipSetUnitMaxRtpPayloadSize(
                            params.tunnelId,
                            params.channelId,
                            Integer.parseInt(params.divertSettings.get("payload_rtp_setup")));
                    params.logResult("sysVipSetUnitMaxRtpPayloadSize", newRes);
                    res += newRes;
                }

                // Runs whenever divert settings exist, regardless of the res check that follows.
                params.engine.engine.setAudioEncodeDecode(true, true, false);

                // After a failure the manager is disconnected and VIP_ERROR is posted, but the
                // method still waits on the latch afterward.
                if(res<0) {
                    Log.e("VipUnitManager", "Unable to setup the library, disconnect");
                    params.disconnect();
                    params.engine.handler.eventBus.post(VipUnitManager.RegistrationState.VIP_ERROR);
                }

            }
        } else {
            params.disconnect();
            params.engine.handler.eventBus.post(VipUnitManager.RegistrationState.VIP_ERROR);
        }
        try {
            // Timeout and interrupt both return result, which is VIP_ERROR unless a state was
            // delivered.
            latch.await(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.i("TASK-VIP-UNIT", "vip unit creation timed out, exit with error");
        }
        return result;
        } finally {
            bus.unregister(this);
        }
    }

    @Subscribe
    public void handleVipUnitConnectionEvent(VipUnitManager.RegistrationState vipState) {
        // Stores the delivered state and opens the latch that call waits on.
        this.result = vipState;
        latch.countDown();
    }
}
