/*
 * A plain View that calls its listener as soon as a finger touches it, on ACTION_DOWN, rather than
 * when the finger is lifted.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyClickView extends View {
    private OnMyClickListener mListener;

    public interface OnMyClickListener{
        void onMyClick();
    }

    public void setOnMyClickListener(OnMyClickListener listener){
        mListener = listener;
    }
    public MyClickView(Context context) {
        super(context);
        init();
    }

    public MyClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            if (mListener != null){
                mListener.onMyClick();
            }
        }

        // The listener does not consume the event; the default View handling still decides the
        // return value.
        return super.onTouchEvent(event);
    }
}
