// Plain stand-in for Agora RTC's engine event handler: the callbacks the app overrides, empty by default.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onConnectionLost() {
    }
}
