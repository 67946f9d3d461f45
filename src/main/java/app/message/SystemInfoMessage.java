/*
 * Walks msg_data.sys_info.systems_info and, for each system, its vip_units_info array. It adds one
 * UnitInfo per unit in order, so units from all systems end up in one flat list.
 */
package app.message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SystemInfoMessage extends SystemMessage {

    public final List<UnitInfo> unitInfos = new ArrayList<>();

    public class UnitInfo {

        public UnitInfo(String address, boolean supportAlerts, boolean supportConfigs) {
            // fails with NumberFormatException on a non-numeric unit id
            Integer.parseInt(address);
        }
    }

    public SystemInfoMessage(JSONObject json) throws JSONException {
        super(json);

        // Both sys_info and systems_info are required, and a missing one throws JSONException.
        JSONArray systemsInfo = msgData.getJSONObject("sys_info").getJSONArray("systems_info");
        for (int i = 0; i < systemsInfo.length(); i++) {
            JSONArray vipUnitsInfo = systemsInfo.getJSONObject(i).getJSONArray("vip_units_info");
            for (int unitIndex = 0; unitIndex < vipUnitsInfo.length(); unitIndex++) {
                JSONObject unitInfo = vipUnitsInfo.getJSONObject(unitIndex);
                // A missing unit_id becomes the empty string, which Integer.parseInt in UnitInfo
                // rejects, so the whole message fails to construct.
                String unitId = unitInfo.optString("unit_id", "");
                boolean genLibSupport = unitInfo.optBoolean("alive", false);
                boolean configSupport = unitInfo.optBoolean("alive", false);
                this.unitInfos.add(new UnitInfo(unitId, genLibSupport, configSupport));
            }
        }

    }

}
