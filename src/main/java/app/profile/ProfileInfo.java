/*
 * Mutable holder that gathers one profile's parts: basic, audio and photo entities, a location
 * string, a signature, a score and a status. Every field is public with a plain getter and setter,
 * none is set at construction, and nothing is checked, so parts that are never set read as null or
 * zero.
 */
package app.profile;

import com.pelmevex.app21751.entity.my.AudioInfoEntity;
import com.pelmevex.app21751.entity.my.BasicInfoEntity;
import com.pelmevex.app21751.entity.my.PhotoInfoEntity;

public class ProfileInfo {
    public BasicInfoEntity basicInfo;
    public AudioInfoEntity audioInfo;
    public PhotoInfoEntity photoInfo;
    public String location;

    public void setBasicInfo(BasicInfoEntity basicInfo) {
        this.basicInfo = basicInfo;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * signature, score and status are independent of the entity fields; nothing here keeps them in
     * step with basicInfo.
     */
    public String signature;
    public int score;
    public int status;

    public String getSignature() {
        return signature;
    }

    public int getScore() {
        return score;
    }

    public PhotoInfoEntity getPhotoInfo() {
        return photoInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getLocation() {
        return location;
    }

    public AudioInfoEntity getAudioInfo() {
        return audioInfo;
    }

    public BasicInfoEntity getBasicInfo() {
        return basicInfo;
    }

    public void setAudioInfo(AudioInfoEntity audioInfo) {
        this.audioInfo = audioInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPhotoInfo(PhotoInfoEntity photoInfo) {
        this.photoInfo = photoInfo;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
