/*
 * One notice: id, title, creation time, a name, the page address and the read flag.
 */
package com.example.dingdongoa.mvp.model.inform;

/**
 * 通知：readFlag 0 未读，h5Url 为通知的网页
 */
public class MobileNoticeModel {

    private int id;
    private int readFlag;
    private String title;
    private String createTime;
    private String name;
    private String h5Url;

    public int getId() {
        return id;
    }

    public int getReadFlag() {
        return readFlag;
    }

    /**
     * readFlag is the only field with a setter, so the read state is the one value that can change
     * after a notice is loaded.
     */
    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getH5Url() {
        return h5Url;
    }
}
