/*
 * Preference screen built from the preferences_video XML. Its preferences save their values to the
 * default shared preferences themselves.
 */
package settings;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import calleria.strangersvideocall.findgrilfriendvideocall.R;

public class VideoSettingsFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences_video);
    }
}
