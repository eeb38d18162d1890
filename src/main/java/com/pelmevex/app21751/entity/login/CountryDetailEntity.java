/*
 * A country name and its mobile_prefix as two strings with getters and setters. It is
 * Serializable, so it can be written as part of a Serializable AllCountryEntity row.
 */
package com.pelmevex.app21751.entity.login;

import java.io.Serializable;

/**
 * A country and its phone area code.
 */
public class CountryDetailEntity implements Serializable {
    private String country;
    /**
     * A string, so a leading plus sign or zeros are kept as given.
     */
    private String mobile_prefix;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }

    public void setMobile_prefix(String mobile_prefix) {
        this.mobile_prefix = mobile_prefix;
    }
}
