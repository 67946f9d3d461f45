package flags.proto;

/**
 * Interface to be implemented by classes representing a collection of flags.
 */
public interface FlagSet {
  /**
   * ExperimentFlags.warmUp calls isAlpha only to force the set to be read.
   */
  boolean isAlpha();
  boolean isBeta();
  boolean isGamma();
  boolean isDelta();
}
