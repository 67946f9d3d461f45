package app.response;

import java.util.ArrayList;
import java.util.HashMap;

import app.auth.AuthInfo;
import app.device.Actuator;
import app.device.Cps;
import app.device.ExternalUnit;
import app.device.ExternalUnitRecord;
import app.device.OpenDoorEntry;
import app.device.Palip;
import app.door.AdditionalActuator;
import app.door.OpenDoorAction;
import app.request.Request;
import app.rtsp.RtspCamera;

/**
 * Reply to get-configuration: the connection data and the address books of the apartment.
 */
public class ConfigResponseEvent extends CommandResponse {
    public AuthInfo authInfo;
    public HashMap<String, ExternalUnitRecord> aptAddressBook;
    public HashMap<String, ExternalUnit> entranceAddressBook;
    public HashMap<String, Cps> switchboardAddressBook;
    public HashMap<String, Palip> cameraAddressBook;
    public HashMap<String, RtspCamera> rtspCameraAddressBook;
    public HashMap<String, Actuator> actuatorAddressBook;
    public HashMap<String, OpenDoorEntry> openDoorAddressBook;
    public ArrayList<OpenDoorAction> openDoorActions;
    public AdditionalActuator additionalActuator;

    public ConfigResponseEvent(Request request, int messageId) {
        super(request, messageId);
    }
}
