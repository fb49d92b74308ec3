/*
 * One carousel slide: the image address and the web address opened on tap, both read-only.
 */
package com.example.dingdongoa.mvp.model.work;

/**
 * 首页轮播图：图片地址和点击后打开的网页地址
 */
public class BannerModel {

    private String image;
    private String target;

    public String getImage() {
        return image;
    }

    public String getTarget() {
        return target;
    }
}
