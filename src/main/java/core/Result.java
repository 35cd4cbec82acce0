/*
 * Helpers for results held as plain Objects, in which a failed result is a Failure instance.
 */
package core;

import java.io.Serializable;

public abstract class Result implements Serializable {
    public static final int ZERO;
    
    static {
        ZERO = 0;
    }
    
    /**
     * Returns null for any value that is not a Failure, including null itself.
     */
    public static final Throwable exceptionOrNull(Object value) {
      return value instanceof Failure ? ((Failure) value).exception : null;
   }
}
