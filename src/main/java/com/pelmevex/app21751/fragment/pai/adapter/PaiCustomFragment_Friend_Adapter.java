package com.pelmevex.app21751.fragment.pai.adapter;

import android.content.Context;

import lib.common.account.session.UserSession;

/**
 * The moments of the users the signed-in user follows; empty when signed out.
 */
public class PaiCustomFragment_Friend_Adapter extends PaiCustomFragment_New_Adapter {

    public PaiCustomFragment_Friend_Adapter(Context context) {
        super(context);
    }

    @Override
    protected void load() {
        if (UserSession.getInstance().isLogin()) {
            api.getFriendMoments(1, callback());
        }
    }
}
