/*
 * Builds the lists of Options that drive sticker selection: a list of category icons and, for one
 * category, a list of sticker resource names. Category entries come from parallel arrays read
 * together by index: the free sets from categories and categoriesTag, the paid sets from paid,
 * paidTag, paidTitle and paidDescription. Each entry gets an SKU of "sku_" plus its tag.
 * getStickers takes one of those tags and expands it into numbered names using the count
 * constants. Every call builds fresh, unselected Options objects and stores the new list in a
 * static field before returning it.
 */
package overlay.codemybrainsout.com.overlay.helper;

import java.util.ArrayList;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.model.Options;

public class StickerHelper
{
    /**
     * Category icons for the free sets, matched by index to categoriesTag; each icon is one of the
     * set's own numbered stickers, such as sticker_travel3 for travel.
     */
    public static int[] categories =
    {
            R.drawable.sticker_ahoy0,
            R.drawable.sticker_animal0,
            R.drawable.sticker_chic0,
            R.drawable.sticker_christmas0,
            R.drawable.sticker_travel3
    };
    /**
     * Lowercase tags that act as the title and SKU suffix for free categories and as the key
     * getStickers matches. Both arrays hold five entries and must stay the same length, because
     * the loop reads this one at each index of categories.
     */
    public static String[] categoriesTag =
    {
            "ahoy",
            "animal",
            "chic",
            "christmas",
            "travel"
    };

    /**
     * Icons for the seven locked sets. Index i here lines up with index i in paidTag, paidTitle
     * and paidDescription, and a shorter companion array would throw
     * ArrayIndexOutOfBoundsException in the loops.
     */
    public static int[] paid =
    {
            R.drawable.sticker_emily0,
            R.drawable.sticker_felix0,
            R.drawable.sticker_love0,
            R.drawable.sticker_oscar0,
            R.drawable.sticker_prop2,
            R.drawable.sticker_star0,
            R.drawable.sticker_ted0
    };
    /**
     * photobooth is the only tag whose sticker names use a different prefix in getStickers, namely
     * sticker_prop.
     */
    public static String[] paidTag =
    {
            "emily",
            "felix",
            "love",
            "oscar",
            "photobooth",
            "star",
            "ted"
    };
    public static String[] paidTitle =
    {
            "Emily",
            "Felix",
            "Love",
            "Oscar",
            "Photobooth",
            "Star",
            "Ted"
    };
    public static String[] paidDescription =
    {
            "A girl should be two things: classy and fabulous.",
            "Felix is tired of jumping over the lazy dog.",
            "The good things in life are better with you.",
            "I did not choose the pug life. The pug life chose me.",
            "Welcome to the photobooth! Feel free to pick a prop.",
            "Without the dark, We'd never see the stars.",
            "Have you met Ted?"
    };
    /**
     * Number of stickers per set. getStickers emits suffixes 0 to count-1, so AHOY = 12 yields
     * sticker_ahoy0 through sticker_ahoy11. These are mutable statics read on each call, and
     * several sets share the value 9.
     */
    public static int AHOY = 12;
    public static int ANIMAL = 9;
    public static int CHIC = 8;
    public static int CHRISTMAS = 7;
    public static int EMILY = 25;
    public static int FELIX = 6;
    public static int LOVE = 15;
    public static int OSCAR = 9;
    public static int PROP = 21;
    public static int STAR = 9;
    public static int TED = 9;
    public static int TRAVEL = 8;

    /**
     * Each of these fields holds the most recently built list. Every call assigns a new ArrayList,
     * so a list returned earlier is not altered by later calls.
     */
    private static ArrayList<Options> list;
    private static ArrayList<Options> listCat;


    /**
     * Returns only the seven paid entries, each locked and carrying a title, a description and an
     * SKU such as sku_emily.
     */
    public   static ArrayList<Options> getPaidCategories()
    {
        listCat = new ArrayList<>();

        for (int i = 0; i < paid.length; i++)
        {
            Options options = new Options();
            options.setSelected(false);
            options.setDrawableRes(paid[i]);
            options.setTitle(paidTitle[i]);
            options.setDescription(paidDescription[i]);
            options.setSku("sku_"+paidTag[i]);
            options.setLocked(true);
            listCat.add(options);

        }
        return listCat;
    }

    /**
     * Returns all twelve category entries: first the five free ones, unlocked and titled with
     * their lowercase tag, then the same seven locked paid entries that getPaidCategories builds.
     */
    public   static ArrayList<Options> getStickerCategories()
    {
        listCat = new ArrayList<>();

        for (int i = 0; i < categories.length; i++)
        {
            Options options = new Options();
            options.setSelected(false);
            options.setDrawableRes(categories[i]);
            // Free entries get no description, so getDescription returns null for them.
            options.setTitle(categoriesTag[i]);
            options.setSku("sku_"+categoriesTag[i]);
            options.setLocked(false);
            listCat.add(options);

        }
        for (int i = 0; i < paid.length; i++)
        {
            Options options = new Options();
            options.setSelected(false);
            options.setDrawableRes(paid[i]);
            options.setTitle(paidTitle[i]);
            options.setDescription(paidDescription[i]);
            options.setSku("sku_"+paidTag[i]);
            options.setLocked(true);

            listCat.add(options);
        }
        return listCat;
    }

    /**
     * Matches category against the twelve tags ignoring case, so the paid title "Emily" works as
     * well as "emily". An unknown tag leaves the list empty, and a null category throws
     * NullPointerException at the first equalsIgnoreCase call.
     */
    public static ArrayList<Options> getStickers(String category)
    {
        list = new ArrayList<>();

        if (category.equalsIgnoreCase("ahoy"))
        {
            for (int i = 0; i < AHOY; i++)
            {
                Options options = new Options();
                options.setSelected(false);
                // Stores a resource name string through setDrawable rather than an id, so
                // drawableRes stays 0 on sticker entries. These entries also never get an overlay
                // type, color, gravity or image.
                options.setDrawable("sticker_ahoy"+i);
                list.add(options);
            }
        }

        else if (category.equalsIgnoreCase("animal"))
        {
            for (int i = 0; i < ANIMAL; i++)
            {
                Options options = new Options();
                options.setSelected(false);
                options.setDrawable("sticker_animal"+ i);
                list.add(options);
            }
        }

        else if (category.equalsIgnoreCase("chic"))
        {
            for (int i = 0; i < CHIC; i++)
            {
                Options options = new Options();
                options.setSelected(false);
                options.setDrawable("sticker_chic"+ i);
                list.add(options);
            }
        }

        else if (category.equalsIgnoreCase("christmas"))
        {
            for (int i = 0; i < CHRISTMAS; i++)
            {
                Options options = new Options();
                options.setSelected(false);
                options.setDrawable("sticker_christmas"+ i);
                list.add(options);
            }
        }

        else if (category.equalsIgnoreCase("emily"))
        {
            for (int i = 0; i < EMILY; i++)
            {
                Options options = new Options();
                options.setSelected(false);
                options.setDrawable("sticker_emily"+i);
                list.add(options);
            }
        }
        else if (category.equalsIgnoreCase("felix"))
        {
            for (int i = 0; i < FELIX; i++)
            {
                Options options = new Options();
                options.setSelected(false);
                options.setDrawable("sticker_felix"+ i);
                list.add(options);
            }
        }

        else if (category.equalsIgnoreCase("love"))
        {
            for (int i = 0; i < LOVE; i++)
            {
                Options options = new Options();
                options.setSelected(false);
                options.setDrawable("sticker_love"+i);
                list.add(options);
            }
        }
        else if (category.equalsIgnoreCase("oscar"))
        {
            for (int i = 0; i < OSCAR; i++)
            {
                Options options = new Options();
                options.setSelected(false);
                options.setDrawable("sticker_oscar"+i);
                list.add(options);
            }
        }

        else if (category.equalsIgnoreCase("photobooth"))
        {
            // The tag photobooth maps to the prefix sticker_prop, giving 21 names from
            // sticker_prop0 to sticker_prop20.
            for (int i = 0; i < PROP; i++)
            {
                Options options = new Options();
                options.setSelected(false);
                options.setDrawable("sticker_prop"+i);
                list.add(options);
            }
        }

        else if (category.equalsIgnoreCase("star"))
        {
            for (int i = 0; i < STAR; i++)
            {
                Options options = new Options();
                options.setSelected(false);
                options.setDrawable("sticker_star"+i);
                list.add(options);
            }
        }

        else if (category.equalsIgnoreCase("ted"))
        {
            for (int i = 0; i < TED; i++)
            {
                Options options = new Options();
                options.setSelected(false);
                options.setDrawable("sticker_ted"+i);
                list.add(options);
            }
        }

        else if (category.equalsIgnoreCase("travel"))
        {
            for (int i = 0; i < TRAVEL; i++)
            {
                Options options = new Options();
                options.setSelected(false);
                options.setDrawable("sticker_travel"+i);
                list.add(options);
            }
        }

        return list;
    }
}
