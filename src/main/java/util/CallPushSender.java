/*
 * Sends one push to all listed opponent ids with the text "<name> is calling"; for example, Ann
 * gives "Ann is calling".
 */
package util;

import com.quickblox.messages.QBPushNotifications;

import java.util.List;

public final class CallPushSender {
    public static void send(List<Integer> opponents, String callerName) {
        QBPushNotifications.sendPush(opponents, callerName + " is calling");
    }
}
