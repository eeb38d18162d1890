package pusher;

/**
 * Stand-in for the live streaming SDK's session listener (the streamer and the camera can't run here):
 * told when the push connection was lost and may be restarted, or when recording audio failed.
 */
public interface StreamingSessionHandler {
    void onRestartStreamingHandled(int id);

    void onRecordAudioFailedHandled(int code);
}
