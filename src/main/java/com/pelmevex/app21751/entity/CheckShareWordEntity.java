/*
 * Response holder with ret and text plus a nested DataBean that carries the shared item's image,
 * direct, title, word, the sending user's id and name, a timeline value and an id.
 */
package com.pelmevex.app21751.entity;

/**
 * Every getter returns the raw field, so unset strings come back as null and unset ints as 0;
 * callers must check before use.
 */
public class CheckShareWordEntity {

    public DataBean data;
    public int ret;
    public String text;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Filled field by field through setters or public fields; it has no constructor arguments and
     * no defaults beyond Java's null and 0.
     */
    public static class DataBean {

        public String image;
        public String direct;
        public String title;
        public String word;
        public int from_user_id;
        public String from_username;
        /**
         * Stored as int; the code gives no unit, so convert it only where the meaning is known.
         */
        public int timeline;
        public int id;

        public String getDirect() {
            return direct;
        }

        public int getFrom_user_id() {
            return from_user_id;
        }

        public String getFrom_username() {
            return from_username;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getTimeline() {
            return timeline;
        }

        public String getTitle() {
            return title;
        }

        public String getWord() {
            return word;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setFrom_user_id(int from_user_id) {
            this.from_user_id = from_user_id;
        }

        public void setFrom_username(String from_username) {
            this.from_username = from_username;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTimeline(int timeline) {
            this.timeline = timeline;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
