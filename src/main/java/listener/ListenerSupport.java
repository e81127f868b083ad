package listener;

import android.content.Context;

import app.AppContext;

import com.quickblox.videochat.webrtc.QBRTCClient;
import com.quickblox.videochat.webrtc.QBRTCSession;

import calleria.strangersvideocall.findgrilfriendvideocall.KernleAp;
import calleria.strangersvideocall.findgrilfriendvideocall.aKt.SrchAkt;

import util.SessionManager;

public class ListenerSupport implements QBRTCClient.SessionCallbacks {
    public CallSessionListener listener;

    public static void init(Context context) {
        QBRTCClient.getInstance(context).addSessionCallbacksListener(KernleAp.callEvents);
    }

    @Override
    public void onReceiveNewSession(QBRTCSession session) {
        if (listener == null) {
            session.rejectCall();
            return;
        }
        SessionManager.getInstance(AppContext.get()).setSession(session);
        SrchAkt.launch(AppContext.get(), true);
    }
}
