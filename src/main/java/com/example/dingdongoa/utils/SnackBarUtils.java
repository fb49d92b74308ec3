/*
 * Shows a long-duration Snackbar with white message text. It takes either a CharSequence or a
 * string resource id, which is resolved through the given Context and passed to the CharSequence
 * version.
 */
package com.example.dingdongoa.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.example.dingdongoa.R;
import com.google.android.material.snackbar.Snackbar;

public class SnackBarUtils {
    /**
     * 封装Snackbar
     * @param view
     * @param content
     */
    public static void show(View view, CharSequence content){
        final Snackbar snackbar = Snackbar.make(view, content, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        // The colour is set on the message TextView inside the Material Snackbar layout, because
        // make() takes no text-colour argument.
        TextView snackTextView = snackBarView.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(Color.WHITE); //改变显示文本颜色
        snackbar.show();
    }

    /**
     * 外部只需要传入一个string类型的资源 便会自动转换成String
     * @param view
     * @param content
     */
    public static void show(View view, @StringRes int content,Context context){
        show(view, context.getResources().getText(content));
    }
}
