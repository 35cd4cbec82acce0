/*
 * Wraps a Throwable as a value that can be told apart from an ordinary result; the constructor
 * rejects null.
 */
package core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Serializable {
   public final Throwable exception;

   public Failure (Throwable exception) {
      Intrinsics.checkNotNullParameter(exception, "exception");
      this.exception = exception;
   }

   @Override
   public String toString() {
      return "Failure(" + this.exception + ')';
   }

   @Override
   public int hashCode() {
      return this.exception.hashCode();
   }

   @Override
   public boolean equals(Object object) {
      if (!(object instanceof Failure)) {
         return false;
      } else {
         Failure other = (Failure) object;
         // Two Failures are equal when their exceptions are equal by equals; hashCode agrees
         // because it uses the same exception.
         return Intrinsics.areEqual(this.exception, other.exception);
      }
   }

}
