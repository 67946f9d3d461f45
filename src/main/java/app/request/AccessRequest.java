/*
 * Builds the access request that sends a user token, and reads the reply through CommandResponse.
 */
package app.request;

import org.json.JSONObject;

import app.channel.ChannelListener;
import app.response.CommandResponse;

public class AccessRequest extends Request {

    public static int requestCounter = 0;

    public String userToken;

    public AccessRequest(int systemId, ChannelListener session, String userToken) {

        // Ids cycle through 11000-11899 from a static counter shared by every instance. For
        // example, the 901st request reuses 11000.
        super(systemId, session, requestCounter++ % 900 + 11000);

        this.userToken = userToken;

    }

    @Override
    public String getType() {

        return "access";

    }

    @Override
    public String toPayload() {

        JSONObject request = buildRequest("access");
        if (request == null) {
            return null;
        }

        try {

            // When userToken is null, org.json drops the key instead of sending a null value.
            request.put("user-token", userToken);
            return request.toString();

        } catch (Exception e) {
            return null;
        }

    }

    @Override
    public Object parseResponse(String payload) {

        return CommandResponse.parse(this, this.messageId, payload);

    }
}
