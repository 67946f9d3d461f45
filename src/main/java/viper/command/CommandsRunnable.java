/*
 * Runs a background loop that polls the pending-command map every 500 ms. A command unanswered for
 * more than 4000 ms is resent while it has retries left, and each resend takes one retry and
 * resets its send time. Once no retries remain, the command is removed and a CommandTimeout is
 * posted. The loop ends when running is set false, and because the flag is volatile, a write from
 * another thread is seen.
 */
package viper.command;

import android.util.Log;

import command.CommandTimeout;
import command.PendingCommand;

import app.context.AppContext;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommandsRunnable implements Runnable {
    public AppContext host;
    public volatile boolean running;
    public ConcurrentHashMap<Integer, PendingCommand> pendingCommands;

    public CommandsRunnable(ConcurrentHashMap<Integer, PendingCommand> pendingCommands, AppContext host) {
        this.pendingCommands = pendingCommands;
        this.host = host;
        this.running = true;
    }

    @Override
    public void run() {
        Log.i("COMMAND-RUN", "CommandsRunnable started");

        while (this.running) {

            Iterator<Map.Entry<Integer, PendingCommand>> iterator = pendingCommands.entrySet().iterator();

            while (iterator.hasNext() && running) {
                Map.Entry<Integer, PendingCommand> entry = iterator.next();
                PendingCommand pCommand = entry.getValue();
                // check if the command needs a retry
                if ((System.currentTimeMillis() - pCommand.sentAt) > 4000) {
                    // For example, a command holding 3 retries is resent three times, and it times
                    // out at the fourth expiry, somewhat more than 16000 ms after the first send.
                    if (pCommand.retries > 0) {
                        host.engine.sysViperSendOnChannel(pCommand.request.systemId, pCommand.request.session.channelId, pCommand.request.toPayload());
                        pCommand.retries--;
                        pCommand.sentAt = System.currentTimeMillis();

                    } else {
                        // Removing an entry while iterating is allowed, because ConcurrentHashMap
                        // iterators do not throw ConcurrentModificationException.
                        pendingCommands.remove(entry.getKey());

                        host.core.eventBus.post(new CommandTimeout(1, pCommand.request));
                    }
                }
            }
            // An interrupt is only printed and the loop goes on; only clearing running stops it.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.i("COMMAND-RUN", "CommandsRunnable exit");
    }
}
