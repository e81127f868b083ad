/*
 * Receives new QuickBlox call sessions. While a listener is set, an incoming session is stored in
 * SessionManager and SearchActivity is launched to take it. With no listener the call is rejected
 * at once. init registers App.callEvents as the client's session callbacks.
 */
package listener;

import android.content.Context;

import app.AppContext;

import com.quickblox.videochat.webrtc.QBRTCClient;
import com.quickblox.videochat.webrtc.QBRTCSession;

import calleria.strangersvideocall.findgrilfriendvideocall.App;
import calleria.strangersvideocall.findgrilfriendvideocall.aKt.SearchActivity;

import util.SessionManager;

public class ListenerSupport implements QBRTCClient.SessionCallbacks {
    /**
     * Null means no screen is taking calls.
     */
    public CallSessionListener listener;

    public static void init(Context context) {
        QBRTCClient.getInstance(context).addSessionCallbacksListener(App.callEvents);
    }

    @Override
    public void onReceiveNewSession(QBRTCSession session) {
        if (listener == null) {
            session.rejectCall();
            return;
        }
        // The session is stored before the launch, so the launched screen can read it from
        // SessionManager.
        SessionManager.getInstance(AppContext.get()).setSession(session);
        SearchActivity.launch(AppContext.get(), true);
    }
}
