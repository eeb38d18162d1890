/*
 * Groups the named values of one listed entry. Most members are ValueEntity holders for single
 * values, while images and tags use ValueListEntity to carry a name together with a list. Every
 * member is a public field with a plain getter and setter and stays null until set, so each needs
 * a null check before its value is read.
 */
package com.pelmevex.app21751.classify.entity;

import com.pelmevex.app21751.entity.AttachesEntity;

public class VarInListEntity {
    public ValueEntity address;
    public ValueEntity company;
    public ValueEntity content;
    public ValueEntity dest;
    /**
     * images holds AttachesEntity items and tags holds strings, both wrapped with a name in
     * ValueListEntity.
     */
    public ValueListEntity<AttachesEntity> images;
    public ValueEntity mobile;
    public ValueEntity payment;
    public ValueEntity position;
    public ValueEntity price;
    public ValueEntity remarks;
    public ValueEntity src;
    public ValueEntity start;
    public ValueListEntity<String> tags;

    public ValueEntity title;

    public ValueEntity getAddress() {
        return address;
    }

    public ValueEntity getCompany() {
        return company;
    }

    public ValueEntity getContent() {
        return content;
    }

    public ValueEntity getDest() {
        return dest;
    }

    /**
     * Returns the stored reference itself, so changes to its list are seen by every holder of this
     * entity.
     */
    public ValueListEntity<AttachesEntity> getImages() {
        return images;
    }

    public ValueEntity getMobile() {
        return mobile;
    }

    public ValueEntity getPayment() {
        return payment;
    }

    public ValueEntity getPosition() {
        return position;
    }

    public ValueEntity getPrice() {
        return price;
    }

    public ValueEntity getRemarks() {
        return remarks;
    }

    public ValueEntity getSrc() {
        return src;
    }

    public ValueEntity getStart() {
        return start;
    }

    public ValueListEntity<String> getTags() {
        return tags;
    }

    public ValueEntity getTitle() {
        return title;
    }

    /**
     * Each setter replaces the reference and accepts null, which clears the value for later
     * getters.
     */
    public void setAddress(ValueEntity address) {
        this.address = address;
    }

    public void setCompany(ValueEntity company) {
        this.company = company;
    }

    public void setContent(ValueEntity content) {
        this.content = content;
    }

    public void setDest(ValueEntity dest) {
        this.dest = dest;
    }

    public void setImages(ValueListEntity<AttachesEntity> images) {
        this.images = images;
    }

    public void setMobile(ValueEntity mobile) {
        this.mobile = mobile;
    }

    public void setPayment(ValueEntity payment) {
        this.payment = payment;
    }

    public void setPosition(ValueEntity position) {
        this.position = position;
    }

    public void setPrice(ValueEntity price) {
        this.price = price;
    }

    public void setRemarks(ValueEntity remarks) {
        this.remarks = remarks;
    }

    public void setSrc(ValueEntity src) {
        this.src = src;
    }

    public void setStart(ValueEntity start) {
        this.start = start;
    }

    public void setTags(ValueListEntity<String> tags) {
        this.tags = tags;
    }

    public void setTitle(ValueEntity title) {
        this.title = title;
    }
}
