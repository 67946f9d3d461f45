/*
 * Builds the user-activation request, which carries an activation code, and on reply returns an
 * ActUsrResponse holding the user token.
 */
package app.request;

import org.json.JSONObject;

import app.channel.ChannelListener;
import app.response.ActUsrResponse;

public class UserActivationRequest extends Request {

    public static int requestCounter = 0;

    public String activationCode;

    public UserActivationRequest(int systemId, ChannelListener session, String activationCode) {

        // Ids cycle through 10000-10899 via a static counter shared by all instances.
        super(systemId, session, requestCounter++ % 900 + 10000);

        this.activationCode = activationCode;

    }

    @Override
    public String getType() {

        return "user-activation";

    }

    @Override
    public String toPayload() {

        JSONObject request = buildRequest("user-activation");
        if (request == null) {
            return null;
        }

        try {

            // A null activationCode makes org.json omit the key rather than send null.
            request.put("activation-code", activationCode);

        } catch (Exception e) {
            return null;
        }

        return request.toString();

    }

    @Override
    public Object parseResponse(String payload) {

        int messageId = this.messageId;
        ActUsrResponse response = new ActUsrResponse(this, messageId);
        boolean success = false;

        JSONObject json = response.parseResponse(payload);
        if (json != null) {

            // optString yields an empty string when user-token is missing, so a non-null result
            // does not guarantee a token.
            response.userToken = json.optString("user-token");
            success = true;

        }

        return success ? response : null;

    }
}
