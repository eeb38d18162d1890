package streaming;

/**
 * Stand-in for the live streaming SDK's start-timeout listener: the push connection could not be made in time.
 */
public interface TimeoutCallback {
    void onStartTimeout();
}
