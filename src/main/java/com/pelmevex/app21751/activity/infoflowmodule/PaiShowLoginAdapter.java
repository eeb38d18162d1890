/*
 * Occupies a single row in a feed tab holding a sign-in prompt; binding attaches a click handler
 * to its button that hands the stored context to LoginUtil.openLogin. It carries no entity, so
 * getEntity returns null.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;

import com.pelmevex.app21751.util.LoginUtil;

/**
 * Stands in a feed tab that needs a signed-in user: a prompt whose button opens sign-in.
 */
public class PaiShowLoginAdapter extends QfModuleAdapter<Object, BaseView> {

    /**
     * Used both to inflate the prompt and to start sign-in from the button.
     */
    public Context context;

    public PaiShowLoginAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public Object getEntity() {
        return null;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1202;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; the recycler adds the view to parent itself.
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_pai_show_login, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
        // The listener is set again on every bind, so a recycled holder always gets one tied to
        // this adapter's context.
        holder.getView(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginUtil.openLogin(context);
            }
        });
    }
}
