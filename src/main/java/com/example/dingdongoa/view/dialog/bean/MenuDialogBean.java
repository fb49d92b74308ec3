/*
 * One category of a menu dialog: its display name and the list of items it offers; both stay null
 * until set.
 */
package com.example.dingdongoa.view.dialog.bean;

import java.util.List;

/**
 * 菜单dialog的一个分类：分类名称和可选的项目
 */
public class MenuDialogBean {

    private String typeName;
    private List<MenuDialogItemBean> list;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<MenuDialogItemBean> getList() {
        return list;
    }

    public void setList(List<MenuDialogItemBean> list) {
        this.list = list;
    }
}
