/*
 * A text view that tracks a checked flag and shows it by swapping its background and text color.
 */
package com.example.dingdongoa.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.example.dingdongoa.R;

@SuppressLint("AppCompatCustomView")
public class MyCheckView extends TextView {
    private boolean isCheck = false;

    public MyCheckView(Context context) {
        super(context);
    }

    public MyCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this method changes the look; the flag starts false, but the view keeps the background
     * from its layout until setCheck is first called.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        if (check) {
            setBackgroundResource(R.drawable.bg_check_25);
            setTextColor(getResources().getColor(R.color.yello));
        } else {
            setBackgroundResource(R.drawable.bg_gray2_25);
            setTextColor(getResources().getColor(R.color._C1C1CB));
        }
    }

    public boolean isCheck() {
        return isCheck;
    }

}
