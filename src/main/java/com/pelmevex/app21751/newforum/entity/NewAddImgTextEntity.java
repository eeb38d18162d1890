/*
 * Serializable holder for one block of the old editor: its text and its picture files. Both start
 * non-null, as an empty string and an empty list, but the setters accept whatever they are given.
 * setImagePath keeps the list it is passed, so later changes to that list show through the getter.
 */
package com.pelmevex.app21751.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One block of the old editor: text and its pictures.
 */
public class NewAddImgTextEntity implements Serializable {
    private String text = "";
    private List<FileEntity> imagePath = new ArrayList<>();

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }
}
