/*
 * Shows a bottom sheet listing alarm sounds. Tapping a row highlights it, plays its file and
 * reports the chosen AlarmVoiceData to the registered listener. The caller passes the list and the
 * starting index with setAlarmVoiceList before the dialog is first shown, because onCreate builds
 * the adapter from them. setShowLog later applies the list and index again and shows the dialog.
 * Playback goes through AudioPlayerManager and is released both by the dismiss button and by
 * cancel.
 */
package com.fenmelor.calmevik.newui.alarm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogAlarmVoiceBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class AlarmVoiceDialog extends BottomSheetDialog {

    private Context context;
    private DialogAlarmVoiceBinding binding;
    private List<AlarmVoiceData> mAlarmBody;
    private int selectPosition;

    /**
     * Only stores the values; they take effect in onCreate or in setShowLog. The list must not be
     * null by then, since both call isEmpty on it.
     */
    public void setAlarmVoiceList(List<AlarmVoiceData> alarmBodyList,int selectPosition) {
        this.mAlarmBody = alarmBodyList;
        this.selectPosition = selectPosition;
    }

    public AlarmVoiceDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_alarm_voice, null);
        binding = DialogAlarmVoiceBinding.bind(inflate);
        setContentView(binding.getRoot());
        initData();
        initEvent();
    }

    private void initEvent() {
        // dismiss() does not pass through cancel(), so this path releases the player itself.
        binding.voiceDismiss.setOnClickListener(v->{
            AudioPlayerManager.getInstance(context).release();
            dismiss();
        });
    }

    @Override
    public void cancel() {
        super.cancel();
        AudioPlayerManager.getInstance(context).release();
    }

    private AlarmVoiceAdapter mAdapter;
    private void initData() {
        mAdapter = new AlarmVoiceAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        binding.alarmVoiceRy.setLayoutManager(manager);
        binding.alarmVoiceRy.setAdapter(mAdapter);//adapter配置
        // The position is checked against the current data so a stale click index never reads past
        // the list.
        mAdapter.setMyCustomListener((adapter , v , position) -> {
            List<AlarmVoiceData> list = mAdapter.getData();
            if (position < list.size()) {
                // currentPosition marks the highlighted row, and notifyDataSetChanged rebinds
                // every row so the old highlight is cleared too.
                mAdapter.currentPosition = position;
                mAdapter.notifyDataSetChanged();
                AlarmVoiceData alarmVoiceData = list.get(position);
                AudioPlayerManager.getInstance(context).playAudio(alarmVoiceData.getFileUrl());
                if (onAlarmVoiceChangeListener != null){
                    onAlarmVoiceChangeListener.onAlarmVoiceChange(alarmVoiceData);
                }
            }
        });

        if (!mAlarmBody.isEmpty()) {
            // currentPosition is set before setList so the first bind already shows the
            // preselected row. With an empty list neither is set and no row is highlighted.
            mAdapter.currentPosition = selectPosition;
            mAdapter.setList(mAlarmBody);
        }
    }

    public void setShowLog(int selectPosition) {
        if (!mAlarmBody.isEmpty()) {
            mAdapter.currentPosition = selectPosition;
            mAdapter.setList(mAlarmBody);
        }
        show();
    }

    public OnAlarmVoiceChangeListener onAlarmVoiceChangeListener;

    public void setOnAlarmVoiceChangeListener(OnAlarmVoiceChangeListener onAlarmBodyChangeListener) {
        onAlarmVoiceChangeListener = onAlarmBodyChangeListener;
    }

    public interface OnAlarmVoiceChangeListener{
        void onAlarmVoiceChange(AlarmVoiceData alarmVoicesBean);
    }


}
