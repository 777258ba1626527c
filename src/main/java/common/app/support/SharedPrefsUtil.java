/*
 * Stores boolean flags in a private preferences file named after the app's package, which is
 * opened afresh on each call.
 */
package common.app.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes flags in the app's own SharedPreferences.
 */
public class SharedPrefsUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean get(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void put(Context context, String key, boolean value) {
        // apply writes in the background, so get sees the value at once, but it may reach storage
        // later.
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
