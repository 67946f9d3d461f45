/*
 * Applies a configuration response to the VipDatabase and forwards user configuration changes to
 * the channel manager. On code 200, every address-book table and the connection data are cleared
 * and refilled from the event. For any code, a ConfigResult carrying the code is posted so
 * listeners learn the outcome.
 */
package app.vip;

import androidx.appcompat.widget.w_2;

import app.channel.ChannelListener;
import app.config.ConfigChangedEvent;
import app.response.ConfigResponseEvent;
import app.request.ConfigurationRequest;
import app.calbevex.VipDatabase;

import viper.command.ChannelManager;

import org.greenrobot.eventbus.Subscribe;

public class ConfigResponseHandler {

    public ChannelManager playerHandler;
    public VipDatabase database;
    public w_2 bus;


    public ConfigResponseHandler(ChannelManager channelHandler, VipDatabase db, w_2 bus) {
        this.database = db;
        this.playerHandler = channelHandler;
        this.bus = bus;
    }

    @Subscribe()
    public void handleConfigResponse(ConfigResponseEvent event) {

        // Tables are emptied before saving, so entries missing from the new response do not
        // remain; a response with any other code leaves the stored data untouched.
        if (event.code == 200) {
            database.clearActuators();
            database.clearAdditionalActuators();
            database.clearCps();
            database.clearExternalUnits();
            database.deleteInternalUnits();
            database.deleteOpendoors();
            database.deleteOpendoorActions();
            database.deletePalips();
            database.deleteRtspCameras();
            database.deleteConnections();

            database.saveActuators(event.actuatorAddressBook);
            database.saveAdditionalActuator(event.additionalActuator);
            database.saveCps(event.switchboardAddressBook);
            database.saveExternalUnits(event.entranceAddressBook);
            database.saveInternalUnits(event.aptAddressBook);
            database.saveOpendoorActions(event.openDoorActions);
            database.saveOpendoors(event.openDoorAddressBook);
            database.savePalips(event.cameraAddressBook);
            database.saveRtspCameras(event.rtspCameraAddressBook);
            database.saveConnection(event.authInfo);
        }

        bus.post(new ConfigResult(event.code));
    }

    @Subscribe
    public void handleUserCfgChangedNotif(ConfigChangedEvent event) {
        // Wraps the changed configuration in a UCFG request and sends it through the channel
        // manager.
        ConfigurationRequest cfgReq = new ConfigurationRequest(event.config,
                ChannelListener.UCFG);
        playerHandler.sendCommand(cfgReq);
    }

    /**
     * Inner, non-static class that carries only the response code; it is posted even when the code
     * is not 200.
     */
    public class ConfigResult {
        public int httpCode;

        public ConfigResult(int httpCode) {
            this.httpCode = httpCode;
        }
    }
}
