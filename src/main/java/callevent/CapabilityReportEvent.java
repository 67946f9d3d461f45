package callevent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.call.CallFeature;
import app.call.CallRole;
import app.message.EventMessage;

/**
 * What the peer of a call can do (msg_data features: names of CallFeature) and what it is
 * (msg_data role_id).
 */
public class CapabilityReportEvent extends EventMessage {
    public final List<CallFeature> features = new ArrayList<>();
    public final CallRole role;

    public CapabilityReportEvent(JSONObject json) throws JSONException {
        super(json);
        JSONArray list = msgData.getJSONArray("features");
        for (int i = 0; i < list.length(); i++) {
            features.add(CallFeature.valueOf(list.getString(i)));
        }
        this.role = CallRole.fromId(msgData.getInt("role_id"));
    }
}
