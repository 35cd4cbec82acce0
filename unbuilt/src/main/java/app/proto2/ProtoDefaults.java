/*
 * Holds one protobuf extension registry for shared use, starting as the empty registry; the field
 * is volatile, so a replacement is visible to all threads.
 */
package app.proto2;

import com.google.protobuf.ExtensionRegistryLite;

public abstract class ProtoDefaults {

   public static volatile ExtensionRegistryLite extensionRegistry;
   static {
      extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
   }
}
