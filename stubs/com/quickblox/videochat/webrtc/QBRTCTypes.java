// Stand-in for QuickBlox call types.
package com.quickblox.videochat.webrtc;

public final class QBRTCTypes {
    public enum QBConferenceType { QB_CONFERENCE_TYPE_VIDEO }
}
