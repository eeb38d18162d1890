package com.qiniu.pili.droid.shortvideo;

/**
 * Stand-in for the Qiniu short-video SDK's built-in filter (not served): a filter's name and the
 * asset file of its preview picture.
 */
public class PLBuiltinFilter {
    private String name;
    private String assetFilePath;

    public PLBuiltinFilter() {
    }

    public PLBuiltinFilter(String name, String assetFilePath) {
        this.name = name;
        this.assetFilePath = assetFilePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAssetFilePath() {
        return assetFilePath;
    }
}
