/*
 * Wraps a non-null byte array as a Glide Resource whose size is the array length; recycle does
 * nothing, so the array stays usable afterwards.
 */
package data.buffer;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource {
  private final byte[] bytes;

  /**
   * @param bytes Must not be null
   */
  public ByteArrayResource(byte[] bytes) {
    this.bytes = Preconditions.checkNotNull(bytes);
  }

  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public Class getResourceClass() {
    return byte[].class;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public void recycle() {
    // Do Nothing
  }

}
