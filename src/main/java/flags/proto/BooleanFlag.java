package flags.proto;

/**
 * Interface to be implemented by boolean flags.
 */
public interface BooleanFlag {
  /**
   * InternalLimitsFlags reads its underlying Flag again on every call.
   */
  boolean isEnabled();
}
