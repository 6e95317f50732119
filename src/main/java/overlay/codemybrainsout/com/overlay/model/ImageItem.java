package overlay.codemybrainsout.com.overlay.model;

import android.graphics.Bitmap;

/**
 * An image in a thumbnail list: a bundled resource, a rendered bitmap or an image url, with an
 * optional label.
 */
public class ImageItem
{

    int imageResId;
    Bitmap bitmap;
    String url;
    String label;

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    public int getImageResId()
    {
        return imageResId;
    }

    public String getLabel()
    {
        return label;
    }

    public String getUrl()
    {
        return url;
    }

    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public void setImageResId(int imageResId)
    {
        this.imageResId = imageResId;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
