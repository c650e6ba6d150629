/*
 * Collects settings for a ruler picker in plain fields. When the dialog is first created, it
 * inflates the layout, wires the confirm and cancel buttons and copies those fields into the
 * RulerPickerView. The chained setters and the two presets only change fields, so they take effect
 * only if called before onCreate runs, which a Dialog does once, on its first show. Confirm reads
 * the ruler's value back and hands it to the OnValueSelectedListener before dismissing. Cancel
 * dismisses without calling it.
 */
package com.fenmelor.calmevik.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.OnClickEvent;

/**
 * 标尺选择对话框类，继承自Dialog
 * 用于显示底部弹出的标尺选择器
 */
public class RulerPickerDialog extends Dialog {

    /**
     * 标题
     */
    private String title = "选择数值";

    /**
     * 当前选中值
     */
    private float currentValue = 160.0f;

    /**
     * 最小值
     */
    private int minValue = 100;

    /**
     * 最大值
     */
    private int maxValue = 220;

    /**
     * 步长值
     */
    private float stepValue = 1.0f;

    /**
     * 单位
     */
    private String unit = "cm";

    /**
     * 每个大刻度包含的步数
     */
    private int stepCount = 10;

    /**
     * 标尺视图
     */
    private RulerPickerView rulerPicker;

    /**
     * 标题TextView
     */
    private TextView tvTitle;

    /**
     * 确认按钮
     */
    private TextView tvConfirm;

    /**
     * 取消按钮
     */
    private TextView tvCancel;

    /**
     * 值选择监听器
     */
    private OnValueSelectedListener listener;

    /**
     * 构造函数
     * @param context 上下文
     */
    public RulerPickerDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 隐藏标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // 设置对话框内容视图
        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_ruler_picker, null);
        // The no-title request above has to run before this call, because the platform throws if a
        // window feature is requested after content is set. initView and initData follow because
        // they look up views inside this inflated tree.
        setContentView(contentView);
        
        // 初始化视图
        initView(contentView);
        
        // 初始化数据
        initData();
        
        // 设置窗口属性
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width with content height makes the window span the bottom edge of the screen,
            // sized to the ruler layout.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Plain assignment replaces whatever flags the window already had, leaving dim-behind
            // as the only one.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.BottomDialog_Animation);
            // ADJUST_NOTHING keeps the window from being resized or panned if a soft keyboard
            // opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    /**
     * 初始化视图
     * @param contentView 根视图
     */
    private void initView(View contentView) {
        // initData and both click handlers use these four fields directly, so each id has to
        // resolve inside view_ruler_picker.
        rulerPicker = contentView.findViewById(R.id.ruler_picker);
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        
        // 确认按钮监听
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (listener != null) {
                    // The value is read from the ruler at click time, so it reflects the last
                    // drag, fling or snap, not the currentValue field set before showing.
                    listener.onValueSelected(rulerPicker.getCurrentValue());
                }
                dismiss();
            }
        });
        
        // 取消按钮监听
        tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tvTitle.setText(title);
        rulerPicker.setRange(minValue, maxValue);
        rulerPicker.setStepValue(stepValue);
        rulerPicker.setUnit(unit);
        rulerPicker.setStepCount(stepCount);
        // This comes last because the ruler clamps the value to its range and rounds it to the
        // step's decimals. If it ran first, a weight of 70.26 would clamp to the ruler's default
        // 100–220 range and stay 100; in this order it becomes 70.3.
        rulerPicker.setCurrentValue(currentValue);
    }

    /**
     * 显示对话框
     */
    @Override
    public void show() {
        // Only forwards to Dialog.show. The first call triggers onCreate, which is where the
        // configured fields are pushed into the ruler.
        super.show();
    }

    /**
     * 设置标题
     * @param title 标题文本
     */
    public RulerPickerDialog setTitle(String title) {
        // Each setter only stores a field and returns this for chaining; nothing reaches the views
        // until initData runs.
        this.title = title;
        return this;
    }

    /**
     * 设置当前值
     * @param currentValue 当前值
     */
    public RulerPickerDialog setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
        return this;
    }

    /**
     * 设置范围
     * @param minValue 最小值
     * @param maxValue 最大值
     */
    public RulerPickerDialog setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        return this;
    }

    /**
     * 设置步长
     * @param stepValue 步长值
     */
    public RulerPickerDialog setStepValue(float stepValue) {
        this.stepValue = stepValue;
        return this;
    }

    /**
     * 设置单位
     * @param unit 单位文本
     */
    public RulerPickerDialog setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    /**
     * 设置步数间隔
     * @param stepCount 每个大刻度包含的步数
     */
    public RulerPickerDialog setStepCount(int stepCount) {
        this.stepCount = stepCount;
        return this;
    }

    /**
     * 设置值选择监听器
     * @param listener 监听器
     */
    public RulerPickerDialog setOnValueSelectedListener(OnValueSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置为身高选择器
     * @param currentHeight 当前身高
     */
    public RulerPickerDialog configAsHeightPicker(float currentHeight) {
        // Height preset: 50–250 cm in whole steps, with a labelled major tick every 10 cm. A
        // height of zero or below, such as an unset 0, falls back to 175.
        setTitle(getContext().getString(R.string.sport_mode_78));
        // 设置身高范围
        setRange(50, 250);
        setStepValue(1.0f);
        setUnit("cm");
        setStepCount(10);
        setCurrentValue(currentHeight > 0 ? currentHeight : 175);
        return this;
    }

    /**
     * 设置为体重选择器
     * @param currentWeight 当前体重
     */
    public RulerPickerDialog configAsWeightPicker(float currentWeight) {
        // Weight preset: 5–250 kg in 0.1 kg steps, so with stepCount 10 a major tick falls on each
        // whole kilogram. A weight of zero or below falls back to 70.
        setTitle(getContext().getString(R.string.sport_mode_79));
        // 设置体重范围，支持1位小数
        setRange(5, 250);
        setStepValue(0.1f);
        setUnit("kg");
        setStepCount(10);
        setCurrentValue(currentWeight > 0 ? currentWeight : 70);
        return this;
    }

    /**
     * 值选择监听器接口
     */
    public interface OnValueSelectedListener {
        /**
         * Called only from the confirm button, just before the dialog dismisses.
         */
        void onValueSelected(float value);
    }
}
