// A stand-in for the QuadFlask colour picker (com.flask.colorpicker), not the real library.
package com.flask.colorpicker;

/** Called each time the user touches a colour on the wheel. */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
