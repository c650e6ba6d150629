/*
 * Wraps an inflated seek bar and three grade labels as one control, in which progress 0, 1 or 2
 * marks exactly one label as selected. The initial grade comes from the grade XML attribute and is
 * applied before the change listener is attached, so it reaches no listener. Afterwards, both
 * drags and setGrade pass through the seek bar's change callback. That callback stores the grade,
 * updates the labels and reports the value to mOnConfirmListener.
 */
package com.calmevik.magic_voice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.magic_voice.R;

/**
 * 自定义进度条
 */
public class MySeekBar extends ConstraintLayout {

    private TextView mTvGradeOne;
    private TextView mTvGradeTwo;
    private TextView mTvGradeThree;
    private AppCompatSeekBar mSeekBar;
    /**
     * The XML attribute, setGrade and the progress listener write this value, so a drag is read
     * back through getGrade as well as reported to mOnConfirmListener.
     */
    private int mGrade = 0;
    /**
     * This field can be set directly or through setOnConfirmListener. It is called on each
     * progress change, whether from the user or from code.
     */
    public OnConfirmStringListener mOnConfirmListener;

    public MySeekBar(Context context) {
        this(context, null);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_seekbar, this, true);
        initView(context, attrs, defStyleAttr, view);

    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, View view) {
        // The common TitleBar style supplies default attribute values when neither the layout nor
        // defStyleAttr sets them.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MySeekBar, defStyleAttr,
                com.calmevik.common.R.style.TitleBar);
        try {

            mSeekBar = view.findViewById(R.id.seek_bar);
            mTvGradeOne = view.findViewById(R.id.tv_grade_1);
            mTvGradeTwo = view.findViewById(R.id.tv_grade_2);
            mTvGradeThree = view.findViewById(R.id.tv_grade_3);


            // A missing grade attribute gives 0, which selects the first label.
            mGrade = ta.getInteger(R.styleable.MySeekBar_grade, 0);
            setSeek(mGrade, true);

        } finally {
            // Recycling in finally releases the attribute array even if a view lookup or setSeek
            // throws.
            ta.recycle();
        }

        // The listener is attached only after the initial setSeek, so the grade from XML does not
        // call mOnConfirmListener.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mGrade = progress;
                // False avoids writing the value back to the seek bar that just reported it.
                setSeek(progress, false);
                if (mOnConfirmListener != null) mOnConfirmListener.onConfirm(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * With isSeekBar true, the seek bar is moved as well. Progress outside 0..2 leaves the label
     * selection as it was.
     */
    private void setSeek(int progress, boolean isSeekBar) {
        if (isSeekBar) mSeekBar.setProgress(progress);

        if (progress == 0) {
            mTvGradeOne.setSelected(true);
            mTvGradeTwo.setSelected(false);
            mTvGradeThree.setSelected(false);
        } else if (progress == 1) {
            mTvGradeOne.setSelected(false);
            mTvGradeTwo.setSelected(true);
            mTvGradeThree.setSelected(false);
        } else if (progress == 2) {
            mTvGradeOne.setSelected(false);
            mTvGradeTwo.setSelected(false);
            mTvGradeThree.setSelected(true);
        }
    }


    // 对外的获取当前级别的方法
    public int getGrade() {
        return mGrade;
    }

    /**
     * mGrade is set here, and the change callback sets it again when setProgress changes the bar.
     * In that case mOnConfirmListener also receives the value.
     */
    public void setGrade(int grade) {
        this.mGrade = grade;
        setSeek(grade, true);
    }

    public void setOnConfirmListener(OnConfirmStringListener listener) {
        this.mOnConfirmListener = listener;
    }

}
