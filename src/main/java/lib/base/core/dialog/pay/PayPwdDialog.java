package lib.base.core.dialog.pay;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.PayPwdEditText;

import java.util.Locale;

/**
 * Asks for the pay password before money leaves the wallet, showing the amount; the entry starts empty
 * each time the dialog shows.
 */
public class PayPwdDialog extends Dialog {
    private final TextView amountText;
    private final PayPwdEditText payPwdEditText;

    public PayPwdDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_pay_pwd);
        amountText = findViewById(R.id.tv_pay_amount);
        payPwdEditText = findViewById(R.id.et_pay_pwd);
        findViewById(R.id.tv_pay_cancel).setOnClickListener(v -> dismiss());
    }

    public void setAmount(float amount) {
        amountText.setText(String.format(Locale.CHINA, "¥%.2f", amount));
    }

    public PayPwdEditText getPayPwdEditText() {
        return payPwdEditText;
    }

    @Override
    public void show() {
        payPwdEditText.setText("");
        super.show();
    }
}
