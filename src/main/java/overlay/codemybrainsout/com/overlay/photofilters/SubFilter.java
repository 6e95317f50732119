package overlay.codemybrainsout.com.overlay.photofilters;

import android.graphics.Bitmap;

/**
 * Part of the Filter. a Filter is made up of subfilters which get applied
 * to a single Bitmap
 */
public interface SubFilter
{

    /**
     * Processes the input Bitmap
     *
     * @param input Input Bitmap
     * @return processed Bitmap
     */
    Bitmap process(Bitmap input);

    /**
     * Returns the tag object associated with this filter
     *
     * @return the tag object associated
     */
    Object getTag();

    /**
     * Set the tag Object to be associated with this filter
     *
     * @param tag Object to be associated with this filter
     */

    void setTag(Object tag);

}
