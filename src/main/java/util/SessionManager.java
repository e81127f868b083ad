/*
 * Process-wide holder for the current QuickBlox call session. getInstance ignores its context and
 * always returns the same object.
 */
package util;

import android.content.Context;

import com.quickblox.videochat.webrtc.QBRTCSession;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    /**
     * Starts null. setSession overwrites it with whatever is passed, including null.
     */
    private QBRTCSession session;

    public static SessionManager getInstance(Context context) {
        return INSTANCE;
    }

    public QBRTCSession getSession() {
        return session;
    }

    public void setSession(QBRTCSession session) {
        this.session = session;
    }
}
