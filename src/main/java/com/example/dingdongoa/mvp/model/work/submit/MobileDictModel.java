/*
 * Read-only dictionary entry holding a code and a display name; the class itself never assigns
 * either field.
 */
package com.example.dingdongoa.mvp.model.work.submit;

/**
 * 类型字典的一项：code 为数字编码，name 为显示名称
 */
public class MobileDictModel {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
