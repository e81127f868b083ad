// Stand-in for QuickBlox call types (video-chat server not rebuilt).
package com.quickblox.videochat.webrtc;

public final class QBRTCTypes {
    public enum QBConferenceType { QB_CONFERENCE_TYPE_VIDEO }
}
