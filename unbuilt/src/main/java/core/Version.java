/*
 * Fixed version value 1.9.20 held as one packed int, so ordering, equality and hashing all work on
 * that single number.
 */
package core;

import kotlin.jvm.internal.Intrinsics;
import ranges.IntRange;

public final class Version implements Comparable {
   public static final Version CURRENT;
   public final int packed;

   static {
      Version current = new Version();
      CURRENT = current;
   }

   public Version() {
      // Each literal component is compared with IntRange(0, 255).last before the packed value is
      // stored.
      if (!(1 <= new IntRange(0, 255).last
            && 9 <= new IntRange(0, 255).last
            && 20 <= new IntRange(0, 255).last)) {
         throw new IllegalArgumentException(("Version components are out of range: 1.9.20").toString());
      }
      // 1.9.20 packed as major << 16 | minor << 8 | patch
      this.packed = 67860;
   }

   @Override
   public String toString() {
      return "1.9.20";
   }

   @Override
   public int compareTo(Object object) {
      Version other = (Version) object;
      Intrinsics.checkNotNullParameter(other, "other");
      // Every instance gets packed 67860 from the only constructor, so this returns 0 for any two
      // instances, and equals likewise finds any two instances equal.
      return this.packed - other.packed;
   }

   @Override
   public boolean equals(Object object) {
      boolean result = false;
      if (this == object) {
         return true;
      } else {
         Version other;
         if (object instanceof Version) {
            other = (Version) object;
         } else {
            other = null;
         }

         if (other == null) {
            return false;
         }

         if (this.packed == other.packed) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      return this.packed;
   }

}
