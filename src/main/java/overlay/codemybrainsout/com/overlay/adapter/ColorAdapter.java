/*
 * Adapts a list of color strings for a wheel view. Each position's string is parsed into a color
 * and drawn as a filled oval inside a single-layer LayerDrawable.
 */
package overlay.codemybrainsout.com.overlay.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.lukedeighton.wheelview.adapter.WheelArrayAdapter;

import java.util.List;

public class ColorAdapter extends WheelArrayAdapter<String> {

    public ColorAdapter(List<String> items) {
        super(items);
    }

    private Drawable createOvalDrawable(int color) {
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        oval.getPaint().setColor(color);
        return oval;
    }

    @Override
    public Drawable getDrawable(int position) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every
        // item must be a valid color string such as "#FF0000".
        Drawable[] drawable = new Drawable[] { createOvalDrawable(Color.parseColor(getItem(position))) };
        return new LayerDrawable(drawable);
    }
}
