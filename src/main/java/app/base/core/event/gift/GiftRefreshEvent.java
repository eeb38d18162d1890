package app.base.core.event.gift;

/** Posted on the bus when the gift income changed (after a cash-out). */
public class GiftRefreshEvent {
}
