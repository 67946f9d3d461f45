/*
 * Chain step that registers the device's push token with the server over the PUSH channel. execute
 * subscribes and sends the registration at once if the channel is already open; otherwise
 * handleViperOpenChannelResponse sends it after a successful open. A push-info response with code
 * 200 moves on through proceed. Other codes, or a failed open, post CHAIN_ERROR and unsubscribe.
 */
package app.chain;

import android.content.Context;

import androidx.appcompat.widget.w_2;

import app.auth.AuthInfo;

import app.channel.ChannelListener;

import viper.command.ChannelManager;

import command.ChannelOpenResult;

import org.greenrobot.eventbus.Subscribe;

import app.prefs.Preferences;

import app.request.PushInfoRequest;

import app.response.CommandResponse;

import app.calbevex.VipDatabase;

public class PushCommand extends ChainCommand {
    public Context context;
    public  String pushToken;

    public PushCommand(int reqId, Context ctx, VipDatabase db, ChannelManager mgr, w_2 bus) {
        super(reqId, db, mgr, bus);
        context = ctx;
    }

    @Override
    public void execute() {
        bus.register(this);
        if (channel.openChannel(requestId, ChannelListener.PUSH) == 0) {
            // channel already opened, proceed with the request
            sendPushRegistration();
        }
    }

    /**
     * Sends nothing unless a stored connection exists and a system is selected (id above -1); in
     * those cases no status is posted from here.
     */
    public void sendPushRegistration() {
        AuthInfo userAuth = database.loadConnection();
        if (userAuth != null) {
            Preferences pref = new Preferences(context);
            // Falls back to an empty token when the preference key is absent.
            pushToken = pref.sharedPreferences.contains("firebase.token") ? pref.sharedPreferences.getString("firebase.token", "") : "";

            // Send registration request to server
            long vidx = database.getSelectedSystemId();           // ID of the VIP unit to be used
            if (vidx > -1) {
                // The secret key and the system id are turned into strings by concatenation before
                // being sent.
                PushInfoRequest r =
                        new PushInfoRequest(
                                requestId,
                                ChannelListener.PUSH,
                                pushToken,
                                context.getPackageName(),
                                userAuth.accessKey,
                                userAuth.secretKey + "",
                                "" + vidx);
                channel.sendCommand(r);
            }
        }
    }

    /* Events */

    @Subscribe
    public void handlePushResponse(CommandResponse response) {
        // Filters by request type, ignoring case, because responses to other chain steps' requests
        // also arrive at this handler.
        if (response.request.getType().equalsIgnoreCase("push-info")) {
            if (response.code == 200) {
                proceed();
            } else {
                bus.post(ChainStatus.CHAIN_ERROR);
                bus.unregister(this);
            }
        }
    }

    @Subscribe
    public void handleViperOpenChannelResponse(ChannelOpenResult result) {
        // Send the first command to the VIP server
        if (result.channel == ChannelListener.PUSH) {
            if (result.status == 1) {
                // channel ready, proceed with the request
                sendPushRegistration();
            } else {
                bus.post(ChainStatus.CHAIN_ERROR);
                bus.unregister(this);
            }
        }
    }
}
