package engine;

/**
 * Holds the device-trust session that DrarezaManager sets up and that the association and refresh
 * dialogs read.
 */
public final class EngineContext {
    private static final EngineContext INSTANCE = new EngineContext();

    public CondoSessionInfo condoSessionInfo;

    public static EngineContext getInstance() {
        return INSTANCE;
    }
}
