package flags.proto;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

/**
 * A helper class that provides utility functions for protobuf.
 */
public final class ProtoUtil {
  /** Used to convert a String into a byte[] and vice-versa. */
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public static final byte[] EMPTY_BYTES;

  static {
    // These results are discarded. ISO-8859-1 must be supported on every Java platform, so the
    // lookup cannot fail.
    Charset.forName("ISO-8859-1");
    EMPTY_BYTES = new byte[0];
    ByteBuffer.wrap(EMPTY_BYTES);
  }

  /**
   * Merges {@code otherMessage} into a builder of {@code thisMessage} and returns the result.
   */
  public static Object mergeMessages(Object thisMessage, Object otherMessage) {
    ProtoBuilder builder = ((ProtoMessage) thisMessage).toBuilder();
    ProtoMessage other = (ProtoMessage) otherMessage;
    Objects.requireNonNull(builder);
    com.google.android.gms.internal.measurement.d1_2 lhsBuilder = (com.google.android.gms.internal.measurement.d1_2) builder;
    // Only an instance of the builder's message class or a subclass is merged. Anything else
    // throws before the builder is changed.
    if (!lhsBuilder.n.getClass().isInstance(other)) {
      throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }
    lhsBuilder.m((com.google.android.gms.internal.measurement.e1_2) (AbstractProtoMessage) other);
    return lhsBuilder.j();
  }

  public static int hashBoolean(boolean b) {
    // These are the values Boolean.hashCode uses, so the hashes match boxed booleans.
    return b ? 1231 : 1237;
  }

  public static int hashLong(long n) {
    // The same folding as Long.hashCode: the high and low 32 bits are XORed.
    return (int) (n ^ (n >>> 32));
  }
}
