package flags.proto;

/**
 * A single boolean check.
 */
public interface FlagCheck {
  /**
   * Callers receive only the current boolean result, not where it was read from.
   */
  boolean isEnabled();
}
