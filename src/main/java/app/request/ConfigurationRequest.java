/*
 * Builds the get-configuration request and turns its reply into a ConfigResponseEvent.
 * parseResponse first lets the response object extract the JSON body. It then fills an AuthInfo
 * from the optional viper-server and viper-p2p sections and the required vip section, and builds
 * keyed address books for apartments, entrances, switchboards, cameras, RTSP cameras, actuators
 * and door openers. Open-door actions and the additional actuator are resolved last, because they
 * look up, and may add to, the open-door and actuator books. Any JSONException discards the whole
 * result.
 */
package app.request;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.device.Actuator;
import app.device.Cps;
import app.device.ExternalUnit;
import app.device.ExternalUnitRecord;
import app.device.OpenDoorEntry;
import app.device.Palip;
import app.auth.AuthInfo;
import app.auth.AuthType;
import app.auth.Credentials;
import app.channel.ChannelListener;
import app.door.AdditionalActuator;
import app.door.OpenDoorAction;
import app.response.ConfigResponseEvent;
import app.rtsp.RtspCamera;

public class ConfigurationRequest extends Request {

    public static int requestCounter = 0;

    public ConfigurationRequest(int systemId, ChannelListener session) {

        // Ids run 12000-12899, cycling through a static counter shared by all instances. The
        // counter is bumped even if the request is never sent.
        super(systemId, session, requestCounter++ % 900 + 12000);

    }

    @Override
    public String getType() {

        return "get-configuration";

    }

    @Override
    public String toPayload() {

        // Configuration requests carry no fields beyond the common envelope, so a failed envelope
        // is the only way to get null.
        JSONObject request = buildRequest("get-configuration");
        if (request == null) {
            return null;
        }

        return request.toString();

    }

    @Override
    public Object parseResponse(String payload) {

        int messageId = this.messageId;
        // The response object is filled in place and is returned only when every required section
        // has parsed; otherwise the caller gets null.
        ConfigResponseEvent response = new ConfigResponseEvent(this, messageId);
        boolean success = false;

        // When response.parseResponse yields null, nothing is parsed and the method returns null.
        JSONObject json = response.parseResponse(payload);
        if (json != null) {

            try {
                // AuthInfo is created before the optional sections, so the required vip fields
                // below can still be stored when viper-server and viper-p2p are absent.
                response.authInfo = new AuthInfo();
                JSONObject viperServer = json.optJSONObject("viper-server");
                // If viper-server is present, all six of its keys are required, and a missing one
                // throws and fails the whole parse.
                if (viperServer != null) {

                    response.authInfo.host = viperServer.getString("local-address");
                    response.authInfo.port = viperServer.getInt("local-tcp-port");
                    response.authInfo.maxRetries = viperServer.getInt("local-udp-port");
                    response.authInfo.region = viperServer.getString("remote-address");
                    response.authInfo.flags = viperServer.getInt("remote-tcp-port");
                    response.authInfo.timeout = viperServer.getInt("remote-udp-port");

                }
                JSONObject viperP2p = json.optJSONObject("viper-p2p");
                if (viperP2p != null) {

                    // Inside viper-p2p, the mqtt object with role, base, server and an auth.method
                    // array is required.
                    JSONObject mqtt = viperP2p.getJSONObject("mqtt");
                    response.authInfo.sessionToken = mqtt.getString("role");
                    response.authInfo.roleArn = mqtt.getString("base");
                    response.authInfo.endpoint = mqtt.getString("server");

                    JSONObject auth = mqtt.getJSONObject("auth");
                    JSONArray authMethod = auth.getJSONArray("method");
                    ArrayList<AuthType> methods = new ArrayList<AuthType>();
                    // Each method string is mapped through AuthType.fromString, keeping the array
                    // order.
                    for (int el = 0; el < authMethod.length(); el++) {
                        methods.add(AuthType.fromString(authMethod.getString(el)));
                    }

                    response.authInfo.allowedTypes = methods;
                    // A credentials object is read only when CREDENTIALS is among the methods, so
                    // other method lists need no credentials key.
                    if (methods.contains(AuthType.CREDENTIALS)) {

                        JSONObject credentials = auth.getJSONObject("credentials");
                        Credentials creds = new Credentials(0);
                        creds.username = credentials.getString("username");
                        creds.password = credentials.getString("credential");

                        response.authInfo.primaryCredentials = creds;

                    }

                    // turn is optional, but once it is present its server and auth.method become
                    // required, and so does auth.credentials when CREDENTIALS is listed.
                    if (viperP2p.has("turn")) {
                        JSONObject turn = viperP2p.getJSONObject("turn");
                        response.authInfo.deviceId = turn.getString("server");

                        JSONObject turnAuth = turn.getJSONObject("auth");
                        JSONArray turnAuthMethod = turnAuth.getJSONArray("method");
                        ArrayList<AuthType> turnMethods = new ArrayList<AuthType>();
                        for (int el = 0; el < turnAuthMethod.length(); el++) {
                            turnMethods.add(AuthType.fromString(turnAuthMethod.getString(el)));
                        }

                        response.authInfo.fallbackTypes = turnMethods;
                        if (turnMethods.contains(AuthType.CREDENTIALS)) {

                            JSONObject turnCredentials = turnAuth.getJSONObject("credentials");
                            Credentials turnCreds = new Credentials(0);
                            turnCreds.username = turnCredentials.getString("username");
                            turnCreds.password = turnCredentials.getString("credential");

                            response.authInfo.fallbackCredentials = turnCreds;

                        }

                    }

                    // stun is optional; when present, its server entry must be an array of
                    // strings, which is copied in order.
                    JSONObject stun = viperP2p.optJSONObject("stun");
                    if (stun != null) {

                        JSONArray stunServer = stun.getJSONArray("server");
                        ArrayList<String> servers = new ArrayList<String>();
                        for (int el = 0; el < stunServer.length(); el++) {

                            servers.add(stunServer.getString(el));

                        }

                        response.authInfo.scopes = servers;

                    }

                }

                // From here on the sections are mandatory: vip, its user-parameters and six
                // address-book arrays must all exist, or the whole response is dropped.
                JSONObject vip = json.getJSONObject("vip");
                // The value is not kept, but the call makes enabled a required boolean, so an
                // absent or non-boolean value aborts parsing.
                vip.getBoolean("enabled");

                response.authInfo.accessKey = vip.getString("apt-address");
                response.authInfo.secretKey = vip.getString("apt-subaddress");

                JSONObject userParameters = vip.getJSONObject("user-parameters");
                // forced is treated the same way: it is checked for presence and type only.
                userParameters.getBoolean("forced");

                JSONArray apartmentAddressBook = userParameters.getJSONArray("apt-address-book");
                // Each book is a fresh map keyed by the id that the entry's init computes. Entries
                // whose init returns false are skipped, and a later entry with the same id
                // replaces the earlier one.
                response.aptAddressBook = new HashMap<String, ExternalUnitRecord>();
                for (int i = 0; i < apartmentAddressBook.length(); i++) {

                    JSONObject entry = apartmentAddressBook.getJSONObject(i);
                    ExternalUnitRecord record = new ExternalUnitRecord();

                    String entryName = entry.getString("name");
                    String entryAddress = entry.getString("apt-address");
                    // optString returns an empty string for a missing key, so the check below
                    // turns both missing and empty subaddresses into null.
                    String entrySubAddress = entry.optString("apt-subaddress");
                    boolean entryMultiple = entry.getBoolean("emergency-calls");
                    if (entrySubAddress.equalsIgnoreCase("")) {
                        entrySubAddress = null;
                    }

                    // For example, {name: "Hall", apt-address: "A1", emergency-calls: true} with
                    // no apt-subaddress reaches init with a null subaddress, and is stored under
                    // record.id if init accepts it.
                    if (record.init(entryName, entryAddress, entrySubAddress, entryMultiple)) {

                        response.aptAddressBook.put(record.id, record);

                    }

                }

                JSONArray entranceAddressBook = userParameters.getJSONArray("entrance-address-book");
                response.entranceAddressBook = new HashMap<String, ExternalUnit>();
                for (int i = 0; i < entranceAddressBook.length(); i++) {

                    JSONObject entry = entranceAddressBook.getJSONObject(i);
                    // Entrance entries need only name and apt-address; any other keys are ignored.
                    ExternalUnit unit = new ExternalUnit();

                    String entryName = entry.getString("name");
                    String entryAddress = entry.getString("apt-address");

                    if (unit.init(entryName, entryAddress)) {

                        response.entranceAddressBook.put(unit.id, unit);

                    }

                }

                JSONArray switchboardAddressBook = userParameters.getJSONArray("switchboard-address-book");
                response.switchboardAddressBook = new HashMap<String, Cps>();
                for (int i = 0; i < switchboardAddressBook.length(); i++) {

                    JSONObject entry = switchboardAddressBook.getJSONObject(i);
                    Cps cps = new Cps();

                    String entryName = entry.getString("name");
                    String entryAddress = entry.getString("apt-address");
                    // Switchboard entries read emergency-calls as a required boolean but have no
                    // subaddress.
                    boolean entryMulti = entry.getBoolean("emergency-calls");

                    if (cps.init(entryName, entryAddress, entryMulti)) {

                        response.switchboardAddressBook.put(cps.id, cps);

                    }

                }

                JSONArray cameraAddressBook = userParameters.getJSONArray("camera-address-book");
                response.cameraAddressBook = new HashMap<String, Palip>();
                for (int i = 0; i < cameraAddressBook.length(); i++) {

                    JSONObject entry = cameraAddressBook.getJSONObject(i);
                    Palip cam = new Palip();

                    String entryName = entry.getString("name");
                    String entryAddress = entry.getString("apt-address");
                    // Camera subaddresses get the same empty-to-null treatment as apartment
                    // entries.
                    String entrySubAddress = entry.optString("apt-subaddress");
                    if (entrySubAddress.equalsIgnoreCase("")) {
                        entrySubAddress = null;
                    }

                    if (cam.init(entryName, entryAddress, entrySubAddress)) {

                        response.cameraAddressBook.put(cam.id, cam);

                    }

                }

                // Unlike the books above, the RTSP list may be absent. The map is still created,
                // so it ends up empty rather than unset.
                JSONArray rtspCameraAddressBook = userParameters.optJSONArray("rtsp-camera-address-book");
                response.rtspCameraAddressBook = new HashMap<String, RtspCamera>();
                if (rtspCameraAddressBook != null) {

                    for (int i = 0; i < rtspCameraAddressBook.length(); i++) {

                        JSONObject entry = rtspCameraAddressBook.getJSONObject(i);
                        String entryName = entry.getString("name");
                        String entryUrl = entry.getString("rtsp-url");
                        // A missing user or password becomes an empty string through optString.
                        String entryUser = entry.optString("rtsp-user");
                        String entryPassword = entry.optString("rtsp-password");

                        // The second constructor argument is always an empty string here, and the
                        // entry is stored without any init check.
                        RtspCamera unit = new RtspCamera(entryName, "", entryUrl, entryUser, entryPassword);
                        // Entries are keyed by the camera's username field, so two entries that
                        // yield the same key keep only the later one.
                        response.rtspCameraAddressBook.put(unit.username, unit);

                    }

                }

                JSONArray actuatorAddressBook = userParameters.getJSONArray("actuator-address-book");
                response.actuatorAddressBook = new HashMap<String, Actuator>();
                for (int i = 0; i < actuatorAddressBook.length(); i++) {

                    JSONObject entry = actuatorAddressBook.getJSONObject(i);
                    Actuator unit = new Actuator();

                    String entryName = entry.getString("name");
                    String entryAddress = entry.getString("apt-address");
                    // module-index and output-index are required integers. Note that init takes
                    // output before module.
                    int module = entry.getInt("module-index");
                    int output = entry.getInt("output-index");

                    if (unit.init(entryName, entryAddress, output, module)) {

                        response.actuatorAddressBook.put(unit.id, unit);

                    }

                }

                // The open-door book must be complete before opendoor-actions below, because that
                // step checks it for existing ids.
                JSONArray openDoorAddressBook = userParameters.getJSONArray("opendoor-address-book");
                response.openDoorAddressBook = new HashMap<String, OpenDoorEntry>();
                for (int i = 0; i < openDoorAddressBook.length(); i++) {

                    JSONObject entry = openDoorAddressBook.getJSONObject(i);
                    OpenDoorEntry door = new OpenDoorEntry();

                    String entryName = entry.getString("name");
                    String entryAddress = entry.getString("apt-address");
                    int output = entry.getInt("output-index");

                    if (door.init(entryName, entryAddress, output)) {

                        response.openDoorAddressBook.put(door.id, door);

                    }

                }

                // When opendoor-actions is absent, openDoorActions is left untouched rather than
                // set to an empty list.
                JSONArray openDoorActionAddressBook = userParameters.optJSONArray("opendoor-actions");
                if (openDoorActionAddressBook != null) {

                    response.openDoorActions = new ArrayList<OpenDoorAction>();

                    for (int i = 0; i < openDoorActionAddressBook.length(); i++) {

                        JSONObject entry = openDoorActionAddressBook.getJSONObject(i);

                        // Every action needs action, apt-address and output-index, even PEER
                        // actions, which use only output-index.
                        String action = entry.getString("action");
                        String entryAddress = entry.getString("apt-address");
                        int entryOutput = entry.getInt("output-index");

                        OpenDoorAction odAction = new OpenDoorAction();
                        // Matching is case-insensitive, so "peer" or "Peer" also selects this
                        // branch. Any other action text falls to the local branch.
                        if (action.equalsIgnoreCase("PEER")) {

                            // peer open door
                            odAction.type = 1;
                            odAction.outputIndex = entryOutput;

                            response.openDoorActions.add(odAction);

                        } else {

                            OpenDoorEntry entry2 = new OpenDoorEntry();
                            // A non-peer action is tied to an open-door entry built with an empty
                            // name; if init rejects that entry, the action is dropped.
                            if (entry2.init("", entryAddress, entryOutput)) {

                                // An existing entry with the same id wins, so a configured entry
                                // keeps its name. Only an unknown id adds a generated entry.
                                if (!response.openDoorAddressBook.containsKey(entry2.id)) {

                                    entry2.generated = true;
                                    response.openDoorAddressBook.put(entry2.id, entry2);

                                }

                                // The action refers to the entry by id, which is now guaranteed to
                                // be a key in openDoorAddressBook.
                                odAction.entryId = entry2.id;
                                // local open door through an address book entry
                                odAction.type = 2;

                                response.openDoorActions.add(odAction);

                            }

                        }

                    }

                }

                // additional-actuator is optional, and every key inside it is optional too,
                // defaulting to false, an empty string or 0.
                JSONObject additionalActuator = userParameters.optJSONObject("additional-actuator");
                if (additionalActuator != null) {

                    response.additionalActuator = new AdditionalActuator(0);
                    response.additionalActuator.enabled = additionalActuator.optBoolean("enabled");

                    String aptAddress = additionalActuator.optString("apt-address");
                    int moduleIndex = additionalActuator.optInt("module-index");
                    int outputIndex = additionalActuator.optInt("output-index");

                    Actuator actuator = new Actuator();
                    // The actuator book already holds every configured actuator, so this lookup
                    // reuses a matching one and adds a generated entry only for a new id. If init
                    // fails, actuatorId stays unset.
                    if (actuator.init("", aptAddress, outputIndex, moduleIndex)) {

                        if (!response.actuatorAddressBook.containsKey(actuator.id)) {

                            actuator.generated = true;
                            response.actuatorAddressBook.put(actuator.id, actuator);

                        }

                        response.additionalActuator.actuatorId = actuator.id;

                    }

                }
                // This line is reached only after every required section has parsed.
                success = true;

            } catch (JSONException e) {
                // The stack trace is printed and success stays false, so any partial data is
                // discarded.
                e.printStackTrace();
            }

        }

        return success ? response : null;

    }
}
