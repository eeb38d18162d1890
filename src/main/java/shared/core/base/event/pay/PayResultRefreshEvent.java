package shared.core.base.event.pay;

/** Posted on the bus when the money in the wallet changed and the screens showing it should reload. */
public class PayResultRefreshEvent {
}
