package data.buffer;

import a3.v_2;

import u3.k_2;

public class ByteArrayResource implements v_2 {
  private final byte[] bytes;

  /**
   * @param bytes Must not be null
   */
  public ByteArrayResource(byte[] bytes) {
    this.bytes = k_2.d(bytes);
  }

  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public Class c() {
    return byte[].class;
  }

  @Override
  public int b() {
    // The size is the byte count, e.g. 1024 for a 1024-byte array.
    return bytes.length;
  }

  @Override
  public void d() {
    // Do Nothing
  }

}
