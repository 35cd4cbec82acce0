/*
 * Declares an empty marker interface with no methods and no behaviour of its own.
 */
package app.clock.wallpaper;

public interface ClockMarker {
}
