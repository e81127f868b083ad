// Stand-in for QuickBlox media settings.
package com.quickblox.videochat.webrtc;

public final class QBRTCMediaConfig {
    public static int videoStartBitrate;
}
