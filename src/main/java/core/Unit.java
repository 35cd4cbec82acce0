/*
 * Singleton marker value; every use shares INSTANCE, and it prints as kotlin.Unit.
 */
package core;

public final class Unit {
   public static final Unit INSTANCE = new Unit();

   @Override
   public String toString() {
      return "kotlin.Unit";
   }
}
