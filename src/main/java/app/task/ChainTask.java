/*
 * Runs a four-step command chain (info, uauth, config write, push) for one session and blocks
 * until a ChainStatus arrives or 15 seconds pass. call registers the subscribers and sets up the
 * channel manager's commands runnable. It then links each command to the next and executes only
 * the head. handleChainRes stores the reported status and releases the latch that call waits on.
 */
package app.task;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.w_2;

import app.chain.ChainCommand;
import app.chain.ConfigWriteCommand;
import app.chain.InfoCommand;
import app.chain.PushCommand;
import app.chain.UauthCommand;

import app.vip.ConfigResponseHandler;

import app.calbevex.VipDatabase;

import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import viper.command.ChannelManager;
import viper.command.CommandsRunnable;

public class ChainTask implements Callable {
    public VipDatabase database;
    public ChannelManager channelManager;
    public ConfigResponseHandler configHandler;
    public w_2 bus;
    /**
     * Single-count latch: the first ChainStatus releases the wait, and later ones only overwrite
     * result.
     */
    public CountDownLatch latch;
    /**
     * Starts as CHAIN_ERROR, so a wait that ends without any status still yields an error.
     */
    public ChainCommand.ChainStatus result;
    public int sessionId;
    public Context context;
    public String url;

    public ChainTask(int sessionId, VipDatabase database, ChannelManager channelManager, ConfigResponseHandler configHandler, w_2 bus, String url, Context context) {
        this.sessionId = sessionId;
        this.database = database;
        this.channelManager = channelManager;
        this.configHandler = configHandler;
        this.bus = bus;
        this.url = url;
        this.context = context;
        latch = new CountDownLatch(1);
        result = ChainCommand.ChainStatus.CHAIN_ERROR;
    }

    @Override
    public Object call() throws Exception {
        Log.i("CHAIN-TASK", "chain task startPlayer");
        // Registration comes before info.execute(), so a status posted while the chain is
        // executing can reach handleChainRes.
        bus.register(this);
        channelManager.host.handler.eventBus.register(channelManager);
        // Each call starts a new commands thread on channelManager.
        channelManager.commandsRunnable = new CommandsRunnable(channelManager.pendingCommands, channelManager.host);
        channelManager.commandsThread = new Thread(channelManager.commandsRunnable);
        channelManager.commandsThread.start();
        configHandler.bus.register(configHandler);
        InfoCommand info = new InfoCommand(sessionId, database, channelManager, bus);
        ChainCommand uauth = new UauthCommand(sessionId, database, channelManager, bus, url);
        ChainCommand configWrite = new ConfigWriteCommand(sessionId, database, channelManager, bus);
        ChainCommand push = new PushCommand(sessionId, context, database, channelManager, bus);

        info.next = uauth;
        uauth.next = configWrite;
        configWrite.next = push;

        // Only the head is executed here; reaching the later commands depends on the next links
        // set just above.
        info.execute();

        try {
            // The boolean from await is ignored: on timeout, call falls through to cleanup and
            // returns result, which is still CHAIN_ERROR unless a status arrived.
            latch.await(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            bus.unregister(this);
            Log.i("CHAIN-TASK", "chain task end");
            info.bus.unregister(info);
            uauth.bus.unregister(uauth);
            configWrite.bus.unregister(configWrite);
            push.bus.unregister(push);
            // An interrupt returns CHAIN_ERROR even if a status had already been stored in result.
            return ChainCommand.ChainStatus.CHAIN_ERROR;
        }
        // Same cleanup as the interrupt path, with this task unregistered last here.
        info.bus.unregister(info);
        uauth.bus.unregister(uauth);
        configWrite.bus.unregister(configWrite);
        push.bus.unregister(push);
        bus.unregister(this);
        Log.i("CHAIN-TASK", "chain task end");
        return result;
    }

    @Subscribe
    public void handleChainRes(ChainCommand.ChainStatus chainStatus) {
        this.result = chainStatus;
        latch.countDown();
    }
}
