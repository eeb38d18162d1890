/*
 * Lets the user type a recharge amount and pay it. init only wires the pay button to the static
 * pay method, which MyWalletPurchaseActivity also calls with item "gold". pay checks the amount,
 * hands it to BillingService, and on a PAID result reports the order to the server through
 * ApiRequest.recharge. A zero ret posts a PayResultEvent on the app bus and closes the calling
 * activity.
 */
package com.pelmevex.app21751.activity.My.wallet;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.BaseResultEntity;

import java.math.BigDecimal;

import billing.BillingService;
import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;
import shared.core.base.event.pay.PayResultEvent;

/**
 * Recharge the wallet: the amount is handed to the billing service, and only a paid order goes to the server,
 * whose answer tells the wallet.
 */
public class MyWalletRechargeActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_pay);
        setSlidrCanBack();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.wallet_recharge_title);
        EditText amountEdit = findViewById(R.id.et_pay_amount);
        findViewById(R.id.btn_pay).setOnClickListener(v -> pay(this, "recharge", amountEdit.getText().toString(),
                getString(R.string.wallet_recharge_title)));
    }

    /** Hands the order to the billing service; a paid order the server takes reloads the wallet and closes the screen. */
    static void pay(BaseActivity activity, String item, String amount, String subject) {
        BigDecimal money;
        try {
            // The trimmed text is parsed as a BigDecimal, so " 12.50 " becomes 12.50. Unparsable
            // text, such as an empty field or "abc", falls back to zero.
            money = new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            money = BigDecimal.ZERO;
        }
        // Zero and negative amounts stop here with a toast, so the billing service never sees
        // them.
        if (money.signum() <= 0) {
            Toast.makeText(activity, "请输入正确的金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // toPlainString keeps exponent notation out of the amount: a value parsed from "1E+2" is
        // passed as "100".
        BillingService.pay(item, money.toPlainString(), subject, (order, result) -> {
            if (result == BillingService.PAID) {
                // The server gets the amount and id from the billing order, not from the typed
                // text.
                new ApiRequest<BaseResultEntity>().recharge(item, order.amount, order.id, new JsonCallback<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity response) {
                        // A nonzero ret leaves the screen open and shows no message.
                        if (response.getRet() == 0) {
                            MyApplication.getBus().post(new PayResultEvent());
                            activity.finish();
                        }
                    }
                });
            } else {
                // Any result other than PAID only shows the unpaid toast, and nothing is sent to
                // the server.
                Toast.makeText(activity, R.string.wallet_pay_unpaid, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
