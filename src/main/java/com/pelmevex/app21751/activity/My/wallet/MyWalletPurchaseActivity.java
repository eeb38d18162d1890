package com.pelmevex.app21751.activity.My.wallet;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * Buy gold with money ("buy_gold_str" says the rate, "buy_gold_cash" the price of one unit); the order goes
 * to the billing service.
 */
public class MyWalletPurchaseActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_pay);
        setSlidrCanBack();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.wallet_purchase_title);
        String rate = getIntent().getStringExtra("buy_gold_str");
        ((TextView) findViewById(R.id.tv_pay_desc)).setText(rate);
        EditText amountEdit = findViewById(R.id.et_pay_amount);
        amountEdit.setText(String.valueOf(getIntent().getDoubleExtra("buy_gold_cash", 0)));
        findViewById(R.id.btn_pay).setOnClickListener(v -> MyWalletRechargeActivity.pay(this, "gold",
                amountEdit.getText().toString(), rate));
    }
}
