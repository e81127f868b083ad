/*
 * Saves the signed-in QuickBlox user's id and full name in the private qb_user preferences file,
 * and rebuilds a QBUser from them.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContext;

import com.quickblox.users.model.QBUser;

public class PrefsHolder {
    /**
     * Resolved through AppContext.get() when the holder is created, so that context must be
     * available by then.
     */
    public final SharedPreferences preferences = AppContext.get().getSharedPreferences("qb_user", Context.MODE_PRIVATE);

    public static PrefsHolder getInstance() {
        return new PrefsHolder();
    }

    public void saveQbUser(QBUser user) {
        preferences.edit().putInt("id", user.getId()).putString("fullName", user.getFullName()).apply();
    }

    public QBUser getQbUser() {
        // The id key marks a saved user. Without it, null is returned even if a name was stored.
        if (!preferences.contains("id")) {
            return null;
        }
        QBUser user = new QBUser(preferences.getString("fullName", null));
        // The 0 default is never used, because the id key is known to exist here.
        user.setId(preferences.getInt("id", 0));
        return user;
    }
}
