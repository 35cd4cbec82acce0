/*
 * Value with two slots that may hold null. Equality is checked slot by slot, and the hash combines
 * both slots.
 */
package core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair implements Serializable {

   public final Object first;
   public final Object second;

   public Pair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public String toString() {
      return "(" + first + ", " + second + ')';
   }

   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof Pair)) {
         return false;
      } else {
         Pair other = (Pair) object;
         // Intrinsics.areEqual treats two nulls as equal, so two pairs that both hold null first
         // compare on second alone.
         if (!Intrinsics.areEqual(this.first, other.first)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.second, other.second);
         }
      }
   }

   /**
    * Computes 31 * hash(first) + hash(second), counting null as 0: hashes 1 and 2 give 33, and a
    * null first gives just the hash of second.
    */
   @Override
   public int hashCode() {
      Object value;
      int result;
      label17: {
         result = 0;
         value = this.first;
         if (value != null) {
            result = value.hashCode();
         } else {
            value = this.second;
            if (value != null) {
               result = value.hashCode();
            }
            break label17;
         }

         result *= 31;

         value = this.second;
         if (value != null) {
            result += value.hashCode();
         }
      }

      return result;
   }
}
