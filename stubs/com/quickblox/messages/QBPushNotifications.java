// Stand-in for QuickBlox pushes (push service not rebuilt): each goes to an outbox as "[ids]: text".
package com.quickblox.messages;

import java.util.ArrayList;
import java.util.List;

public final class QBPushNotifications {
    public static final List<String> outbox = new ArrayList<>();

    public static void sendPush(List<Integer> userIds, String text) {
        outbox.add(userIds + ": " + text);
    }
}
