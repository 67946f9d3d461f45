package app.audio;

import kotlin.collections.ArraysKt;

/**
 * Reader for bit input.
 *
 */
public class BitReader {

  /**
   * Backing storage: an object array for the growable buffer, or a byte or short array for reading.
   */
  public Object buffer;
  /**
   * Position for reading bytes from byte array. 字节位置
   */
  public int bytePos;

  /**
   * Position for reading sub-byte bits. 字节位偏移
   */
  public int bitPos;

  /**
   * Creates a new bit reader backed by an object array of 16 elements.
   */
  public BitReader() {
    buffer = new Object[16];
  }

  /**
   * Returns the number of bits that are left to read.
   */
  public int remainingBits() {
     // Counts bits left in the byte array. Example: 4 bytes, bytePos 1, bitPos 3 gives (4 - 1) * 8
     // - 3 = 21.
     return (((byte[]) buffer).length - bytePos) * 8 - bitPos;
  }

  /**
   * Doubles the buffer: the elements from bytePos onward move to the front,
   * followed by the elements before bytePos.
   */
  public void expandBuffer() {
    Object oldBuffer = buffer;
      Object newBuffer = new Object[((Object[])oldBuffer).length << 1];
      ArraysKt.copyInto((Object[])oldBuffer, (Object[])newBuffer, 0, bytePos, ((Object[])oldBuffer).length);

      Object source = buffer;
      Object[] target = (Object[])newBuffer;
      ArraysKt.copyInto((Object[])source, target, ((Object[])source).length - bytePos, 0, bytePos);

      buffer = newBuffer;
      bytePos = 0;
      bitPos = ((Object[])oldBuffer).length;

  }


  /**
   * Reads data from the storage -- either from the current byte, or
   * across the byte boundaries.
   *
   * @param numBits number of bits to read, from 1 to 32 and not more than the remaining bits.
   * @return the decoded value.
   * @throws IllegalArgumentException if numBits is out of range.
   */
  public int readBits(int numBits) {
    // A request may not cross the end of the data, so a failed check leaves bytePos and bitPos
    // unchanged.
    if (numBits <= 0 || numBits > 32 || numBits > remainingBits()) {
      throw new IllegalArgumentException(String.valueOf(numBits));
    }

    int retval = 0;
    // Bits not yet consumed in the current byte. Bits are read from the most significant end down.
    int availableBits = (8 - bitPos);
    if (bitPos > 0) {
      // 0110 1010 -- e.g., we may have 1, 2, 3, 4 bits here.
      int numBitsToGet =
          (numBits < availableBits ? numBits : availableBits);
      int shiftCount = availableBits - numBitsToGet;
      // Selects numBitsToGet bits just below the consumed ones. Example: bitPos 3, numBits 2 gives
      // shift 3 and mask (0xff >> 6) << 3 = 0x18.
      int bitMask = (0xff >> (8 - numBitsToGet)) << shiftCount;
      //Shift(aligning) and consult the resulting value.

      retval = (((byte[]) buffer)[bytePos] & bitMask) >> (shiftCount);
      //Subtract this number of bits read
      numBits -= numBitsToGet;
      bitPos += numBitsToGet;
      // The current byte is used up, so move to the start of the next one.
      if (bitPos == 8) {
        bitPos = 0;
        bytePos += 1;
      }
    }

    if(numBits > 0){
        /*Read whole bytes while at least 8 bits are still needed*/
        while (numBits >= 8){
            // Masking with 0xFF stops a negative byte from sign-extending over the bits already
            // collected.
            retval = (retval << 8) | (((byte[]) buffer)[bytePos] & 0xFF);
            bytePos++;
            numBits -= 8;
        }

        /*Still have some data to get*/
        if (numBits > 0){
            // Here bitPos is always 0, so the wanted bits are the top numBits of the byte.
            // Example: numBits 3 gives mask 0xE0, then a shift right by 5.
            int leftBitNum = 8 - numBits;
            int bitsToGetMask = (0xFF >> leftBitNum) << leftBitNum;
            retval = (retval << numBits) | (((byte[]) buffer)[bytePos] & bitsToGetMask) >> leftBitNum;
            // The byte is only partly read, so bytePos stays put and bitPos ends between 1 and 7.
            bitPos += numBits;
        }
    }
    // With numBits 32 the top bit lands in the sign bit, so the result can be negative.
    return retval;
  }

  /**
   * Reading starts at the given byte and bit offsets.
   */
  public BitReader(short[] buffer, int bytePos, int bitPos) {
    this.buffer = buffer;
    this.bytePos = bytePos;
    this.bitPos = bitPos;
  }

  public BitReader(byte[] buffer) {
    this.buffer = buffer;
  }

}
