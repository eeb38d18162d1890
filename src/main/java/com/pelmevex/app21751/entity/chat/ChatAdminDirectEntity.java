/*
 * Holds a redirect URL and its display name. The URL field and its accessors are spelled redirct,
 * so any mapping by field name expects that spelling.
 */
package com.pelmevex.app21751.entity.chat;

public class ChatAdminDirectEntity {
    public String redirct_url;
    public String redirect_name;

    public String getRedirct_url() {
        return redirct_url;
    }

    public String getRedirect_name() {
        return redirect_name;
    }

    public void setRedirct_url(String redirct_url) {
        this.redirct_url = redirct_url;
    }

    public void setRedirect_name(String redirect_name) {
        this.redirect_name = redirect_name;
    }
}
