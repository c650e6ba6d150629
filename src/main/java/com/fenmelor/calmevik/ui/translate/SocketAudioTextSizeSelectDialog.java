/*
 * Bottom-sheet slider for choosing a text size between a minimum and maximum, mapped linearly onto
 * a 0–1000 progress scale. Each progress change converts back to a size, reports it to the
 * listener straight away, and moves a floating size label over the thumb while fading the two end
 * labels as the thumb nears them. The constructor builds everything, so only the listeners need
 * setting before showDialog.
 */
package com.fenmelor.calmevik.ui.translate;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.fenmelor.calmevik.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.util.AppUtil;

public class SocketAudioTextSizeSelectDialog {

    private Context mContext;
    private OnTextSizeChangeListener mOnTextSizeChangeListener;
    private int mMinTextSize, mMaxTextSize;
    private int mTextSize;
    private BottomSheetDialog bottomSheetDialog;
    private DialogInterface.OnDismissListener onDismissListener;

    public SocketAudioTextSizeSelectDialog(Context context, int textSize_SP, int minTextSize, int maxTextSize) {
        mContext = context;
        mTextSize = textSize_SP;
        mMinTextSize = minTextSize;
        mMaxTextSize = maxTextSize;
        init();
    }

    private void init() {
        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.TrasnsparentNavBottomSheetDialog);
        View contentView = View.inflate(mContext, R.layout.dialog_set_text_size, null);
        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.setOnDismissListener(onDismissListener);

        AppCompatSeekBar mySeekbar = contentView.findViewById(R.id.my_seekbar);
        TextView tv_left_a = contentView.findViewById(R.id.tv_left_a);
        TextView tv_right_a = contentView.findViewById(R.id.tv_right_a);
        TextView tv_progress = contentView.findViewById(R.id.tv_progress);

        // Maps the size onto 0–1000 with integer math, e.g. min 12, max 32, size 22 gives (10 ×
        // 1000) / 20 = 500.
        int proIndex = (mTextSize - mMinTextSize) * 1000 / (mMaxTextSize - mMinTextSize);
        mySeekbar.setProgress(proIndex);
        tv_progress.setText(mTextSize + "");
        // The seek bar has no width before layout, which would put the label at 0, so positioning
        // is repeated once layout has run.
        mySeekbar.post(() -> setSeekBarProgress(mySeekbar, proIndex, tv_progress, tv_left_a, tv_right_a));

        mySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Inverse of the mapping above, truncated: with min 12 and max 32, progress 500
                // gives 22 and progress 499 gives 9 + 12 = 21.
                mTextSize = (mMaxTextSize - mMinTextSize) * progress / 1000 + mMinTextSize;
                tv_progress.setText(mTextSize + "");
                mySeekbar.setProgress(progress);
                setSeekBarProgress(seekBar, progress, tv_progress, tv_left_a, tv_right_a);
                if (mOnTextSizeChangeListener != null) {
                    // Fires on every progress change while dragging, not only when the touch ends.
                    mOnTextSizeChangeListener.onTextSizeChange(mTextSize);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


    }


    private void setSeekBarProgress(SeekBar seekBar, int progress,
                                    TextView progressTextView,
                                    TextView a1,
                                    TextView a2) {

        // 1. 获取滑块位置（像素）
        int x = getThumbPosition(seekBar, progress);

        // 2. dp 转换
        int dp = AppUtil.px2dip(mContext, x);

        int level = progress / 10;

        // The end labels fade out as the thumb approaches them; see calculateLeftAlpha and
        // calculateRightAlpha for the ranges.
        float alphaLeft = calculateLeftAlpha(dp);
        float alphaRight = calculateRightAlpha(dp);

        // ----------------------------
        // 3. 固定逻辑：dp 小于 7 固定 7dp + 左透明
        // ----------------------------
        if (dp < 7) {
            // Keeps the size label from sliding past the left end: anything under 7dp is pinned to
            // 7dp and the left label is hidden.
            x = AppUtil.dp2px(mContext, 7);
            alphaLeft = 0f;
        }

        // ----------------------------
        // 4. 固定逻辑：dp 大于 348 固定 348dp + 右透明
        // ----------------------------
        if (dp > 348) {
            // Likewise pins the label at 348dp on the right and hides the right label.
            x = AppUtil.dp2px(mContext, 348);
            alphaRight = 0f;
        }

        // 5. 应用文本位置
        FrameLayout.LayoutParams lp2 =
                (FrameLayout.LayoutParams) progressTextView.getLayoutParams();
        // The label is moved through its left margin, so the layout must place it in a FrameLayout
        // for this cast to hold.
        lp2.leftMargin = x;
        progressTextView.setLayoutParams(lp2);

        // 6. 应用透明度
        a1.setAlpha(alphaLeft);
        a2.setAlpha(alphaRight);
    }


    private int getThumbPosition(SeekBar seekBar, int progress) {
        int width = seekBar.getWidth();
        float percent = (float) progress / (float) seekBar.getMax();
        // Fraction of the seek bar's own maximum times its width, e.g. progress 250 of 1000 on a
        // 1000px bar gives 250px.
        return (int) (percent * width);
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        onDismissListener = dismissListener;
        bottomSheetDialog.setOnDismissListener(onDismissListener);
    }


    public void showDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();

            // Runs after show() and insets the sheet container by 14dp on each side and 20dp at
            // the bottom, but only when its layout params support margins.
            FrameLayout layout = bottomSheetDialog.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
            if (layout != null) {
                ViewGroup.LayoutParams params = layout.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    int leftRightMargin = AppUtil.dp2px(mContext, 14);
                    int bottomMargin = AppUtil.dp2px(mContext, 20);
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                    marginParams.leftMargin = leftRightMargin;
                    marginParams.rightMargin = leftRightMargin;
                    marginParams.bottomMargin = bottomMargin;
                    layout.setLayoutParams(marginParams);
                }
            }
        }
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    public void setOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        this.mOnTextSizeChangeListener = listener;
    }


    public interface OnTextSizeChangeListener {
        void onTextSizeChange(int textSize);
    }

    private float calculateLeftAlpha(int thumbDp) {
        // Hidden below 30dp, fully shown from 100dp, linear in between: 65dp gives 35 / 70 = 0.5.
        if (thumbDp < 30) return 0f;
        if (thumbDp <= 100) {
            return (thumbDp - 30) / 70f;  // 30→0，100→1
        }
        return 1f;
    }

    private float calculateRightAlpha(int thumbDp) {
        // Fully shown up to 248dp, hidden beyond 318dp, linear in between: 283dp gives 1 − 35 / 70
        // = 0.5.
        if (thumbDp > 318) return 0f;
        if (thumbDp >= 248) {
            return 1f - (thumbDp - 248) / 70f;  // 248→1，318→0
        }
        return 1f;
    }


}
