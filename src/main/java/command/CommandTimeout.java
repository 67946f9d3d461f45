package command;

import app.request.Request;

/**
 * A request that got no reply after all its retries.
 */
public class CommandTimeout {
    public final int reason;
    public final Request request;

    public CommandTimeout(int reason, Request request) {
        this.reason = reason;
        this.request = request;
    }
}
