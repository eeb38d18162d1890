/*
 * Binds the name text and the content recycler of a CompanyRenZhengAdapter.ViewHolder from its
 * item view, and clears both on unbind. The ViewHolder constructor triggers this binding through
 * ButterKnife.bind, so both ids must be present in the item layout with the types given.
 */
package com.pelmevex.app21751.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;

public class CompanyRenZhengAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CompanyRenZhengAdapter.ViewHolder target;

    @UiThread
    public CompanyRenZhengAdapter$ViewHolder_ViewBinding(CompanyRenZhengAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyRenZhengAdapter.ViewHolder target = this.target;
        // unbind can succeed only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.rv_content = null;
    }
}
