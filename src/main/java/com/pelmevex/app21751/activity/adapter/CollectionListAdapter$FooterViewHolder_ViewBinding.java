/*
 * Looks up the six footer views of a CollectionListAdapter footer row and stores them in the
 * holder's public fields. The constructor fills them, and unbind clears them. The target field
 * marks whether the binding is still live.
 */
package com.pelmevex.app21751.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;

import butterknife.internal.Utils;

public class CollectionListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value means the bindings have already
     * been released.
     */
    public CollectionListAdapter.FooterViewHolder target;

    @UiThread
    public CollectionListAdapter$FooterViewHolder_ViewBinding(CollectionListAdapter.FooterViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the inflated
        // footer layout or the view there is not of the given class, so the layout and the
        // holder's fields must stay in step.
        target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
        target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
        target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
        target.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
        target.tvFooterLoadAll = Utils.findRequiredViewAsType(source, R.id.tv_footer_load_all, "field 'tvFooterLoadAll'", TextView.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionListAdapter.FooterViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.proFooter = null;
        target.tvFooterNomore = null;
        target.tvFooterAgain = null;
        target.tvFooterLoadmore = null;
        target.tvFooterLoadAll = null;
        target.llFooter = null;
    }
}
