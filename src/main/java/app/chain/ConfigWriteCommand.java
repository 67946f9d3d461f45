/*
 * Chain step that writes configuration over the UCFG channel. execute subscribes to the bus, then
 * sends a ConfigurationRequest at once if the channel is already open; otherwise it sends the
 * request once the channel-open result arrives. A ConfigResult with HTTP 200 calls proceed, which
 * starts the next command or posts CHAIN_DONE. Any other code, or a failed channel open, posts
 * CHAIN_ERROR and unsubscribes.
 */
package app.chain;

import androidx.appcompat.widget.w_2;

import app.channel.ChannelListener;

import viper.command.ChannelManager;

import command.ChannelOpenResult;

import org.greenrobot.eventbus.Subscribe;

import app.request.ConfigurationRequest;

import app.vip.ConfigResponseHandler;

import app.calbevex.VipDatabase;

public class ConfigWriteCommand extends ChainCommand {
    public ConfigWriteCommand(int reqId, VipDatabase db, ChannelManager mgr, w_2 bus) {
        super(reqId, db, mgr, bus);
    }

    @Override
    public void execute() {
        // Subscribes before opening the channel, so both the open result and the config reply
        // reach this command's handlers.
        bus.register(this);
        if (channel.openChannel(requestId, ChannelListener.UCFG) == 0) {
            // channel already opened, proceed with the request
            ConfigurationRequest r =
                    new ConfigurationRequest(requestId, ChannelListener.UCFG);
            channel.sendCommand(r);
        }
    }

    /* ------------- events ------------- */

    @Subscribe
    public void handleConfigWriteNotif(ConfigResponseHandler.ConfigResult event) {
        if (event.httpCode == 200) {
            proceed();
        } else {
            bus.post(ChainStatus.CHAIN_ERROR);
            bus.unregister(this);
        }
    }

    @Subscribe
    public void handleViperOpenChannelResponse(ChannelOpenResult result) {
        if (result.channel == ChannelListener.UCFG) {
            if (result.status == 1) {
                ConfigurationRequest r =
                        new ConfigurationRequest(requestId, ChannelListener.UCFG);
                channel.sendCommand(r);
            } else {
                bus.post(ChainStatus.CHAIN_ERROR);
                bus.unregister(this);
            }
        }
    }
}
