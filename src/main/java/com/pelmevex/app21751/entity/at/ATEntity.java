/*
 * Holds a start index plus two strings, qf_String and useName, set together through the
 * constructor or one at a time through the setters.
 */
package com.pelmevex.app21751.entity.at;

public class ATEntity {

    public int startIndex;

    public String qf_String;
    public String useName;

    /**
     * Stores the three arguments as given, with no null or range checks on any of them.
     */
    public ATEntity(int startIndex, String qf_String, String useName) {
        this.startIndex = startIndex;
        this.qf_String = qf_String;
        this.useName = useName;
    }

    public String getQf_String() {
        return qf_String;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public String getUseName() {
        return useName;
    }

    public void setQf_String(String qf_String) {
        this.qf_String = qf_String;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }
}
