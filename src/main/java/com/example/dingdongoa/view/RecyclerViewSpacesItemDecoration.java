/*
 * SpaceItemDecoration whose no-argument constructor uses 0, so items get no bottom gap.
 */
package com.example.dingdongoa.view;

/**
 * 列表项间距，默认无间距
 */
public class RecyclerViewSpacesItemDecoration extends SpaceItemDecoration {

    public RecyclerViewSpacesItemDecoration() {
        this(0);
    }

    public RecyclerViewSpacesItemDecoration(int space) {
        super(space);
    }
}
