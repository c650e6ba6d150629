/*
 * Builds and immediately shows a centered dialog with a single wheel of seven sleep-duration
 * choices. Three labels come from string resources and four are built from a minute count plus a
 * unit string. The wheel's value is the option's index from 0 to 6 and starts at 2; setPicketValue
 * can move it after construction. Cancel and confirm each close the dialog first and then call the
 * PickerCallback, and confirm passes the selected index.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.widget.CommonDialog;
import com.shawnlin.numberpicker.NumberPicker;

public class SleepTimePickerCustom {
    private static final String TAG = "SleepTimePickerCustom";

    private final CommonDialog bottomDialog;
    private final NumberPicker picker;
    /**
     * The dialog is shown before its views are filled, so the title and options are set while it
     * is already on screen. callback must be non-null because both buttons call it without a
     * check.
     */
    public SleepTimePickerCustom(Context mContext, String title, final PickerCallback callback) {
        View view = View.inflate(mContext, R.layout.dialog_sleep_play_time_set, null);
        bottomDialog = new CommonDialog(mContext, view);
        bottomDialog.setWidth(R.dimen.dp_350);
        bottomDialog.setGravity(Gravity.CENTER);
        bottomDialog.showDialog();
        boolean isNight = isNightMode(mContext);
        LogUtil.d(TAG + "test==>CalmevikAi：SleepTimePickerCustom 弹窗已展示，isNightMode=" + isNight);

        ((TextView) view.findViewById(R.id.tv_title)).setText(title);

        picker = view.findViewById(R.id.picker);
        // Order matters: the callback receives a position in this array, so 3 means the 15-minute
        // option and 6 the 90-minute one.
        String[] values = new String[]{
                mContext.getString(R.string.cd_sleep_151),
                mContext.getString(R.string.cd_sleep_152),
                mContext.getString(R.string.cd_sleep_153),
                "15 " + mContext.getString(R.string.cd_sleep_25),
                "30 " + mContext.getString(R.string.cd_sleep_25),
                "60 " + mContext.getString(R.string.cd_sleep_25),
                "90 " + mContext.getString(R.string.cd_sleep_25)
        };
        picker.setMinValue(0);
        // With displayed values set, the wheel runs from 0 to 6 and shows the label at each index
        // instead of the number.
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        int defaultIndex = 2;
        picker.setValue(defaultIndex);
        LogUtil.d(TAG + "test==>CalmevikAi：SleepTimePickerCustom 初始化睡眠时长选项完成，defaultIndex=" + picker.getValue());

        View cancel = view.findViewById(R.id.tv_cancel);
        View confirm = view.findViewById(R.id.tv_confirm);
        // Each button is wired only if the layout contains it.
        if (cancel != null) {
            cancel.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    bottomDialog.dismissDialog();
                    LogUtil.d(TAG + "test==>CalmevikAi：SleepTimePickerCustom 点击取消");
                    callback.setCancel();
                }
            });
        }
        if (confirm != null) {
            confirm.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    bottomDialog.dismissDialog();
                    LogUtil.d(TAG + "test==>CalmevikAi：SleepTimePickerCustom 点击确认，selectedIndex=" + picker.getValue());
                    callback.setDate(picker.getValue());
                }
            });
        }
    }

    /**
     * Takes an option index from 0 to 6, not a number of minutes.
     */
    public void setPicketValue(int defaultIndex){
        picker.setValue(defaultIndex);
        LogUtil.d(TAG + "test==>CalmevikAi：SleepTimePickerCustom 外部设置默认选中值，selectedIndex=" + defaultIndex);
    }

    /**
     * Masks uiMode down to its night bits; here the result is only logged.
     */
    private boolean isNightMode(Context context) {
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    public interface PickerCallback {
        void setDate(int selectedIndex);

        void setCancel();
    }
}
