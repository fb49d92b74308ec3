/*
 * Carries the feedback text to send; it has a setter and no getter.
 */
package com.example.dingdongoa.mvp.model.other;

/**
 * 意见反馈
 */
public class FeedbackModel {
    private String content;//反馈内容

    public void setContent(String content) {
        this.content = content;
    }
}
