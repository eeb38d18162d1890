/*
 * Screen for sending a red packet to one person: the user types an amount and an optional wish,
 * the amount is checked against limits from the shared settings, and a valid packet goes to the
 * payment helper. init binds the views first, then reads the limits and the packet entity from the
 * arguments, then attaches listeners; the settings step already writes to the amount field and the
 * button, so the views must exist by then. updateAmountView is the single place that parses the
 * typed text into money and sets the hint and the button state, and the send click reuses that
 * money value.
 */
package com.pelmevex.app21751.fragment.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.home.BaseSettingDataEntity;
import com.pelmevex.app21751.entity.packet.SendPacketEntity;

import lib.base.core.util.CommonUtils;
import common.shared.app.util.PacketPayHelper;
import lib.app.core.util.SettingManager;
import common.shared.app.widget.filter.MoneyInputFilter;

import java.text.DecimalFormat;

/**
 * 个人单独红包
 */

public class sendPersonRedPacketFragment extends BaseFragment {
    public Button sendButton;
    public EditText moneyInput;
    public EditText wishInput;
    public TextView hintView;
    public TextView totalMoneyView;
    public TextView reasonView;
    public SendPacketEntity packetEntity;
    /**
     * Both stay 0 when no base settings are available; then any positive amount is above maxMoney,
     * so the button stays disabled.
     */
    public float minMoney, maxMoney;
    /**
     * Last parsed amount, written only by updateAmountView; it is 0 when the field is empty or
     * cannot be parsed.
     */
    public float money;
    public DecimalFormat decimalFormat;
    public BaseSettingDataEntity settingData;

    public static sendPersonRedPacketFragment newInstance(Bundle bundle) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        bindViews();
        initSettings();
        bindListeners();
    }

    public final void initSettings() {
        decimalFormat = new DecimalFormat("0.00");
        if (getArguments() != null) {
            packetEntity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        settingData = SettingManager.getInstance().getBaseSettingData();
        if (settingData != null) {
            // A configured value of 0 counts as unset, so the defaults of 200 and 0.01 apply.
            maxMoney = settingData.getPackage_chat_max() == 0 ? 200 : settingData.getPackage_chat_max();
            minMoney = settingData.getPackage_chat_min() == 0 ? (float) 0.01 : settingData.getPackage_chat_min();
            // The filter gets the length of maxMoney written with two decimals, never less than 3:
            // 200 gives "200.00", length 6, and 1 gives "1.00", length 4.
            String format = decimalFormat.format(maxMoney);
            InputFilter[] filters = {new MoneyInputFilter(format.length() > 3 ? format.length() : 3)};                             //设置过滤限制输入最大金额
            moneyInput.setFilters(filters);
        }
        // Runs once here so the total, the hint and the button start in their state for an empty
        // field.
        updateAmountView();
    }

    public final void bindListeners() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(moneyInput.getText())) {
                    return;
                }
                // These limit checks repeat the ones in updateAmountView at click time and show a
                // toast instead of the inline hint.
                if (money < minMoney) {
                    Toast.makeText(mContext, "单个红包金额不可低于" + minMoney + "元，请重新填写金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (money > maxMoney) {
                    Toast.makeText(mContext, "单个红包金额不可超过" + maxMoney + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Comes after the limit checks, so the double-click guard is consulted only for a
                // tap that is about to start payment.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                String wishs = wishInput.getText().toString().trim();
                // An empty or whitespace-only wish is replaced by the default wish string before
                // it is stored on the entity.
                if (TextUtils.isEmpty(wishs)) {
                    wishs = getResources().getString(R.string.red_packet_chat_default_wish);
                }
                packetEntity.setPacketMsg(wishs);
                // The amount is passed as the float's own string form, for example "12.5", not the
                // two-decimal text shown in the total.
                PacketPayHelper.startPay(getActivity(), 0, 1, String.valueOf(money), packetEntity);
            }
        });
        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes money, the hint and the button on every edit; the separate hint view
                // is visible only while the field is empty.
                updateAmountView();
                if (TextUtils.isEmpty(s)) {
                    hintView.setVisibility(View.VISIBLE);
                } else {
                    hintView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Example with limits 0.01 and 200: typing 12.5 sets money to 12.5, shows "¥ 12.50", clears
     * the hint and enables the button, while typing 250 shows the over-limit hint and disables it.
     * The max check runs after the min check, so its message wins if both apply.
     */
    public final void updateAmountView() {
        String hint = "";
        try {
            if (!TextUtils.isEmpty(moneyInput.getText())) {
                money = Float.parseFloat(moneyInput.getText().toString());
                totalMoneyView.setText("¥ " + decimalFormat.format(money));
                if (money < minMoney) {
                    hint = "单个红包金额不可低于" + minMoney + "元，请重新填写金额";
                }
                if (money > maxMoney) {
                    hint = "单个红包金额不可超过" + maxMoney + "元";
                }
            } else {
                money = 0;
                totalMoneyView.setText("¥ 0.00");
            }
        } catch (NumberFormatException e) {
            money = 0;
            totalMoneyView.setText("¥ 0.00");
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(hint)) {
            reasonView.setText(hint);
            reasonView.setVisibility(View.VISIBLE);
        } else {
            reasonView.setVisibility(View.GONE);
        }
        // Sending is allowed only with non-empty text, a positive amount and no limit hint, and
        // the background colour follows the enabled state.
        if (!TextUtils.isEmpty(moneyInput.getText()) && money > 0 && TextUtils.isEmpty(hint)) {
            sendButton.setEnabled(true);
            sendButton.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f));
        } else {
            sendButton.setEnabled(false);
            sendButton.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f_40));
        }
    }

    public final void bindViews() {
        sendButton = getContentView().findViewById(R.id.btn_send);
        moneyInput = getContentView().findViewById(R.id.et_money);
        wishInput = getContentView().findViewById(R.id.et_wishs);
        hintView = getContentView().findViewById(R.id.tv_hint);
        totalMoneyView = getContentView().findViewById(R.id.tv_all_money);
        reasonView = getContentView().findViewById(R.id.tv_reason);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_red_packet;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
