/*
 * Connects GiftIncomeActivity to its layout. The constructor looks up each required view in
 * source, stores nine of them in the activity's fields and gives seven clickable views a
 * DebouncingOnClickListener. All seven listeners forward to the activity's single onClick. The
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind clears the activity's fields and the listeners, and a second call throws.
 */
package com.pelmevex.app21751.activity.My.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;

public class GiftIncomeActivity_ViewBinding implements Unbinder {
    /**
     * Target activity; it becomes null in unbind, which is how a repeated unbind is detected.
     */
    public GiftIncomeActivity activity;
    /**
     * Clickable views kept here so unbind can remove their listeners. The two tip icons, the two
     * detail links and the finish area have no field in the activity.
     */
    public View tvCashGoldView;
    public View tvCashMoneyView;
    public View ivMoneyTipsView;
    public View ivGoldTipsView;
    public View tvMoneyCashDetailView;
    public View tvGoldCashDetailView;
    public View rlFinishView;

    @UiThread
    public GiftIncomeActivity_ViewBinding(final GiftIncomeActivity target, View source) {
        this.activity = target;
        target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
        target.ll_gold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'll_gold'", LinearLayout.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_money_unit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tv_money_unit'", TextView.class);
        target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
        target.tv_gold_unit = Utils.findRequiredViewAsType(source, R.id.tv_gold_unit, "field 'tv_gold_unit'", TextView.class);
        // This view is both a field and a click target, so it is found once, cast to TextView for
        // the field, and then given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_cash_gold, "field 'tv_cash_gold' and method 'onClick'");
        target.tv_cash_gold = Utils.castView(view, R.id.tv_cash_gold, "field 'tv_cash_gold'", TextView.class);
        tvCashGoldView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap on a cash button reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_cash_money, "field 'tv_cash_money' and method 'onClick'");
        target.tv_cash_money = Utils.castView(view2, R.id.tv_cash_money, "field 'tv_cash_money'", TextView.class);
        tvCashMoneyView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_gold_text = Utils.findRequiredViewAsType(source, R.id.tv_gold_text, "field 'tv_gold_text'", TextView.class);
        // Views bound only for the click method get no field in the activity; onClick tells them
        // apart by id.
        View view3 = Utils.findRequiredView(source, R.id.iv_money_tips, "method 'onClick'");
        ivMoneyTipsView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.iv_gold_tips, "method 'onClick'");
        ivGoldTipsView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_money_cash_detail, "method 'onClick'");
        tvMoneyCashDetailView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_gold_cash_detail, "method 'onClick'");
        tvGoldCashDetailView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        rlFinishView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears every binding in one pass and may run only once.
     */
    @Override
    @CallSuper
    public void unbind() {
        GiftIncomeActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The activity reference is cleared first, so any later call hits the already-cleared
            // check.
            this.activity = null;
            target.ll_money = null;
            target.ll_gold = null;
            target.tv_money = null;
            target.tv_money_unit = null;
            target.tv_gold = null;
            target.tv_gold_unit = null;
            target.tv_cash_gold = null;
            target.tv_cash_money = null;
            target.tv_gold_text = null;
            // Listeners are detached before the view references are dropped, because each listener
            // holds the target activity.
            this.tvCashGoldView.setOnClickListener(null);
            this.tvCashGoldView = null;
            this.tvCashMoneyView.setOnClickListener(null);
            this.tvCashMoneyView = null;
            this.ivMoneyTipsView.setOnClickListener(null);
            this.ivMoneyTipsView = null;
            this.ivGoldTipsView.setOnClickListener(null);
            this.ivGoldTipsView = null;
            this.tvMoneyCashDetailView.setOnClickListener(null);
            this.tvMoneyCashDetailView = null;
            this.tvGoldCashDetailView.setOnClickListener(null);
            this.tvGoldCashDetailView = null;
            this.rlFinishView.setOnClickListener(null);
            this.rlFinishView = null;
        }
    }
}
