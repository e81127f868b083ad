/*
 * Reports the user offline when the app's task is removed. It sends status "0" for the stored user
 * id, then stops itself.
 */
package calleria.strangersvideocall.findgrilfriendvideocall.srvc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import api.ApiClient;

import calleria.strangersvideocall.findgrilfriendvideocall.aKt.StatusCallback;

import data.PrefUtils;

public class WatchService extends Service {
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Retrofit's enqueue returns at once, so StatusCallback gets the result after this method
        // has already stopped the service.
        ApiClient.getInstance().getService().updateStatus(PrefUtils.getUserId(this), "0").enqueue(new StatusCallback());
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
