/*
 * Pulls stored workout records off the connected device and uploads each one.
 * checkSportHistoryData registers one listener that routes frames by byte 3, then requests the
 * record list; a non-empty list raises a prompt. Confirming walks hisSportTimeList from its head,
 * fetching each record's parts in a chain (base, segments, heart rate, speed, step frequency,
 * GPS), where each final reply requests the next part. After the GPS part the record is uploaded,
 * and updateSportData drops the head and repeats until the list is empty, then removes the
 * listener and calls the callback.
 */
package com.fenmelor.calmevik.newui.sports.checker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.newui.sports.SportUtil;
import com.fenmelor.calmevik.newui.sports.bean.UploadSportsHistoryRequest;
import com.fenmelor.calmevik.newui.sports.bean.UploadSportsResult;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新运动检查器
 * <p>
 * 负责从设备获取历史运动数据并上传到服务器。
 * 处理运动数据的同步、上传和状态管理。
 */
public class UpdateSportChecker {

    private final Activity activity;
    private final BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private final CommonViewModel commonViewModel;

    private CommonDialog commonDialog;
    private LoadingDialog mLoadingDialog;
    /**
     * Keys parsed from the list frame, six frame bytes each; the head is the record being fetched.
     */
    private List<String> hisSportTimeList = new ArrayList<>();
    /**
     * Appended to every follow-up command for the record in progress.
     */
    private String currentSportTime = "";
    /**
     * Kept so the same instance can be removed at list end (0xFF), after the last upload, or in
     * onPause.
     */
    private BluetoothDeviceViewModel.SimpleNotifyListener listener;
    /**
     * Created by the base frame and filled by each later part of the current record.
     */
    private UploadSportsHistoryRequest request;

    public interface OnUpdateCheckCallback {
        void onUpdateSuccess();
    }

    private OnUpdateCheckCallback callback;

    public UpdateSportChecker(Activity activity, OnUpdateCheckCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.bluetoothDeviceViewModel =
                new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        this.commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
    }

    /**
     * 检查运动历史数据
     * <p>
     * 从设备获取历史运动数据并处理上传流程。
     */
    public void checkSportHistoryData() {
        // Does nothing when not connected or when the product entry lacks sport-health support.
        if (BluetoothDeviceViewModel.isConnected()) {
            if (!checkIsSupportSportHealth()) {
                return;
            }
            listener = new BluetoothDeviceViewModel.SimpleNotifyListener() {
                @Override
                public void onNotify(byte[] data) {
                    // Frames shorter than five bytes, without the 0xA5 0xBD header, or of an
                    // unlisted type are ignored; for type 0x06, byte 4 of 0xFF removes the
                    // listener and any other value is a record list.
                    if (data != null && data.length >= 5) {
                        if (data[0] == (byte) 0xA5 && data[1] == (byte) 0xBD) {
                            if (data[3] == (byte) 0x06) {
                                if (data[4] == (byte) 0xFF) {
                                    bluetoothDeviceViewModel.removeNotifyListener(listener);
                                } else {
                                    initSportHistoryList(data);
                                }
                            } else if (data[3] == (byte) 0x03) {
                                saveSportRecordBase(data);
                            } else if (data[3] == (byte) 0x04) {
                                saveSportSegmentsData(data);
                            } else if (data[3] == (byte) 0x07) {
                                saveHeartRateDetails(data);
                            } else if (data[3] == (byte) 0x08) {
                                saveSpeedDetails(data);
                            } else if (data[3] == (byte) 0x09) {
                                saveStepFrequencyDetails(data);
                            } else if (data[3] == (byte) 0x0A) {
                                saveGpsTracks(data);
                            }
                        }
                    }
                }
            };
            bluetoothDeviceViewModel.addNotifyListener(listener);
            bluetoothDeviceViewModel.sendDataSafety("aabd0106", true);
        }
    }

    /**
     * 初始化历史运动记录列表
     *
     * @param data 设备返回的数据
     */
    private void initSportHistoryList(byte[] data) {
        hisSportTimeList.clear();
        // Byte 4 is the entry count, and entry i occupies bytes i*6+5 to i*6+10. Example: with
        // count 2 and a 16-byte frame, entry 0 (bytes 5..10) is read, but entry 1 ends at 16 >=
        // 16, so the loop stops and it is dropped.
        int lengthNum = data[4] & 0xFF;
        for (int i = 0; i < lengthNum; i++) {
            int starInt = i * 6 + 5;
            int endInt = i * 6 + 10;
            if (endInt >= data.length) {
                LogUtil.d("数据长度不够" + starInt + "4==" + data.length);
                break;
            }
            hisSportTimeList.add(SportUtil.toHexWithPadding(data[starInt])
                    + SportUtil.toHexWithPadding(data[i * 6 + 6])
                    + SportUtil.toHexWithPadding(data[i * 6 + 7])
                    + SportUtil.toHexWithPadding(data[i * 6 + 8])
                    + SportUtil.toHexWithPadding(data[i * 6 + 9])
                    + SportUtil.toHexWithPadding(data[i * 6 + 10]));
        }
        // The prompt appears only when at least one key was parsed; otherwise the flow ends here
        // with the listener still registered.
        if (!hisSportTimeList.isEmpty()) {
            hisSportTimeList.forEach(item -> LogUtil.d("历史运动时间" + item));
            showSportCommonTipDialog();
        }
    }

    /**
     * 显示运动通用提示对话框
     */
    public void showSportCommonTipDialog() {
        // Built once and reused, keeping its first click handlers; back and outside touches cannot
        // dismiss it, so a button must be chosen.
        if (commonDialog == null) {
            View dialogView = View.inflate(activity, R.layout.dialog_sport_common_tip, null);
            commonDialog = new CommonDialog(activity, dialogView);
            commonDialog.setGravity(Gravity.CENTER);
            commonDialog.setWidth(-1);
            commonDialog.setCancelable(false);
            commonDialog.setCanceledOnTouchOutside(false);
            commonDialog.showDialog();
            TextView tip_small_title = (TextView) dialogView.findViewById(R.id.tip_small_title);
            TextView tip_desc = (TextView) dialogView.findViewById(R.id.tip_desc);
            TextView tip_big_title = (TextView) dialogView.findViewById(R.id.tip_big_title2);
            tip_small_title.setVisibility(View.GONE);
            tip_desc.setVisibility(View.GONE);
            tip_big_title.setVisibility(View.VISIBLE);
            tip_big_title.setText(activity.getString(R.string.sport_mode_168));
            TextView btn_confirm = (TextView) dialogView.findViewById(R.id.btn_confirm);
            TextView btn_cancel = (TextView) dialogView.findViewById(R.id.btn_cancel);
            btn_cancel.setVisibility(View.VISIBLE);
            btn_confirm.setText(activity.getString(R.string.sport_mode_169));
            btn_cancel.setText(activity.getString(R.string.sport_mode_170));
            // Confirm starts the fetch chain behind the loading dialog; cancel sends the
            // 0705-prefixed command for every key, as updateSportData does after a successful
            // upload, and leaves the list as it is.
            btn_confirm.setOnClickListener(v -> {
                commonDialog.dismissDialog();
                showLoadingDialog();
                getSportHisData();
            });
            btn_cancel.setOnClickListener(v -> {
                commonDialog.dismissDialog();
                hisSportTimeList.forEach(item -> bluetoothDeviceViewModel.sendDataSafety("aabd0705" + item, true));
            });
        } else if (!commonDialog.isShowing()) {
            commonDialog.showDialog();
        }
    }

    /**
     * 获取历史运动数据
     */
    private void getSportHisData() {
        // Takes the list head, which updateSportData removes after each upload; the list must not
        // be empty or get(0) throws.
        currentSportTime = hisSportTimeList.get(0);
        bluetoothDeviceViewModel.sendDataSafety("aabd0703" + currentSportTime, true);
    }

    /**
     * 保存运动记录基础信息
     *
     * @param data 设备返回的数据
     */
    private void saveSportRecordBase(byte[] data) {
        // Each base frame replaces the request, then the segment data of the same record is asked
        // for.
        request = new UploadSportsHistoryRequest(data);
        bluetoothDeviceViewModel.sendDataSafety("aabd0704" + currentSportTime, true);
    }

    /**
     * 保存运动分段数据
     *
     * @param data 设备返回的数据
     */
    private void saveSportSegmentsData(byte[] data) {
        request.saveSportSegmentsData(data);
        // Segment data may span several frames; only the one with byte 4 equal to 0xFF requests
        // heart rate.
        if (data[4] == (byte) 0xFF) {
            bluetoothDeviceViewModel.sendDataSafety("aabd0707" + currentSportTime,
                    true);
        }
    }

    /**
     * 保存心率详细数据
     *
     * @param data 设备返回的数据
     */
    private void saveHeartRateDetails(byte[] data) {
        request.saveHeartRateDetails(data);
        // In detail frames, byte 5 equal to 2 marks the last part; only then is the next detail
        // type requested.
        if ((data[5] & 0xFF) == 2) {
            bluetoothDeviceViewModel.sendDataSafety("aabd0708" + currentSportTime,
                    true);
        }
    }

    /**
     * 保存速度详细数据
     *
     * @param data 设备返回的数据
     */
    private void saveSpeedDetails(byte[] data) {
        request.saveSpeedDetails(data);
        if ((data[5] & 0xFF) == 2) {
            bluetoothDeviceViewModel.sendDataSafety("aabd0709" + currentSportTime,
                    true);
        }
    }

    /**
     * 保存步频详细数据
     *
     * @param data 设备返回的数据
     */
    private void saveStepFrequencyDetails(byte[] data) {
        request.saveStepFrequencyDetails(data);
        if ((data[5] & 0xFF) == 2) {
            bluetoothDeviceViewModel.sendDataSafety("aabd070a" + currentSportTime,
                    true);
        }
    }

    /**
     * 保存GPS轨迹数据
     *
     * @param data 设备返回的数据
     */
    private void saveGpsTracks(byte[] data) {
        request.saveGpsTracks(data);
        // On the final GPS frame, the stop time is taken from the last track point when any
        // exists, and the record is uploaded.
        if ((data[5] & 0xFF) == 2) {
            if (!request.getGpsTracks().isEmpty()) {
                request.setStopTime(request.getGpsTracks().get(request.getGpsTracks().size() - 1).getTrackTime());
            }
            saveSportRecord(request);
        }
    }

    /**
     * 保存运动记录到服务器
     *
     * @param request 上传请求对象
     */
    public void saveSportRecord(UploadSportsHistoryRequest request) {
        RetrofitRequest.sendPostBodyRequest("http://api.vendor.example/mystery/sport/detail", request,
                UploadSportsResult.class, new RetrofitRequest.ResultHandler<UploadSportsResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(UploadSportsResult result) {
                        // Codes 200 and 500 count as success; other codes and transport failures
                        // count as failure, and both continue to the next record.
                        updateSportData(
                                result.getCode() == 200 ||
                                        result.getCode() == 500
                        );
                    }

                    @Override
                    public void onAfterFailure() {
                        updateSportData(false);
                    }
                });
    }

    /**
     * 更新运动数据状态
     *
     * @param isSuccess 是否成功
     */
    private void updateSportData(Boolean isSuccess) {
        // Success sends the 0705 command for the current key; in both cases the head is removed,
        // so a failed record is not retried in this run. Example: with keys [A, B], A fails and B
        // is fetched; B succeeds and the list empties, so the flow finishes.
        if (!hisSportTimeList.isEmpty()) {
            if (isSuccess) {
                bluetoothDeviceViewModel.sendDataSafety(
                        "aabd0705" + currentSportTime, true);
            }
            hisSportTimeList.remove(0);
            if (!hisSportTimeList.isEmpty()) {
                getSportHisData();
            } else {
                // The callback fires on the UI thread whatever the outcome; the toast depends only
                // on the last record's result.
                activity.runOnUiThread(() -> {
                    bluetoothDeviceViewModel.removeNotifyListener(listener);
                    hideLoadingDialog();
                    if (callback != null) {
                        callback.onUpdateSuccess();
                    }
                    if (isSuccess) {
                        ToastUtils.show(activity.getString(R.string.sport_mode_171));
                    }
                });
            }
        }
    }

    /**
     * 显示加载对话框
     */
    private void showLoadingDialog() {
        // Created lazily once and made non-cancelable, so back does not close it mid-sync.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(activity);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    /**
     * 隐藏加载对话框
     */
    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 检查是否支持同步运动健康数据
     *
     * @return 是否支持
     */
    private boolean checkIsSupportSportHealth() {
        // Support is looked up by the connected device's name in the product list; a missing name
        // or entry means unsupported.
        if (BluetoothDeviceViewModel.isConnected() &&
                BluetoothDeviceViewModel.connectingDevice != null &&
                !TextUtils.isEmpty(BluetoothDeviceViewModel.connectingDevice.getName())) {
            CalmevikProductBean.ChildrenBean childrenBean =
                    commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
            return childrenBean != null &&
                    childrenBean.isSupportSportHealth();
        }
        return false;
    }

    /**
     * Unregisters the listener, so a running sync stops receiving frames until
     * checkSportHistoryData is called again.
     */
    public void onPause() {
        if (listener != null) {
            bluetoothDeviceViewModel.removeNotifyListener(listener);
        }
    }

    /**
     * Closes both dialogs but leaves the listener registered; onPause removes it.
     */
    public void destroy() {
        hideLoadingDialog();
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismissDialog();
        }
    }
}
