/*
 * Stand-in for SimpleDroidColorPicker's bar picker (see RingColorPicker.java): a value from 0 to
 * 1, set by touching along the bar, drawn as a grey bar filled up to the value.
 */
package com.github.mata1.simpledroidcolorpicker.pickers.linear;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LinearColorPicker extends View {
    private float value = 1;
    private final Paint paint = new Paint();

    public LinearColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setValue(Math.max(0, Math.min(1, event.getX() / getWidth())));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.GRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, getWidth() * value, getHeight(), paint);
    }
}
