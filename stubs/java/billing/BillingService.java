package billing;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the billing service (app store / third-party pay SDK) that every purchase hands its order to:
 * it can't be had here, so every order is answered unpaid. Only a test's own call ({@link #answerNextOrder})
 * may give one order another answer. The app's server asks it ({@link #paid}) whether an order it is told of was paid.
 */
public final class BillingService {
    public static final int UNPAID = 0;
    public static final int PAID = 1;

    /** Hears the answer to an order, on the main thread. */
    public interface Callback {
        void onResult(Order order, int result);
    }

    /** What was asked to be paid: its number, the kind of item, the amount in yuan, what it is for and the answer. */
    public static final class Order {
        public final int id;
        public final String item;
        public final String amount;
        public final String subject;
        public final int result;

        Order(int id, String item, String amount, String subject, int result) {
            this.id = id;
            this.item = item;
            this.amount = amount;
            this.subject = subject;
            this.result = result;
        }
    }

    private static final List<Order> orders = new ArrayList<>();
    private static Integer nextAnswer;

    private BillingService() {
    }

    /** Hands an order to the billing service; the answer comes later on the main thread. */
    public static synchronized Order pay(String item, String amount, String subject, Callback callback) {
        int result = nextAnswer == null ? UNPAID : nextAnswer;
        nextAnswer = null;
        Order order = new Order(orders.size() + 1, item, amount, subject, result);
        orders.add(order);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(order, result));
        return order;
    }

    /** For a test only: the answer to the next order (then unpaid again). */
    public static synchronized void answerNextOrder(int result) {
        nextAnswer = result;
    }

    /** The order of this number if it was answered paid, else null. */
    public static synchronized Order paid(int id) {
        for (Order order : orders) {
            if (order.id == id && order.result == PAID) {
                return order;
            }
        }
        return null;
    }

    /** The orders handed on so far. */
    public static synchronized List<Order> orders() {
        return Collections.unmodifiableList(new ArrayList<>(orders));
    }
}
