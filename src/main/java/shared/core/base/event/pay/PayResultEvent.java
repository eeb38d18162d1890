package shared.core.base.event.pay;

/** Posted on the bus when a payment went through. */
public class PayResultEvent {
}
