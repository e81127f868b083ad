/*
 * Runs the video call screen for the session held by SessionManager. An incoming launch accepts
 * the call and shows the caller; an outgoing launch starts it and shows the first opponent. The
 * hang-up button ends the call, clears the stored session and closes the screen.
 */
package calleria.strangersvideocall.findgrilfriendvideocall.aKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.quickblox.videochat.webrtc.QBRTCMediaConfig;
import com.quickblox.videochat.webrtc.QBRTCSession;

import common.BaseCallActivity;

import util.SessionManager;

import calleria.strangersvideocall.findgrilfriendvideocall.R;

public class CallActivity extends BaseCallActivity {
    public static void start(Context context, boolean isIncoming) {
        context.startActivity(new Intent(context, CallActivity.class).putExtra("isIncoming", isIncoming));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        // A session must already be stored, or the accept or start call below throws on null.
        final QBRTCSession session = SessionManager.getInstance(this).getSession();
        // The default comes from a string resource and must parse as an integer, or
        // Integer.parseInt throws.
        QBRTCMediaConfig.videoStartBitrate = PreferenceManager.getDefaultSharedPreferences(this).getInt(getString(R.string.pref_startbitratevalue_key), Integer.parseInt(getString(R.string.pref_startbitratevalue_default)));
        TextView otherSide = findViewById(R.id.tvOpponent);
        if (getIntent().getBooleanExtra("isIncoming", false)) {
            session.acceptCall();
            otherSide.setText(getString(R.string.call_from, session.callerId));
        } else {
            session.startCall();
            otherSide.setText(getString(R.string.calling, session.opponents.get(0)));
        }
        findViewById(R.id.btnHangUp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.hangUp();
                // Once the session is cleared, SearchActivity's session check fails, so it will
                // not reopen this ended call.
                SessionManager.getInstance(CallActivity.this).setSession(null);
                finish();
            }
        });
    }
}
