/*
 * Preference row that shows an integer on a seek bar, saves the chosen value and mirrors it in the
 * summary text. A drag is saved when the user lifts the finger; progress events during the drag
 * are ignored.
 */
package calleria.strangersvideocall.findgrilfriendvideocall.vw;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import calleria.strangersvideocall.findgrilfriendvideocall.R;

public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {
    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The seek bar layout fills the row's widget area.
        setWidgetLayoutResource(R.layout.preference_seekbar);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        SeekBar seekBar = view.findViewById(R.id.seekBar);
        // Each bind moves the thumb to the stored value, or to 0 when nothing is stored yet.
        seekBar.setProgress(getPersistedInt(0));
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default is read as an int, falling back to 0.
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // On first use the XML default is stored. Later the saved value is read back and written
        // again, which also refreshes the summary.
        setValue(restorePersistedValue ? getPersistedInt(0) : (Integer) defaultValue);
    }

    /**
     * Summary and stored value are set together, so the shown number always matches the saved one.
     */
    public void setValue(int value) {
        setSummary(String.valueOf(value));
        persistInt(value);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        setValue(seekBar.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
}
