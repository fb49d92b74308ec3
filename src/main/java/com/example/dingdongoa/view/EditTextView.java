/*
 * Adds a clear icon, a two-decimal limit for decimal number input, a space and newline filter, an
 * optional length cap and a single text listener to an edit field. A TextWatcher does the checks:
 * beforeTextChanged saves the old text, onTextChanged trims decimals and notifies, and
 * afterTextChanged applies the cap and refreshes the icon. Corrections go through the overridden
 * setText, which reruns the watcher and also notifies the listener.
 */
package com.example.dingdongoa.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.dingdongoa.R;

public class EditTextView extends AppCompatEditText {
    //删除键图标
    private Drawable drawableClear;
    private TextChange textChange;//文本改变
    /**
     * Text as it stood just before the current edit, restored when an edit goes over maxLenth.
     */
    private String beforText;
    //最大长度
    private int maxLenth = 0;

    public EditTextView(Context context) {
        super(context);
        init(context, null);
    }

    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Only the first listener is kept and later calls are ignored; until one is set, notifications
     * are skipped.
     */
    public void addTextChange(TextChange textChange) {
        if (this.textChange == null) {
            this.textChange = textChange;
        }
    }

    /*
     * 此处做的处理比较简单，文本改变一个是修正输入金额规范，一个是文本进行输出改变
     * */
    private void init(Context context, AttributeSet attrs) {
        //清除按钮资源,addtextChangedlistener并不能覆盖收集到咯图标位置点击事件，只能自己重写ontouchevent
        drawableClear = getResources().getDrawable(R.drawable.icon_clear);
        updateIconClear();
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // The check is an exact match, so decimal input with any further flag, such as
                // signed, skips the decimal rules.
                if (getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
                    String temp = sequence.toString();
                    if (temp.contains(".")) {
                        //小数点前没有数字时清空输入
                        String first = temp.substring(0, temp.indexOf("."));
                        // E.g. ".5" has nothing before the dot, so the whole field is cleared.
                        if (first.length() <= 0) {
                            setText("");
                            return;
                        }
                        //最多保留两位小数
                        int posDot = temp.indexOf(".");
                        // E.g. "12.345": posDot is 2, and 2 + 3 = 5 is less than 6, so the text
                        // becomes "12.34".
                        if (posDot + 3 < temp.length()) {
                            temp = temp.substring(0, posDot + 3);
                            // The nested setText reruns this watcher on the shortened text, which
                            // passes and notifies; returning here keeps the over-long value from
                            // reaching the listener.
                            setText(temp);
                            setSelection(temp.length()); //保持光标在最后
                            return;
                        }
                    }
                }
                textChaget(sequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                beforText = sequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A maxLenth of 0 means no cap. E.g. with a cap of 3, typing at the end of "abc"
                // gives "abcd" with the cursor at 4, which reverts to "abc" with the cursor at 3.
                if (maxLenth != 0 && editable.toString().length() > maxLenth) {
                    int selectionStart = getSelectionStart() - 1;
                    setText(beforText);
                    // setSelection throws when the index lies outside the restored text, for
                    // example after a multi-character paste, so the exception is only logged.
                    try {
                        setSelection(selectionStart);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                updateIconClear();
            }
        });
        // Replaces any filters set earlier, including one from an XML length attribute; the filter
        // field is already set because field initializers run before the constructor body calls
        // init.
        setFilters(new InputFilter[]{filter});
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //判断触点是否是清除按钮
        int x = (int) event.getX();
        // The hit zone is the right strip, twice the right compound padding wide, and only while
        // the icon shows. Returning false on the down stops the rest of that gesture reaching this
        // view.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getCompoundDrawables()[2] != null
                && (x >= getWidth() - getCompoundPaddingRight() * 2)
                && (x < (getWidth()))) {
            setText("");
            return false;
        } else {
            super.onTouchEvent(event);
            return true;
        }
    }

    /**
     * 更新清除按钮图标
     */
    private void updateIconClear() {
        Drawable[] compoundDrawables = getCompoundDrawables();
        if (length() > 0 && isFocused()) {
            //编辑文本长度有输入值且焦点
            showIcon(true, compoundDrawables);
        } else {
            //编辑文本长度为0或者失去焦点
            showIcon(false, compoundDrawables);
        }
    }

    /**
     * @param isShow   是否显示清除图标
     * @param drawable 记录编辑文本原有的四个位置的图标，当设置图标隐藏或清除时需保留其它三个位置图标显示
     */
    private void showIcon(boolean isShow, Drawable[] drawable) {
        if (isShow) {
            // setCompoundDrawables draws at the drawable's existing bounds, so they are set here
            // to 40 by 40 pixels before it is placed.
            drawableClear.setBounds(0, 0, 40, 40);
            setCompoundDrawables(drawable[0], drawable[1], drawableClear, drawable[3]);
        } else {
            setCompoundDrawables(drawable[0], drawable[1], null, drawable[3]);
        }
    }

    //过滤空格和换行
    private InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            String content = source.toString();
            // Only a source that is exactly one space or one newline is dropped; pasted text
            // containing them passes, since null keeps the source unchanged.
            if (content.equals(" ") || content.contentEquals("\n")) {
                return "";
            }
            return null;
        }
    };

    public void setMaxLenth(int maxLenth) {
        this.maxLenth = maxLenth;
    }

    /**
     * Every programmatic setText, including clears, reverts and corrections, also notifies the
     * listener with the new text.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        textChaget(text.toString());
    }

    private void textChaget(String text) {
        if (textChange != null) {
            textChange.textChange(text);
        }
    }

    public interface TextChange {
        void textChange(String text);
    }
}
