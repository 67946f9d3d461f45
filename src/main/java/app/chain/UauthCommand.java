package app.chain;

import androidx.appcompat.widget.w_2;

import app.channel.ChannelListener;

import viper.command.ChannelManager;

import command.ChannelOpenResult;

import app.system.UserRecord;

import org.greenrobot.eventbus.Subscribe;

import app.request.AccessRequest;
import app.request.Request;
import app.request.UserActivationRequest;

import app.response.ActUsrResponse;
import app.response.CommandResponse;

import app.calbevex.VipDatabase;

/**
 * Authenticates against the selected system. It sends the stored access token, or first activates
 * with the given token.
 */
public class UauthCommand extends ChainCommand {
    public final String userToken;
    public UserRecord user;

    public UauthCommand(int reqId, VipDatabase db, ChannelManager mgr, w_2 bus, String token) {
        super(reqId, db, mgr, bus);
        userToken = token;
    }

    @Override
    public void fail(ChainStatus status) {
        // If the authorization fails, remove the selected system entry when none of its tokens is set
        user = database.loadActiveSystem();
        if (user != null) {
            // The entry is deleted only when both tokens are null or empty. A system that was
            // activated before is kept.
            if ((user.activationCode == null || user.activationCode.isEmpty()) &&
                    (user.userToken == null || user.userToken.isEmpty())) {
                // The delete matches the selected id, for example a where clause of id=7.
                int vipAddr = database.getSelectedSystemId();
                synchronized (database) {
                    if (!database.isClosed()) {
                        String where = String.format("%s=%d", "id", vipAddr);
                        database.db.delete("global_system", where, null);
                    }
                }
            }
        }
        // The status is reported after any cleanup, whether or not a row was removed.
        bus.post(status);
        bus.unregister(this);
    }

    @Override
    public void execute() {
        bus.register(this);
        if (channel.openChannel(requestId, ChannelListener.UAUT) == 0) {
            // channel already opened, proceed with the request
            requestAuth();
        }
    }

    public void requestAuth() {
        // Send access/useractivation request to server
        Request r = null;
        user = database.loadActiveSystem();
        // With no active system, nothing is sent and no status is reported.
        if (user != null) {
            String usertkn = user.userToken;
            // A null or empty access token both fall through to activation.
            if (usertkn != null && !usertkn.equalsIgnoreCase("")) {
                // User token not empty (already authenticated). Send usertoken.
                r = new AccessRequest(requestId, ChannelListener.UAUT, usertkn);
            } else {
                // User token empty: request user activation with the given token.
                r = new UserActivationRequest(requestId, ChannelListener.UAUT, userToken);
            }

            channel.sendCommand(r);
        }
    }

    /* Events */

    @Subscribe
    public void handleUauthResponse(CommandResponse response) {
        // Only "access" responses are handled here. Activation replies arrive as ActUsrResponse.
        if (response.request.getType().equalsIgnoreCase("access")) {
            if (response.code == 200) {
                proceed();
            } else {
                // error
                fail(ChainStatus.CHAIN_AUTH_ERROR);
            }
        }
    }

    @Subscribe
    public void handleViperActUsrResponse(ActUsrResponse response) {
        // Save auth token and send next command request to the VIP unit
        if (response.code == 200) {
            // save user token in database
            user.userToken = response.userToken;
            // Storing the activation token means a later fail keeps this system's entry.
            user.activationCode = userToken;
            database.updateSystem(user);

            // The new access token is used right away. Its "access" response then decides between
            // proceed and fail.
            AccessRequest r = new AccessRequest(
            requestId, ChannelListener.UAUT, response.userToken);
            channel.sendCommand(r);

        } else {
            fail(ChainStatus.CHAIN_AUTH_ERROR);
        }
    }

    @Subscribe
    public void handleViperOpenChannelResponse(ChannelOpenResult result) {
        // Send the first command to the VIP server
        if (result.channel == ChannelListener.UAUT) {
            if (result.status == 1) {
                // channel ready, use token to request authentication
                requestAuth();
            } else {
                fail(ChainStatus.CHAIN_ERROR);
            }
        }
    }
}
