// Stand-in for QuickBlox media settings (video-chat device not rebuilt).
package com.quickblox.videochat.webrtc;

public final class QBRTCMediaConfig {
    public static int videoStartBitrate;
}
