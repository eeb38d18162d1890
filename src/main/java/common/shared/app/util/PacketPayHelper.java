package common.shared.app.util;

import android.app.Activity;
import android.widget.Toast;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.entity.packet.SendPacketEntity;

import billing.BillingService;
import shared.core.base.event.pay.PayResultEvent;

import java.math.BigDecimal;

/**
 * Pays for red packets: the order goes to the billing service, and only a paid answer sends the packets on.
 */
public class PacketPayHelper {

    /**
     * @param type  0: red packets paid in money
     * @param num   how many packets
     * @param money the amount of each packet, in yuan
     */
    public static void startPay(final Activity activity, int type, int num, String money, SendPacketEntity entity) {
        String total = new BigDecimal(money).multiply(new BigDecimal(num)).toPlainString();
        BillingService.pay(type == 0 ? "red_packet" : "red_packet_gold", total, entity.getPacketMsg(),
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
