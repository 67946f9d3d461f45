package di.provider;

import javax.inject.Provider;

/**
 * Provider implementation that returns an instance of {@code T}.
 */
public final class InstanceProvider<T> implements Provider<T> {

  public final T instance;

  public InstanceProvider(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    // Returns the same object on every call, including null if built with null.
    return instance;
  }
}
