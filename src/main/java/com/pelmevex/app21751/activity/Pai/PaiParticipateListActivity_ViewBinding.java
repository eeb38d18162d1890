/*
 * Binds the four views of PaiParticipateListActivity by id when ButterKnife.bind(this) runs in
 * init, and unbind clears them again. Each lookup is optional, so a layout without one of these
 * ids leaves that field null instead of failing here.
 */
package com.pelmevex.app21751.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;

import butterknife.internal.Utils;

public class PaiParticipateListActivity_ViewBinding implements Unbinder {
	public PaiParticipateListActivity target;

	@UiThread
	public PaiParticipateListActivity_ViewBinding(PaiParticipateListActivity target, View source) {
		this.target = target;

		// The string names the field in the error raised if the view found is not of the requested
		// class.
		target.rl_finish = Utils.findOptionalViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
		target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView_participate_list, "field 'recyclerView'", RecyclerView.class);
		target.swiperefreshlayout = Utils.findOptionalViewAsType(source, R.id.swiperefreshlayout_participate_list, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
		target.tx_title = Utils.findOptionalViewAsType(source, R.id.pai_participate_title, "field 'tx_title'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PaiParticipateListActivity target = this.target;
		// A second unbind throws; clearing target before the fields marks this binding as used up.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rl_finish = null;
		target.recyclerView = null;
		target.swiperefreshlayout = null;
		target.tx_title = null;
	}
}
