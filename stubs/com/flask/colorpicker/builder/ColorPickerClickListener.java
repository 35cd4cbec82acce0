// A stand-in for the QuadFlask colour picker (com.flask.colorpicker), not the real library.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Positive-button callback of the picker dialog: the colour last selected on the wheel. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
