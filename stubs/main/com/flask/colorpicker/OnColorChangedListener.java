// Stand-in for the colour picker library's listener (not served here): told each colour a touch
// on ColorPickerView picks.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
