package com.qiniu.pili.droid.shortvideo;

/**
 * Stand-in for the Qiniu short-video SDK's edit setting (not served): the video edited and where
 * the edited one is written.
 */
public class PLVideoEditSetting {
    private String sourceFilepath;
    private String destFilepath;

    public String getSourceFilepath() {
        return sourceFilepath;
    }

    public void setSourceFilepath(String sourceFilepath) {
        this.sourceFilepath = sourceFilepath;
    }

    public String getDestFilepath() {
        return destFilepath;
    }

    public void setDestFilepath(String destFilepath) {
        this.destFilepath = destFilepath;
    }
}
