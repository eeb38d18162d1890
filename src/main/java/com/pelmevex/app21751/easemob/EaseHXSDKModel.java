package com.pelmevex.app21751.easemob;

import prefs.SharedPrefs;

/**
 * The chat's own settings: new-message vibration and sound, and playing voice messages on the
 * loudspeaker. All on until turned off.
 */
public class EaseHXSDKModel {

    public boolean isMsgSockEnabled() {
        return SharedPrefs.getInstance().getBoolean("chat_msg_sock_enabled", true);
    }

    public void setMsgSockEnabled(boolean enabled) {
        SharedPrefs.getInstance().putBoolean("chat_msg_sock_enabled", enabled);
    }

    public boolean isMsgSoundEnabled() {
        return SharedPrefs.getInstance().getBoolean("chat_msg_sound_enabled", true);
    }

    public void setMsgSoundEnabled(boolean enabled) {
        SharedPrefs.getInstance().putBoolean("chat_msg_sound_enabled", enabled);
    }

    public boolean isSpeakerEnabled() {
        return SharedPrefs.getInstance().getBoolean("chat_speaker_enabled", true);
    }

    public void setSpeakerEnabled(boolean enabled) {
        SharedPrefs.getInstance().putBoolean("chat_speaker_enabled", enabled);
    }
}
