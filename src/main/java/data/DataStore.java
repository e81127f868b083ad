/*
 * Wrapper around the private shared-preferences file data_store. Each getInstance call makes a new
 * wrapper, but Android returns the same SharedPreferences for the same file name.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

public class DataStore {
    public final SharedPreferences prefs;

    private DataStore(Context context) {
        prefs = context.getSharedPreferences("data_store", Context.MODE_PRIVATE);
    }

    public static DataStore getInstance(Context context) {
        return new DataStore(context);
    }

    public void reset() {
        // commit writes synchronously, so the file is cleared on disk before reset returns.
        prefs.edit().clear().commit();
    }
}
