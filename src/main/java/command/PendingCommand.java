package command;

import app.request.Request;

/**
 * A request sent on a channel and still waiting for its reply.
 */
public class PendingCommand {
    public final Request request;
    public long sentAt;
    public int retries;

    public PendingCommand(Request request, long sentAt, int retries) {
        this.request = request;
        this.sentAt = sentAt;
        this.retries = retries;
    }
}
