package app.proto2;

import com.google.protobuf.t_2;

public abstract class ProtoDefaults {

   /**
    * Set once at class load. volatile makes any later replacement visible to every thread.
    */
   public static volatile t_2 extensionRegistry;
   static {
      extensionRegistry = t_2.a();
   }
}
