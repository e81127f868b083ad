// Stand-in for a QuickBlox call session (video-chat server not rebuilt): its people and state.
package com.quickblox.videochat.webrtc;

import java.util.List;

public class QBRTCSession {
    public enum State { NEW, STARTED, ACCEPTED, REJECTED, CLOSED }

    public final Integer callerId;
    public final List<Integer> opponents;
    public State state = State.NEW;

    public QBRTCSession(Integer callerId, List<Integer> opponents) {
        this.callerId = callerId;
        this.opponents = opponents;
    }

    /**
     * Only sets the state here, while a QuickBlox session also sends the call out to the
     * opponents.
     */
    public void startCall() {
        state = State.STARTED;
    }

    public void acceptCall() {
        state = State.ACCEPTED;
    }

    public void rejectCall() {
        state = State.REJECTED;
    }

    public void hangUp() {
        state = State.CLOSED;
    }
}
