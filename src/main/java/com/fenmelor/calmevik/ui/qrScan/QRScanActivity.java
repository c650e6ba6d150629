/*
 * Full-screen barcode scanner that decodes one code and returns its text to the caller under
 * SCAN_RESULT with RESULT_OK, then finishes. The back button also returns RESULT_OK, but with an
 * empty string, so a caller tells cancellation apart by the empty value. The camera view resumes
 * scanning in onResume and pauses it in onPause.
 */
package com.fenmelor.calmevik.ui.qrScan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityQrscanBinding;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.calmevik.common.base.OnClickEvent;

import java.util.List;

public class QRScanActivity extends BaseActivity {
    private DecoratedBarcodeView barcodeView;
    private ActivityQrscanBinding binding;
    /**
     * Intent extra key under which the decoded text, or an empty string on back, is returned.
     */
    public static final String SCAN_RESULT = "SCAN_RESULT";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQrscanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPaddingBottom(this,binding.surfaceView);
        barcodeView = binding.surfaceView;
        // 设置状态视图的下边距
        View statusView = barcodeView.getStatusView();
        if (statusView != null) {
            // 设置状态视图的布局参数，使其在底部显示
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) statusView.getLayoutParams();
            // Lifts the status text 50 dp above the bottom; applyDimension converts dp to pixels
            // for the screen density, so a 3x screen gives 150 px.
            layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
            statusView.setLayoutParams(layoutParams);
        }
        // 设置扫描回调
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                if (result.getText() != null) {
                    // 扫描成功时处理结果，例如将结果返回给调用者
                    String qrCodeResult = result.getText();
                    // 将扫描结果返回给调用者界面
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(SCAN_RESULT, qrCodeResult);
                    setResult(Activity.RESULT_OK, resultIntent);
                    // 关闭二维码扫描界面
                    finish();
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
                // 可选功能，处理识别过程中的点
            }
        });
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra(SCAN_RESULT, "");
                setResult(Activity.RESULT_OK, resultIntent);

                // 关闭二维码扫描界面
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning starts here rather than in onCreate, so it restarts each time the activity
        // comes back to the foreground.
        barcodeView.resume(); // 恢复扫描
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause(); // 暂停扫描
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
