/*
 * Static slots for a shared PrefsHolder and DataStore. Both stay null until something assigns
 * them.
 */
package util;

import data.DataStore;

import prefs.PrefsHolder;

public final class AppSingletons {
    public static PrefsHolder prefsHolder;
    public static DataStore dataStore;
}
