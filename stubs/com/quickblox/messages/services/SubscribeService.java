// Stand-in for QuickBlox push subscription.
package com.quickblox.messages.services;

import android.content.Context;

public final class SubscribeService {
    public static boolean subscribed;

    /**
     * Only sets the flag; QuickBlox itself also registers the device to receive pushes.
     */
    public static void subscribeToPushes(Context context, boolean renew) {
        subscribed = true;
    }

    public static void unSubscribeFromPushes(Context context) {
        subscribed = false;
    }
}
