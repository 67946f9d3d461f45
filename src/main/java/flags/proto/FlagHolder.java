package flags.proto;

/** A class that holds the flag supplier instance. */
public final class FlagHolder {
  /**
   * Volatile, so a supplier swapped in by one thread is seen by readers on other threads.
   */
  public static volatile FlagSupplier instance = new FlagSupplier(1);
}
