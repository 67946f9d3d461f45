/*
 * Builds the server-info request and parses its reply into an InfoResponse with the model, version
 * and recognised capabilities. parseResponse also checks that the channel sections carry a boolean
 * encryption-required flag. Any JSONException discards the result and returns null.
 */
package app.request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.channel.ChannelListener;
import app.response.Capability;
import app.response.InfoResponse;

public class ServerInfoRequest extends Request {

    public static int requestCounter = 0;

    public ServerInfoRequest(int systemId, ChannelListener session) {

        // Ids cycle through 9000-9899 via a static counter shared by all instances.
        super(systemId, session, requestCounter++ % 900 + 9000);

    }

    @Override
    public String getType() {

        return "server-info";

    }

    @Override
    public String toPayload() {

        JSONObject request = buildRequest("server-info");
        if (request == null) {
            return null;
        }

        return request.toString();

    }

    @Override
    public Object parseResponse(String payload) {

        int messageId = this.messageId;
        InfoResponse response = new InfoResponse(this, messageId);
        boolean success = false;

        JSONObject json = response.parseResponse(payload);
        if (json != null) {
            try {

                // model, version and capabilities are required, and a missing one aborts parsing.
                response.model = json.getString("model");
                response.version = json.getString("version");

                JSONArray capabilities = json.getJSONArray("capabilities");
                for (int i = 0; i < capabilities.length(); i++) {

                    String capability = capabilities.getString(i);
                    // Names match case-insensitively and unknown capability strings are skipped,
                    // so ["Encryption", "video"] yields only ENCRYPTION.
                    if (capability.equalsIgnoreCase("encryption")) {
                        response.capabilities.push(Capability.ENCRYPTION);
                    } else if (capability.equalsIgnoreCase("user-admin-channel")) {
                        response.capabilities.push(Capability.USER_ADMIN_CH);
                    } else if (capability.equalsIgnoreCase("user-auth-channel")) {
                        response.capabilities.push(Capability.USER_AUTH_CH);
                    } else if (capability.equalsIgnoreCase("configuration-channel")) {
                        response.capabilities.push(Capability.CONFIG_CH);
                    } else if (capability.equalsIgnoreCase("fast-activation-channel")) {
                        response.capabilities.push(Capability.FAST_ACT_CH);
                    }

                }

                // user-admin-channel may be absent, but if present its encryption-required must be
                // a boolean. The value is not kept.
                JSONObject userAdminChannel = json.optJSONObject("user-admin-channel");
                if (userAdminChannel != null) {
                    userAdminChannel.getBoolean("encryption-required");
                }

                // user-auth-channel is mandatory and is checked the same way.
                JSONObject userAuthChannel = json.getJSONObject("user-auth-channel");
                userAuthChannel.getBoolean("encryption-required");

                // success is set only when every check above has passed.
                success = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return success ? response : null;

    }
}
