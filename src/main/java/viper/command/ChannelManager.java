/*
 * Keeps, for each system id, two lists of channel listeners: those whose open is pending and those
 * already open. It also matches incoming replies to the commands sent on open channels.
 * openChannel adds a listener to the opening list and asks the engine to open the channel.
 * handleOpenRes, which receives events from the event bus, moves the listener on to the opened
 * list. sendCommand records each request as a PendingCommand, and handleMsg removes it when a
 * reply carrying the same key arrives.
 */
package viper.command;

import app.request.Request;

import channel.ChannelOpenedEvent;
import channel.MessageReceivedEvent;

import app.channel.ChannelListener;

import command.ChannelOpenResult;
import command.PendingCommand;

import app.config.ConfigChangedEvent;

import app.context.AppContext;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelManager {

    public AppContext host;
    public ConcurrentHashMap<Integer, LinkedList<ChannelListener>> openedChannels;
    public ConcurrentHashMap<Integer, LinkedList<ChannelListener>> openingChannels;
    public ConcurrentHashMap<Integer, PendingCommand> pendingCommands;
    public Thread commandsThread;
    public CommandsRunnable commandsRunnable;

    public ChannelManager(AppContext host) {
        this.pendingCommands = new ConcurrentHashMap<>();
        this.openedChannels = new ConcurrentHashMap<>();
        this.openingChannels = new ConcurrentHashMap<>();
        this.host = host;
    }

    /**
     * Returns 0 when the listener is already open for this system, and 1 otherwise. The engine is
     * asked to open the channel only when the listener is first added to the opening list, so a
     * repeat call made while the open is pending sends no second request.
     */
    public int openChannel(int systemId, ChannelListener session) {
        LinkedList<ChannelListener> sessions = openedChannels.get(systemId);

        if (sessions != null && sessions.contains(session)) {
            return 0;
        } else {
            sessions = openingChannels.get(systemId);

            if (sessions == null) {
                sessions = new LinkedList<>();
                openingChannels.put(systemId, sessions);

            }

            if (!sessions.contains(session)) {
                sessions.add(session);
                this.host.engine.sysViperOpenChannel(systemId, session.channelId);
            }

            return 1;
        }
    }


    /**
     * Sends only to a listener that is on this system's opened list; otherwise it returns false
     * and sends nothing.
     */
    public boolean sendCommand(Request request) {
        if (openedChannels.containsKey(request.systemId) &&
                openedChannels.get(request.systemId).contains(request.session)) {

            // The pending entry starts with 3 retries and the current time. For its key, systemId
            // 2 with messageId 17 gives 2000017. Keys stay distinct across systems only while
            // messageId is below 1000000.
            PendingCommand pCommand = new PendingCommand(request, System.currentTimeMillis(), 3);

            host.engine.sysViperSendOnChannel(request.systemId, request.session.channelId, request.toPayload());

            // the key combines the system id and the message id
            pendingCommands.put(request.systemId * 1000000 + request.messageId, pCommand);

            return true;
        }

        return false;

    }

    @Subscribe
    public void handleMsg(MessageReceivedEvent ev) {
        String data = ev.payload;
        int mId;
        try {
            // A payload that is not JSON gives -1. A JSON payload with no message-id gives 0,
            // because optInt returns 0 when the field is missing.
            mId = new JSONObject(new String(data)).optInt("message-id");
        } catch (JSONException ignore) {
            mId = -1;
        }
        // A matched reply removes its pending entry, so the retry loop stops resending it. A
        // parsed response is posted only when it is non-null.
        if (pendingCommands.containsKey((ev.systemId * 1000000) + mId)) {
            PendingCommand pCommand = pendingCommands.remove((ev.systemId * 1000000) + mId);
            // remove can return null if another thread took the entry after the containsKey check.
            if (pCommand != null) {
                Object response = pCommand.request.parseResponse(ev.payload);
                if (response != null) {
                    host.core.eventBus.post(response);
                }
            }
        } else {
            // A payload with no pending command is acted on only when it is a notification whose
            // message is configuration-changed; every other such payload is dropped.
            String messageType;
            try {
                messageType = new JSONObject(new String(ev.payload)).optString("message-type");
            } catch (JSONException ignore) {
                messageType = null;
            }
            if ("notification".equals(messageType)) {
                String messageSubType;
                try {
                    messageSubType = new JSONObject(new String(ev.payload)).optString("message");
                } catch (JSONException ignore) {
                    messageSubType = null;
                }
                if ("configuration-changed".equals(messageSubType)) {
                    host.core.eventBus.post(
                            ConfigChangedEvent.parse(ev.payload, ev.systemId)
                    );
                }
            }

        }
    }

    @Subscribe
    public void handleOpenRes(ChannelOpenedEvent cEv) {


        // A result of 1 means the open succeeded, and only then is the listener appended to the
        // opened list, whose map entry is created on first use.
        if (cEv.result == 1) {


            LinkedList<ChannelListener> sessions = openedChannels.get(cEv.systemId);

            if (sessions == null) {
                sessions = new LinkedList<>();
                openedChannels.put(cEv.systemId, sessions);
            }

            sessions.add(cEv.channel);

        }

        // The listener leaves the opening list whatever the result, so a failed open can be
        // requested again through openChannel. A ChannelOpenResult is posted in both cases.
        LinkedList<ChannelListener> sessions = openingChannels.get(cEv.systemId);

        if (sessions != null && sessions.contains(cEv.channel)) {
            sessions.remove(cEv.channel);
        }

        host.core.eventBus.post(new ChannelOpenResult(cEv.channel, cEv.result, cEv.systemId));
    }
}
