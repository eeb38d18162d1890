package streaming;

/**
 * Stand-in for the live streaming SDK's background-music player: no sound is played here; it keeps what
 * plays, where and how loud.
 */
public final class MusicPlayer {
    public static final MusicPlayer INSTANCE = new MusicPlayer();

    private String path;
    private int position;
    private float volume = 0.5f;

    private MusicPlayer() {
    }

    public synchronized void play(String path) {
        this.path = path;
        position = 0;
    }

    public synchronized void stop() {
        path = null;
        position = 0;
    }

    public synchronized boolean isPlaying() {
        return path != null;
    }

    public synchronized void seekTo(int position) {
        this.position = position;
    }

    public synchronized int getPosition() {
        return position;
    }

    /** 0 silent to 1 full. */
    public synchronized void setVolume(float volume) {
        this.volume = volume;
    }

    public synchronized float getVolume() {
        return volume;
    }
}
