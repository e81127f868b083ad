/*
 * Base for the splash screen. It shows the splash layout and requests four permissions (phone
 * state, camera, audio settings and microphone) under request code 1. Subclasses choose the next
 * screen in openNext.
 */
package splash;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import calleria.strangersvideocall.findgrilfriendvideocall.R;

public abstract class BaseSplashActivity extends AppCompatActivity {
    /**
     * The handler is static, so each creation replaces it for every instance.
     */
    public static Handler handler;

    public abstract void openNext();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        setContentView(R.layout.activity_splash);
        // The request is asynchronous; the answer arrives in onRequestPermissionsResult with code
        // 1.
        requestPermissions(new String[]{"android.permission.READ_PHONE_STATE", "android.permission.CAMERA", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"}, 1);
    }
}
