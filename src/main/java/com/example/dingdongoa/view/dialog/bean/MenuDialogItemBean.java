/*
 * A menu dialog item: an int id, 0 until set, and the name shown for it.
 */
package com.example.dingdongoa.view.dialog.bean;

/**
 * 菜单dialog的一个可选项目（筛选条件）
 */
public class MenuDialogItemBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
