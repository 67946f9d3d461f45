/*
 * Builds the push-info request, which registers a device token together with its bundle, profile
 * and apartment address, and reads the reply through CommandResponse.
 */
package app.request;

import org.json.JSONObject;

import app.channel.ChannelListener;
import app.response.CommandResponse;
import app.text.Strings;

public class PushInfoRequest extends Request {

    public static int requestCounter = 0;

    public String deviceToken;
    public String bundleId;
    public String aptAddress;
    public int aptSubaddress;
    public final String profileId;

    public PushInfoRequest(int systemId, ChannelListener session, String pushToken, String bundleId, String aptAddress, String aptSubAddress, String profileId) {
        // Ids cycle through 7000-7899. Because super runs first, the shared counter advances even
        // if the parsing below throws.
        super(systemId, session, requestCounter++ % 900 + 7000);

        this.deviceToken = pushToken;
        this.bundleId = Strings.concat(bundleId, "-android");
        this.aptAddress = aptAddress;
        // aptSubAddress must be a decimal integer string, or NumberFormatException aborts
        // construction. The value is offset by 48, so "3" is stored and sent as 51.
        this.aptSubaddress = Integer.parseInt(aptSubAddress) + 48;
        this.profileId = profileId;
    }

    @Override
    public String getType() {
        return "push-info";
    }

    @Override
    public String toPayload() {
        JSONObject request = buildRequest("push-info");
        if (request == null) {
            return null;
        }
        try {
            // os-type is fixed to android, matching the suffix added to bundleId.
            request.put("os-type", "android");
            request.put("device-token", this.deviceToken);
            request.put("bundle-id", this.bundleId);
            request.put("profile-id", this.profileId);
            request.put("apt-address", this.aptAddress);
            request.put("apt-subaddress", this.aptSubaddress);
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
