/*
 * An entry in the commonly used features: an int icon id and a name, fixed at construction since
 * there are no setters.
 */
package com.example.dingdongoa.mvp.model.work;

/**
 * 常用功能：图标和名称
 */
public class CommonlyUsedBean {

    private int iconId;
    private String name;

    public CommonlyUsedBean(int iconId, String name) {
        this.iconId = iconId;
        this.name = name;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }
}
