/*
 * Stand-in for SimpleDroidColorPicker's value bar (see LinearColorPicker.java).
 */
package com.github.mata1.simpledroidcolorpicker.pickers.linear;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds nothing to LinearColorPicker: the same grey bar with a value from 0 to 1.
 */
public class ValueLinearColorPicker extends LinearColorPicker {

    public ValueLinearColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
