package app.json;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Field access for the engine's JSON events, and the call memo folder.
 */
public final class JsonFields {
    private JsonFields() {
    }

    /** Required int field; throws when absent or not a number. */
    public static int getInt(JSONObject json, String key) throws JSONException {
        return json.getInt(key);
    }

    public static int readInt(JSONObject json, String key) throws JSONException {
        return getInt(json, key);
    }

    public static int getValue(JSONObject json, String key) throws JSONException {
        return getInt(json, key);
    }

    /** Optional int field: 0 when absent. */
    public static int parseInt(JSONObject json, String key) {
        return json.optInt(key);
    }

    public static String getString(JSONObject json, String key) throws JSONException {
        return json.getString(key);
    }

    /** Address part of a peer's logical address "address@name". */
    public static String labelOf(String logicalAddress) {
        int at = logicalAddress.indexOf('@');
        return at < 0 ? logicalAddress : logicalAddress.substring(0, at);
    }

    /** Name part of a peer's logical address "address@name"; the address when it has no name. */
    public static String titleOf(String logicalAddress) {
        int at = logicalAddress.indexOf('@');
        return at < 0 ? logicalAddress : logicalAddress.substring(at + 1);
    }

    /** Folder of the call memos recorded for one system. */
    public static String recordDir(Context context, int systemId) {
        return context.getExternalFilesDir("memo") + "/" + systemId;
    }
}
