/*
 * Stores and reads the configuration of intercom systems in a local SQLite database through one
 * shared instance. Device, connection and open-door rows are scoped to the active system. That
 * system is found by a subquery that joins vip_system to the global_system row whose selected flag
 * is 1, so selecting a global system changes what every scoped load, save and delete method sees.
 * Connection data is split into a parent row and three child tables keyed by the parent row id,
 * and both save and update write the parent before the children. Public methods lock on the
 * instance and return a default (null, -1, 0, 8 or an empty list) while db is null.
 */
package app.calbevex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import app.auth.AuthInfo;
import app.auth.AuthType;
import app.auth.Credentials;
import app.call2.AudioSettings;
import app.call2.KeyValue;

import codes.ActionCodes;

import app.system.GlobalSystem;
import app.system.UserRecord;

import app.rtsp.RtspCamera;

import app.device.Actuator;
import app.device.Cps;
import app.device.Device;
import app.device.ExternalUnit;
import app.device.ExternalUnitRecord;
import app.device.OpenDoorEntry;
import app.device.Palip;

import app.door.AdditionalActuator;
import app.door.OpenDoorAction;

import app.calltime.CallTimes;

/**
 * Wraps a DatabaseHelper and a SQLiteDatabase field. Callers either reach the single instance
 * through getInstance or construct it directly. The class keeps no cache: every load method runs a
 * fresh query, and every save writes at once.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class VipDatabase {
    // The lazily created shared instance. The field is public, so assigning it directly changes
    // what later getInstance calls return.
    public static VipDatabase instance;

    public DatabaseHelper helper;
    // Stays null after construction. isClosed tests only this field, so every guarded method
    // returns its closed-case default until the field is assigned.
    public SQLiteDatabase db;

    // Static and synchronized, so two threads that both see null cannot build two instances. Once
    // an instance exists, the context given on later calls is ignored.
    public static synchronized VipDatabase getInstance(Context context) {
        if (instance == null)
            instance = new VipDatabase(context);

        return instance;
    }

    public VipDatabase(Context context) {
        // The application context is used rather than the caller's, so the long-lived helper holds
        // only the application-wide context.
        helper = new DatabaseHelper(context.getApplicationContext());

        // do NOT instantiate db here
        db = null;
    }

    // Reads the first connection row of the active system and copies its twelve columns into
    // AuthInfo fields. It then fills the MQTT, STUN and TURN lists from the child tables whose
    // id_conn_data equals that row's id. Returns null when closed, when no global system is
    // selected, or when the active system has no connection row. A parent row with no children
    // yields empty lists and Credentials(0) objects, not null fields.
    public synchronized AuthInfo loadConnection() {
        if (isClosed())
            return null;

        AuthInfo auth = null;
        // getQueryId is embedded as a scalar subquery. When no global system is selected, the
        // subquery yields NULL. vip_id=NULL matches nothing, so moveToFirst below fails and auth
        // stays null.
        String q = String.format(
                "SELECT * FROM %s WHERE %s=(%s)",
                "vip_system_connection_data",
                "vip_id",
                getQueryId());

        Cursor cur = db.rawQuery(q, null);
        if (cur != null) {
            int indexRemoteIp = cur.getColumnIndex("remote_ip"),
                    indexId = cur.getColumnIndex("id"),
                    indexRemoteTcpPort = cur.getColumnIndex("remote_tcp_port"),
                    indexRemoteUdpPort = cur.getColumnIndex("remote_udp_port"),
                    indexLocalIp = cur.getColumnIndex("local_ip"),
                    indexLocalTcpPort = cur.getColumnIndex("local_tcp_port"),
                    indexLocalUdpPort = cur.getColumnIndex("local_udp_port"),
                    indexAptAddress = cur.getColumnIndex("apt_address"),
                    indexAptSubaddress = cur.getColumnIndex("apt_subaddress"),
                    indexMqttBase = cur.getColumnIndex("mqtt_base"),
                    indexMqttRole = cur.getColumnIndex("mqtt_role"),
                    indexMqttServer = cur.getColumnIndex("mqtt_server"),
                    indexTurnServer = cur.getColumnIndex("turn_server");

            if (cur.moveToFirst()) {
                // This is the connection row's own id, not vip_id. The three child tables refer to
                // it through id_conn_data.
                int vipIdTable = cur.getInt(indexId);

                auth = new AuthInfo();
                // The pairing of columns to fields here is the same one saveConnection writes. If
                // one side changes without the other, a saved AuthInfo comes back with its values
                // in the wrong fields.
                auth.region = cur.getString(indexRemoteIp);
                auth.flags = cur.getInt(indexRemoteTcpPort);
                auth.timeout = cur.getInt(indexRemoteUdpPort);
                auth.host = cur.getString(indexLocalIp);
                auth.port = cur.getInt(indexLocalTcpPort);
                auth.maxRetries = cur.getInt(indexLocalUdpPort);
                auth.accessKey = cur.getString(indexAptAddress);
                auth.secretKey = cur.getString(indexAptSubaddress);
                auth.roleArn = cur.getString(indexMqttBase);
                auth.sessionToken = cur.getString(indexMqttRole);
                auth.endpoint = cur.getString(indexMqttServer);
                auth.deviceId = cur.getString(indexTurnServer);

                /* MQTT Authorization */
                q = String.format("SELECT * FROM %s WHERE %s=(%s)",
                        "vip_mqtt_authorization",
                        "id_conn_data",
                        vipIdTable);
                // vipIdTable is an int formatted through %s, so the filter reads id_conn_data=(n).
                Cursor cur2 = db.rawQuery(q, null);
                if (cur2 != null) {
                    ArrayList<AuthType> allowedTypes = new ArrayList<>();
                    // Starts empty and is filled only by a CREDENTIALS row. If several such rows
                    // exist, the last one read wins, because each overwrites username and
                    // password.
                    Credentials primaryCredentials = new Credentials(0);

                    int indexMethod = cur2.getColumnIndex("method"),
                            indexUser = cur2.getColumnIndex("user"),
                            indexPassword = cur2.getColumnIndex("password");

                    // On an empty cursor, moveToFirst fails and isAfterLast reports true, so the
                    // loop never runs and allowedTypes stays an empty list.
                    cur2.moveToFirst();
                    while (!cur2.isAfterLast()) {
                        String method = cur2.getString(indexMethod);
                        AuthType at = AuthType.fromString(method);
                        // Every row adds its method, in cursor order, whether or not it carries
                        // credentials.
                        allowedTypes.add(at);

                        if (at.equals(AuthType.CREDENTIALS)) {
                            primaryCredentials.username = cur2.getString(indexUser);
                            primaryCredentials.password = cur2.getString(indexPassword);
                        }
                        cur2.moveToNext();
                    }
                    auth.allowedTypes = allowedTypes;
                    auth.primaryCredentials = primaryCredentials;
                    cur2.close();
                }

                /* STUN Servers */
                q = String.format("SELECT * FROM %s WHERE %s=(%s)",
                        "vip_stun_server",
                        "id_conn_data",
                        vipIdTable);
                // cur2 is reused only after the previous cursor was closed. Each server row
                // becomes one string in auth.scopes, in cursor order.
                cur2 = db.rawQuery(q, null);
                if (cur2 != null) {
                    ArrayList<String> servers = new ArrayList<>();
                    int indexServer = cur2.getColumnIndex("server");

                    cur2.moveToFirst();
                    while (!cur2.isAfterLast()) {
                        servers.add(cur2.getString(indexServer));
                        cur2.moveToNext();
                    }
                    // The STUN server list is held in the scopes field. saveStunServers writes the
                    // same field back to vip_stun_server.
                    auth.scopes = servers;
                    cur2.close();
                }

                /* Turn Authorization */
                q = String.format("SELECT * FROM %s WHERE %s=(%s)",
                        "vip_turn_authorization",
                        "id_conn_data",
                        vipIdTable);
                // Same loop as the MQTT block, but it fills fallbackTypes and fallbackCredentials.
                // saveTurnAuthorizations writes these back.
                cur2 = db.rawQuery(q, null);
                if (cur2 != null) {
                    ArrayList<AuthType> fallbackTypes = new ArrayList<>();
                    Credentials fallbackCredentials = new Credentials(0);

                    int indexMethod = cur2.getColumnIndex("method"),
                            indexUser = cur2.getColumnIndex("user"),
                            indexPassword = cur2.getColumnIndex("password");

                    cur2.moveToFirst();
                    while (!cur2.isAfterLast()) {
                        String method = cur2.getString(indexMethod);
                        AuthType at = AuthType.fromString(method);
                        fallbackTypes.add(at);

                        if (at.equals(AuthType.CREDENTIALS)) {
                            fallbackCredentials.username = cur2.getString(indexUser);
                            fallbackCredentials.password = cur2.getString(indexPassword);
                        }
                        cur2.moveToNext();
                    }
                    auth.fallbackTypes = fallbackTypes;
                    auth.fallbackCredentials = fallbackCredentials;
                    cur2.close();
                }
            }

            // The parent cursor is closed after the child queries, whether or not a parent row was
            // found.
            cur.close();
        }

        return auth;
    }

    // Returns SQL text, not an id. Callers wrap it in parentheses as a scalar subquery. If more
    // than one global_system row had selected=1, SQLite would use the first result row.
    // updateGlobalSystem clears every other flag whenever it selects one.
    private String getQueryId() {
        return "SELECT vip_system.id FROM vip_system JOIN global_system ON vip_system.global_id = global_system.id " +
                "WHERE global_system.selected = 1";
    }

    // Runs the subquery directly and returns the active vip_system id, or -1 when nothing is
    // selected. It expects db to be open. Its callers in this class check isClosed before reaching
    // it.
    public final int getActiveSystemId() {
        int vipId = -1;
        String q = getQueryId();
        Cursor cur = db.rawQuery(q, null);
        if (cur != null) {
            if (cur.moveToFirst()) {
                vipId = cur.getInt(cur.getColumnIndex("id"));
            }
            cur.close();
        }

        return vipId;
    }

    public synchronized UserRecord loadActiveSystem() {
        if (isClosed())
            return null;

        // With -1, the id=-1 filter in loadSystemById matches no row, so the result is null.
        int vipId = getActiveSystemId();
        return loadSystemById(vipId);
    }

    // Returns the first vip_system row linked to the given global_system id, or null when none
    // exists or the database is closed. The int goes into the filter through %d.
    public synchronized UserRecord loadSystemByGlobalId(int globalId) {
        if (isClosed())
            return null;

        // SELECT * FROM vip_system WHERE global_id=[globalId];
        UserRecord userRecord = null;
        String where = String.format("%s=%d",
                "global_id",
                globalId);

        Cursor cur = db.query(
                "vip_system",
                null, where, null, null, null, null);

        if (cur != null) {
            int indexVipId = cur.getColumnIndex("id"),
                    indexAddrBooksForced = cur.getColumnIndex("addr_books_forced"),
                    indexActivationCode = cur.getColumnIndex("activation_code"),
                    indexUserEnabled = cur.getColumnIndex("user_enabled"),
                    indexFwVersion = cur.getColumnIndex("fw_version"),
                    indexUserToken = cur.getColumnIndex("user_token"),
                    indexModel = cur.getColumnIndex("model"),
                    indexName = cur.getColumnIndex("name");

            if (cur.moveToFirst()) {
                // Stored flags pass through toBoolean, so any positive integer reads as true and 0
                // or a negative value reads as false.
                boolean addrBooksForced = toBoolean(cur.getInt(indexAddrBooksForced)),
                        userEnabled = toBoolean(cur.getInt(indexUserEnabled));
                String activationCode = cur.getString(indexActivationCode),
                        fwVersion = cur.getString(indexFwVersion),
                        userToken = cur.getString(indexUserToken),
                        model = cur.getString(indexModel),
                        name = cur.getString(indexName);
                int id = cur.getInt(indexVipId);

                // The id placed in the record is the vip_system row id, which updateSystem later
                // uses as its filter.
                userRecord = new UserRecord(addrBooksForced, activationCode, userEnabled, fwVersion, userToken, model, name, id);
            }
            cur.close();

        }

        return userRecord;
    }

    // Has no isClosed check of its own. loadActiveSystem and findSystem, which call it, check
    // first and hold the lock. The returned record takes the vipId argument as its id. A missing
    // row gives null.
    public final UserRecord loadSystemById(int vipId) {
        UserRecord userRecord = null;
        String where = String.format("%s=%d",
                "id",
                vipId);

        Cursor cur = db.query(
                "vip_system",
                null, where, null, null, null, null);

        if (cur != null) {
            int indexGlobalId = cur.getColumnIndex("global_id"),
                    indexAddrBooksForced = cur.getColumnIndex("addr_books_forced"),
                    indexActivationCode = cur.getColumnIndex("activation_code"),
                    indexUserEnabled = cur.getColumnIndex("user_enabled"),
                    indexFwVersion = cur.getColumnIndex("fw_version"),
                    indexUserToken = cur.getColumnIndex("user_token"),
                    indexModel = cur.getColumnIndex("model"),
                    indexName = cur.getColumnIndex("name");

            if (cur.moveToFirst()) {
                boolean addrBooksForced = toBoolean(cur.getInt(indexAddrBooksForced));
                String activationCode = cur.getString(indexActivationCode);
                boolean userEnabled = toBoolean(cur.getInt(indexUserEnabled));
                String fwVersion = cur.getString(indexFwVersion),
                        userToken = cur.getString(indexUserToken),
                        model = cur.getString(indexModel);
                cur.getInt(indexGlobalId);
                String name = cur.getString(indexName);

                userRecord = new UserRecord(addrBooksForced, activationCode, userEnabled, fwVersion, userToken, model, name, vipId);
            }
            cur.close();
        }

        return userRecord;
    }

    // Writes one vip_actuator row per map value, tagged with the active system id. Map keys are
    // not used. The result is the row id of the last replace, so with entries written as rows 4
    // and 5 it returns 5. It returns -1 for an empty map, for no active system, or when closed.
    public synchronized long saveActuators(HashMap<String, Actuator> mActuators) {
        if (isClosed())
            return -1;

        long res = -1;
        int vipId = getActiveSystemId();
        if (vipId > -1) {
            Set<Map.Entry<String, Actuator>> set = mActuators.entrySet();
            Iterator<Map.Entry<String, Actuator>> it = set.iterator();

            while (it.hasNext()) {
                Map.Entry<String, Actuator> me = it.next();
                Actuator a = me.getValue();

                ContentValues values = new ContentValues();
                values.put("vip_id", vipId);
                values.put("id", a.id);
                values.put("name", a.name);
                values.put("vipaddr", a.vipAddr);
                values.put("expansion_idx", a.expansionIndex);
                values.put("rele", a.relayNumber);
                values.put("virtual", a.virtual ? 1 : 0);

                // replace inserts the row after removing any existing row that conflicts with it
                // on a unique constraint. A repeated save therefore overwrites rather than
                // failing.
                res = db.replace("vip_actuator", null, values);
            }
        }
        return res;
    }

    // Returns 0 when closed, but -1 when the argument is null or no system is active. Otherwise it
    // returns the row id of the single replace.
    public synchronized long saveAdditionalActuator(AdditionalActuator additionalActuator) {
        if (isClosed())
            return 0;

        long res = -1;
        if (additionalActuator != null) {
            int vipId = getActiveSystemId();
            if (vipId > -1) {
                ContentValues values = new ContentValues();
                values.put("vip_id", vipId);
                values.put("element_id", additionalActuator.actuatorId);
                values.put("enabled", additionalActuator.enabled);
                res = db.replace("vip_additional_actuator", null, values);
            }
        }
        return res;
    }

    // Same pattern as saveActuators for vip_cps. emergency_call and virtual are stored as 1 or 0,
    // and loadCps reads them back through toBoolean.
    public synchronized long saveCps(HashMap<String, Cps> mCps) {
        if (isClosed())
            return -1;

        long res = -1;
        int vipId = getActiveSystemId();
        if (vipId > -1) {
            Set<Map.Entry<String, Cps>> set = mCps.entrySet();
            Iterator<Map.Entry<String, Cps>> it = set.iterator();
            while (it.hasNext()) {
                Map.Entry<String, Cps> cps = it.next();
                Cps cp = cps.getValue();

                ContentValues values = new ContentValues();
                values.put("vip_id", vipId);
                values.put("id", cp.id);
                values.put("name", cp.name);
                values.put("vipaddr", cp.vipAddr);
                values.put("emergency_call", cp.emergencyCall ? 1 : 0);
                values.put("virtual", cp.virtual ? 1 : 0);

                res = db.replace("vip_cps", null, values);
            }
        }
        return res;
    }

    // Returns 0 when closed and -1 when nothing was written. The status string saved here is the
    // value that updateExternalUnitStatus later overwrites, matched by vipaddr.
    public synchronized long saveExternalUnits(HashMap<String, ExternalUnit> mEext) {
        if (isClosed())
            return 0;

        long res = -1;
        int vipId = getActiveSystemId();
        if (vipId > -1) {
            Set<Map.Entry<String, ExternalUnit>> set = mEext.entrySet();
            Iterator<Map.Entry<String, ExternalUnit>> it = set.iterator();

            while (it.hasNext()) {
                Map.Entry<String, ExternalUnit> ext = it.next();
                ExternalUnit e = ext.getValue();

                ContentValues values = new ContentValues();
                values.put("vip_id", vipId);
                values.put("id", e.id);
                values.put("name", e.name);
                values.put("vipaddr", e.vipAddr);
                values.put("virtual", e.virtual ? 1 : 0);
                values.put("status", e.status);
                res = db.replace("vip_external_unit", null, values);
            }
        }

        return res;
    }

    // Writes ExternalUnitRecord values to vip_internal_unit, including subaddr. loadInternalUnit
    // reads the same columns back into an ExternalUnitRecord.
    public synchronized long saveInternalUnits(HashMap<String, ExternalUnitRecord> mIunit) {
        if (isClosed())
            return -1;

        long res = -1;
        int vipId = getActiveSystemId();
        if (vipId > -1) {
            Set<Map.Entry<String, ExternalUnitRecord>> set = mIunit.entrySet();
            Iterator<Map.Entry<String, ExternalUnitRecord>> it = set.iterator();

            while (it.hasNext()) {
                Map.Entry<String, ExternalUnitRecord> iunit = it.next();
                ExternalUnitRecord i = iunit.getValue();

                ContentValues values = new ContentValues();
                values.put("vip_id", vipId);
                values.put("id", i.id);
                values.put("name", i.name);
                values.put("vipaddr", i.vipAddr);
                values.put("subaddr", i.subAddress);
                values.put("emergency_call", i.emergencyCall ? 1 : 0);
                values.put("virtual", i.virtual ? 1 : 0);
                res = db.replace("vip_internal_unit", null, values);
            }
        }
        return res;
    }

    // Neither synchronized nor checked for closed. It is called from saveConnection and
    // updateConnection, which hold the lock and have already checked. Returns 0 for a null or
    // empty list. Otherwise it returns the result of the last replace, so a -1 in the middle of
    // the list is hidden if a later row succeeds.
    public final long saveMqttAuthorizations(ArrayList<AuthType> allowedTypes,
                                             Credentials primaryCredentials,
                                             long idConnData) {
        long res = 0;

        if (allowedTypes != null) {
            for (AuthType at: allowedTypes) {
                String user = "";
                String password = "";
                // Only a CREDENTIALS row gets a user and password. Every other method is stored
                // with empty strings, and so is a CREDENTIALS row when primaryCredentials is null.
                if (primaryCredentials != null &&
                        at.equals(AuthType.CREDENTIALS)) {
                    user = primaryCredentials.username;
                    password = primaryCredentials.password;
                }
                ContentValues values = new ContentValues();
                values.put("id_conn_data", idConnData);
                values.put("method", at.toString());
                values.put("user", user);
                values.put("password", password);

                res = db.replace("vip_mqtt_authorization", null, values);
            }
        }
        return res;
    }

    // The action column holds ActionCodes.toInt of the type. getOpendoorActions reads the column
    // back and adds one to the stored number. An empty list leaves res at -1.
    public synchronized long saveOpendoorActions(ArrayList<OpenDoorAction> openDoorActions) {
        if (isClosed()) {
            return -1;
        }

        long res = -1;
        int vipId = getActiveSystemId();
        if (vipId > -1) {
            for (OpenDoorAction openDoorAction : openDoorActions) {
                ContentValues values = new ContentValues();
                values.put("vip_id", vipId);
                values.put("action", ActionCodes.toInt(openDoorAction.type));
                values.put("element_id", openDoorAction.entryId);
                values.put("rele", openDoorAction.outputIndex);
                res = db.replace("vip_opendoor_action", null, values);

            }
        }
        return res;
    }

    // Same pattern as saveActuators for vip_opendoor. It stores relayNumber in rele, which
    // loadOpendoor reads back.
    public synchronized long saveOpendoors(HashMap<String, OpenDoorEntry> mOpenD) {
        if (isClosed())
            return -1;

        long res = -1;
        int vipId = getActiveSystemId();
        if (vipId > -1) {
            Set<Map.Entry<String, OpenDoorEntry>> set = mOpenD.entrySet();
            Iterator<Map.Entry<String, OpenDoorEntry>> it = set.iterator();

            while (it.hasNext()) {
                Map.Entry<String, OpenDoorEntry> opend = it.next();
                OpenDoorEntry od = opend.getValue();

                ContentValues values = new ContentValues();
                values.put("vip_id", vipId);
                values.put("id", od.id);
                values.put("name", od.name);
                values.put("vipaddr", od.vipAddr);
                values.put("rele", od.relayNumber);
                values.put("virtual", od.virtual ? 1 : 0);
                res = db.replace("vip_opendoor", null, values);
            }
        }
        return res;
    }

    // Same pattern for vip_palip. It stores vipaddr and subaddr but no virtual flag, matching what
    // loadPalip reads.
    public synchronized long savePalips(HashMap<String, Palip> mPalips) {
        if (isClosed())
            return -1;

        long res = -1;
        int vipId = getActiveSystemId();
        if (vipId > -1) {
            Set<Map.Entry<String, Palip>> set = mPalips.entrySet();
            Iterator<Map.Entry<String, Palip>> it = set.iterator();

            while (it.hasNext()) {
                Map.Entry<String, Palip> p = it.next();
                Palip pal = p.getValue();

                ContentValues values = new ContentValues();
                values.put("vip_id", vipId);
                values.put("id", pal.id);
                values.put("name", pal.name);
                values.put("vipaddr", pal.vipAddr);
                values.put("subaddr", pal.subAddress);
                res = db.replace("vip_palip", null, values);
            }
        }
        return res;
    }

    // Writes each camera's URLs and its username and password as given, scoped by vip_id like the
    // device tables.
    public synchronized long saveRtspCameras(HashMap<String, RtspCamera> rtspCameras) {
        if (isClosed())
            return -1;

        long res = -1;
        int vipId = getActiveSystemId();
        if (vipId > -1) {
            Set<Map.Entry<String, RtspCamera>> set = rtspCameras.entrySet();
            Iterator<Map.Entry<String, RtspCamera>> it = set.iterator();
            while (it.hasNext()) {
                Map.Entry<String, RtspCamera> cps = it.next();
                RtspCamera rtspCamera = cps.getValue();

                ContentValues values = new ContentValues();
                values.put("vip_id", vipId);
                values.put("id", rtspCamera.id);
                values.put("name", rtspCamera.name);
                values.put("remote_url", rtspCamera.remoteUrl);
                values.put("local_url", rtspCamera.localUrl);
                values.put("username", rtspCamera.username);
                values.put("password", rtspCamera.password);

                res = db.replace("rtsp_camera", null, values);
            }
        }
        return res;
    }

    // One row per server string, keyed by idConnData. Returns 0 for a null or empty list,
    // otherwise the last replace result. Like the other child savers, it relies on the caller's
    // lock.
    public final long saveStunServers(ArrayList<String> scopes, long idConnData) {
        long res = 0;
        if (scopes != null) {
            for (String scope: scopes) {
                ContentValues values = new ContentValues();
                values.put("id_conn_data", idConnData);
                values.put("server", scope);

                res = db.replace("vip_stun_server", null, values);
            }
        }
        return res;
    }

    // Writes the parent row, then the MQTT, STUN and TURN children in that order, all keyed by the
    // parent's row id. The result is that of the last stage run. For example: parent row 5; one
    // CREDENTIALS type giving 9; null scopes giving 0; an empty fallback list giving 0. The call
    // then returns 0, not the parent id.
    public synchronized long saveConnection(AuthInfo auth) {
        if (isClosed())
            return 0;

        long res = -1;
        if (auth != null) {
            int vipId = getActiveSystemId();
            if (vipId > -1) {
                ContentValues values = new ContentValues();
                values.put("vip_id", vipId);
                values.put("remote_ip", auth.region);
                values.put("remote_tcp_port", auth.flags);
                values.put("remote_udp_port", auth.timeout);
                values.put("local_ip", auth.host);
                values.put("local_tcp_port", auth.port);
                values.put("local_udp_port", auth.maxRetries);
                values.put("apt_address", auth.accessKey);
                values.put("apt_subaddress", auth.secretKey);
                values.put("mqtt_base", auth.roleArn);
                values.put("mqtt_role", auth.sessionToken);
                values.put("mqtt_server", auth.endpoint);
                values.put("turn_server", auth.deviceId);

                // The new row id is passed down as id_conn_data so the children point at this
                // exact row. It is not looked up again.
                long rowId = db.replace("vip_system_connection_data", null, values);
                res = rowId;
                // Each stage runs only if the previous one did not return -1. Empty lists return
                // 0, so they do not stop the chain.
                if (res != -1) {
                    res = saveMqttAuthorizations(auth.allowedTypes, auth.primaryCredentials, rowId);
                }

                if (res != -1) {
                    res = saveStunServers(auth.scopes, rowId);
                }

                if (res != -1) {
                    res = saveTurnAuthorizations(auth.fallbackTypes, auth.fallbackCredentials, rowId);
                }
            }
        }
        return res;
    }

    // Same logic as saveMqttAuthorizations, but it writes vip_turn_authorization. saveConnection
    // and updateConnection pass the fallback types and credentials here.
    public final long saveTurnAuthorizations(ArrayList<AuthType> allowedTypes,
                                             Credentials primaryCredentials,
                                             long idConnData) {
        long res = 0;

        if (allowedTypes != null) {
            for (AuthType at: allowedTypes) {
                String user = "";
                String password = "";
                if (primaryCredentials != null &&
                        at.equals(AuthType.CREDENTIALS)) {
                    user = primaryCredentials.username;
                    password = primaryCredentials.password;
                }
                ContentValues values = new ContentValues();
                values.put("id_conn_data", idConnData);
                values.put("method", at.toString());
                values.put("user", user);
                values.put("password", password);

                res = db.replace("vip_turn_authorization", null, values);
            }
        }
        return res;
    }

    // True only while db is null. Every guarded method calls it first and returns early.
    public synchronized boolean isClosed() {
        return (this.db == null);
    }

    // Rewrites the active system's connection row in place and replaces all three child lists.
    // Returns 0 when closed or when the active system has no connection row; in that case nothing
    // is written. auth must be non-null, since its fields are read unconditionally.
    public synchronized long updateConnection(AuthInfo auth) {
        if (isClosed())
            return 0;

        long res = 0;
        String query = String.format(
                "SELECT * FROM %s WHERE %s = (%s)",
                "vip_system_connection_data",
                "vip_id",
                getQueryId());

        Cursor cur = db.rawQuery(query, null);
        if (cur != null) {
            if (cur.moveToFirst()) {
                ContentValues values = new ContentValues();
                // apt_address and apt_subaddress are not in this set, so accessKey and secretKey
                // keep their stored values. saveConnection is the method that writes them.
                values.put("remote_ip", auth.region);
                values.put("remote_tcp_port", auth.flags);
                values.put("remote_udp_port", auth.timeout);
                values.put("local_ip", auth.host);
                values.put("local_tcp_port", auth.port);
                values.put("local_udp_port", auth.maxRetries);
                values.put("mqtt_base", auth.roleArn);
                values.put("mqtt_role", auth.sessionToken);
                values.put("mqtt_server", auth.endpoint);
                values.put("turn_server", auth.deviceId);

                int vipId = cur.getInt(cur.getColumnIndex("vip_id"));
                // the authorization and stun rows refer to the connection row id
                long idConnData = cur.getLong(cur.getColumnIndex("id"));

                String where = String.format("%s=%d",
                        "vip_id",
                        vipId);

                // update returns the count of rows changed, which is never -1. The child rewrites
                // below therefore always run once a row was found.
                res = db.update("vip_system_connection_data", values, where, null);

                // delete existing auth data before saving the new one
                if (res != -1) {
                    where = String.format("%s=%d",
                            "id_conn_data",
                            idConnData);
                    // Children are deleted before they are saved, because saving only inserts or
                    // replaces. Without the delete, a method dropped from auth would stay stored.
                    // For example, stored [CREDENTIALS, X] and new [CREDENTIALS] leave exactly one
                    // row.
                    db.delete(
                            "vip_mqtt_authorization",
                            where, null);

                    res = saveMqttAuthorizations(auth.allowedTypes, auth.primaryCredentials, idConnData);
                }
                if (res != -1) {
                    where = String.format("%s=%d",
                            "id_conn_data",
                            idConnData);
                    db.delete(
                            "vip_stun_server",
                            where, null);

                    res = saveStunServers(auth.scopes, idConnData);
                }

                if (res != -1) {
                    where = String.format("%s=%d",
                            "id_conn_data",
                            idConnData);
                    db.delete(
                            "vip_turn_authorization",
                            where, null);
                    res = saveTurnAuthorizations(auth.fallbackTypes, auth.fallbackCredentials, idConnData);
                }
            }

            cur.close();
        }

        return res;
    }

    // When the system is marked selected, the flag is first cleared on every global_system row and
    // then set on this one. This keeps at most one row selected. For example, rows 1 (selected)
    // and 2: updating 2 as selected sets both to 0, then sets row 2 to 1 with the new name, and
    // returns 1. Unselected input only rewrites this row.
    public synchronized int updateGlobalSystem(GlobalSystem globalSystem) {
        if (isClosed())
            return 0;

        ContentValues values = new ContentValues();
        if (globalSystem.selected) {
            values.put("selected", 0);
            db.update("global_system", values, null, null);
            values.clear();
        }

        values.put("name", globalSystem.name);
        values.put("selected", globalSystem.selected ? 1 : 0);

        String where = String.format("%s=%d",
                "id",
                globalSystem.id);

        return db.update(
                "global_system",
                values,
                where,
                null);
    }

    // Rewrites the stored fields of the vip_system row with userRecord.id and returns the number
    // of rows changed. global_id is not part of the update, so the link to its global system is
    // kept.
    public synchronized int updateSystem(UserRecord userRecord) {
        if (isClosed())
            return 0;

        ContentValues values = new ContentValues();
        values.put("name", userRecord.name);
        values.put("fw_version", userRecord.fwVersion);
        values.put("model", userRecord.model);
        values.put("activation_code", userRecord.activationCode);
        values.put("user_token", userRecord.userToken);
        values.put("user_enabled", userRecord.userEnabled ? 1 : 0);
        values.put("addr_books_forced", userRecord.addrBooksForced ? 1 : 0);

        String where = String.format("%s=%d",
                "id",
                userRecord.id);

        return db.update(
                "vip_system",
                values, where, null);
    }

    // Links the new vip_system row to the currently selected global_system id. It returns the new
    // row id, or -1 when closed, when nothing is selected, or when the insert fails.
    public synchronized long insertSystem(UserRecord userRecord) {
        if (isClosed())
            return -1;

        long res = -1;
        int globalId = getSelectedSystemId();
        if (globalId != -1) {
            // time to add a user to the DB
            ContentValues values = new ContentValues();

            values.put("activation_code", userRecord.activationCode);
            values.put("addr_books_forced", userRecord.addrBooksForced ? 1 : 0);
            values.put("fw_version", userRecord.fwVersion);
            values.put("global_id", globalId);
            values.put("model", userRecord.model);
            values.put("name", userRecord.name);
            values.put("user_enabled", userRecord.userEnabled ? 1 : 0);
            values.put("user_token", userRecord.userToken);
            res = db.insert("vip_system",
                    null,
                    values);
        }

        return res;
    }

    // Removes only the active system's parent connection rows. The child tables are keyed by
    // id_conn_data and are not part of this statement.
    public synchronized int deleteConnections() {
        if (isClosed())
            return 0;

        String where = String.format("%s=(%s)",
                "vip_id",
                getQueryId());
        return db.delete("vip_system_connection_data", where, null);
    }

    // Deletes the active system's vip_internal_unit rows. When no system is selected, the subquery
    // is NULL and nothing is deleted, so the result is 0.
    public synchronized int deleteInternalUnits() {
        if (isClosed())
            return 0;

        String where = String.format("%s=(%s)",
                "vip_id",
                getQueryId());
        return db.delete("vip_internal_unit", where, null);
    }

    // Deletes the active system's stored open-door actions. saveOpendoorActions can then write a
    // fresh list without leftover rows.
    public synchronized int deleteOpendoorActions() {
        if (isClosed())
            return 0;

        String where = String.format("%s=(%s)",
                "vip_id",
                getQueryId());
        return db.delete("vip_opendoor_action", where, null);
    }

    public synchronized int deleteOpendoors() {
        if (isClosed())
            return 0;

        String where = String.format("%s=(%s)",
                "vip_id",
                getQueryId());
        return db.delete("vip_opendoor", where, null);
    }

    public synchronized int deletePalips() {
        if (isClosed())
            return 0;

        String where = String.format("%s=(%s)",
                "vip_id",
                getQueryId());
        return db.delete("vip_palip", where, null);
    }

    public synchronized int deleteRtspCameras() {
        if (isClosed())
            return 0;

        String where = String.format("%s=(%s)",
                "vip_id",
                getQueryId());
        return db.delete("rtsp_camera", where, null);
    }

    // The table name is formatted straight into the SQL, while the device id is a bound parameter.
    // Callers here pass only fixed table names. It expects an open database, and its callers check
    // isClosed first. The result is true when at least one row matches.
    public final boolean existsInActiveSystem(String table, String idDevice) {
        boolean exists = false;
        String query = String.format(
                "SELECT * FROM %s WHERE (vip_id = (%s) AND id = ?)",
                table,
                getQueryId());
        Cursor cur = db.rawQuery(query, new String[] { String.valueOf(idDevice) });
        if (cur != null) {
            exists = cur.moveToFirst();
            cur.close();
        }
        return exists;
    }

    // Finds a global system either by activation code or, when the code is null, by remote IP and
    // TCP port. It then marks that system selected and persists the change. Returns null when
    // nothing matches, when closed, or when the IP is null or the port is -1.
    public synchronized GlobalSystem findSystem(String activationCode, String remoteIP, int remotePort) {
        if (isClosed())
            return null;

        GlobalSystem globalSystem = null;
        String where;

        if (activationCode != null) {
            where = String.format("%s=?", "activation_code");
            // The activation code is bound as a parameter. Only the first matching vip_system row
            // is used.
            Cursor cur = db.query("vip_system", null, where, new String[] { activationCode }, null, null, null);
            if (cur != null) {
                int indexGlobalId = cur.getColumnIndex("global_id");

                if (cur.moveToFirst()) {
                    int globalId = cur.getInt(indexGlobalId);
                    globalSystem = loadGlobalSystem(globalId);
                    if (globalSystem != null) {
                        // Setting selected and saving it makes this the active system for every
                        // later scoped query. updateGlobalSystem also clears the flag on all other
                        // rows.
                        globalSystem.selected = true;
                        updateGlobalSystem(globalSystem);
                        loadSystemByGlobalId(globalId);
                    }
                }
                cur.close();
            }
        } else if (remoteIP != null && remotePort != -1) {
            where = String.format("%s=? AND %s=?",
                    "remote_ip",
                    "remote_tcp_port");
            // Both values are bound as strings. The first connection row matching this pair
            // decides which system is chosen.
            String[] selectionArgs = new String[] { remoteIP, Integer.toString(remotePort) };

            Cursor cur = db.query(
                    "vip_system_connection_data",
                    null, where, selectionArgs, null, null, null);

            if (cur != null) {
                int indexVipId = cur.getColumnIndex("vip_id");

                if (cur.moveToFirst()) {
                    int vipId = cur.getInt(indexVipId);
                    // The vip_system row must exist before its global_id is looked up again below.
                    // If it is missing, globalSystem stays null.
                    UserRecord userRecord = loadSystemById(vipId);
                    if (userRecord != null) {

                        where = String.format("%s='%s'",
                                "id",
                                vipId);

                        Cursor cur2 = db.query(
                                "vip_system",
                                null, where, null, null, null, null);
                        if (cur2 != null) {
                            int indexGlobalId = cur2.getColumnIndex("global_id");

                            if (cur2.moveToFirst()) {
                                int globalId = cur2.getInt(indexGlobalId);
                                globalSystem = loadGlobalSystem(globalId);
                                if (globalSystem != null) {
                                    globalSystem.selected = true;
                                    updateGlobalSystem(globalSystem);
                                    loadSystemByGlobalId(globalId);
                                }
                            }
                            cur2.close();
                        }
                    }
                }
                cur.close();
            }
        }
        return globalSystem;
    }

    // Finds the actuator with this id in the active system only, so an id stored under another
    // system gives null. set takes the relay number before the expansion index.
    public synchronized Actuator loadActuator(String id) {
        if (isClosed())
            return null;

        Actuator result = null;
        String q = String.format(
                "SELECT * FROM %s WHERE (%s = (%s) AND %s = ?)",
                "vip_actuator",
                "vip_id",
                getQueryId(),
                "id");

        Cursor cur = db.rawQuery(q, new String[] { String.valueOf(id) });
        if (cur != null) {
            int indexName = cur.getColumnIndex("name"),
                    indexVipAddr = cur.getColumnIndex("vipaddr"),
                    indexExpansionIndex = cur.getColumnIndex("expansion_idx"),
                    indexRelayNumber = cur.getColumnIndex("rele"),
                    indexVirtual = cur.getColumnIndex("virtual");

            if (cur.moveToFirst()) {
                result = new Actuator();
                result.set(cur.getString(indexName),
                        cur.getString(indexVipAddr),
                        cur.getInt(indexRelayNumber),
                        cur.getInt(indexExpansionIndex));

                result.virtual = toBoolean(cur.getInt(indexVirtual));
            }

            cur.close();
        }
        return result;
    }

    // Any positive value counts as true, so 2 reads as true and -1 as false.
    public final boolean toBoolean(int value) {
        return value > 0;
    }

    // Reads only the first audio_settings row and is not scoped to a system. Returns null when
    // closed or when the table is empty.
    public synchronized AudioSettings loadAudioSettings() {
        if (isClosed()) {
            return null;
        }

        AudioSettings settings = null;
        Cursor cursor = db.query("audio_settings", null, null, null, null, null, null);
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                int echoDetect = cursor.getInt(cursor.getColumnIndex("echo_level"));
                int echoRemove = cursor.getInt(cursor.getColumnIndex("echo_delay"));
                boolean nsEnabled = cursor.getInt(cursor.getColumnIndex("echo_cancellation")) != 0;
                boolean nsAndroid = cursor.getInt(cursor.getColumnIndex("android_echo_cancellation")) != 0;
                boolean aecGainControl = cursor.getInt(cursor.getColumnIndex("noise_suppressor")) != 0;
                int rsdGain = cursor.getInt(cursor.getColumnIndex("limit_amplification"));
                float speakerGain = cursor.getFloat(cursor.getColumnIndex("gain_mic"));
                float micGain = cursor.getFloat(cursor.getColumnIndex("gain_spk"));
                settings = new AudioSettings(echoDetect, echoRemove, nsEnabled, nsAndroid, aecGainControl, rsdGain, speakerGain, micGain);
            }
            cursor.close();
        }

        return settings;
    }

    // Reads only the first call_time row, as seven integers in the order CallTimes takes them.
    // Returns null when closed or when the table is empty.
    public synchronized CallTimes loadCallTimes() {
        if (isClosed()) {
            return null;
        }

        CallTimes callTimes = null;
        Cursor cursor = db.query("call_time", null, null, null, null, null, null);
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                int alertTime = cursor.getInt(cursor.getColumnIndex("alert"));
                int initiatedTime = cursor.getInt(cursor.getColumnIndex("out_initiated"));
                int connectedTime = cursor.getInt(cursor.getColumnIndex("connected"));
                int icConnectedTime = cursor.getInt(cursor.getColumnIndex("ic_connected"));
                int slConnectedTime = cursor.getInt(cursor.getColumnIndex("sl_connected"));
                int closeTime = cursor.getInt(cursor.getColumnIndex("close"));
                int proceedingTime = cursor.getInt(cursor.getColumnIndex("proceeding"));

                callTimes = new CallTimes(alertTime, initiatedTime, connectedTime, icConnectedTime, slConnectedTime, closeTime, proceedingTime);
            }
            cursor.close();
        }
        return callTimes;
    }

    // Finds the vip_cps row with this id in the active system and rebuilds it with its
    // emergency-call and virtual flags. Returns null if no row matches.
    public synchronized Cps loadCps(String id) {
        if (isClosed())
            return null;

        Cps result = null;
        String q = String.format(
                "SELECT * FROM %s WHERE (%s = (%s) AND %s = ?)",
                "vip_cps",
                "vip_id",
                getQueryId(),
                "id");

        Cursor cur = db.rawQuery(q, new String[] { String.valueOf(id) });
        if (cur != null) {
            int indexName = cur.getColumnIndex("name"),
                    indexVipAddr = cur.getColumnIndex("vipaddr"),
                    indexEmergencyCall = cur.getColumnIndex("emergency_call"),
                    indexVirtual = cur.getColumnIndex("virtual");

            if (cur.moveToFirst()) {
                result = new Cps();
                result.set(cur.getString(indexName),
                        cur.getString(indexVipAddr),
                        toBoolean(cur.getInt(indexEmergencyCall)));
                result.virtual = toBoolean(cur.getInt(indexVirtual));
            }

            cur.close();
        }
        return result;
    }

    // Checks the device tables in a fixed order and loads from the first one that holds the id. If
    // an id is stored both as an actuator and as a palip, the actuator wins. An id found in no
    // table gives null.
    public synchronized Device loadDevice(String id) {
        if (isClosed())
            return null;

        Device device = null;

        if (existsInActiveSystem("vip_actuator", id))
            device = loadActuator(id);
        else if (existsInActiveSystem("vip_cps", id))
            device = loadCps(id);
        else if (existsInActiveSystem("vip_external_unit", id))
            device = loadExternalUnit(id);
        else if (existsInActiveSystem("vip_internal_unit", id))
            device = loadInternalUnit(id);
        else if (existsInActiveSystem("vip_opendoor", id))
            device = loadOpendoor(id);
        else if (existsInActiveSystem("vip_palip", id))
            device = loadPalip(id);
        else if (existsInActiveSystem("rtsp_camera", id))
            device = loadRtspCamera(id);

        return device;
    }

    public synchronized int getDeviceType(String id) {
        // 8 means the id is in none of the device tables
        if (isClosed())
            return 8;

        // Uses the same table order as loadDevice. For example, an id present in both vip_cps and
        // vip_palip returns 2, because vip_cps is checked first.
        int type = 8;

        if (existsInActiveSystem("vip_actuator", id))
            type = 1;
        else if (existsInActiveSystem("vip_cps", id))
            type = 2;
        else if (existsInActiveSystem("vip_external_unit", id))
            type = 3;
        else if (existsInActiveSystem("vip_internal_unit", id))
            type = 4;
        else if (existsInActiveSystem("vip_opendoor", id))
            type = 5;
        else if (existsInActiveSystem("vip_palip", id))
            type = 6;
        else if (existsInActiveSystem("rtsp_camera", id))
            type = 7;

        return type;
    }

    // Finds the external unit in the active system. It also restores status, the column that
    // updateExternalUnitStatus keeps current.
    public synchronized ExternalUnit loadExternalUnit(String id) {
        if (isClosed())
            return null;

        ExternalUnit result = null;
        String q = String.format(
                "SELECT * FROM %s WHERE (%s = (%s) AND %s = ?)",
                "vip_external_unit",
                "vip_id",
                getQueryId(),
                "id");

        Cursor cur = db.rawQuery(q, new String[] { String.valueOf(id) });
        if (cur != null) {
            int indexName = cur.getColumnIndex("name"),
                    indexVipAddr = cur.getColumnIndex("vipaddr"),
                    indexVirtual = cur.getColumnIndex("virtual"),
                    indexStatus = cur.getColumnIndex("status");


            if (cur.moveToFirst()) {
                result = new ExternalUnit();
                result.set(cur.getString(indexName),
                        cur.getString(indexVipAddr));
                result.virtual = toBoolean(cur.getInt(indexVirtual));
                result.status = cur.getString(indexStatus);
            }

            cur.close();
        }
        return result;
    }

    // The list is created before the closed check, so callers get an empty list rather than null.
    // Entries hold id and name and are sorted by name in ascending order.
    public synchronized LinkedList<KeyValue> loadExternalUnitList() {
        LinkedList<KeyValue> list = new LinkedList<>();
        if (isClosed())
            return list;

        String q = String.format(
                "SELECT %s, %s FROM %s WHERE %s = (%s) ORDER BY %s ASC",
                "id",
                "name",
                "vip_external_unit",
                "vip_id",
                getQueryId(),
                "name");

        Cursor cur = db.rawQuery(q, null);
        if (cur != null) {
            int indexId = cur.getColumnIndex("id"),
                    indexName = cur.getColumnIndex("name");

            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                String id = cur.getString(indexId),
                        name = cur.getString(indexName);

                list.add(new KeyValue(id, name));
                cur.moveToNext();
            }

            cur.close();
        }
        return list;
    }

    // Loads a global_system row together with its vip_system record. Loading it also selects it:
    // the row is saved as selected, and every other row is cleared. Returns null when closed or
    // when the id does not exist.
    public synchronized GlobalSystem loadGlobalSystem(int globalId) {
        if (isClosed())
            return null;

        GlobalSystem globalSystem = null;
        String where = String.format("%s=%d",
                "id",
                globalId);

        Cursor cur = db.query(
                "global_system",
                null, where, null, null, null, null);

        if (cur != null) {
            int indexId = cur.getColumnIndex("id"),
                    indexName = cur.getColumnIndex("name"),
                    indexSelected = cur.getColumnIndex("selected");

            if (cur.moveToFirst()) {
                // The record may be null if no vip_system row is linked to this global id. The
                // GlobalSystem is still built in that case.
                UserRecord userRecord = loadSystemByGlobalId(globalId);
                globalSystem = new GlobalSystem(userRecord,
                        toBoolean(cur.getInt(indexSelected)),
                        cur.getString(indexName),
                        cur.getInt(indexId)
                );
                // Overrides the stored flag and writes it back through updateGlobalSystem. Any
                // read through this method changes which system is active.
                globalSystem.selected = true;
                updateGlobalSystem(globalSystem);
            }

            cur.close();
        }
        return globalSystem;
    }

    // Returns the id of the first global_system row with selected=1, or -1 when none exists or
    // when closed. insertSystem uses it as the new row's global_id.
    public synchronized int getSelectedSystemId() {
        if (isClosed())
            return -1;

        int selectedId = -1;
        String q = String.format("%s=1", "selected");
        Cursor cur = db.query(
                "global_system",
                null,
                q,
                null,
                null,
                null,
                null);
        if (cur != null) {
            if (cur.moveToFirst()) {
                selectedId = cur.getInt(cur.getColumnIndex("id"));
            }
            cur.close();
        }
        return selectedId;
    }

    // Reads the active system's vip_internal_unit row into an ExternalUnitRecord, including
    // subaddr and the emergency flag. Returns null if no row matches.
    public synchronized ExternalUnitRecord loadInternalUnit(String id) {
        if (isClosed())
            return null;

        ExternalUnitRecord result = null;
        String q = String.format(
                "SELECT * FROM %s WHERE (%s = (%s) AND %s = ?)",
                "vip_internal_unit",
                "vip_id",
                getQueryId(),
                "id");

        Cursor cur = db.rawQuery(q, new String[] { String.valueOf(id) });
        if (cur != null) {
            int indexName = cur.getColumnIndex("name"),
                    indexVipAddr = cur.getColumnIndex("vipaddr"),
                    indexSubaddress = cur.getColumnIndex("subaddr"),
                    indexEmergencyCall = cur.getColumnIndex("emergency_call"),
                    indexVirtual = cur.getColumnIndex("virtual");

            if (cur.moveToFirst()) {
                result = new ExternalUnitRecord();
                result.set(cur.getString(indexName),
                        cur.getString(indexVipAddr),
                        cur.getString(indexSubaddress),
                        toBoolean(cur.getInt(indexEmergencyCall)));
                result.virtual = toBoolean(cur.getInt(indexVirtual));
            }

            cur.close();
        }
        return result;
    }

    // Finds the door entry in the active system, with its relay number and virtual flag. Returns
    // null if no row matches.
    public synchronized OpenDoorEntry loadOpendoor(String id) {
        if (isClosed())
            return null;

        OpenDoorEntry result = null;
        String q = String.format(
                "SELECT * FROM %s WHERE (%s = (%s) AND %s = ?)",
                "vip_opendoor",
                "vip_id",
                getQueryId(),
                "id");

        Cursor cur = db.rawQuery(q, new String[] { String.valueOf(id) });
        if (cur != null) {
            int indexName = cur.getColumnIndex("name"),
                    indexVipAddr = cur.getColumnIndex("vipaddr"),
                    indexRelayNumber = cur.getColumnIndex("rele"),
                    indexVirtual = cur.getColumnIndex("virtual");

            if (cur.moveToFirst()) {
                result = new OpenDoorEntry();
                result.set(cur.getString(indexName),
                        cur.getString(indexVipAddr),
                        cur.getInt(indexRelayNumber));
                result.virtual = toBoolean(cur.getInt(indexVirtual));
            }

            cur.close();
        }
        return result;
    }

    // Reads name, address and subaddress only. Palip rows carry no virtual column.
    public synchronized Palip loadPalip(String id) {
        if (isClosed())
            return null;

        Palip result = null;
        String q = String.format(
                "SELECT * FROM %s WHERE (%s = (%s) AND %s = ?)",
                "vip_palip",
                "vip_id",
                getQueryId(),
                "id");

        Cursor cur = db.rawQuery(q, new String[] { String.valueOf(id) });
        if (cur != null) {
            int indexName = cur.getColumnIndex("name"),
                    indexVipAddr = cur.getColumnIndex("vipaddr"),
                    indexSubaddress = cur.getColumnIndex("subaddr");

            if (cur.moveToFirst()) {
                result = new Palip();
                result.set(cur.getString(indexName),
                        cur.getString(indexVipAddr),
                        cur.getString(indexSubaddress));
            }

            cur.close();
        }
        return result;
    }

    // Rebuilds the camera from its stored URLs and credentials. Returns null when closed or when
    // no row of the active system has this id.
    public synchronized RtspCamera loadRtspCamera(String id) {
        if (isClosed())
            return null;

        RtspCamera result = null;
        String q = String.format(
                "SELECT * FROM %s WHERE (%s = (%s) AND %s = ?)",
                "rtsp_camera",
                "vip_id",
                getQueryId(),
                "id");

        Cursor cur = db.rawQuery(q, new String[] { String.valueOf(id) });
        if (cur != null) {
            int indexName = cur.getColumnIndex("name"),
                    indexRemoteUrl = cur.getColumnIndex("remote_url"),
                    indexLocalUrl = cur.getColumnIndex("local_url"),
                    indexUsername = cur.getColumnIndex("username"),
                    indexPassword = cur.getColumnIndex("password");

            if (cur.moveToFirst()) {
                result = new RtspCamera(cur.getString(indexName),
                        cur.getString(indexRemoteUrl),
                        cur.getString(indexLocalUrl),
                        cur.getString(indexUsername),
                        cur.getString(indexPassword));
            }

            cur.close();
        }
        return result;
    }

    // Same result as getSelectedSystemId, reached through a raw query that selects only the id
    // column.
    public synchronized int getSelectedGlobalId() {
        if (isClosed())
            return -1;

        int id = -1;
        String q = String.format("SELECT %s FROM %s WHERE %s=1",
                "id",
                "global_system",
                "selected");

        Cursor cur = db.rawQuery(q, null);
        if (cur != null) {
            if (cur.moveToFirst()) {
                id = cur.getInt(cur.getColumnIndex("id"));
            }
            cur.close();
        }
        return id;
    }

    // The clear methods empty one address book of the active system, like the delete methods.
    public synchronized int clearActuators() {
        return clearActiveSystemRows("vip_actuator");
    }

    public synchronized int clearAdditionalActuators() {
        return clearActiveSystemRows("vip_additional_actuator");
    }

    public synchronized int clearCps() {
        return clearActiveSystemRows("vip_cps");
    }

    public synchronized int clearExternalUnits() {
        return clearActiveSystemRows("vip_external_unit");
    }

    // Not synchronized itself. It relies on the lock held by the public clear methods that call
    // it. The table name is concatenated into the statement, and the result is the number of rows
    // deleted.
    private int clearActiveSystemRows(String table) {
        if (isClosed())
            return 0;
        return db.delete(table, "vip_id=(" + getQueryId() + ")", null);
    }

    // Keeps the last door status an entrance panel reported; 0 when it is not in the address book.
    public synchronized int updateExternalUnitStatus(String address, String status) {
        if (isClosed())
            return 0;
        ContentValues values = new ContentValues();
        values.put("status", status);
        // Rows are matched on vipaddr rather than id, so every unit of the active system sharing
        // that address gets the new status.
        return db.update("vip_external_unit", values, "vip_id=(" + getQueryId() + ") AND vipaddr=?", new String[] { address });
    }

    // What the open-door button of a call does in the active system; empty when closed.
    public synchronized ArrayList<OpenDoorAction> getOpendoorActions() {
        ArrayList<OpenDoorAction> actions = new ArrayList<>();
        if (isClosed())
            return actions;
        Cursor cur = db.rawQuery("SELECT * FROM vip_opendoor_action WHERE vip_id=(" + getQueryId() + ")", null);
        // A new cursor sits before the first row, so moveToNext visits each row once and returns
        // false at once on an empty result.
        while (cur.moveToNext()) {
            OpenDoorAction action = new OpenDoorAction();
            // The stored number is read back with one added to it, which is how the type field is
            // filled from the value saveOpendoorActions wrote.
            action.type = cur.getInt(cur.getColumnIndex("action")) + 1;
            action.entryId = cur.getString(cur.getColumnIndex("element_id"));
            action.outputIndex = cur.getInt(cur.getColumnIndex("rele"));
            actions.add(action);
        }
        cur.close();
        return actions;
    }

    // Every door entry of the active system; empty when closed.
    public synchronized ArrayList<OpenDoorEntry> getAllOpendoors() {
        ArrayList<OpenDoorEntry> doors = new ArrayList<>();
        if (isClosed())
            return doors;
        Cursor cur = db.rawQuery("SELECT id FROM vip_opendoor WHERE vip_id=(" + getQueryId() + ")", null);
        while (cur.moveToNext()) {
            // loadOpendoor is also synchronized. Java monitors are reentrant, so calling it while
            // this method holds the lock does not block. Each id costs one extra query.
            doors.add(loadOpendoor(cur.getString(0)));
        }
        cur.close();
        return doors;
    }
}
