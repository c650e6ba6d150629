/*
 * Runs one on-demand heart rate, blood oxygen or body temperature measurement on a connected ring
 * inside a centered, dimmed dialog, and shows the outcome. newInstance stores the measure type in
 * the arguments, and onCreate reads it back. onViewCreated sets up the views, sends the start
 * command through the ring SDK and registers for EventBus messages. Each SDK callback is handled
 * on the UI thread, and only the first positive reading is accepted. When the view is destroyed,
 * the measurement is stopped and an accepted value is posted to the server once; a code-200 reply
 * is broadcast on EventBus.
 */
package com.fenmelor.calmevik.newui.sports.device;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.DialogMeasureBinding;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.newui.sports.bean.HeartRateBatchSaveRequest;
import com.fenmelor.calmevik.newui.sports.bean.Spo2BatchSaveRequest;
import com.fenmelor.calmevik.newui.sports.bean.TemperatureBatchSaveRequest;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.measure.MeasureResult;
import com.obdevex.ringsdk.measure.MeasureResultCallback;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RingMeasureDialogFragement extends DialogFragment {

    /**
     * Measure type codes are passed unchanged to the SDK's instantMeasurement and tested in every
     * switch below. Any other value falls back to heart-rate text, icon and reading, but yields an
     * upload value of 0, so nothing is uploaded for it.
     */
    public static final int TYPE_HEART_RATE = 1;
    public static final int TYPE_SPO2 = 2;
    public static final int TYPE_BODY_TEMP = 6;

    private static final String ARG_MEASURE_TYPE = "measure_type";
    private static final String TAG = "RingMeasureDialogFragement";
    /**
     * Second argument of instantMeasurement: begins or ends a measurement of the given type.
     */
    private static final int OPERATION_START = 1;
    private static final int OPERATION_END = 2;

    private DialogMeasureBinding binding;
    /**
     * True from the start command until a result, a failure or a stop, so stopMeasure sends the
     * end command at most once per start.
     */
    private boolean isMeasuring;
    /**
     * Set once the first valid reading is accepted; later callbacks are then ignored and the
     * upload is allowed.
     */
    private boolean hasResult;
    /**
     * Keeps uploadFinalMeasureValue to one request even if it is reached again.
     */
    private boolean hasUploadedFinalValue;
    /**
     * Raw reading kept for the upload; stays 0 until a valid reading arrives.
     */
    private float lastMeasureValue;
    private int measureType = TYPE_HEART_RATE;

    /**
     * The type travels in the arguments bundle so a recreated fragment still knows it; onCreate
     * defaults to heart rate when the argument is missing.
     */
    public static RingMeasureDialogFragement newInstance(int measureType) {
        RingMeasureDialogFragement fragement = new RingMeasureDialogFragement();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_MEASURE_TYPE, measureType);
        fragement.setArguments(bundle);
        return fragement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialogTheme);
        if (getArguments() != null) {
            measureType = getArguments().getInt(ARG_MEASURE_TYPE, TYPE_HEART_RATE);
        }
    }

    /**
     * Only event code 400 is handled. If the view model still reports a connection, the event is
     * ignored. Otherwise a toast is shown and the dialog closes, which runs onDestroyView and so
     * stops the measurement.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap message) {
        if (message.getEventCode() == 400) {
            if (BluetoothDeviceViewModel.isConnected()) {
                return;
            }
            ToastUtils.show(getString(R.string.h_main_11));
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogMeasureBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * initView runs before startMeasure so the measuring state is on screen before any callback
     * can replace it. startMeasure may already dismiss the dialog when the ring is disconnected.
     * The registration here is paired with the unregister in onDestroyView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        startMeasure();
        EventBus.getDefault().register(this);
    }

    /**
     * Window settings are applied here because the dialog window exists by onStart: size wraps
     * content, centered, drawable background, with the activity behind dimmed to 0.7.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.drawable.shape_17_white);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.7f);
        }
    }

    private void initView() {
        if (binding == null) {
            return;
        }
        // One button serves every state: it sends the end command only while still measuring, then
        // closes the dialog, which leads to the upload in onDestroyView.
        binding.btnAction.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                stopMeasure();
                dismissAllowingStateLoss();
            }
        });

        applyMeasureTypeConfig();
        updateUIForMeasuring();
    }

    /**
     * Sets the per-type title, unit and the image loaded with Glide into the checking view; the
     * centre icon is visible only for heart rate.
     */
    private void applyMeasureTypeConfig() {
        if (binding == null) {
            return;
        }
        binding.tvStatusTitle.setText(getMeasureTitle());
        binding.tvUnit.setText(getMeasureUnit());
        binding.ivCenterIcon.setImageResource(R.drawable.ic_sports_bp);
        binding.ivCenterIcon.setVisibility(measureType == TYPE_HEART_RATE ? View.VISIBLE : View.GONE);

        int iconRes;
        switch (measureType) {
            case TYPE_SPO2:
                iconRes = R.drawable.blood_oxygen;
                break;
            case TYPE_BODY_TEMP:
                iconRes = R.drawable.ic_measure_temp;
                break;
            case TYPE_HEART_RATE:
            default:
                iconRes = R.drawable.heart_rate;
                break;
        }
        Glide.with(requireContext())
                .load(iconRes)
                .into(binding.ivCheckingGif);
    }

    private String getMeasureTitle() {
        switch (measureType) {
            case TYPE_SPO2:
                return getString(R.string.sport_mode_204);
            case TYPE_BODY_TEMP:
                return getString(R.string.sport_mode_12);
            case TYPE_HEART_RATE:
            default:
                return getString(R.string.sport_mode_104);
        }
    }

    /**
     * Title shown after a result; body temperature reuses the same string as its measuring title.
     */
    private String getMeasureResultTitle() {
        switch (measureType) {
            case TYPE_SPO2:
                return getString(R.string.sport_mode_10);
            case TYPE_BODY_TEMP:
                return getString(R.string.sport_mode_12);
            case TYPE_HEART_RATE:
            default:
                return getString(R.string.sport_mode_9);
        }
    }

    /**
     * SpO2 and temperature units are literals, while the heart-rate unit comes from resources.
     */
    private String getMeasureUnit() {
        switch (measureType) {
            case TYPE_SPO2:
                return "%";
            case TYPE_BODY_TEMP:
                return "°C";
            case TYPE_HEART_RATE:
            default:
                return getString(R.string.sport_mode_98);
        }
    }

    /**
     * Without a ring connection, no command is sent; a toast is shown and the dialog closes.
     * Otherwise the flags are reset and the start command is sent. Each callback is forwarded to
     * the UI thread, and is dropped if the fragment has no activity.
     */
    private void startMeasure() {
        if (!RingConnectionManager.isConnected()) {
            ToastUtils.show(getString(R.string.sport_mode_35));
            dismissAllowingStateLoss();
            return;
        }
        isMeasuring = true;
        hasResult = false;
        ServiceSdkCommandV2.INSTANCE.instantMeasurement(measureType, OPERATION_START, new MeasureResultCallback() {
            @Override
            public void measureResult(MeasureResult bean) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> handleMeasureResult(bean));
            }
        });
    }

    /**
     * After a result or a failure, both of which clear isMeasuring, no end command is sent; the
     * reply to the end command is only logged.
     */
    private void stopMeasure() {
        if (!isMeasuring) {
            return;
        }
        isMeasuring = false;
        ServiceSdkCommandV2.INSTANCE.instantMeasurement(measureType, OPERATION_END, new MeasureResultCallback() {
            @Override
            public void measureResult(MeasureResult bean) {
                LogUtil.d("RingMeasureDialogFragement stop measure result: " + (bean == null ? "null" : bean.getResult()));
            }
        });
    }

    /**
     * Callbacks are dropped after the view is gone, when null, or after a reading was accepted. A
     * false result, or a true result whose reading for this type is not positive (e.g. SpO2 with
     * bloodoxygen 0), shows the failed state. hasResult stays false then, so a later valid
     * callback can still be accepted.
     */
    private void handleMeasureResult(MeasureResult bean) {
        if (binding == null || bean == null || hasResult) {
            return;
        }
        LogUtil.d("RingMeasureDialogFragement measure result: " + bean);
        if (!bean.getResult()) {
            updateUIForFailed();
            return;
        }

        String resultValue = getResultValue(bean);
        if (resultValue == null) {
            updateUIForFailed();
            return;
        }

        // hasResult is set before the UI changes so repeat callbacks stop at the guard, and
        // clearing isMeasuring keeps onDestroyView from sending the end command.
        hasResult = true;
        isMeasuring = false;
        lastMeasureValue = getUploadValue(bean);
        updateUIForResult(resultValue);
    }

    private float getUploadValue(MeasureResult bean) {
        if (measureType == TYPE_SPO2) {
            return bean.getBloodoxygen();
        }
        if (measureType == TYPE_HEART_RATE) {
            return bean.getHeartrate();
        }
        if (measureType == TYPE_BODY_TEMP) {
            return bean.getBodytemp();
        }
        return 0f;
    }

    /**
     * Returns null for a non-positive reading. Temperature is formatted with Locale.US to one
     * decimal with a dot, e.g. 36.57 becomes "36.6"; heart rate 72 becomes "72". Unknown types
     * read the heart rate.
     */
    private String getResultValue(MeasureResult bean) {
        if (measureType == TYPE_SPO2) {
            return bean.getBloodoxygen() > 0 ? String.valueOf(bean.getBloodoxygen()) : null;
        }
        if (measureType == TYPE_BODY_TEMP) {
            return bean.getBodytemp() > 0 ? String.format(java.util.Locale.US, "%.1f", bean.getBodytemp()) : null;
        }
        return bean.getHeartrate() > 0 ? String.valueOf(bean.getHeartrate()) : null;
    }

    /**
     * setCancelable(false) blocks back-press and outside-tap closing while measuring, so only the
     * button can end it.
     */
    private void updateUIForMeasuring() {
        if (binding == null) {
            return;
        }
        setCancelable(false);
        binding.ivStatusError.setVisibility(View.GONE);
        binding.llValue.setVisibility(View.GONE);
        binding.llValueOxgen.setVisibility(View.GONE);
        binding.llComplete.setVisibility(View.GONE);

        binding.ivCheckingGif.setVisibility(View.VISIBLE);
        binding.rlChecking.setVisibility(View.VISIBLE);
        binding.tvStatusHint.setVisibility(View.VISIBLE);
        binding.tvStatusHint.setText(getString(R.string.sport_mode_105));
        binding.tvStatusTitle.setText(getMeasureTitle());
        binding.btnAction.setText(getString(R.string.sport_mode_39));
        binding.btnAction.setTextColor(Color.parseColor("#FF6060"));
    }

    /**
     * The text goes to both value views, but only the llValueOxgen block is shown and llValue
     * stays hidden. The heart-rate icon is shown only for that type, and the dialog becomes
     * cancelable again.
     */
    private void updateUIForResult(String valueText) {
        if (binding == null) {
            return;
        }
        setCancelable(true);
        binding.ivStatusError.setVisibility(View.GONE);
        binding.llValue.setVisibility(View.GONE);
        binding.llValueOxgen.setVisibility(View.VISIBLE);
        binding.llComplete.setVisibility(View.VISIBLE);

        binding.ivCheckingGif.setVisibility(View.GONE);
        binding.rlChecking.setVisibility(View.GONE);
        binding.tvStatusHint.setVisibility(View.GONE);
        binding.tvStatusTitle.setText(getMeasureResultTitle());
        binding.tvHeartRateValue.setText(valueText);
        binding.tvOxgenValue.setText(valueText);
        binding.tvHeartRateValue.setTextColor(ContextCompat.getColor(requireContext(), 2131100945));
        binding.tvUnit.setText(getMeasureUnit());
        binding.unitTv.setText(getMeasureUnit());
        binding.btnAction.setText(getString(R.string.sport_mode_39));
        binding.btnAction.setTextColor(ContextCompat.getColor(requireContext(), 2131100945));
        binding.llValueIcon.setVisibility(measureType == TYPE_HEART_RATE ? View.VISIBLE : View.GONE);
        binding.llValueIcon.setImageResource(R.drawable.ic_sports_bp);
    }

    /**
     * Clears isMeasuring so a later stopMeasure sends no end command, and shows the error icon
     * with the failed title.
     */
    private void updateUIForFailed() {
        if (binding == null) {
            return;
        }
        isMeasuring = false;
        setCancelable(true);
        binding.ivStatusError.setVisibility(View.VISIBLE);
        binding.llValue.setVisibility(View.GONE);
        binding.llValueOxgen.setVisibility(View.GONE);
        binding.llComplete.setVisibility(View.GONE);

        binding.ivCheckingGif.setVisibility(View.GONE);
        binding.rlChecking.setVisibility(View.GONE);
        binding.tvStatusHint.setVisibility(View.GONE);
        binding.tvStatusTitle.setText(getString(R.string.sport_mode_106));
        binding.btnAction.setText(getString(R.string.sport_mode_39));
        binding.btnAction.setTextColor(ContextCompat.getColor(requireContext(), 2131100945));
    }

    /**
     * Runs only once, only after an accepted positive reading. The time uses the device's default
     * locale and time zone. Heart rate and SpO2 are cast to int, which truncates (97.8 becomes
     * 97); temperature keeps the float. Each request holds a one-record list.
     */
    private void uploadFinalMeasureValue() {
        if (hasUploadedFinalValue || !hasResult || lastMeasureValue <= 0) {
            return;
        }
        hasUploadedFinalValue = true;
        String measureTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        if (measureType == TYPE_HEART_RATE) {
            HeartRateBatchSaveRequest.Record record = new HeartRateBatchSaveRequest.Record();
            record.setValue((int) lastMeasureValue);
            record.setMeasureTime(measureTime);
            HeartRateBatchSaveRequest request = new HeartRateBatchSaveRequest();
            request.setRecords(Collections.singletonList(record));
            sendFinalMeasureRequest("heartRate/batchSave", request, "心率");
        } else if (measureType == TYPE_SPO2) {
            Spo2BatchSaveRequest.Record record = new Spo2BatchSaveRequest.Record();
            record.setValue((int) lastMeasureValue);
            record.setMeasureTime(measureTime);
            Spo2BatchSaveRequest request = new Spo2BatchSaveRequest();
            request.setRecords(Collections.singletonList(record));
            sendFinalMeasureRequest("spo2/batchSave", request, "血氧");
        } else if (measureType == TYPE_BODY_TEMP) {
            TemperatureBatchSaveRequest.Record record = new TemperatureBatchSaveRequest.Record();
            record.setValue(lastMeasureValue);
            record.setMeasureTime(measureTime);
            TemperatureBatchSaveRequest request = new TemperatureBatchSaveRequest();
            request.setRecords(Collections.singletonList(record));
            sendFinalMeasureRequest("temperature/batchSave", request, "体温");
        }
    }

    /**
     * Posts to a fixed base address plus the api path. The handler is built on the application
     * instance, not on this fragment. The null checks keep the Integer code from unboxing a null.
     * Only code 200 fires HealthMeasureUploadSuccessEvent, and a failure is only logged.
     */
    private void sendFinalMeasureRequest(String api, Object request, String measureName) {
        RetrofitRequest.sendPostBodyRequest("https://app.health-service.example/mystery/" + api, request, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseCommonResult result) {
                LogUtil.d(TAG + " " + measureName + "最后测量值上传成功");
                if (result != null && result.getCode() != null && result.getCode() == 200) {
                    EventBus.getDefault().post(new HealthMeasureUploadSuccessEvent());
                }
            }

            @Override
            public void onAfterFailure() {
                LogUtil.d(TAG + " " + measureName + "最后测量值上传失败");
            }

            @Override
            public void onBeforeResult() {
            }
        });
    }

    /**
     * Every way of closing (button, cancel, dismiss on disconnect) ends here. The stop runs before
     * the upload, and neither needs the binding. After the binding is nulled, late SDK callbacks
     * stop at the guard in handleMeasureResult.
     */
    @Override
    public void onDestroyView() {
        stopMeasure();
        uploadFinalMeasureValue();
        binding = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The isAdded check keeps this instance from being shown twice through the same tag.
     */
    public void showDialog(FragmentManager fragmentManager) {
        if (!isAdded()) {
            show(fragmentManager, "RingMeasureDialog");
        }
    }

    public void showDialog(FragmentActivity activity) {
        showDialog(activity.getSupportFragmentManager());
    }
}
