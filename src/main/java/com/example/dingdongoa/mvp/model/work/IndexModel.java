/*
 * Holds the work home page data: work times, banners, function ids and two counters. The list
 * getters turn a null field into a new empty list on each call, not stored back, so callers can
 * iterate without null checks, but items added to that returned list are lost.
 */
package com.example.dingdongoa.mvp.model.work;

import java.util.ArrayList;
import java.util.List;

public class IndexModel {

    /**
     * Both times are Strings stored as given; nothing here parses or compares them.
     */
    private String offWorkTime;
    private String onWorkTime;
    private List<BannerModel> banners;
    private List<Integer> functions;
    /**
     * Counters are plain ints with no bound enforced; unset means 0.
     */
    private int myTaskCount;
    private int newsCount;

    public List<BannerModel> getBanners() {
        return banners == null ? new ArrayList<>() : banners;
    }

    public void setBanners(List<BannerModel> banners) {
        this.banners = banners;
    }

    /**
     * Function ids are boxed Integers, so unboxing an element that is itself null would throw.
     */
    public List<Integer> getFunctions() {
        return functions == null ? new ArrayList<>() : functions;
    }

    public void setFunctions(List<Integer> functions) {
        this.functions = functions;
    }

    public int getMyTaskCount() {
        return myTaskCount;
    }

    public void setMyTaskCount(int myTaskCount) {
        this.myTaskCount = myTaskCount;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }

    public void setOffWorkTime(String offWorkTime) {
        this.offWorkTime = offWorkTime;
    }

    public String getOnWorkTime() {
        return onWorkTime;
    }

    public void setOnWorkTime(String onWorkTime) {
        this.onWorkTime = onWorkTime;
    }
}
