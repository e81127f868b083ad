/*
 * Hosts VideoSettingsFragment in R.id.container and watches its shared preferences from onResume
 * to onPause. Only the start bitrate key is checked. A stored 0, or a value above 2000, is
 * rewritten to the default from the string resources, and the fragment's preference is then
 * refreshed to show it.
 */
package calleria.strangersvideocall.findgrilfriendvideocall.aKt;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.AppContext;

import calleria.strangersvideocall.findgrilfriendvideocall.R;
import calleria.strangersvideocall.findgrilfriendvideocall.vw.SeekBarPreference;

import settings.VideoSettingsFragment;

public class VideoSettingsActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Loaded from resources in onCreate. Every change callback compares its key against this one.
     */
    public String bitrateKey;
    public VideoSettingsFragment prefsFragment;
    public String prefsName = "FlowA";
    public String defaultType = "FlowAm";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_settings);
        prefsFragment = new VideoSettingsFragment();


        getFragmentManager().beginTransaction().replace(R.id.container, prefsFragment).commit();
        bitrateKey = getString(R.string.pref_startbitratevalue_key);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));

        toolbar.setTitle(getString(R.string.video_settings));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoSettingsActivity.this.onBackPressed();
            }
        });
    }

    public void onResume() {
        super.onResume();
        // The listener is registered only while in the foreground and removed in onPause, so
        // changes made while paused are not checked.
        prefsFragment.getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    public void onPause() {
        super.onPause();
        prefsFragment.getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to any other key are ignored.
        if (!key.equals(bitrateKey)) {
            return;
        }
        // The default is parsed from a string resource, and parseInt throws if that string is not
        // numeric. Values from 1 to 2000 are kept as they are, so 1500 stays 1500.
        int startBitrate = sharedPreferences.getInt(bitrateKey, Integer.parseInt(getString(R.string.pref_startbitratevalue_default)));
        // 0 is reset quietly. Values above 2000 show max_value as a long toast and are reset,
        // so 2500 becomes the default.
        if (startBitrate == 0) {
            applyDefaultBitrate(sharedPreferences);
        } else if (startBitrate > 2000) {
            Toast.makeText(AppContext.get(), getString(R.string.max_value), Toast.LENGTH_LONG).show();
            applyDefaultBitrate(sharedPreferences);
        }
    }

    /**
     * Writing the key here fires onSharedPreferenceChanged once more. That second pass leaves the
     * value alone as long as the default lies between 1 and 2000.
     */
    public void applyDefaultBitrate(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(bitrateKey, Integer.parseInt(getString(R.string.pref_startbitratevalue_default)));
        editor.apply();
        // The preference widget does not follow the stored value by itself, so it is updated by
        // hand. An EditTextPreference gets new text, while other types get a summary.
        Preference preference = prefsFragment.findPreference(bitrateKey);
        if (preference instanceof EditTextPreference) {
            ((EditTextPreference) preference).setText(sharedPreferences.getString(bitrateKey, ""));
        } else {
            // A SeekBarPreference shows the stored int as its summary. Any other type shows the
            // stored string, or an empty one.
            preference.setSummary(preference instanceof SeekBarPreference ? String.valueOf(sharedPreferences.getInt(bitrateKey, 0)) : sharedPreferences.getString(bitrateKey, ""));
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }
}
