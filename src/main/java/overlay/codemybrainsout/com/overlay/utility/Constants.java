package overlay.codemybrainsout.com.overlay.utility;

import android.content.Context;

public class Constants {

    /** The store's licence key: none is held here. */
    public static final String license_key = "";

    /** The id of the drawable with this name, or 0 when there is none. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
