package di.provider;

import javax.inject.Provider;

/**
 * Caches the value returned from another provider for subsequent calls to {@link #get}.
 */
public final class ScopedProvider<T> implements Provider<T> {

  /**
   * Set to null after the first value is stored, so it must never be read once instance is set.
   */
  public volatile Provider<T> delegate;
  public volatile Object instance = UNINITIALIZED;

  public ScopedProvider(Provider<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public T get() {
    // A local variable is used to keep the code fast path only reading a single volatile field.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Read again under the lock so that only one thread calls the delegate.
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // If the delegate re-entered get on this thread and already stored a value, both results
          // must be the same object or this throws.
          instance = checkSameInstance(instance, result);
          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC. */
          delegate = null;
        }
      }
    }

    return (T) result;
  }

  public static Object checkSameInstance(Object expected, Object actual) {
    if (expected != UNINITIALIZED && expected != actual) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + expected
              + " & "
              + actual
              + ". This is likely due to a "
              + "circular dependency.");
    } else {
      return actual;
    }
  }

  /**
   * A sentinel distinct from every real value, so a null from the delegate is also cached.
   */
  public static final Object UNINITIALIZED = new Object();
}
