package app.chain;

import androidx.appcompat.widget.w_2;

import viper.command.ChannelManager;

import command.CommandTimeout;

import org.greenrobot.eventbus.Subscribe;

import app.calbevex.VipDatabase;

/**
 * One step in a linked chain. Each step runs and then either starts next or reports an end status.
 */
public abstract class ChainCommand {
    public enum ChainStatus {
        CHAIN_DONE,
        CHAIN_ERROR,
        CHAIN_AUTH_ERROR
    }

    public int requestId;
    public ChannelManager channel;
    public VipDatabase database;
    public w_2 bus;
    public ChainCommand next = null;

    public ChainCommand(int reqId, VipDatabase db, ChannelManager manager, w_2 eventBus) {
        requestId = reqId;
        database = db;
        channel = manager;
        bus = eventBus;
    }

    /**
     * Reports the status first and then unregisters this command from the bus, in the same order as
     * proceed.
     */
    public void fail(ChainStatus status) {
        bus.post(status);
        bus.unregister(this);
    }

    public void execute() {
        bus.register(this);
    }

    /**
     * The last command in the chain reports CHAIN_DONE. bus.unregister runs for this command in both
     * branches.
     */
    public void proceed() {
        // execute next command in the chain
        if (next != null) {
            next.execute();
        } else {
            bus.post(ChainStatus.CHAIN_DONE);
        }
        bus.unregister(this);
    }

    /**
     * Any command timeout posted on the bus fails this step with CHAIN_ERROR.
     */
    @Subscribe
    public void handleCommandSendErrorResponse(CommandTimeout timeout) {
        fail(ChainStatus.CHAIN_ERROR);
    }
}
