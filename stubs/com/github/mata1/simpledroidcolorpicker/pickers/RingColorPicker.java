/*
 * Stand-in for SimpleDroidColorPicker's ring picker (com.github.mata1:simpledroidcolorpicker is
 * not served by the registries reached here): a hue ring, turned by touch, whose colour takes its
 * saturation and value from the linked bars.
 */
package com.github.mata1.simpledroidcolorpicker.pickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mata1.simpledroidcolorpicker.pickers.linear.LinearColorPicker;
import com.github.mata1.simpledroidcolorpicker.pickers.linear.SaturationLinearColorPicker;
import com.github.mata1.simpledroidcolorpicker.pickers.linear.ValueLinearColorPicker;

public class RingColorPicker extends View {
    private final float[] hsv = {0, 1, 1};
    private LinearColorPicker saturationPicker, valuePicker;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RingColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        if (saturationPicker != null) saturationPicker.setValue(hsv[1]);
        if (valuePicker != null) valuePicker.setValue(hsv[2]);
        invalidate();
    }

    public int getColor() {
        if (saturationPicker != null) hsv[1] = saturationPicker.getValue();
        if (valuePicker != null) hsv[2] = valuePicker.getValue();
        return Color.HSVToColor(hsv);
    }

    public void setSaturationLinearColorPicker(SaturationLinearColorPicker picker) {
        saturationPicker = picker;
        picker.setValue(hsv[1]);
    }

    public void setValueLinearColorPicker(ValueLinearColorPicker picker) {
        valuePicker = picker;
        picker.setValue(hsv[2]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        hsv[0] = (float) ((angle + 360) % 360);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStrokeWidth(radius / 4);
        paint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, new int[]{Color.RED, Color.YELLOW,
                Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null));
        // Only the hue ring is drawn. Unlike the library's picker, which marks the chosen hue with
        // a handle, this stub shows no sign on screen of the hue a touch has set.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * 7 / 8, paint);
    }
}
