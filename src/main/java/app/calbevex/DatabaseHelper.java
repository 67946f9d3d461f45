/*
 * Creates the SQLite database vipcomelit.db at version 1 from a fixed list of table definitions,
 * running one CREATE TABLE per entry. Rows link by id: a vip_system row points at its
 * global_system through global_id, and connection data at its vip_system through vip_id. The MQTT,
 * TURN and STUN rows point at their connection data through id_conn_data. The element tables are
 * keyed by (vip_id, id), so one element id may repeat across systems but not within one.
 */
package app.calbevex;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The intercom module's database: the systems the user is activated on, their connection data,
 * the address books of the selected one, the call settings and the call memos.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Each entry is the text that follows CREATE TABLE: the table name and its columns. An entry
     * added here reaches only new databases, because onCreate runs only when the file is first
     * created. audio_settings and call_time have no key, so the schema does not limit them to one
     * row.
     */
    private static final String[] TABLES = {
            "global_system (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, selected INTEGER)",
            "vip_system (id INTEGER PRIMARY KEY AUTOINCREMENT, global_id INTEGER, name TEXT, addr_books_forced INTEGER,"
                    + " activation_code TEXT, user_enabled INTEGER, fw_version TEXT, user_token TEXT, model TEXT)",
            "vip_system_connection_data (id INTEGER PRIMARY KEY AUTOINCREMENT, vip_id INTEGER, remote_ip TEXT,"
                    + " remote_tcp_port INTEGER, remote_udp_port INTEGER, local_ip TEXT, local_tcp_port INTEGER,"
                    + " local_udp_port INTEGER, apt_address TEXT, apt_subaddress TEXT, mqtt_base TEXT, mqtt_role TEXT,"
                    + " mqtt_server TEXT, turn_server TEXT)",
            "vip_mqtt_authorization (id INTEGER PRIMARY KEY AUTOINCREMENT, id_conn_data INTEGER, method TEXT, user TEXT, password TEXT)",
            "vip_turn_authorization (id INTEGER PRIMARY KEY AUTOINCREMENT, id_conn_data INTEGER, method TEXT, user TEXT, password TEXT)",
            "vip_stun_server (id INTEGER PRIMARY KEY AUTOINCREMENT, id_conn_data INTEGER, server TEXT)",
            "vip_actuator (vip_id INTEGER, id TEXT, name TEXT, vipaddr TEXT, expansion_idx INTEGER, rele INTEGER,"
                    + " virtual INTEGER, PRIMARY KEY (vip_id, id))",
            "vip_additional_actuator (vip_id INTEGER PRIMARY KEY, element_id TEXT, enabled INTEGER)",
            "vip_cps (vip_id INTEGER, id TEXT, name TEXT, vipaddr TEXT, emergency_call INTEGER, virtual INTEGER,"
                    + " PRIMARY KEY (vip_id, id))",
            "vip_external_unit (vip_id INTEGER, id TEXT, name TEXT, vipaddr TEXT, virtual INTEGER, status TEXT,"
                    + " PRIMARY KEY (vip_id, id))",
            "vip_internal_unit (vip_id INTEGER, id TEXT, name TEXT, vipaddr TEXT, subaddr TEXT, emergency_call INTEGER,"
                    + " virtual INTEGER, PRIMARY KEY (vip_id, id))",
            "vip_opendoor (vip_id INTEGER, id TEXT, name TEXT, vipaddr TEXT, rele INTEGER, virtual INTEGER,"
                    + " PRIMARY KEY (vip_id, id))",
            "vip_opendoor_action (id INTEGER PRIMARY KEY AUTOINCREMENT, vip_id INTEGER, action INTEGER, element_id TEXT, rele INTEGER)",
            "vip_palip (vip_id INTEGER, id TEXT, name TEXT, vipaddr TEXT, subaddr TEXT, PRIMARY KEY (vip_id, id))",
            "rtsp_camera (vip_id INTEGER, id TEXT, name TEXT, remote_url TEXT, local_url TEXT, username TEXT,"
                    + " password TEXT, PRIMARY KEY (vip_id, id))",
            "audio_settings (echo_level INTEGER, echo_delay INTEGER, echo_cancellation INTEGER,"
                    + " android_echo_cancellation INTEGER, noise_suppressor INTEGER, limit_amplification INTEGER,"
                    + " gain_mic REAL, gain_spk REAL)",
            "call_time (alert INTEGER, out_initiated INTEGER, connected INTEGER, ic_connected INTEGER,"
                    + " sl_connected INTEGER, close INTEGER, proceeding INTEGER)",
            "memo (id INTEGER PRIMARY KEY AUTOINCREMENT, vip_id INTEGER, name TEXT, path TEXT, timestamp TEXT,"
                    + " duration INTEGER, isRead INTEGER)"
    };

    public DatabaseHelper(Context context) {
        // Database version 1 with no cursor factory; SQLiteOpenHelper compares this number with
        // the stored one to choose between onCreate and onUpgrade.
        super(context, "vipcomelit.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // execSQL runs a single statement per call, so each table gets its own call.
        // SQLiteOpenHelper runs onCreate in a transaction, so an entry that fails to parse throws
        // and leaves no tables behind.
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
