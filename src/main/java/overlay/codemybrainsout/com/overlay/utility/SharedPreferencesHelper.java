package overlay.codemybrainsout.com.overlay.utility;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String values in the app's default shared preferences, such as a product id mapped to "owned".
 */
public class SharedPreferencesHelper {

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
