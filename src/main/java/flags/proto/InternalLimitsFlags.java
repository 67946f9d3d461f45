/*
 * Exposes one boolean flag that controls validation of internal event parameters. The flag is
 * built once, in the static initializer, from a factory bound to a content URI, and it defaults to
 * false.
 */
package flags.proto;

/**
 * Reads the flag that toggles validation of internal event params.
 */
public final class InternalLimitsFlags implements BooleanFlag {
  public static final Flag<Boolean> VALIDATE_INTERNAL_EVENT_PARAMS;

  static {
    FlagFactory factory = new FlagFactory(FlagUris.contentUri("com.google.android.gms.measurement"));
    VALIDATE_INTERNAL_EVENT_PARAMS = factory.createBoolean("measurement.validation.internal_limits_internal_event_params", false);
    factory.createLong("measurement.id.validation.internal_limits_internal_event_params", 0L);
  }

  @Override
  public final boolean isEnabled() {
    // getValue yields a Boolean, which is unboxed here.
    return VALIDATE_INTERNAL_EVENT_PARAMS.getValue().booleanValue();
  }
}
