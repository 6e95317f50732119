/*
 * Purchase and lock state for an item, keyed by an SKU string and held in a Serializable bean with
 * plain getters and setters. The booleans default to false and the strings to null until set.
 */
package overlay.codemybrainsout.com.overlay.model;

import java.io.Serializable;

public class Package implements Serializable
{


    boolean locked;
    boolean expired;
    boolean purchased;
    /**
     * StickerHelper builds these as "sku_" plus a lowercase tag.
     */
    String   sku;
    String description;


    public String getDescription()
    {
        return description;
    }

    public String getSku()
    {
        return sku;
    }

    public boolean isExpired()
    {
        return expired;
    }

    public boolean isLocked()
    {
        return locked;
    }

    public boolean isPurchased()
    {
        return purchased;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setExpired(boolean expired)
    {
        this.expired = expired;
    }

    public void setLocked(boolean locked)
    {
        this.locked = locked;
    }

    public void setPurchased(boolean purchased)
    {
        this.purchased = purchased;
    }

    public void setSku(String sku)
    {
        this.sku = sku;
    }
}
