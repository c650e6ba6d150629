/*
 * Edit text that keeps the cursor from landing inside a fixed leading name set through
 * setRobotName.
 */
package com.calmevik.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.socks.library.KLog;

/**
 * @Description:    <p>编辑框</p>
 */
public class DidoEditText extends AppCompatEditText {
    private String robotName = "";
    
    public DidoEditText(Context context) {
        super(context);
    }

    public DidoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DidoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        KLog.d("onSelectionChanged");
        // With name "Bob", tapping at index 1 moves the cursor to 3. An empty name, or text
        // shorter than the name, leaves the selection alone, and a range selection starting inside
        // the name collapses to a cursor.
        if (!TextUtils.isEmpty(robotName) && selStart <= robotName.length() &&
                getText().toString().length() >= robotName.length()) {
            setSelection(robotName.length());
        }
    }

    public void setRobotName(String name) {
        robotName = name;
    }
}
