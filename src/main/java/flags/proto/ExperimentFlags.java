package flags.proto;

import app.NetmaskConverter;

/** Singleton supplier of the {@link FlagSet}. */
public final class ExperimentFlags implements ValueSupplier<FlagSet> {
  /** The singleton instance. */
  public static final ExperimentFlags INSTANCE = new ExperimentFlags();

  public final ValueSupplier<FlagSet> supplier;

  public ExperimentFlags() {
    DefaultFlagSet flagSet = new DefaultFlagSet();
    WrappedSupplier wrapped = new WrappedSupplier<>(flagSet);
    // Every get on the singleton goes through this one supplier, built when the class loads.
    supplier = NetmaskConverter.memoize(wrapped);
  }

  @Override public final FlagSet get() {
    return supplier.get();
  }

  /**
   * Reads the flag set once; always returns true.
   */
  public static boolean warmUp() {
    // The result is discarded. The call only forces the flag set to be read.
    INSTANCE.get().isAlpha();
    return true;
  }
}
