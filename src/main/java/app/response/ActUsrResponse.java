package app.response;

import app.request.Request;

/**
 * Reply to user-activation: the token the user authenticates with from now on.
 */
public class ActUsrResponse extends CommandResponse {
    public String userToken;

    public ActUsrResponse(Request request, int messageId) {
        super(request, messageId);
    }
}
