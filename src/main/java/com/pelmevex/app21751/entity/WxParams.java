/*
 * Bundles six values (wxUserName, wxPath, title, text, imageUrl and the integer share_model)
 * behind getter and setter pairs, although every field is also public. Serializable lets an
 * instance be written into an Intent extra or Bundle. No serialVersionUID is declared, so Java
 * serialization computes one from the class shape.
 */
package com.pelmevex.app21751.entity;

import java.io.Serializable;

public class WxParams implements Serializable {
    public String wxUserName;
    public String wxPath;
    public String title;
    public String text;
    public String imageUrl;
    /**
     * A primitive int, so it reads 0 when never set or when absent from parsed input.
     */
    public int share_model;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getShare_model() {
        return share_model;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getWxPath() {
        return wxPath;
    }

    public String getWxUserName() {
        return wxUserName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShare_model(int share_model) {
        this.share_model = share_model;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }

    /**
     * Each string field is wrapped in single quotes, so a null prints as 'null' and an empty value
     * as ''. share_model is printed bare.
     */
    @Override
    public String toString() {
        return "WxParams{" +
                "wxUserName='" + wxUserName + '\'' +
                ", wxPath='" + wxPath + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", share_model=" + share_model +
                '}';
    }
}
