package overlay.codemybrainsout.com.overlay.model;

import android.graphics.Typeface;

/**
 * A font in the font lists: its title and typeface, with SKU and lock state from Package.
 */
public class Font extends Package
{

    String title;
    transient Typeface typeface;
    boolean selected;

    public String getTitle()
    {
        return title;
    }

    public Typeface getTypeface()
    {
        return typeface;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setTypeface(Typeface typeface)
    {
        this.typeface = typeface;
    }
}
