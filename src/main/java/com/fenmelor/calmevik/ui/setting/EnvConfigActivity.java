/*
 * Lets the user pick a server environment and edit its three endpoints: the base URL, the SSE URL
 * and the chat socket URL. Three radio buttons each fill the fields with a built-in preset and set
 * mName to debug, beta or release, and the screen starts from the config loaded from EnvStore.
 * Save validates the trimmed fields, writes an EnvConfig built from mName and the three addresses
 * back to EnvStore, and closes the screen.
 */
package com.fenmelor.calmevik.ui.setting;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityEnvConfigBinding;
import com.fenmelor.calmevik.util.MyUrlUtil;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.network.env.EnvConfig;
import com.calmevik.common.network.env.EnvStore;
import com.calmevik.common.util.ToastUtils;

public class EnvConfigActivity extends BaseActivity {

    ActivityEnvConfigBinding binding;
    /**
     * Preset addresses per environment; the REALSE, DEBUG and BETA triples are copied into the
     * edit fields by the release, debug and beta radio buttons.
     */
    private static final String CALMEVIK_URL_BASE_REALSE = "http://app.vendor.example/mystery/";
    private static final String CALMEVIK_URL_BASE_DEBUG = "http://api.testc.vendor.example/mystery/";
    private static final String CALMEVIK_URL_BASE_BETA = "http://app-sc-pre.vendor.example/mystery/";
    private static final String CALMEVIK_SSE_IP_REALSE = "http://cg.vendor.example/api/";
    private static final String CALMEVIK_SSE_IP_DEBUG = "https://cg.testc.vendor.example/api/";
    private static final String CALMEVIK_SSE_IP_BETA = "http://cg-sc-pre.vendor.example/api/";
    private static final String CALMEVIK_AICHAT_SOCKET_URL_REALSE = "ws://wss-chat-prod.vendor-cn.example/";
    private static final String CALMEVIK_AICHAT_SOCKET_URL_DEBUG  = "ws://ws.testc.vendor.example/";
    private static final String CALMEVIK_AICHAT_SOCKET_URL_BETA   = "ws://chat-sc-pre.vendor.example/";
    /**
     * Name saved with the config; it starts as debug, is replaced by the stored name in initView,
     * then follows the checked radio button.
     */
    private String mName = "debug";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnvConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }


    private void initView() {

        // The listeners are attached before the stored state is applied, so the setChecked calls
        // below fire them and fill the fields with presets.
        binding.rbTest.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mName = "debug";
                binding.edtBaseUrl.setText(CALMEVIK_URL_BASE_DEBUG);
                binding.edtSseUrl.setText(CALMEVIK_SSE_IP_DEBUG);
                binding.edtSocketUrl.setText(CALMEVIK_AICHAT_SOCKET_URL_DEBUG);
            }
        });

        binding.rbPre.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mName = "beta";
                binding.edtBaseUrl.setText(CALMEVIK_URL_BASE_BETA);
                binding.edtSseUrl.setText(CALMEVIK_SSE_IP_BETA);
                binding.edtSocketUrl.setText(CALMEVIK_AICHAT_SOCKET_URL_BETA);

            }
        });
        binding.rbProd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mName = "release";
                binding.edtBaseUrl.setText(CALMEVIK_URL_BASE_REALSE);
                binding.edtSseUrl.setText(CALMEVIK_SSE_IP_REALSE);
                binding.edtSocketUrl.setText(CALMEVIK_AICHAT_SOCKET_URL_REALSE);
            }
        });

        EnvConfig cfg = EnvStore.load(EnvConfigActivity.this);

        mName = cfg.getEnvName();


        // A name outside the three cases checks no button and stays in mName, so saving writes it
        // back unchanged. setChecked on a button that is already checked does not fire its
        // listener, which does no harm since mName already holds the name.
        switch (mName){
            case "debug":
                binding.rbTest.setChecked(true);
                break;
            case "beta":
                binding.rbPre.setChecked(true);
                break;
            case "release":
                binding.rbProd.setChecked(true);
                break;
        }

        // These run after the radio listeners, so the saved addresses replace the presets those
        // listeners just wrote; for example, a saved beta config with a hand-edited base URL
        // reopens showing that edit, not the beta preset.
        binding.edtBaseUrl.setText(cfg.getBaseUrl());
        binding.edtSseUrl.setText(cfg.getAiUrl());
        binding.edtSocketUrl.setText(cfg.getSocketUrl());

        binding.tvSave.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                String baseUrl = binding.edtBaseUrl.getText().toString().trim();
                String sseUrl = binding.edtSseUrl.getText().toString().trim();
                String socketUrl = binding.edtSocketUrl.getText().toString().trim();
                // The base and SSE fields are checked by MyUrlUtil, while the socket field uses
                // the local check that also accepts ws and wss; any failure keeps the screen open
                // and shows a toast.
                if (MyUrlUtil.isValidUrl(baseUrl) && MyUrlUtil.isValidUrl(sseUrl) && isValidSocketUrl(socketUrl)) {
                    EnvConfig cfg = new EnvConfig(mName, baseUrl, sseUrl, socketUrl);
                    EnvStore.save(EnvConfigActivity.this, cfg);
                    finish();
                } else {
                    ToastUtils.show("请填写有效的地址");
                }
            }
        });
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
    }

    private static boolean isValidSocketUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || TextUtils.isEmpty(uri.getHost())) {
            return false;
        }
        return "ws".equalsIgnoreCase(scheme) || "wss".equalsIgnoreCase(scheme)
                || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
