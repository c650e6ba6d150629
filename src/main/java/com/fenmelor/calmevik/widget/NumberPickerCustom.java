/*
 * Shows a bottom sheet with a NumberPicker listing values from min to max in equal steps, plus one
 * extra last entry taken from a string resource. The picker works on indexes, which are converted
 * back to values only on confirm. Choosing the extra entry reports -1. The int constructors wrap
 * the callback to round the float result, and every constructor leads to the last one, which
 * builds the dialog; show must be called to display it.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Locale;

public class NumberPickerCustom {
    private final NumberPicker numberPicker;
    private final BottomSheetDialog bottomDialog;
    private float minValue;
    private float stepValue;

    /**
     * @param context 上下文
     * @param mDefaultValue 默认值
     * @param callBack 回调
     */
    public NumberPickerCustom(Context context, int maxValue, int minValue, int stepValue,
                              int mDefaultValue, PickerCallback callBack){
        // Math.round turns the float value back into an int for integer callers, and -1 for the
        // extra entry stays -1.
        this(context, null, maxValue, minValue, stepValue, mDefaultValue, new FloatPickerCallback() {
            @Override
            public void setData(float data) {
                callBack.setData(Math.round(data));
            }
        });
    }

    public NumberPickerCustom(Context context, String title,int maxValue, int minValue, int stepValue,
                              int mDefaultValue, PickerCallback callBack){
        this(context, title, maxValue, minValue, stepValue, mDefaultValue, new FloatPickerCallback() {
            @Override
            public void setData(float data) {
                callBack.setData(Math.round(data));
            }
        });
    }

    public NumberPickerCustom(Context context, String title,float maxValue, float minValue, float stepValue,
                              float mDefaultValue, FloatPickerCallback callBack){
        this(context, title, maxValue, minValue, stepValue, mDefaultValue, null, callBack);
    }

    public NumberPickerCustom(Context context, String title,float maxValue, float minValue, float stepValue,
                              float mDefaultValue, String unit, FloatPickerCallback callBack){
        this.minValue = minValue;
        this.stepValue = stepValue;
        bottomDialog = getBottomDialog(context, R.layout.dialog_number_picker, dpToPx(context, 329));
        bottomDialog.setCanceledOnTouchOutside(false);
        numberPicker = bottomDialog.findViewById(R.id.pic_num);

        // 设置标题
        TextView tvTitle = bottomDialog.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            tvTitle.setText(title);
        }

        // 设置单位
        TextView unitView = bottomDialog.findViewById(R.id.tv_unit);
        if (unitView != null) {
            unitView.setVisibility(TextUtils.isEmpty(unit) ? View.GONE : View.VISIBLE);
            unitView.setText(unit);
        }

        // stepValue must be nonzero. Example: min 1, max 2, step 0.5 gives selectSize 2, entries
        // "1.0", "1.5", "2.0" at indexes 0 to 2, the extra entry at index 3, and a picker range of
        // 0 to 3.
        int selectSize = Math.round((maxValue - minValue) / stepValue);
        String[] String_selected = new String[selectSize + 2];
        for (int i = 0; i < selectSize + 1; i++) {
            float value = minValue + i * stepValue;
            String_selected[i] = formatValue(value, stepValue);
        }
        String_selected[selectSize + 1] = context.getString(R.string.sa_main_3);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(selectSize + 1);
        numberPicker.setDisplayedValues(String_selected);
        // 设置默认值，默认值不大于0时选中最后一项
        int defaultIndex = mDefaultValue > 0 ? Math.max(0, Math.min(Math.round((mDefaultValue - minValue) / stepValue), selectSize)) : selectSize + 1;
        numberPicker.setValue(defaultIndex);

        View cancelView = bottomDialog.findViewById(R.id.cancel);
        View confirmView = bottomDialog.findViewById(R.id.confirm);
        if (cancelView != null) {
            cancelView.setOnClickListener((v)->{
                bottomDialog.dismiss();
            });
        }
        if (confirmView != null) {
            confirmView.setOnClickListener((v)->{
                bottomDialog.dismiss();
                int select_i = numberPicker.getValue();
                float value;
                // 最后一项返回-1
                if (select_i == String_selected.length - 1) {
                    value = -1;
                } else {
                    // 通过索引计算实际值
                    value = this.minValue + select_i * this.stepValue;
                }
                callBack.setData(value);
            });
        }
    }

    /**
     * Whole-number steps show rounded integers. Other steps show one decimal with Locale.US, so
     * the separator is always a dot whatever the device language.
     */
    private String formatValue(float value, float step) {
        if (Math.abs(step - Math.round(step)) < 0.0001f) {
            return String.valueOf(Math.round(value));
        } else {
            return String.format(Locale.US, "%.1f", value);
        }
    }

    /**
     * Makes the sheet container transparent, wrap-content in height and without padding, and
     * ignores the bottom gesture inset so the sheet sits flush with the screen edge.
     */
    private BottomSheetDialog getBottomDialog(Context context, Integer resLayoutId, int height) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.TrasnsparentBottomSheetDialog_device);
        bottomSheetDialog.setContentView(resLayoutId);
        bottomSheetDialog.setCancelable(true);
        final FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(R.color.colorTransparent);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bottomSheet.setLayoutParams(layoutParams);

            bottomSheet.setPadding(0, 0, 0, 0);
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setGestureInsetBottomIgnored(true);
        }
        return bottomSheetDialog;
    }
    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }

    public void show(){bottomDialog.show();}

    public void setValue(int defVal){
        setValue((float)defVal);
    }

    /**
     * Unlike the constructor, this neither clamps the index nor maps non-positive values to the
     * extra entry.
     */
    public void setValue(float defVal){
        int index = Math.round((defVal - minValue) / stepValue);
        numberPicker.setValue(index);
    }

    public interface PickerCallback{
        void setData(int data);
    }

    public interface FloatPickerCallback{
        void setData(float data);
    }
}
