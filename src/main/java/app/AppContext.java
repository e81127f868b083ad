/*
 * Holds one static Context, which App.onCreate sets; get returns null before that.
 */
package app;

import android.content.Context;

public final class AppContext {
    private static Context context;

    public static void set(Context appContext) {
        context = appContext;
    }

    public static Context get() {
        return context;
    }
}
