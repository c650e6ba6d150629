/*
 * Runs a continuous barcode and QR scanner, then either hands the scanned text back to the caller
 * or submits it as an exchange code through the view model and finishes once the response arrives.
 * onCreate reads the intent extras, observes the view model, sets up the scanner view once and
 * starts the camera. The decode callback accepts only the first supported code, pauses the camera
 * and routes the text through handleScanResult. Pinch, double-tap and delayed auto-zoom all share
 * currentZoomRatio and run on one main-thread handler, which onPause and onDestroy clear. The
 * torch is switched off and a looping scan-line animation is stopped on pause.
 */
package com.fenmelor.calmevik.ui.qrScan;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityQrscanChangeBinding;
import com.fenmelor.calmevik.network.result.BaseCommonStringResult;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.CalmevikDeviceDisPlayFragment;
import com.fenmelor.calmevik.ui.chat.view_model.AiChatSubscriptionCenterViewModel;
import com.fenmelor.calmevik.util.Constant;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraConfigurationUtils;
import com.journeyapps.barcodescanner.camera.CameraParametersCallback;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.Arrays;
import java.util.List;

public class QRScanChangeActivity extends BaseActivity {

    /**
     * Every zoom request is clamped to this 1.0 to 2.0 range before it reaches
     * CameraConfigurationUtils.setZoom.
     */
    private static final double MIN_ZOOM_RATIO = 1.0;
    private static final double MAX_ZOOM_RATIO = 2.0;
    /**
     * A pinch moves the ratio by this fixed amount per accepted event, however far the fingers
     * move; from 1.0, thirteen outward steps give 2.04, which is clamped to 2.0.
     */
    private static final double PINCH_ZOOM_STEP = 0.08;
    /**
     * Minimum change in pinch span, in the pixels returned by getCurrentSpan, before a pinch event
     * counts as a zoom step.
     */
    private static final float PINCH_DIRECTION_THRESHOLD = 0.02f;
    private static final long AUTO_ZOOM_DELAY = 1_200L;
    private static final long SCAN_LINE_ANIMATION_DURATION = 3_600L;
    /**
     * With the first step posted at once and four more 35 ms apart, a zoom animation ends about
     * 140 ms after it starts.
     */
    private static final int ZOOM_ANIMATION_STEPS = 5;
    private static final long ZOOM_ANIMATION_INTERVAL = 35L;
    private static final String TAG = "QRScanChangeActivity";
    /**
     * Runs the auto-zoom, the zoom animation and the delayed first zoom on the main thread;
     * removeCallbacksAndMessages(null) drops them all together.
     */
    private final Handler zoomHandler = new Handler(Looper.getMainLooper());


    // UI 组件
    private DecoratedBarcodeView barcodeView;
    private ActivityQrscanChangeBinding binding;
    private boolean torchOn = false;
    /**
     * Set once a supported code is accepted and not cleared anywhere here, so only the first scan
     * is handled and view model results are acted on only after it.
     */
    private boolean processingScanResult = false;
    /**
     * Guards the one-time view setup; applyCameraZoom and toggleTorch do nothing until it is true.
     */
    private boolean barcodeViewInited = false;
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private AiChatSubscriptionCenterViewModel activationViewModel;

    private double currentZoomRatio = 1.0;
    private double zoomAnimationStartRatio = 1.0;
    private double zoomAnimationTargetRatio = 1.0;
    private int zoomAnimationStep = 0;
    private float lastPinchSpan = 0f;
    /**
     * Set by pinch or double tap; it blocks auto-zoom until the next resumeCameraPreview resets
     * it.
     */
    private boolean manualZoomChanged = false;
    /**
     * Ensures auto-zoom fires at most once per camera resume.
     */
    private boolean autoZoomRequested = false;
    /**
     * True while autoZoomRunnable is posted, so possibleResultPoints does not post it twice.
     */
    private boolean autoZoomScheduled = false;
    private ValueAnimator scanLineAnimator;

    public static final String EXTRA_DEVICE_BENEFIT_MOCK = "extra_device_benefit_mock";
    public static final String EXTRA_DEVICE_BENEFIT_SOURCE_PAGE = "extra_device_benefit_source_page";
    public static final int RESULT_DEVICE_BENEFIT_SUCCESS = 200;
    public static final String SOURCE_DEVICE_SETTING_V2 = "device_setting_v2";
    public static final String SOURCE_CALMEVIK_DEVICE_DISPLAY = "calmevik_device_display";

    private String currentScanText;

    private String lastFailedScanText;

    private boolean deviceBenefitMock;

    private String deviceBenefitSourcePage;

    /**
     * Used twice: to build the decoder factory and to filter results again in the decode callback.
     */
    private static final List<BarcodeFormat> SUPPORTED_SCAN_FORMATS = Arrays.asList(
            BarcodeFormat.QR_CODE,
            BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E,
            BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8,
            BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128,
            BarcodeFormat.ITF,
            BarcodeFormat.CODABAR
    );


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQrscanChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPaddingBottom(this, binding.surfaceView);
        barcodeView = binding.surfaceView;
        activationViewModel =
                new ViewModelProvider(this).get(AiChatSubscriptionCenterViewModel.class);
        // Both extras are read null-safely; a missing source page leaves deviceBenefitSourcePage
        // null, which isDeviceBenefitEntrySource treats as not a benefit source.
        deviceBenefitMock = getIntent() != null
                && getIntent().getBooleanExtra(EXTRA_DEVICE_BENEFIT_MOCK, false);
        deviceBenefitSourcePage = getIntent() == null
                ? null
                : getIntent().getStringExtra(EXTRA_DEVICE_BENEFIT_SOURCE_PAGE);
        binding.surfaceView.setVisibility(View.INVISIBLE);
        binding.llLight.setVisibility(View.INVISIBLE);
        binding.viewScanFrame.setVisibility(View.INVISIBLE);
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finishWithEmptyResult();
            }
        });
        binding.llLight.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                toggleTorch();
            }
        });
        updateTorchText();
        observeActivationExchangeCode();
        // resumeCameraPreview also calls initBarcodeViewIfNeeded, so the views are set up before
        // the camera resumes whichever call runs first.
        initBarcodeViewIfNeeded();
        resumeCameraPreview();
    }

    private void observeActivationExchangeCode() {
        // Every exchange-code response is delivered to handleActivationExchangeCodeResult while
        // this activity is in an active lifecycle state.
        activationViewModel.activationExchangeCodeFullResult
                .observe(this, this::handleActivationExchangeCodeResult);
    }

    private void initBarcodeViewIfNeeded() {
        // Returning early keeps the decode callback and touch listeners from being registered a
        // second time on later resumes.
        if (barcodeViewInited) {
            return;
        }

        barcodeViewInited = true;
        binding.surfaceView.setVisibility(View.VISIBLE);
        binding.llLight.setVisibility(View.VISIBLE);
        binding.viewScanFrame.setVisibility(View.VISIBLE);
        // 获取statusViewId的TextView
        TextView statusView = barcodeView.getStatusView();
        if (statusView != null) {
            // 设置不同的底部边距
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) statusView.getLayoutParams();
            // 260 dp is converted with the screen density; at density 3.0 this gives a 780 px
            // bottom margin.
            params.bottomMargin = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260, getResources().getDisplayMetrics());
            statusView.setLayoutParams(params);

            // 添加文本样式设置
            if (statusView instanceof TextView) {
                TextView textView = statusView;

                // 1. 水平居中（改善长文本显示效果）
                textView.setGravity(Gravity.CENTER);

                // 2. 设置文本颜色
                textView.setTextColor(getResources().getColor(R.color.white));

                // 3. 设置字体大小（使用sp单位确保适配）
                textView.setTextSize(16f);

                // 4. 设置行间距（提高可读性）
                textView.setLineSpacing(0, 1.0f);
                //最大宽度换行
                statusView.setMaxWidth((int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 298, getResources().getDisplayMetrics()));
            }
        }

        barcodeView.setStatusText(getString(R.string.qr_scan_device_benefit_hint));
        // The library's own viewfinder is hidden; the layout's viewScanFrame and scan line are
        // shown instead.
        barcodeView.getViewFinder().setVisibility(View.INVISIBLE);
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(SUPPORTED_SCAN_FORMATS));
        initZoomGesture();
        // 设置扫描回调
        barcodeView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                if (result != null && result.getText() != null) {
                    LogUtil.d("QRScanChangeActivity barcodeResult format=" + result.getBarcodeFormat());
                    // Results in any format outside the list are logged and dropped without
                    // stopping the scan.
                    if (!SUPPORTED_SCAN_FORMATS.contains(result.getBarcodeFormat())) {
                        LogUtil.d("QRScanChangeActivity barcodeResult ignore unsupported format="
                                + result.getBarcodeFormat());
                        return;
                    }
                    // decodeContinuous keeps delivering results, so the flag must be set before
                    // pausing and handling, so that later frames are ignored.
                    if (processingScanResult) {
                        return;
                    }
                    String scannedText = result.getText();
                    currentScanText = scannedText;
                    processingScanResult = true;
                    pauseBarcodeView();
                    // 调用你的业务逻辑处理扫描结果
                    handleScanResult(scannedText);
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
                // Auto-zoom is scheduled only when at least two candidate points are seen, no
                // manual zoom has happened, and no auto-zoom is already pending or done.
                if (autoZoomRequested || manualZoomChanged || autoZoomScheduled || resultPoints == null || resultPoints.size() < 2) {
                    return;
                }

                autoZoomScheduled = true;
                zoomHandler.postDelayed(autoZoomRunnable, AUTO_ZOOM_DELAY);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first resume already happened in onCreate; later resumes restart the camera and
        // reset the zoom state.
        if (barcodeViewInited) {
            resumeCameraPreview();
        }
        startScanLineAnimation();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pending zoom tasks are dropped so they cannot change the parameters of a paused camera;
        // clearing autoZoomScheduled lets auto-zoom be scheduled again after resume.
        zoomHandler.removeCallbacksAndMessages(null);
        stopScanLineAnimation();
        autoZoomScheduled = false;
        // The torch is switched off and the button text updated, so after resume the UI and the
        // torch agree that it is off.
        if (torchOn) {
            try {
                barcodeView.setTorchOff();
            } catch (Exception e) {
                // Ignore only during teardown.
            }
            torchOn = false;
            updateTorchText();
        }
        if (barcodeViewInited) {
            barcodeView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 在Activity销毁时清理Handler中待执行的回调
        zoomHandler.removeCallbacksAndMessages(null);
        stopScanLineAnimation();
    }

    // 自己处理扫描结果的方法
    private void handleScanResult(String scannedText) {
        LogUtil.d("QRScanChangeActivity handleScanResult scannedText=" + scannedText
                + ", deviceBenefitMock=" + deviceBenefitMock);
        if (scannedText.startsWith("calmevik://") && !isDeviceBenefitEntrySource()) {
            LogUtil.d("QRScanChangeActivity handleScanResult exchangeCodeType=1, return scan result");
            // 返回结果给调用方
            returnScanResult(scannedText);
        } else {
            LogUtil.d("QRScanChangeActivity handleScanResult exchangeCodeType=2, call activationExchangeCode");
            activationViewModel.activationExchangeCode(scannedText, 2);
        }
    }

    private void handleActivationExchangeCodeResult(BaseCommonStringResult res) {
        // Ignores any response delivered before this screen has accepted a scan.
        if (!processingScanResult) {
            return;
        }
        if (res == null) {
            return;
        }
        // Any code other than NETWORK_RESULT_OK, including a null code, goes to the failure path.
        if (Constant.NETWORK_RESULT_OK.equals(res.getCode())) {
            if (isDeviceBenefitEntrySource()) {
                // On success from a device-benefit source, the benefit is marked claimed and the
                // activity finishes at once with result code 200 and no toast.
                CalmevikDeviceDisPlayFragment.markCurrentDeviceBenefitClaimed();
                setResult(RESULT_DEVICE_BENEFIT_SUCCESS);
                finish();
            } else {
                onFinishResult(res);
            }
        } else {
            onExchangeCodeFailed(res);
        }
    }

    private void onFinishResult(BaseCommonStringResult baseCommonStringResult) {
        ToastUtils.show(baseCommonStringResult.getData());
        // Shows the returned data as a toast and finishes 300 ms later; processingScanResult stays
        // true, so no new scan is handled in between.
        binding.getRoot().postDelayed(() -> finish(), 300);
    }

    private void onExchangeCodeFailed(BaseCommonStringResult res) {
        ToastUtils.show(res.getMsg());
        // Failure shows the server message and also finishes; the camera stays paused, so there is
        // no retry on this screen.
        binding.getRoot().postDelayed(() -> finish(), 300);
    }

    private void pauseBarcodeView() {
        // A failed pause is swallowed and the scan result is still processed.
        try {
            barcodeView.pause();
        } catch (Exception e) {
            // Pause failures are ignored.
        }
    }

    private boolean isDeviceBenefitEntrySource() {
        return SOURCE_DEVICE_SETTING_V2.equals(deviceBenefitSourcePage)
                || SOURCE_CALMEVIK_DEVICE_DISPLAY.equals(deviceBenefitSourcePage);
    }

    private void initZoomGesture() {
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Starting a pinch counts as manual zoom and cancels any pending auto-zoom or
                // running animation, so neither overwrites the pinch ratio.
                manualZoomChanged = true;
                autoZoomScheduled = false;
                zoomHandler.removeCallbacks(autoZoomRunnable);
                zoomHandler.removeCallbacks(zoomAnimationRunnable);
                lastPinchSpan = detector.getCurrentSpan();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float currentSpan = detector.getCurrentSpan();
                // Only the sign of the change matters; a span going from 400 to 410 px adds 0.08,
                // and 400 to 390 subtracts 0.08.
                float spanDelta = currentSpan - lastPinchSpan;
                if (Math.abs(spanDelta) < PINCH_DIRECTION_THRESHOLD) {
                    return true;
                }

                double newRatio = currentZoomRatio + (spanDelta > 0 ? PINCH_ZOOM_STEP : -PINCH_ZOOM_STEP);
                applyCameraZoom(newRatio);
                // The reference span moves only when a step is applied, so slow small movements
                // add up until they pass the threshold.
                lastPinchSpan = currentSpan;
                return true;
            }
        });

        GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                manualZoomChanged = true;
                autoZoomScheduled = false;
                zoomHandler.removeCallbacks(autoZoomRunnable);
                // At the maximum the ratio animates back to 1.0; at any lower value, such as 1.48,
                // it animates to 2.0.
                double targetRatio = currentZoomRatio >= MAX_ZOOM_RATIO ? MIN_ZOOM_RATIO : MAX_ZOOM_RATIO;
                animateZoomTo(targetRatio);
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector receive the rest of the gesture,
                // which double-tap detection needs.
                return true;
            }
        });

        barcodeView.setClickable(true);
        barcodeView.setOnTouchListener((v, event) -> {
            scaleGestureDetector.onTouchEvent(event);
            // Taps are not fed to the gesture detector while a pinch is in progress, so a pinch is
            // not read as a double tap.
            if (!scaleGestureDetector.isInProgress()) {
                gestureDetector.onTouchEvent(event);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // performClick is called on finger-up because the listener consumes every event
                // and the view would otherwise never report a click.
                v.performClick();
            }
            return true;
        });
    }

    private final Runnable autoZoomRunnable = new Runnable() {
        @Override
        public void run() {
            autoZoomScheduled = false;
            // Auto-zoom is skipped if it already ran, the user zoomed manually, or the ratio is
            // above the minimum by the time the delay ends.
            if (autoZoomRequested || manualZoomChanged || currentZoomRatio > MIN_ZOOM_RATIO) {
                return;
            }
            autoZoomRequested = true;
            animateZoomTo(MAX_ZOOM_RATIO);
        }
    };

    private final Runnable zoomAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            zoomAnimationStep++;
            // From 1.0 to 2.0 the five steps apply 1.2, 1.4, 1.6, 1.8 and 2.0.
            double progress = Math.min(1.0, zoomAnimationStep * 1.0 / ZOOM_ANIMATION_STEPS);
            double animatedRatio = zoomAnimationStartRatio + (zoomAnimationTargetRatio - zoomAnimationStartRatio) * progress;
            applyCameraZoom(animatedRatio);

            if (progress < 1.0) {
                zoomHandler.postDelayed(this, ZOOM_ANIMATION_INTERVAL);
            } else {
                // Setting the target here fixes the final ratio even when applyCameraZoom returned
                // early without storing it.
                currentZoomRatio = zoomAnimationTargetRatio;
            }
        }
    };

    private void startScanLineAnimation() {
        // Posting waits for layout; if either view still has zero height, no animation is started.
        binding.ivScanLine.post(new Runnable() {
            @Override
            public void run() {
                int frameHeight = binding.viewScanFrame.getHeight();
                int lineHeight = binding.ivScanLine.getHeight();
                if (frameHeight <= 0 || lineHeight <= 0) {
                    return;
                }

                // The line starts centred, so it travels half the free space each way; a 600 px
                // frame and a 20 px line give a sweep from -290 to 290.
                float travelDistance = (frameHeight - lineHeight) / 2f;
                binding.ivScanLine.setTranslationY(-travelDistance);
                // Any earlier animator is cancelled so that two do not drive the same translation.
                if (scanLineAnimator != null) {
                    scanLineAnimator.cancel();
                }
                scanLineAnimator = ValueAnimator.ofFloat(-travelDistance, travelDistance);
                scanLineAnimator.setDuration(SCAN_LINE_ANIMATION_DURATION);
                scanLineAnimator.setRepeatCount(ValueAnimator.INFINITE);
                scanLineAnimator.setRepeatMode(ValueAnimator.RESTART);
                scanLineAnimator.addUpdateListener(animation ->
                        binding.ivScanLine.setTranslationY((float) animation.getAnimatedValue()));
                scanLineAnimator.start();
            }
        });
    }

    private void stopScanLineAnimation() {
        if (scanLineAnimator != null) {
            scanLineAnimator.cancel();
            scanLineAnimator = null;
        }
    }

    private void animateZoomTo(double targetRatio) {
        // A new target restarts the animation from whatever ratio the camera is at now.
        zoomHandler.removeCallbacks(zoomAnimationRunnable);
        zoomAnimationStartRatio = currentZoomRatio;
        zoomAnimationTargetRatio = clampZoomRatio(targetRatio);
        zoomAnimationStep = 0;
        zoomHandler.post(zoomAnimationRunnable);
    }

    private double clampZoomRatio(double targetRatio) {
        return Math.max(MIN_ZOOM_RATIO, Math.min(MAX_ZOOM_RATIO, targetRatio));
    }

    private void applyCameraZoom(double targetRatio) {
        if (!barcodeViewInited) {
            return;
        }
        // The clamped ratio is stored before the camera call, and the callback reads this field
        // when it runs.
        currentZoomRatio = clampZoomRatio(targetRatio);
        try {
            barcodeView.changeCameraParameters(new CameraParametersCallback() {
                @Override
                public Camera.Parameters changeCameraParameters(Camera.Parameters parameters) {
                    CameraConfigurationUtils.setZoom(parameters, currentZoomRatio);
                    return parameters;
                }
            });
        } catch (Exception e) {
            // If the camera rejects the change, a toast is shown but currentZoomRatio keeps the
            // new value.
            ToastUtils.show(getString(R.string.qr_scan_camera_unavailable));
        }
    }

    private void toggleTorch() {
        if (!barcodeViewInited) {
            return;
        }
        // torchOn changes only after the camera call succeeds; on an exception it is set to off,
        // and a toast is shown only when switching on failed.
        boolean targetTorchOn = !torchOn;
        try {
            if (targetTorchOn) {
                barcodeView.setTorchOn();
            } else {
                barcodeView.setTorchOff();
            }
            torchOn = targetTorchOn;
            updateTorchText();
        } catch (Exception e) {
            torchOn = false;
            updateTorchText();
            if (targetTorchOn) {
                ToastUtils.show(getString(R.string.qr_scan_torch_open_failed));
            }
        }
    }

    private void updateTorchText() {
        // The label names the next action: while the torch is on it shows the turn-off hint.
        binding.tvLight.setText(torchOn ? R.string.qr_scan_torch_off_hint : R.string.qr_scan_torch_on_hint);
        binding.ivLight.setImageResource(torchOn ? R.drawable.ic_qr_torch_on : R.drawable.ic_qr_torch_off);
    }

    private void resumeCameraPreview() {
        initBarcodeViewIfNeeded();
        try {
            // If the camera cannot resume, a toast is shown and the activity finishes with an
            // empty result, skipping the zoom reset below.
            barcodeView.resume();
        } catch (Exception e) {
            ToastUtils.show(getString(R.string.qr_scan_camera_unavailable));
            finishWithEmptyResult();
            return;
        }
        // Each successful resume resets the zoom to 1.0 and re-enables auto-zoom; the reset ratio
        // is sent to the camera 35 ms later through the handler.
        currentZoomRatio = MIN_ZOOM_RATIO;
        manualZoomChanged = false;
        autoZoomRequested = false;
        autoZoomScheduled = false;
        zoomHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                applyCameraZoom(currentZoomRatio);
            }
        }, ZOOM_ANIMATION_INTERVAL);
    }

    private void returnScanResult(String scannedText) {
        Intent result = new Intent();
        result.putExtra(SCAN_RESULT, scannedText);
        // A scan returns RESULT_OK with the text under SCAN_RESULT.
        setResult(RESULT_OK, result);
        finish();
    }

    private void finishWithEmptyResult() {
        // Back and camera failure also return RESULT_OK, but with an empty string, so callers must
        // treat empty text as no scan.
        returnScanResult("");
    }

}
