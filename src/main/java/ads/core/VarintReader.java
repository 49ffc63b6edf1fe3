package ads.core;

import java.io.IOException;

final class VarintReader {
   private static final long[] VARINT_MASKS = {};
   private int length;
   private final byte[] buffer;
   private int state;

   public VarintReader() {
      this.buffer = new byte[8];
   }

   public static int lengthFromMask(int mask) {
      for(int index = 0; index < 8; ++index) {
         boolean matches;
         if ((VARINT_MASKS[index] & (long)mask) != 0L) {
            matches = true;
         } else {
            matches = false;
         }

         if (matches) {
            return index + 1;
         }
      }

      return -1;
   }

   // Joins the bytes big-endian, optionally clearing the length marker bits of the first byte.
   public static long decodeVarint(byte[] bytes, int length, boolean removeLengthMask) {
      long value = bytes[0] & 0xffL;
      if (removeLengthMask) {
         value &= ~VARINT_MASKS[length - 1];
      }

      for(int i = 1; i < length; ++i) {
         value = value << 8 | (long)(bytes[i] & 255);
      }

      return value;
   }

   public final int getLength() {
      return this.length;
   }

   public final long readVarint(StreamInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumLength) throws IOException {
      int current = this.state;
      int notFound = -1;
      long endOfInput = -1L;
      if (current == 0) {
         if (!input.readFully(this.buffer, 0, 1, allowEndOfInput)) {
            return notFound;
         }

         current = lengthFromMask(this.buffer[0] & 255);
         this.length = current;
         if (current == notFound) {
            throw new IllegalStateException("No valid varint length mask found");
         }

         this.state = 1;
      }

      current = this.length;
      if (current > maximumLength) {
         this.state = 0;
         return endOfInput - 1L;
      } else {
         if (current != 1) {
            ((DefaultStreamInput)input).readFully(this.buffer, 1, current - 1, false);
         }

         this.state = 0;
         return decodeVarint(this.buffer, this.length, removeLengthMask);
      }
   }

   public final void reset() {
      this.state = 0;
      this.length = 0;
   }
}
