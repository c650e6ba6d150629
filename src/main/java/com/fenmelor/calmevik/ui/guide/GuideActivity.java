/*
 * Decides where the app goes at start-up. initView asks the view model for a state. State 0
 * uploads pending crash logs and moves to MainActivity, pausing on the first entry of the process.
 * State 1 refreshes the token and goes to MainActivity on success or to login otherwise. Any other
 * state shows the privacy dialog, whose agree button leads to login. A main-thread Handler holds
 * the delayed move, and onDestroy removes it and closes the dialog.
 */
package com.fenmelor.calmevik.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ActivityGuideXinBinding;
import com.fenmelor.calmevik.databinding.DialogPrivacyAgreementBinding;
import com.fenmelor.calmevik.ui.login.LoginXinActivity;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.fenmelor.calmevik.util.Constant;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.CrashUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.widget.CommonDialog;

/**
 * 启动页: every start, logout and token expiry comes here. A user with a valid token goes on to
 * MainActivity, one whose token has expired first refreshes it, and anyone else agrees to the
 * privacy policy and logs in.
 */
public class GuideActivity extends AppCompatActivity {

    /**
     * Milliseconds the splash stays on the first entry of the process before moving on.
     */
    private static final long INTERNAL_TIME = 2000;

    private ActivityGuideXinBinding binding;
    private GuideViewModel viewModel;
    private CommonDialog privacyPolicyDialog;
    /**
     * Holds the delayed toMainActivity; onDestroy clears it so the move cannot run after the
     * activity is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // 判断首页点击两次返回退出
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(false).init();
        binding = ActivityGuideXinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(GuideViewModel.class);
        initView();
    }

    private void initView() {
        // The text link stays visible only in the privacy branch, where it leads straight to
        // login.
        binding.llIncludeText.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                toLoginActivity();
            }
        });
        // Only 0 and 1 are tested; any other value leads to the privacy dialog.
        int state = viewModel.checkToRefreshTokenOrLogout();
        LogUtil.d("GuideActivity checkToRefreshTokenOrLogout = " + state);
        if (state == 0) {
            binding.llIncludeText.setVisibility(View.GONE);
            uploadCrashFiles();
            gotoMainAty();
        } else if (state == 1) {
            binding.llIncludeText.setVisibility(View.GONE);
            // The observer is registered before refreshToken sends the request and is tied to this
            // activity's lifecycle.
            viewModel.refreshTokenLiveData.observe(this, result -> {
                // null is a failed request; any code but OK means the session is gone.
                if (result != null && Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                    gotoMainAty();
                } else {
                    toLoginActivity();
                }
            });
            viewModel.refreshToken();
        } else {
            showPrivacyPolicyDialog();
        }
    }

    /**
     * 上传本地崩溃日志, deleted once the server has them.
     */
    private void uploadCrashFiles() {
        // listFiles gives null when the crash directory is missing or is not a directory, and then
        // nothing is uploaded.
        File[] files = CrashUtil.getInstance().getCrashDir().listFiles();
        if (files == null) {
            return;
        }
        ArrayList<String> fileKeys = new ArrayList<>();
        ArrayList<File> crashFiles = new ArrayList<>();
        for (File file : files) {
            if (file.isFile()) {
                // Keys and files are parallel lists, and every file goes under the same key,
                // files. For a directory holding a.log, b.log and a subfolder, the lists become
                // [files, files] and [a.log, b.log]; the subfolder is skipped.
                fileKeys.add("files");
                crashFiles.add(file);
            }
        }
        if (!crashFiles.isEmpty()) {
            // The empty map adds no other fields, and the call is made only when at least one file
            // was found.
            viewModel.postCrashFile(new HashMap<>(), fileKeys, crashFiles);
        }
    }

    /**
     * On the first entry of the process the splash stays INTERNAL_TIME, later entries go on at once.
     */
    private void gotoMainAty() {
        // On a cold start isFirstComeIn is true, so the move waits 2000 ms. Clearing the flag
        // makes a later return here, such as after logout, go on with a delay of 0.
        long delay = MyApplication.isFirstComeIn ? INTERNAL_TIME : 0;
        MyApplication.isFirstComeIn = false;
        handler.postDelayed(this::toMainActivity, delay);
    }

    private void toMainActivity() {
        // A finishing activity starts nothing, so a late delayed call cannot open MainActivity.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash screen from the back stack.
        finish();
    }

    private void toLoginActivity() {
        if (isFinishing()) {
            return;
        }
        // Cleared here too, so a later return to this screen skips the 2000 ms wait.
        MyApplication.isFirstComeIn = false;
        startActivity(new Intent(this, LoginXinActivity.class));
        finish();
    }

    private void showPrivacyPolicyDialog() {
        DialogPrivacyAgreementBinding dialogBinding = DialogPrivacyAgreementBinding.inflate(getLayoutInflater());
        privacyPolicyDialog = new CommonDialog(this, dialogBinding.getRoot());
        privacyPolicyDialog.setGravity(Gravity.CENTER);
        // Tapping outside does not close the dialog, so the user has to agree or decline.
        privacyPolicyDialog.setCanceledOnTouchOutside(false);
        privacyPolicyDialog.showDialog();
        String text1 = getString(R.string.xml_dialog_read);
        String text2 = getString(R.string.xml_dialog_user_protocol);
        String text3 = getString(R.string.xml_dialog_comma);
        String text4 = getString(R.string.xml_dialog_privacy_policy);
        // The four strings are joined, and each link covers exactly its own piece. If text1 has 4
        // characters, text2 has 6 and text3 has 1, the agreement link spans [4, 10) and the
        // privacy link spans [11, end).
        SpannableStringBuilder builder = new SpannableStringBuilder(text1 + text2 + text3 + text4);
        builder.setSpan(new TextLinkClick("https://app.company.example/userAgreement_", R.string.web_user_agreement),
                text1.length(), (text1 + text2).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextLinkClick("https://app.company.example/privacy_", R.string.web_privacy_policy),
                (text1 + text2 + text3).length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, ClickableSpan.onClick never fires.
        dialogBinding.tvReadText.setMovementMethod(LinkMovementMethod.getInstance());
        dialogBinding.tvReadText.setText(builder);
        dialogBinding.tvUnAgree.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                privacyPolicyDialog.dismissDialog();
                // Declining closes the guide screen itself.
                finish();
            }
        });
        dialogBinding.tvAgree.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                privacyPolicyDialog.dismissDialog();
                toLoginActivity();
            }
        });
    }

    /**
     * 用户协议 / 隐私政策点击: opens the page in the user's language.
     */
    private class TextLinkClick extends ClickableSpan {
        /**
         * Start of the page address; onClick appends the language code resource and .html.
         */
        private final String urlPrefix;
        /**
         * String resource used as the WebViewActivity title.
         */
        private final int titleId;

        TextLinkClick(String urlPrefix, int titleId) {
            this.urlPrefix = urlPrefix;
            this.titleId = titleId;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // super applies the link colour; only the underline is turned off.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(GuideActivity.this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            // Read when the link is tapped, so the page follows the current language resource.
            bundle.putString("URL", urlPrefix + getString(R.string.language_code) + ".html");
            bundle.putString("title", getString(titleId));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // Dismissing here keeps the dialog window from outliving the activity it is attached to.
        if (privacyPolicyDialog != null && privacyPolicyDialog.isShowing()) {
            privacyPolicyDialog.dismissDialog();
        }
    }

    @Override
    public void onBackPressed() {
        //判断间隔时间
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, getString(R.string.main_aty_double_click_exit), Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }
}
