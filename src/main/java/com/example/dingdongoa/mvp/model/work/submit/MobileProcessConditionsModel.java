/*
 * Immutable condition for the approval-chain lookup. AboutSubmitPresenter turns it into JSON with
 * Gson, so the field names type and value become the JSON keys.
 */
package com.example.dingdongoa.mvp.model.work.submit;

/**
 * 审批流查询条件：type 1项目（预算）/2合同（金额）/3报销（总金额），value 为金额
 */
public class MobileProcessConditionsModel {

    private int type;
    private String value;

    public MobileProcessConditionsModel(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
