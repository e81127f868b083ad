// Stand-in for the QuickBlox call client (video-chat server not rebuilt): while it processes calls it
// hands each incoming session (deliver) to its callbacks; otherwise the session is rejected.
package com.quickblox.videochat.webrtc;

import android.content.Context;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class QBRTCClient {
    public interface SessionCallbacks {
        void onReceiveNewSession(QBRTCSession session);
    }

    private static final QBRTCClient INSTANCE = new QBRTCClient();
    private final Set<SessionCallbacks> callbacks = new CopyOnWriteArraySet<>();
    private boolean processing;

    public static QBRTCClient getInstance(Context context) {
        return INSTANCE;
    }

    public QBRTCSession createNewSessionWithOpponents(List<Integer> opponents, QBRTCTypes.QBConferenceType type) {
        return new QBRTCSession(null, opponents);
    }

    public void addSessionCallbacksListener(SessionCallbacks listener) {
        callbacks.add(listener);
    }

    public void prepareToProcessCalls() {
        processing = true;
    }

    public void destroy() {
        processing = false;
        callbacks.clear();
    }

    public void deliver(QBRTCSession session) {
        if (!processing) {
            session.rejectCall();
            return;
        }
        for (SessionCallbacks listener : callbacks) {
            listener.onReceiveNewSession(session);
        }
    }
}
