/*
 * Four public fields with getters: name, logo and intro strings, and an int fans count that reads
 * 0 when not sent.
 */
package com.pelmevex.app21751.entity.my;

/** The header of a company's home page. */
public class CompanyHeadItemEntity {
    public String name;
    public String logo;
    public String intro;
    public int fans;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getIntro() {
        return intro;
    }

    public int getFans() {
        return fans;
    }
}
