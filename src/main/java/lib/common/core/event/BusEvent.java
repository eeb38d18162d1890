package lib.common.core.event;

/**
 * An event that carries its own work, done by the subscriber that receives it.
 */
public class BusEvent {
    private final Runnable work;

    public BusEvent(Runnable work) {
        this.work = work;
    }

    public void process() {
        work.run();
    }
}
