package com.example.dingdongoa.base;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared counts and flags, read by the badges and tabs.
 */
public class BaseParams {

    public static boolean isMyResum;//我的页面显示时刷新
    public static int todoCount;//待办数量
    public static int noticeCount;//未读通知数量
    public static int newsCount;//未读消息数量
    public static int myTaskCount;//待我审批数量
    public static boolean matterFragmentCreat;//待办页面已创建

    private static final List<String> noticeCountIds = new ArrayList<>();//新通知的id
    private static final List<String> todoCountIds = new ArrayList<>();//新待办的id

    public static List<String> getNoticeCountIdss() {
        return noticeCountIds;
    }

    public static List<String> getTodoCountIds() {
        return todoCountIds;
    }
}
