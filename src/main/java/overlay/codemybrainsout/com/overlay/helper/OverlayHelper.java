/*
 * Describes the overlay catalogue: a category strip of six free and ten paid categories, plus the
 * numbered drawable names inside a chosen category. getOverlayCategories gives each category a
 * title, an icon, a SKU and a locked flag. That title is later passed to getOverlays, which
 * compares it case-insensitively against each tag and emits names such as "love0" up to that
 * category's count constant. getPaidCategories and getIndexOfItem read only the paid arrays. The
 * static list fields keep just the last list that each getter built.
 */
package overlay.codemybrainsout.com.overlay.helper;

import java.util.ArrayList;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.model.Options;

public class OverlayHelper {

    /**
     * list holds the last getOverlays result, and listCat holds the last result of either category
     * getter, since both reassign it.
     */
    public static ArrayList<Options> list, listCat;
    public static int[] categories = {R.drawable.phrase, R.drawable.food, R.drawable.birthday, R.drawable.love, R.drawable.calm, R.drawable.christmas};
    public static String[] categoriesTag = {"phrase", "food", "birthday", "love", "calm", "christmas"};
    /**
     * paid, paidTag, paidTitle and paidDescription are read by the same index, and each has ten
     * entries. The geometry entry at index 8 uses the layer icon.
     */
    public static int[] paid = {R.drawable.saying, R.drawable.nativ, R.drawable.summer, R.drawable.winter, R.drawable.travel, R.drawable.emoticon,
            R.drawable.motivation, R.drawable.fitness, R.drawable.layer, R.drawable.halloween};
    public static String[] paidTag = {"saying", "native", "summer", "winter", "travel", "emoticon", "motivation", "fitness", "geometry", "halloween"};
    public static String[] paidTitle = {"Saying",  "Native", "Summer", "Winter", "Travel", "Emoticon", "Motivation", "Fitness", "Geometry", "Halloween"};
    /**
     * Ten descriptions, one per paid title. The travel one is split over two lines with +, which
     * still makes a single array element, so the indexes stay aligned.
     */
    public static String[] paidDescription = {"Be a voice, not an echo.",

            "Get that boho look with these native overlays.", "Say hello to summer!", "I love winter because I don't look fat in warm clothes.", "We wander for distraction " +
            "but we travel for fulfillment.", "Express yourself with emoticons for every mood.", "Nothing else gets you motivated like these motivational quotes.",
            "The only bad workout is the one you didn't do.", "You can't criticize geometry. It's never wrong.", "The only thing we have to fear is FEAR itself... and spiders."};
    /**
     * Number of numbered drawables per category. getOverlays loops i from 0 to the count minus
     * one, e.g. CALM = 8 yields calm0 through calm7, so each value must match the drawables that
     * exist.
     */
    public static int LAYER = 18, CHRISTMAS = 31, CALM = 8, BIRTHDAY = 10, TRAVEL = 28, SUMMER = 22, PHRASE = 40, SAYING = 40, EMOTICON = 24,
            MOTIVATION = 38, LOVE = 43, FOOD = 16, WINTER = 11, FITNESS = 14, HALLOWEEN = 31, NATIVE = 15;



    public static ArrayList<Options> getOverlayCategories() {
        listCat = new ArrayList<>();
        for (int i = 0; i < categories.length; i++) {
            Options item = new Options();
            item.setSelected(false);
            item.setDrawableRes(categories[i]);
            // Free categories are titled with the lowercase tag and paid ones with the capitalised
            // title. getOverlays accepts either form because it ignores case.
            item.setTitle(categoriesTag[i]);
            // E.g. "sku_food" for food. The paid loop below builds its SKUs from paidTag, giving
            // "sku_geometry" rather than a name based on the layer icon.
            item.setSku("sku_" + categoriesTag[i]);
            item.setLocked(false);
            listCat.add(item);
        }
        for (int i=0; i<paid.length;i++) {
            Options item = new Options();
            item.setSelected(false);
            item.setDrawableRes(paid[i]);
            item.setTitle(paidTitle[i]);
            item.setDescription(paidDescription[i]);
            item.setSku("sku_" + paidTag[i]);
            // Only the paid entries are locked, so this flag alone separates them from the free
            // categories.
            item.setLocked(true);
            listCat.add(item);
        }
        return listCat;
    }


    public static ArrayList<Options> getOverlays(String category) {
        // A fresh list on every call. A null category throws NullPointerException at the first
        // comparison, and a name that matches no branch yields an empty list.
        list = new ArrayList<>();
       if (category.equalsIgnoreCase("phrase")) {
           for (int i = 0; i < PHRASE; i++) {
               Options item = new Options();
               item.setSelected(false);
               // E.g. PHRASE = 40 gives phrase0 through phrase39; the item stores the name, not a
               // resource id.
               item.setDrawable("phrase"+i);
               list.add(item);
               }
       }
        else if (category.equalsIgnoreCase("saying")) {
            // Saying has the same count as phrase but uses its own drawable prefix.
            for (int i = 0; i < SAYING; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("saying"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("food")) {
            for (int i = 0; i < FOOD; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("food"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("birthday")) {
            for (int i = 0; i < BIRTHDAY; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("birthday"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("love")) {
            for (int i = 0; i < LOVE; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("love"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("calm")) {
            for (int i = 0; i < CALM; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("calm"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("christmas")) {
            for (int i = 0; i < CHRISTMAS; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("christmas"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("summer")) {
            for (int i = 0; i < SUMMER; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("summer"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("travel")) {
            for (int i = 0; i < TRAVEL; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("travel"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("emoticon")) {
            for (int i = 0; i < EMOTICON; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("emoticon"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("motivation")) {
            for (int i = 0; i < MOTIVATION; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("motivation"+i);
                list.add(item);
            }
        }

        else if (category.equalsIgnoreCase("fitness")) {
            for (int i = 0; i < FITNESS; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("fitness"+i);
                list.add(item);
            }
        }

        else if (category.equalsIgnoreCase("halloween")) {
            for (int i = 0; i < HALLOWEEN; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("halloween"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("winter")) {
            for (int i = 0; i < WINTER; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("winter"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("native")) {
            // The native category reads drawables prefixed "native", while its category icon is
            // R.drawable.nativ.
            for (int i = 0; i < NATIVE; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("native"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("geometry")) {
            // the "geometry" category is backed by the "layer" drawables
            for (int i = 0; i < LAYER; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("layer"+i);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Rebuilds the ten locked entries exactly as the second loop of getOverlayCategories does, in
     * the same order, and stores them in listCat.
     */
    public static ArrayList<Options> getPaidCategories() {
        listCat = new ArrayList<>();
        for (int i=0; i<paid.length;i++) {
            Options item = new Options();
            item.setSelected(false);
            item.setDrawableRes(paid[i]);
            item.setTitle(paidTitle[i]);
            item.setDescription(paidDescription[i]);
            item.setSku("sku_" + paidTag[i]);
            item.setLocked(true);
            listCat.add(item);
        }
        return listCat;
    }

    /**
     * Finds name in paidTitle ignoring case, e.g. "winter" gives 3. Unmatched or null names return
     * 0, the index of Saying, because equalsIgnoreCase returns false for null instead of throwing.
     */
    public static int getIndexOfItem(String name) {
        for (int i=0; i<paidTitle.length; i++) {
            if (paidTitle[i].equalsIgnoreCase(name))
                return i;
        }
        return 0;
    }
}
