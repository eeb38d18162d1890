/*
 * Occupies a single row while a feed tab's data is loading and switches to a retry view when
 * showError is called. The view shown depends on the stored retry listener: with none the progress
 * spinner is visible, and once showError supplies one the spinner hides, the retry text appears
 * and tapping it runs that listener.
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

/**
 * Stands in a feed tab while its first page loads; after a failure it shows the error and a tap
 * retries.
 */
public class PaiLoadingAdapter extends QfModuleAdapter<Object, BaseView> {

    public Context context;
    /** 0 while loading, else the failure's code. */
    public int errorType;
    /**
     * Null until showError; its presence, not errorType, picks the failure view at bind.
     */
    public View.OnClickListener retryListener;

    public PaiLoadingAdapter(Context context) {
        this.context = context;
    }

    public void showError(int type, View.OnClickListener onClickListener) {
        this.errorType = type;
        this.retryListener = onClickListener;
        // notifyDataSetChanged makes the single row rebind so the new state shows; calling
        // showError with a null listener returns the row to the spinner.
        notifyDataSetChanged();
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
        return 1201;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_pai_loading, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
        boolean failed = retryListener != null;
        holder.getView(R.id.pro_loading).setVisibility(failed ? View.GONE : View.VISIBLE);
        holder.getView(R.id.tv_retry).setVisibility(failed ? View.VISIBLE : View.GONE);
        // Set on every bind, so a null listener also clears any earlier tap handler left on a
        // recycled row.
        holder.getView(R.id.tv_retry).setOnClickListener(retryListener);
    }
}
