/*
 * Data holder for one selectable entry, such as a sticker category or a single sticker. It adds
 * display fields to the purchase state inherited from Package, and through Package it is
 * Serializable. Getters and setters read and write the fields directly, with no checks.
 */
package overlay.codemybrainsout.com.overlay.model;

public class Options extends Package
{

    /**
     * Public as well as reachable through getOverlayType and setOverlayType, so it can be written
     * either way; it stays null until set.
     */
    public OverlayType overlayType;
    boolean selected;
    String title;
    String color;
    int textGravity;
    String image;
    String drawable;
    /**
     * Holds an Android resource id, while drawable holds a resource name. StickerHelper fills only
     * one of the two on each entry.
     */
    int drawableRes;

    public String getColor()
    {
        return color;
    }

    public String getDrawable()
    {
        return drawable;
    }

    public int getDrawableRes()
    {
        return drawableRes;
    }

    public String getImage()
    {
        return image;
    }

    public OverlayType getOverlayType()
    {
        return overlayType;
    }

    public int getTextGravity()
    {
        return textGravity;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public void setDrawable(String drawable)
    {
        this.drawable = drawable;
    }

    public void setDrawableRes(int drawableRes)
    {
        this.drawableRes = drawableRes;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public void setOverlayType(OverlayType overlayType)
    {
        this.overlayType = overlayType;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public void setTextGravity(int textGravity)
    {
        this.textGravity = textGravity;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * The two overlay kinds an entry can be tagged with.
     */
    public enum OverlayType
    {
        Sticker,
        Mask
    }
}
