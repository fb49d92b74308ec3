/*
 * Turns an edit field into an amount input with a clear icon, a space and newline filter, an
 * optional length cap and a single text listener. In onTextChanged each edit is cut to two
 * decimals, a lone dot becomes "0.", and a leading zero not followed by a dot is undone. Text that
 * survives these checks is passed on. beforeTextChanged keeps the previous text for reverts, and
 * afterTextChanged applies the cap and refreshes the icon.
 */
package com.example.dingdongoa.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.dingdongoa.R;

public class MoneyEditTextView extends AppCompatEditText {
    //删除键图标
    private Drawable drawableClear;
    /**
     * Text before the current edit, restored when a leading zero or the length cap is rejected.
     */
    private String beforText;
    //最大长度
    private int maxLenth = 0;

    public MoneyEditTextView(Context context) {
        super(context);
        init(context, null);
    }

    public MoneyEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Only the first listener given to addTextChange is kept; while it is null, notifications are
     * skipped.
     */
    private TextChange textChange;

    /*
     * 文本改变回调
     * */
    public interface TextChange {
        void textChange(String text);

    }

    public void addTextChange(TextChange textChange) {
        if (this.textChange == null) {
            this.textChange = textChange;
        }
    }

    /*
     * 输入文本过滤规则
     * */
    private void init(Context context, AttributeSet attrs) {
        //清除按钮资源,addtextChangedlistener并不能覆盖收集到咯图标位置点击事件，只能自己重写ontouchevent
        drawableClear = getResources().getDrawable(R.drawable.icon_clear);
        updateIconClear();
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (sequence.toString().contains(".")) {
                    // Counts the characters after the first dot. E.g. "1.234": 5 - 1 - 1 = 3
                    // exceeds 2, so the text is cut to "1.23".
                    if (sequence.length() - 1 - sequence.toString().indexOf(".") > 2) {
                        sequence = sequence.toString().subSequence(0, sequence.toString().indexOf(".") + 2 + 1);
                        // No return follows, so the checks below and the final notify run on the
                        // shortened text, after the nested setText has already notified once.
                        setText(sequence);
                        setSelection(sequence.length());
                    }
                }
                // Turns a lone "." into "0." and puts the cursor after the dot, at index 2.
                if (sequence.toString().trim().substring(0).equals(".")) {
                    sequence = "0" + sequence;
                    setText(sequence);
                    setSelection(2);
                }

                // E.g. "05" reverts to the previous text with the cursor at 1 (0 if it was empty),
                // while "0.5" passes.
                // A single "0" is allowed.
                if (sequence.toString().startsWith("0")
                        && sequence.toString().trim().length() > 1) {

                    // Index 1 exists because the text is at least as long as its trimmed form,
                    // which is longer than 1.
                    if (!sequence.toString().substring(1, 2).equals(".")) {
                        // setText reruns this watcher and notifies with the restored text;
                        // returning skips notifying with the rejected one.
                        setText(beforText);
                        setSelection(Math.min(1, length()));
                        return;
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
                // A maxLenth of 0 means no cap. E.g. with a cap of 5, typing at the end of "12.34"
                // gives six characters with the cursor at 6, and the old text comes back with the
                // cursor at 5.
                if (maxLenth != 0 && editable.toString().length() > maxLenth) {
                    int selectionStart = getSelectionStart() - 1;
                    setText(beforText);
                    // setSelection throws when the index falls outside the restored text, so the
                    // exception is only logged.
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
        // field is already set because field initializers run before the constructor body.
        setFilters(new InputFilter[]{filter});
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //判断触点是否是清除按钮
        int x = (int) event.getX();
        // Right strip twice the right compound padding wide, only while the icon shows. Returning
        // false on the down stops the rest of that gesture reaching this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getCompoundDrawables()[2] != null
                && (x >= getWidth() - getCompoundPaddingRight() * 2)
                && (x < (getWidth()))) {
            // Clearing goes through setText, so the listener receives the empty text and the
            // watcher hides the icon.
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
            // The drawable is drawn at the bounds set here, 40 by 40 pixels, because
            // setCompoundDrawables does not size it.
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
            // Drops only a source that is exactly one space or one newline; pasted text containing
            // them passes, since null keeps the source.
            if (content.equals(" ") || content.contentEquals("\n")) {
                return "";
            }
            return null;
        }
    };

    public void setMaxLenth(int maxLenth) {
        this.maxLenth = maxLenth;
    }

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
}
