/*
 * Binds each warning record to one list row. The effective warning type chooses the row's name,
 * how the threshold is formatted and which icon is shown. The description says "high" only when
 * the measured value is strictly above the threshold.
 */
package com.fenmelor.calmevik.appV2.ring.warning;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

import java.util.Locale;

public class AiRingWarningRecordAdapter extends BaseDidoQuickAdapter<WarningRecordResult.WarningRecordBean, BaseDidoViewHolder> {

    /**
     * Fallback for records whose own type is 0. The screen replaces it through
     * setDefaultWarningType before any rows are bound.
     */
    private int defaultWarningType = AiRingWarningRecordFragment.TYPE_HEART;

    public AiRingWarningRecordAdapter() {
        super(R.layout.item_ai_ring_warning_record);
    }

    public void setDefaultWarningType(int defaultWarningType) {
        this.defaultWarningType = defaultWarningType;
    }

    @Override
    protected void convert(BaseDidoViewHolder helper, WarningRecordResult.WarningRecordBean item) {
        // A record type of 0 takes the screen's type. For example, a type-0 record on a screen
        // built with TYPE_SPO2_LOW (3) is shown as SpO2.
        int warningType = item.getWarningType() == 0 ? defaultWarningType : item.getWarningType();
        helper.setText(R.id.tv_date, item.getWarningTime());
        helper.setText(R.id.tv_name, getWarningName(item, warningType));
        helper.setText(R.id.tv_threshold, getContext().getString(
                R.string.ai_ring_warning_record_threshold_format,
                formatWarningValue(item.getThresholdValue(), warningType)));
        helper.setText(R.id.tv_desc, item.getWarningValue() > item.getThresholdValue()
                ? getContext().getString(R.string.ai_ring_warning_record_high_desc)
                : getContext().getString(R.string.ai_ring_warning_record_low_desc));
        helper.setImageResource(R.id.iv_warning_direction, getWarningIcon(warningType));
    }

    /**
     * Only SpO2 and temperature have their own names. Both heart types, 0 and any unknown type all
     * show the heart name.
     */
    private String getWarningName(WarningRecordResult.WarningRecordBean item, int warningType) {
        if (warningType == AiRingWarningRecordFragment.TYPE_SPO2_LOW) {
            return getContext().getString(R.string.ai_ring_warning_record_spo2);
        }
        if (warningType == AiRingWarningRecordFragment.TYPE_TEMP_HIGH) {
            return getContext().getString(R.string.ai_ring_warning_record_temp);
        }
        return getContext().getString(R.string.ai_ring_warning_record_heart);
    }

    /**
     * Null gives an empty string. Temperature always gets one decimal, so 37 becomes "37.0 °C".
     * Other values drop a zero fraction, otherwise showing two decimals: 90.0 becomes "90%" for
     * SpO2, and 97.5 becomes "97.50". Locale.US keeps the decimal point a dot.
     */
    private String formatWarningValue(Float value, int warningType) {
        if (value == null) {
            return "";
        }
        if (warningType == AiRingWarningRecordFragment.TYPE_TEMP_HIGH) {
            return String.format(Locale.US, "%.1f °C", value);
        }
        String valueText = value % 1 == 0 ? String.valueOf(value.intValue())
                : String.format(Locale.US, "%.2f", value);
        if (warningType == AiRingWarningRecordFragment.TYPE_SPO2_LOW) {
            return valueText + "%";
        }
        return getContext().getString(R.string.ai_ring_warning_value_heart_format, valueText);
    }

    /**
     * Only the two low types use the low icon. All other types use the high icon.
     */
    private int getWarningIcon(int warningType) {
        if (warningType == AiRingWarningRecordFragment.TYPE_HEART_LOW
                || warningType == AiRingWarningRecordFragment.TYPE_SPO2_LOW) {
            return R.drawable.ic_ai_ring_warning_low;
        }
        return R.drawable.ic_ai_ring_warning_high;
    }
}
