package command;

import app.channel.ChannelListener;

/**
 * Outcome of opening a channel, for the chain step that waits on it; status 1 is open.
 */
public class ChannelOpenResult {
    public final ChannelListener channel;
    public final int status;
    public final int systemId;

    public ChannelOpenResult(ChannelListener channel, int status, int systemId) {
        this.channel = channel;
        this.status = status;
        this.systemId = systemId;
    }
}
