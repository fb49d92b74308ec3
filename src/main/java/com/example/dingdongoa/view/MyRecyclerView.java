/*
 * A RecyclerView that sets itself up as a vertical list with the default item animator and an item
 * decoration. After each scroll it reports the adapter position of its first attached child to an
 * optional listener.
 */
package com.example.dingdongoa.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressLint("WrongConstant")
    private void initView(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setItemAnimator(new DefaultItemAnimator());
        addItemDecoration(new SpaceItemDecoration(0));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // If the list has no children, getChildAt returns null and the resulting
                    // exception is only logged. The position can be NO_POSITION, which is -1, for
                    // a child that is being removed.
                    LayoutParams layoutParams = (LayoutParams) recyclerView.getChildAt(0).getLayoutParams();
                    int templatePosition = layoutParams.getViewAdapterPosition();
                    if (mScrollListener != null) {
                        mScrollListener.onScrolled(templatePosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private ScrollListener mScrollListener;

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setScrollListener(ScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScrolled(int position);
    }


}
