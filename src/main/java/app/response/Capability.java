package app.response;

/**
 * What a viper server offers, as listed in its server-info reply.
 */
public enum Capability {
    ENCRYPTION,
    USER_ADMIN_CH,
    USER_AUTH_CH,
    CONFIG_CH,
    FAST_ACT_CH
}
