/*
 * Static helpers that read and write single values in the DataStore file. The user id is kept as a
 * string under the key userId.
 */
package data;

import android.content.Context;

public final class PrefUtils {
    public static void putBoolean(String key, boolean value, Context context) {
        // apply updates memory at once and writes to disk in the background.
        DataStore.getInstance(context).prefs.edit().putBoolean(key, value).apply();
    }

    public static void setUserId(String userId, Context context) {
        DataStore.getInstance(context).prefs.edit().putString("userId", userId).apply();
    }

    public static String getUserId(Context context) {
        // Returns null until setUserId has stored an id.
        return DataStore.getInstance(context).prefs.getString("userId", null);
    }
}
