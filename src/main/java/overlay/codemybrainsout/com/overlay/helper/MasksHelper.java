/*
 * Describes the mask catalogue: a category strip of free and paid categories, plus the numbered
 * drawable names inside a chosen category. Each category carries a title, an icon resource, a
 * store SKU and a locked flag. That title is later passed to getMaskList, which matches it
 * case-insensitively against the tags and emits names such as "border0", "border1" and so on, up
 * to the count constant for that category. getPaidCategories and getIndexOfItem work on the paid
 * arrays only, whose positions must stay aligned. Each getter replaces its shared static list
 * field with a new list.
 */
package overlay.codemybrainsout.com.overlay.helper;

import java.util.ArrayList;
import java.util.List;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.model.Options;

public class MasksHelper {

    /**
     * list holds the latest getMaskList result, and listCat holds the latest result of either
     * category getter, since both reassign it.
     */
    public static ArrayList<Options> list, listCat;
    public static int[] categories = {R.drawable.mask, R.drawable.border, R.drawable.line, R.drawable.shape};
    public static String[] categoriesTag = {"mask", "border", "line", "shape"};
    /**
     * paid, paidTag, paidTitle and paidDescription are parallel arrays of four entries each, read
     * by the same index.
     */
    public static int[] paid = {R.drawable.frame, R.drawable.mandala, R.drawable.pattern, R.drawable.number};
    public static String[] paidTag = {"frame", "mandala", "pattern", "number"};
    public static String[] paidTitle = {"Frame", "Mandala", "Pattern","Number"};
    public static String[] paidDescription = {"Frame your special occasions with these amazing frames.",
            "You belong among the wildflowers.", "To understand is to perceive patterns.", "I've done the math. Numbers are cool."};
    /**
     * Number of numbered drawables per category. getMaskList emits names from category0 to
     * category(N-1), e.g. BORDER = 26 gives border0 through border25, so each value must match the
     * drawables that exist.
     */
    public static int PATTERN = 23;
    public static int SHAPES = 15;
    public static int MASKS = 20;
    public static int BORDER = 26;
    public static int FRAMES = 28;
    public static int MANDALA = 15;
    public static int LINE = 24;
    public static int NUMBER = 10;



    public static ArrayList<Options> getMaskCategories() {
        listCat = new ArrayList<>();
        for (int i = 0; i < categories.length; i++) {
            Options item = new Options();
            item.setSelected(false);
            item.setDrawableRes(categories[i]);
            // Free categories use the lowercase tag as title, while the paid ones below use the
            // capitalised paidTitle. Both still reach getMaskList because it ignores case.
            item.setTitle(categoriesTag[i]);
            item.setLocked(false);
            // The SKU is "sku_" plus the tag, e.g. "sku_mask", or "sku_frame" for the first paid
            // category.
            item.setSku("sku_" + categoriesTag[i]);
            listCat.add(item);
        }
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



    public static ArrayList<Options> getMaskList(String category) {
        // A null category throws NullPointerException at the first comparison. A name that matches
        // none of the eight branches returns this new empty list.
        list = new ArrayList<>();
        if (category.equalsIgnoreCase("mask")) {
            for (int i = 0; i < MASKS; i++) {
                Options item = new Options();
                item.setSelected(false);
                // Only the drawable name is stored, not a resource id; i from 0 to 19 yields
                // "mask0" through "mask19".
                item.setDrawable("mask"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("border")) {
            for (int i = 0; i < BORDER; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("border"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("pattern")) {
            for (int i = 0; i < PATTERN; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("pattern"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("shape")) {
            for (int i = 0; i < SHAPES; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("shape"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("frame")) {
            for (int i = 0; i < FRAMES; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("frame"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("mandala")) {
            for (int i = 0; i < MANDALA; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("mandala"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("line")) {
            for (int i = 0; i < LINE; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("line"+i);
                list.add(item);
            }
        }
        else if (category.equalsIgnoreCase("number")) {
            for (int i = 0; i < NUMBER; i++) {
                Options item = new Options();
                item.setSelected(false);
                item.setDrawable("number"+i);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Builds the same four locked entries as the second half of getMaskCategories, in the same
     * order, and overwrites listCat.
     */
    public static List<Options> getPaidCategories() {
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
     * Returns the position of name in paidTitle, ignoring case, e.g. "mandala" gives 1. An
     * unmatched or null name falls through to 0, the same result as "Frame", because
     * equalsIgnoreCase returns false for null instead of throwing.
     */
    public static int getIndexOfItem(String name) {
        for (int i=0; i<paidTitle.length; i++) {
            if (paidTitle[i].equalsIgnoreCase(name))
                return i;
        }
        return 0;
    }
}
