package app.callback;

/**
 * Handles the object of one kind of message from the module service.
 */
public interface MessageCallback {
    void handle(Object obj);
}
