/*
 * Started Android service whose lifetime brackets the QuickBlox WebRTC client. Creating it makes
 * the client ready to process calls, and destroying it tears the client down.
 */
package calleria.strangersvideocall.findgrilfriendvideocall.srvc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.quickblox.videochat.webrtc.QBRTCClient;

public class CallService extends Service {
    public static void start(Context context) {
        // startService keeps the service running after the caller finishes, until stop is called.
        // A repeated start reuses the running instance, so onCreate runs once.
        context.startService(new Intent(context, CallService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, CallService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        QBRTCClient.getInstance(this).prepareToProcessCalls();
    }

    @Override
    public void onDestroy() {
        QBRTCClient.getInstance(this).destroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers use start and stop instead.
        return null;
    }
}
