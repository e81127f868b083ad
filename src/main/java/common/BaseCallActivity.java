/*
 * Base screen for call activities. On creation it loads the holder of the saved QuickBlox user.
 * initSession subscribes the device to pushes and starts CallService, which prepares the client to
 * process calls.
 */
package common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quickblox.messages.services.SubscribeService;

import calleria.strangersvideocall.findgrilfriendvideocall.srvc.CallService;

import prefs.PrefsHolder;

public class BaseCallActivity extends AppCompatActivity {
    public PrefsHolder userPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each getInstance makes a new holder, but all holders read the same qb_user preferences
        // file.
        userPrefs = PrefsHolder.getInstance();
    }

    public void initSession() {
        SubscribeService.subscribeToPushes(this, false);
        CallService.start(this);
    }
}
