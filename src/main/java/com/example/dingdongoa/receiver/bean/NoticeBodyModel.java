/*
 * Holds a push notice's type, generic content and count; the fields have getters but no setters or
 * constructor.
 */
package com.example.dingdongoa.receiver.bean;

/**
 * 通知/待办推送内容：type 1-新增 2-移除，content 为对应id，count 为最新总数
 */
public class NoticeBodyModel<T> {
    private int type;
    private T content;
    private int count;

    public int getType() {
        return type;
    }

    public T getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }
}
