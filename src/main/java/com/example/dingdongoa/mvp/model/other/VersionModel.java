/*
 * Latest-version answer with version code, download address, force flag and release notes, all
 * read-only.
 */
package com.example.dingdongoa.mvp.model.other;

/**
 * 最新版本信息
 */
public class VersionModel {
    /**
     * Kept as a string, so any version comparison is left to the caller.
     */
    private String versionCode;//版本号
    private String url;//安装包下载地址
    private int isForce;//是否强制更新 0-否 1-是
    private String description;//更新说明，以&分行

    public String getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getDescription() {
        return description;
    }
}
