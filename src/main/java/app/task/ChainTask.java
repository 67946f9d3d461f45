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

/**
 * Runs the info, uauth, configWrite, push chain and waits up to 15 seconds for a ChainStatus.
 * result starts as CHAIN_ERROR.
 */
public class ChainTask implements Callable {
    public VipDatabase route;
    public ChannelManager stream;
    public ConfigResponseHandler player;
    public w_2 executor;
    public CountDownLatch latch;
    public ChainCommand.ChainStatus result;
    public int sessionId;
    public Context context;
    public String url;

    public ChainTask(int sessionId, VipDatabase route, ChannelManager stream, ConfigResponseHandler player, w_2 executor, String url, Context context) {
        this.sessionId = sessionId;
        this.route = route;
        this.stream = stream;
        this.player = player;
        this.executor = executor;
        this.url = url;
        this.context = context;
        latch = new CountDownLatch(1);
        result = ChainCommand.ChainStatus.CHAIN_ERROR;
    }

    @Override
    public Object call() throws Exception {
        Log.i("CHAIN-TASK", "chain task startPlayer");
        executor.register(this);
        stream.host.handler.eventBus.register(stream);
        // Each call starts a new commands thread on stream.
        stream.commandsRunnable = new CommandsRunnable(stream.pendingCommands, stream.host);
        stream.commandsThread = new Thread(stream.commandsRunnable);
        stream.commandsThread.start();
        player.bus.register(player);
        InfoCommand info = new InfoCommand(sessionId, route, stream, executor);
        ChainCommand uauth = new UauthCommand(sessionId, route, stream, executor, url);
        ChainCommand configWrite = new ConfigWriteCommand(sessionId, route, stream, executor);
        ChainCommand push = new PushCommand(sessionId, context, route, stream, executor);

        // The links must be set before info.execute, since execution starts from info.
        info.next = uauth;
        uauth.next = configWrite;
        configWrite.next = push;

        info.execute();

        try {
            // A timeout is ignored and result is returned as it stands. An interrupt always
            // returns CHAIN_ERROR.
            latch.await(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            executor.unregister(this);
            Log.i("CHAIN-TASK", "chain task end");
            info.tracker.unregister(info);
            uauth.tracker.unregister(uauth);
            configWrite.tracker.unregister(configWrite);
            push.tracker.unregister(push);
            return ChainCommand.ChainStatus.CHAIN_ERROR;
        }
        // Same cleanup as the interrupt path, with the executor step run last here.
        info.tracker.unregister(info);
        uauth.tracker.unregister(uauth);
        configWrite.tracker.unregister(configWrite);
        push.tracker.unregister(push);
        executor.unregister(this);
        Log.i("CHAIN-TASK", "chain task end");
        return result;
    }

    @Subscribe
    public void handleChainRes(ChainCommand.ChainStatus chainStatus) {
        this.result = chainStatus;
        latch.countDown();
    }
}
