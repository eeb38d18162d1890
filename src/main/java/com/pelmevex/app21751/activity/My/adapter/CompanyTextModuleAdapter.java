/*
 * Base class for the single-row modules of a company home page. Each subclass supplies a title and
 * a content text, and this class inflates the shared module layout and puts both texts into it.
 * The entity and a view type fixed by the subclass are held from construction. title and content
 * are called again at every bind, so they reflect the entity as it is at that moment.
 */
package com.pelmevex.app21751.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.module.QfModuleAdapter;

/**
 * A one-row module of a company's home page (layout item_company_module): a title line and a text.
 */
public abstract class CompanyTextModuleAdapter<T> extends QfModuleAdapter<T, CompanyTextModuleAdapter.ViewHolder> {

    private final Context context;
    protected final T entity;
    /**
     * Returned for the module's one row; subclasses pass different values (1020, 1021, 1022) so
     * that modules of different kinds are told apart.
     */
    private final int viewType;

    protected CompanyTextModuleAdapter(Context context, T entity, int viewType) {
        this.context = context;
        this.entity = entity;
        this.viewType = viewType;
    }

    protected abstract CharSequence title();

    protected abstract CharSequence content();

    @Override
    public T getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain vertical linear layout is enough for a module that holds a single row.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Each module is exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is not consulted, because every subclass shares
        // item_company_module.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_company_module, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(ViewHolder holder, int position, int offsetTotal) {
        holder.title.setText(title());
        holder.content.setText(content());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
