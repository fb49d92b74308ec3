package com.example.dingdongoa.receiver.bean;

/**
 * 推送透传内容：type 1-新闻数 2-我的审批数 3-通知 4-待办
 */
public class PushModel<T> {
    private int type;
    private T body;

    public int getType() {
        return type;
    }

    public T getBody() {
        return body;
    }
}
