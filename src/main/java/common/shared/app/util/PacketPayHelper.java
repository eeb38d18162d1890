package common.shared.app.util;

import android.app.Activity;
import android.widget.Toast;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.entity.packet.SendPacketEntity;

import billing.BillingService;
import shared.core.base.event.pay.PayResultEvent;

import java.math.BigDecimal;

/**
 * Pays for red packets: the order goes to the billing service; only a paid answer is told on the bus
 * (PayResultEvent) and closes the sending screen.
 */
public class PacketPayHelper {

    /**
     * @param type  the kind of packet (0: a one-to-one chat's)
     * @param num   how many packets
     * @param money the amount of each packet, in yuan
     */
    public static void startPay(final Activity activity, int type, int num, String money, SendPacketEntity entity) {
        String total = new BigDecimal(money).multiply(new BigDecimal(num)).toPlainString();
        BillingService.pay("red_packet", total, entity.getPacketMsg(),
                new BillingService.Callback() {
                    @Override
                    public void onResult(BillingService.Order order, int result) {
                        if (result == BillingService.PAID) {
                            MyApplication.getBus().post(new PayResultEvent());
                            activity.finish();
                        } else {
                            Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
