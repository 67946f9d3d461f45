package flags.proto;

import java.util.Arrays;
import java.util.RandomAccess;

/** An array-backed list that can be made immutable. */
public final class ProtoArrayList<E> extends AbstractProtoList<E> implements RandomAccess {

  /**
   * A shared empty list, frozen in the static block so no caller can change it.
   */
  public static final ProtoArrayList<Object> EMPTY = new ProtoArrayList<Object>(new Object[0], 0);

  static {
    EMPTY.mutable = false;
  }

  /** The backing store for the list. */
  public E[] data;

  /** The size of the list distinct from the length of the array. That is, it is the number of elements set in the list. */
  public int size;

  /**
   * Constructs a new {@code ProtoArrayList} over the given array, of which the first {@code size}
   * elements are in use.
   */
  public ProtoArrayList(E[] other, int size) {
    // The given array is used as is, without copying. size must not exceed its length.
    this.data = other;
    this.size = size;
  }

  @Override
  public void add(int index, E element) {
    ensureIsMutable();

    // index may equal size, which appends the element.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }

    if (size < data.length) {
      // Shift everything over to make room
      System.arraycopy(data, index, data, index + 1, size - index);
    } else {
      // Resize to 1.5x the size
      int newSize = ((size * 3) / 2) + 1;

      // A size of 10 gives a new capacity of 16. A size of 0 gives 1, so an empty backing array
      // can still grow.
      Object[] newArray = new Object[newSize];

      // Copy the first part directly
      System.arraycopy(data, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(data, index, newArray, index + 1, size - index);
      data = (E[]) newArray;
    }

    // Both paths leave the slot at index free, so this write never overwrites a live element.
    data[index] = element;
    size++;
    modCount++;
  }

  public String outOfBoundsMessage(int index) {
    final int size = this.size;
    StringBuilder sb = new StringBuilder(35);
    sb.append("Index:");
    sb.append(index);
    sb.append(", Size:");
    sb.append(size);
    return sb.toString();
  }

  public void ensureIndexInRange(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
  }

  @Override
  public E get(int index) {
    ensureIndexInRange(index);
    return data[index];
  }

  @Override
  public ProtoList<E> mutableCopyWithCapacity(int capacity) {
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    // Capacity below size would lose elements, so it is rejected. The copy gets its own array and
    // is mutable.
    return new ProtoArrayList(Arrays.copyOf(data, capacity), size);
  }

  @Override
  public E remove(int index) {
    ensureIsMutable();

    ensureIndexInRange(index);
    E value = data[index];

    // Shift the rest back to close the gap.
    if (index < size - 1) {
      System.arraycopy(data, index + 1, data, index, size - index - 1);
    }

    size--;
    modCount++;
    return value;
  }

  @Override
  public E set(int index, E element) {
    ensureIsMutable();

    ensureIndexInRange(index);
    E toReturn = data[index];

    data[index] = element;

    modCount++;
    return toReturn;
  }

  @Override
  public boolean add(E element) {
    ensureIsMutable();

    if (size == data.length) {
      // Resize to 1.5x the size
      int newSize = ((size * 3) / 2) + 1;

      data = Arrays.copyOf(data, newSize);
    }

    data[size++] = element;
    modCount++;
    return true;
  }

  @Override
  public int size() {
    return size;
  }
}
