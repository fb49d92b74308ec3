package com.example.dingdongoa.mvp.model.base;

import java.util.List;

/**
 * One page of a list: the rows, the page number and the number of pages.
 */
public class PageBean<T> {
    private int pageNum;
    private int pages;
    private List<T> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public List<T> getList() {
        return list;
    }
}
