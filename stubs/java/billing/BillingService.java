package billing;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the billing service (app store / third-party pay SDK) that every purchase hands its order to:
 * it can't be had here, so every order is answered unpaid. Only a test's own call ({@link #answerNextOrder})
 * may give one order another answer.
 */
public final class BillingService {
    public static final int UNPAID = 0;
    public static final int PAID = 1;

    /** Hears the answer to an order, on the main thread. */
    public interface Callback {
        void onResult(Order order, int result);
    }

    /** What was asked to be paid: the kind of item, the amount in yuan and what it is for. */
    public static final class Order {
        public final String item;
        public final String amount;
        public final String subject;

        Order(String item, String amount, String subject) {
            this.item = item;
            this.amount = amount;
            this.subject = subject;
        }
    }

    private static final List<Order> orders = new ArrayList<>();
    private static Integer nextAnswer;

    private BillingService() {
    }

    /** Hands an order to the billing service; the answer comes later on the main thread. */
    public static synchronized Order pay(String item, String amount, String subject, Callback callback) {
        Order order = new Order(item, amount, subject);
        orders.add(order);
        int result = nextAnswer == null ? UNPAID : nextAnswer;
        nextAnswer = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(order, result));
        return order;
    }

    /** For a test only: the answer to the next order (then unpaid again). */
    public static synchronized void answerNextOrder(int result) {
        nextAnswer = result;
    }

    /** The orders handed on so far. */
    public static synchronized List<Order> orders() {
        return Collections.unmodifiableList(new ArrayList<>(orders));
    }
}
