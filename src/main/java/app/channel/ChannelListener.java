package app.channel;

/**
 * The viper channels the app opens on the engine, by the id the engine knows them by: server info,
 * user authentication, user configuration and push registration.
 */
public enum ChannelListener {
    INFO(1),
    UAUT(2),
    UCFG(3),
    PUSH(4);

    public final int channelId;

    ChannelListener(int channelId) {
        this.channelId = channelId;
    }
}
