package calleria.strangersvideocall.findgrilfriendvideocall.aKt;

import util.AppSingletons;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import splash.BaseSplashActivity;
import splash.SplashRunnable;

import data.DataStore;

import prefs.PrefsHolder;

import java.util.Objects;

import calleria.strangersvideocall.findgrilfriendvideocall.App;
import calleria.strangersvideocall.findgrilfriendvideocall.R;

/**
 * Splash screen. It wipes the stored prefs and the data store on every start, then opens LoginActivity
 * after the wait.
 */
public class SplashActivity extends BaseSplashActivity {
    public boolean running = true;
    public int delayMillis = 1500;

    @Override
    public final void openNext() {
        // Calling finish() right after startActivity keeps the splash out of the back stack. The
        // cast below throws ClassCastException if the application object is not an App.
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();
        Objects.requireNonNull((App) getApplicationContext());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // No title and fullscreen are set before super.onCreate, because
        // window features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        TextView txt = findViewById(R.id.textvideochat);
        // Three white font spans joined by spaces, for example "<font
        // color='#FFFFFF'>friend</font> <font ...>video</font> <font ...>chat</font>".
        txt.setText(Html.fromHtml(new StringBuilder("<font color='#FFFFFF'>").append(getString(R.string.friend)).append("</font> <font color='#ffffff'>").append(getString(R.string.video)).append("</font> <font color='#ffffff'>").append(getString(R.string.chat)).append("</font>").toString()));

        final Context context = getApplicationContext();

        if (AppSingletons.prefsHolder == null) {
            AppSingletons.prefsHolder = PrefsHolder.getInstance();
        }
        // commit() writes synchronously, so the clear is complete before the wait thread starts.
        AppSingletons.prefsHolder.preferences.edit().clear().commit();
        if (AppSingletons.dataStore == null) {
            AppSingletons.dataStore = DataStore.getInstance(context);
        }
        AppSingletons.dataStore.reset();

        // Waits while the splash is running, then schedules the next screen
        new Thread() {
            public final void run() {
                try {
                    int waited = 0;
                    // The wait is 100 ms per step, so 1500 ms takes 15 sleeps. The count only
                    // advances while running is true, and setting running to false ends the loop
                    // early.
                    while (running && waited < delayMillis) {
                        sleep(100);
                        if (running) {
                            waited += 100;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block schedules the next step even if the sleep is interrupted.
                    finishAfterDelay(SplashActivity.this);
                }
            }
        }.start();
    }

    public static void finishAfterDelay(SplashActivity activity) {
        Objects.requireNonNull(activity);
        // The next screen comes 4000 ms after the wait ends, so about 5.5 s after onCreate when
        // nothing cuts the wait short.
        handler.postDelayed(new SplashRunnable(activity), 4000);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled here. Unless the result holds exactly four entries that
        // are all granted, the same four permissions are asked for again. An empty result, as
        // from a cancelled dialog, also asks again.
        if (requestCode != 1) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length == 4 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (grantResults[1] != PackageManager.PERMISSION_GRANTED || grantResults[2] != PackageManager.PERMISSION_GRANTED || grantResults[3] != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{"android.permission.READ_PHONE_STATE", "android.permission.CAMERA", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"}, 1);
            }
        } else {
            requestPermissions(new String[]{"android.permission.READ_PHONE_STATE", "android.permission.CAMERA", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"}, 1);
        }
    }
}
