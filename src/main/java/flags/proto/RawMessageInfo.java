package flags.proto;

/**
 * A simple implementation of {@link MessageInfo} that holds the default instance, the encoded info
 * string and its objects.
 */
public final class RawMessageInfo implements MessageInfo {

  public final int flags;

  public final String
      info;

  public final Object[] objects;

  public final ProtoMessage defaultInstance;

  public RawMessageInfo(
      ProtoMessage defaultInstance,
      String info,
      Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    // The flags are encoded in 13-bit chunks; chars at or above 0xd800 continue the value.
    int position = 0;
    // info must be non-empty, and a continued value must end with a char below 0xd800. Otherwise
    // charAt throws. For chars 0xd801 then 0x0002 the result is 0x1801 | (2 << 13) = 0x5801.
    char cur = info.charAt(position++);
    if (cur < 0xd800) {
      // Common case
      flags = cur;
    } else {
      int result = cur & 0x1fff;
      int shift = 13;
      while ((cur = info.charAt(position++)) >= 0xd800) {
        result |= (cur & 0x1fff) << shift;
        shift += 13;
      }
      result |= cur << shift;
      flags = result;
    }
  }

  @Override
  public ProtoMessage
      getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public boolean isProto2() {
    return (flags & 0x2) == 0x2;
  }

  @Override
  public int getSyntax() {
    // Bit 0x1 set gives syntax 1. Otherwise the syntax is 2.
    return (flags & 0x1) == 0x1
        ? 1 : 2;
  }
}
