/*
 * Declares a single callback, handle, that receives a ClockView.
 */
package app.callbacks;

public interface ClockCallback {

    void handle(ClockView clockView);

}
