/*
 * Groups small stateless static helpers: string joining, memoized provider creation for
 * AppComponent, a null-parameter check that names its caller, strict mappings between small
 * integer codes, and lookups from integer codes to constant names. None of the helpers calls
 * another. Only createProvider links to the rest of the graph, by tying AppComponent ids to
 * SwitchingProvider.
 */
package app.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public abstract class CommonUtils {

    /**
     * A null c1 makes the StringBuilder constructor throw NullPointerException, while a null c2 is
     * appended as the text null.
     */
    public static String concatTwo(String c1, String c2){
        return new StringBuilder(c1)
                .append(c2).toString();
    }

    public static String concatThree(String c1, String c2, String c3){
        // Unlike concatTwo, a null in any position becomes the text null; for example, null, a, b
        // gives nullab.
        return c1 + c2 + c3;
    }

    public static String appendIntAndString(StringBuilder sb, int i, String s){
        // Appends to the caller's builder and returns its whole content, not just the new part. A
        // builder holding x, given 3 and y, yields x3y and is left holding x3y.
        return sb
                .append(i)
                .append(s)
                .toString();
    }
    public static String appendTwoStrings(StringBuilder sb, String s1, String s2){
        return sb.append(s1).append(s2).toString();
    }

    /**
     * Returns the builder rather than a String so more can be appended; for a, 5, b it holds a5b.
     */
    public static StringBuilder appendLongAndString(String s, long i, String s1){
        return new StringBuilder(s).append(i).append(s1);
    }

    public static Provider createProvider(AppComponent appComponent, int i) {
        // DoubleCheck memoizes the first result, so each id is built at most once per AppComponent
        // and later gets return that same object.
        return DoubleCheck.provider(new SwitchingProvider(appComponent, i));
    }

    // Throws a NullPointerException naming the calling method when present is 0.
    public static void checkParameterNotNull(int present, String name) {
         // Skips stack frames until the first CommonUtils frame, then past all of them. The
         // frame after that is the caller named in the message.
         if (present == 0) {
             // The stack is collected only when present is 0, so the non-null path costs a single
             // comparison.
             StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
             String ownClassName = CommonUtils.class.getName();
             int i = 0;
             while (true) {
                 if (stackTrace[i].getClassName().equals(ownClassName)) {
                     while (stackTrace[i].getClassName().equals(ownClassName)) {
                         i++;
                     }
                     StackTraceElement stackTraceElement = stackTrace[i];
                     // For a call from Foo.bar with name id, the message reads: Parameter
                     // specified as non-null is null: method Foo.bar, parameter id.
                     String str = new StringBuilder("Parameter specified as non-null is null: method ").append(stackTraceElement.getClassName()).append(".")
                             .append(stackTraceElement.getMethodName()).append(", parameter ").append(name).toString();
                     throw new NullPointerException(str);
                 }
                 i++;
             }
         }
    }

    public static int[] _values() {
        // Returns a new array on every call, so a caller may change it without affecting other
        // callers.
        return new int[]{1, 2, 3, 4, 5, 6, 7, 8};
    }

    public static int requireValidCode(int value) {
        // Accepts exactly 1 to 4 and returns the same value; any other input throws
        // NullPointerException, because throw null raises one.
        switch (value) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                if (value != 4) {
                    throw null;
                }
                return 4;
        }
    }

    public static long indexToLong(int index) {
        // Maps 1 to 5 onto 0 to 4, so 3 gives 2L; any other index throws NullPointerException.
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index == 5) {
                            return 4L;
                        }
                        throw null;
                    }
                    return 3L;
                }
                return 2L;
            }
            return 1L;
        }
        return 0L;
    }

    /**
     * Example: start 10, offset 2, scale 0.5 and shift 1 give (10 - 2) * 0.5 + 1 = 5.
     */
    public static float lerpScaled(float start, float offset, float scale, float shift) {
        // Compute (start - offset) * scale + shift
        return (start - offset) * scale + shift;
    }

    public static int hashMix(String str, int seed, int mult) {
        // The int arithmetic wraps on overflow instead of failing, and a null str throws
        // NullPointerException. With hash h, seed 1 and mult 31, the result is (h + 1) * 31.
        return (str.hashCode() + seed) * mult;
    }

    public static void doNothing(){}

    public static void requireNull(Object target) {
        if (target != null) {
            // Only null passes; any object, whatever its type, throws ClassCastException.
            throw new ClassCastException();
        }
    }

    public static String dimensionName(int value) {
        // Codes 1 to 8 map to names; any other value, including 0, returns the four-letter string
        // null rather than a null reference.
        switch (value) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }
    }

    public static String gzipStateName(int state) {
        // Codes 1 to 10 map to names; other values return the string null, as in dimensionName.
        switch (state) {
            case 1:
                return "HEADER";
            case 2:
                return "HEADER_EXTRA_LEN";
            case 3:
                return "HEADER_EXTRA";
            case 4:
                return "HEADER_NAME";
            case 5:
                return "HEADER_COMMENT";
            case 6:
                return "HEADER_CRC";
            case 7:
                return "INITIALIZE_INFLATER";
            case 8:
                return "INFLATING";
            case 9:
                return "INFLATER_NEEDS_INPUT";
            case 10:
                return "TRAILER";
            default:
                return "null";
        }
    }

    public static String sectionName(int section) {
        // Only 1 and 2 are named; everything else returns the string null.
        switch (section) {
            case 1:
                return "HEADER";
            case 2:
                return "BODY";
            default:
                return "null";
        }
    }

    public static String transportName(int transport) {
        // Only 1 and 2 are named; everything else returns the string null.
        switch (transport) {
            case 1:
                return "TLS";
            case 2:
                return "PLAINTEXT";
            default:
                return "null";
        }
    }

    public static String directionName(int direction) {
        // Only 1 and 2 are named; everything else returns the string null.
        switch (direction) {
            case 1:
                return "INBOUND";
            case 2:
                return "OUTBOUND";
            default:
                return "null";
        }
    }
}
