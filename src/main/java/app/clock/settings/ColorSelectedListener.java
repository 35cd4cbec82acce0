package app.clock.settings;

import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Touches on the colour wheel change nothing by themselves; the colour is saved only by the
 * picker's positive button (ColorPickedListener).
 */
public final class ColorSelectedListener implements OnColorSelectedListener {

    /**
     * Empty: only the positive button saves, so a cancelled picker leaves the setting as it was.
     */
    @Override
    public void onColorSelected(int selectedColor) {
    }
}
