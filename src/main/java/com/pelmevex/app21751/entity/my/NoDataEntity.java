package com.pelmevex.app21751.entity.my;

import com.pelmevex.app21751.R;

/** Why a user's page shows no content (type 404: private, 403: blacklisted ...), with the text shown. */
public class NoDataEntity {
    public int type;
    public String text;

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public static int getImg(int type) {
        return type == 404 ? R.mipmap.icon_privacy_protect : R.mipmap.icon_empty;
    }
}
