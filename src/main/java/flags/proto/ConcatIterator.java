package flags.proto;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the integers of the first iterator and then the strings of the second, wrapping
 * each in a {@link DeviceCheckListener}.
 */
public final class ConcatIterator implements Iterator<DeviceCheckListener> {
  /** The iterator read first. */
  public final Iterator<Integer> first;

  /** The iterator read once the first one is exhausted. */
  public final Iterator<String> second;

  public ConcatIterator(Iterator<Integer> first, Iterator<String> second) {
    this.first = first;
    this.second = second;
  }

  @Override public boolean hasNext() {
    // Either iterator may be empty. Both must be non-null.
    return first.hasNext() || second.hasNext();
  }

  /**
   * The first iterator is always drained before the second is read. Integers become their decimal
   * strings, and a null Integer throws NullPointerException.
   */
  @Override public DeviceCheckListener next() {
    if (first.hasNext()) {
      // If there are more elements in the first iterator just return those.
      return new DeviceCheckListener(first.next().toString());
    } else if (second.hasNext()) {
      // If there are elements in the second iterator just return those.
      return new DeviceCheckListener(second.next());
    } else {
      throw new NoSuchElementException();
    }
  }
}
