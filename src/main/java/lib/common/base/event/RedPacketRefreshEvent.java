package lib.common.base.event;

/** Posted on the bus when the red packets received changed and their list should reload. */
public class RedPacketRefreshEvent {
}
