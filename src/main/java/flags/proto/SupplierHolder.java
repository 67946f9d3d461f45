package flags.proto;

import app.NetmaskConverter;

/**
 * Holds the {@link ValueSupplier} of the {@link FlagGroup}.
 */
public final class SupplierHolder implements ValueSupplier<FlagGroup> {
  public static final SupplierHolder INSTANCE = new SupplierHolder();

  /** {@link ValueSupplier} that reads the flag values. */
  public final ValueSupplier<FlagGroup> supplier;

  public SupplierHolder() {
    DefaultFlagGroup group = new DefaultFlagGroup();
    WrappedSupplier wrapped = new WrappedSupplier<>(group);
    // All users of INSTANCE share this supplier. It wraps one DefaultFlagGroup created when the
    // class loads.
    supplier = NetmaskConverter.memoize(wrapped);
  }

  @Override
  public final FlagGroup get() {
      return supplier.get();
  }
}
