/*
 * Public fields for elm_url, a bind flag and an auth_url pair of url and mobile_url.
 */
package com.pelmevex.app21751.entity;

public class WaiMaiAuthorizationEntity {
    public String elm_url;
    /**
     * bind is a boxed Integer, so it is null when absent rather than 0, and unboxing it then
     * throws.
     */
    public Integer bind;
    public AuthUrlBean auth_url;

    public static class AuthUrlBean {
        public String url;
        public String mobile_url;
    }
}
