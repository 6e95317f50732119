package overlay.codemybrainsout.com.overlay.model;

import android.graphics.Color;

/**
 * A brush size as drawn by RingView: a radius in dp, drawn white, or blue while selected.
 */
public class Ring
{

    int size;
    boolean selected;
    int color = Color.WHITE;
    int selectedColor = Color.parseColor("#2196F3");

    public int getColor()
    {
        return color;
    }

    public int getSelectedColor()
    {
        return selectedColor;
    }

    public int getSize()
    {
        return size;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public void setSize(int size)
    {
        this.size = size;
    }
}
