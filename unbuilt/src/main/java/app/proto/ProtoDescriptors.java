/*
 * Passes the descriptor from DescriptorSource to the a0_2 superclass constructor.
 */
package app.proto;

import com.google.protobuf.a0_2;

public final class ProtoDescriptors extends a0_2 {
  public ProtoDescriptors() {
    super(DescriptorSource.descriptor());
  }
}
