/*
 * Stand-in for SimpleDroidColorPicker's saturation bar (see LinearColorPicker.java).
 */
package com.github.mata1.simpledroidcolorpicker.pickers.linear;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds nothing to LinearColorPicker: the same grey bar with a value from 0 to 1.
 */
public class SaturationLinearColorPicker extends LinearColorPicker {

    public SaturationLinearColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
