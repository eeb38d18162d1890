/*
 * Notice response with ret and text plus nested data holding a number and a txt string.
 */
package com.pelmevex.app21751.entity;

public class NoticeEntity {
    public int ret;
    public String text;
    public NoticeEntityData data;

    public void setData(NoticeEntityData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public NoticeEntityData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Returns an empty string for null, so display code needs no check; getData gets no such
     * substitution and may return null.
     */
    public String getText() {
        return text != null ? text : "";
    }

    /**
     * 通知data
     */
    public static class NoticeEntityData {
        public int number;
        public String txt;

        public int getNumber() {
            return number;
        }

        public String getTxt() {
            // Same empty-string fallback as getText.
            return txt != null ? txt : "";
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }

}
