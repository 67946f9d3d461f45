package flags.proto;

import java.util.List;
import java.util.RandomAccess;

/**
 * A random-access list that can be made immutable.
 */
public interface ProtoList<E> extends List<E>, RandomAccess {

  /** Makes this list immutable. */
  void makeImmutable();

  /** Returns true if modifications to this list are allowed. */
  boolean isMutable();

  /** Returns a mutable version of this class with the requested capacity. */
  ProtoList<E> mutableCopyWithCapacity(int capacity);
}
