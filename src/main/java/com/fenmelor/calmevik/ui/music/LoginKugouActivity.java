/*
 * Drives a phone-number-plus-SMS-code login through TmeMusicRemote and hands the resulting
 * credentials back to whichever screen started it. The user first requests a code, which starts a
 * per-second countdown on a shared Timer, then submits the form. attemptLogin validates the input,
 * swaps the form for a progress view and calls login, which calls the SDK. SDK callbacks may
 * arrive off the main thread, so view changes and toasts go through runOnUiThread. On success
 * expire, userid and token are returned as RESULT_OK extras; on failure the form comes back for
 * another try.
 */
package com.fenmelor.calmevik.ui.music;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.iflytek.aiui.player.players.TmeKugouAuth;
import com.iflytek.aiui.player.players.TmeKugouSms;
import com.iflytek.aiui.player.players.TmeMusicRemote;
import com.calmevik.common.aiuikugou.util.FucUtil;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 音乐方登录
 */
public class LoginKugouActivity extends BaseActivity implements View.OnClickListener {
    // UI references.
    private EditText mPhoneNum;
    private EditText mSmsCode;
    private View 	 mLoginForm;
    private View mLoginProgress;
    private String data = null;
    private TextView smsCountdown;
    private Button reqSmsBtn,loginBtn;
    /**
     * Used by the SMS countdown; cancelled when login succeeds and when the activity is destroyed,
     * which stops any countdown still running.
     */
    private Timer mTimer = new Timer();
    private static String phoneNum   = "";
    private static String smsCode    = "";

    /**
     * Static, so every instance of this activity shares it; it stays null until onCreate fetches
     * the SDK singleton, and sendSmcCode checks for that before use.
     */
    private static TmeMusicRemote mTMERemote = null;

    private TmeKugouSms mTmeKugouSms = null;
    /**
     * Sent as the user id argument of kugouPhoneLogin; it starts as the empty string.
     */
    private String mCurKugouUserId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        initLayout();
        requestPermissions();
        // Kept in the static field, so later instances of this screen see the same SDK object.
        mTMERemote = TmeMusicRemote.Companion.getInstance();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown task so it cannot touch the views of a destroyed activity.
        mTimer.cancel();
        super.onDestroy();
    }

    // 初始化界面
    private void initLayout() {
        reqSmsBtn = findViewById(R.id.reqSmsBtn);
        loginBtn = findViewById(R.id.login);
        loginBtn.setOnClickListener(this);
        reqSmsBtn.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

        mPhoneNum = findViewById(R.id.phone);
        mSmsCode = findViewById(R.id.smsCode);
        mLoginForm = findViewById(R.id.loginForm);
        mLoginProgress = findViewById(R.id.loginProgress);
        smsCountdown = findViewById(R.id.smsCountdown);
        initReadText();
    }

    /**
     * 初始化设置
     */
    private void initReadText() {
        TextView mReadText;
        // The two clickable spans are placed by character offset into this string: 14–18 covers
        // the four characters inside the first pair of title marks and 21–25 those inside the
        // second, leaving the marks themselves plain; changing the wording means recomputing both
        // ranges.
        String str = "登录即代表您同意酷狗音乐的《用户协议》和《隐私条款》";
        mReadText = findViewById(R.id.tv_read_text);
        SpannableStringBuilder spBuilder = new SpannableStringBuilder(str);
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new TextAgreementClick();
        spBuilder.setSpan(clickableSpan, 14, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        clickableSpan = new TextPrivacyClick();
        spBuilder.setSpan(clickableSpan, 21, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the TextView to the spans' onClick; without it the
        // spans would be drawn but not clickable.
        mReadText.setMovementMethod(LinkMovementMethod.getInstance());
        mReadText.setText(spBuilder);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.reqSmsBtn) {
            sendSmcCode();
        } else if (id == R.id.login) {
            attemptLogin();
        }
    }

    /**
     * 用户协议
     */
    private class TextAgreementClick extends ClickableSpan {
        /**
         * Draws the span in the app's accent colour without the default underline;
         * TextPrivacyClick repeats the same styling.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.purple_149cff));    //设置文字颜色
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View v) {
            // Opens the in-app web view with the agreement page, passing the address under "URL"
            // and the heading under "title" in a Bundle of extras.
            Intent intent = new Intent(LoginKugouActivity.this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("URL", "https://www.kugou.com/about/userpwdrule.html");
            bundle.putString("title", getString(R.string.web_user_agreement));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 隐私条款
     */
    private class TextPrivacyClick extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.purple_149cff));    //设置文字颜色
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View v) {
            // Same as the agreement link, but for the privacy page and its title string.
            Intent intent = new Intent(LoginKugouActivity.this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("URL", "https://www.kugou.com/about/privacy.html");
            bundle.putString("title", getString(R.string.web_privacy_policy));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    // 发送验证码
    private void sendSmcCode() {
        // If the SDK instance was never obtained, a long toast is shown and nothing is sent.
        if(null == mTMERemote) { Toast.makeText(this,"未初始化TMERemote SDK",Toast.LENGTH_LONG).show(); return; }
        clearError();	    // 重置错误信息

        boolean cancel = false;	// 检测用户输入的合法性
        View focusView = null;
        phoneNum = mPhoneNum.getText().toString();
        // Only the phone number is checked here; on failure focus moves to the phone field and no
        // request is made.
        if (!FucUtil.validatePhoneNumber(phoneNum)) { // 检测手机号
            ToastUtils.show("请输入正确的手机号码");
            focusView = mPhoneNum;
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
        } else {
            // 获取短信验证码 
            mTMERemote.kugouSendSMS(phoneNum, new Function1<TmeKugouSms, Unit>() {
                // Success callback: stores the returned SMS state, swaps the button for the
                // countdown label on the UI thread, starts the countdown and reports the remaining
                // daily send count from getLeft.
                @Override public Unit invoke(final TmeKugouSms tmeKugouSms) {
                    mTmeKugouSms = tmeKugouSms;	// 记录用户返回状态
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //30秒倒计时 
                            smsCountdown.setVisibility(View.VISIBLE);
                            reqSmsBtn.setVisibility(View.GONE);
                        } });

                    // A one-element array lets the anonymous tasks decrement a shared counter; the
                    // first tick runs at once, so the label first shows 29 and the button returns
                    // after 29 more one-second ticks.
                    final int[] cutdown = {30};
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run(){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The decrement runs on the UI thread, so every read and write
                                    // of the counter happens on one thread.
                                    cutdown[0]--;
                                    if(cutdown[0] == 0){
                                        smsCountdown.setVisibility(View.GONE);
                                        reqSmsBtn.setVisibility(View.VISIBLE);
                                        reqSmsBtn.setText("重新发送");
                                        // Cancels only this TimerTask, leaving mTimer able to
                                        // schedule the next countdown.
                                        cancel();
                                    }else{
                                        smsCountdown.setText(cutdown[0]+"秒重新获取");
                                    } } }); } }, 0, 1000);

                    showToast("短信验证码发送成功，今天剩余发送次数：" + tmeKugouSms.getLeft());
                    return null;
                } }, new Function2<Integer, String, Unit>() {
                // Failure callback: shows the SDK's error text; errCode is not used.
                @Override public Unit invoke(Integer errCode, String errInfo) {
                    ToastUtils.show(errInfo);	// 获取验证码失败
                    return null;
                } });
        }
    }

    /**
     * 尝试登录，本例是提交的手机号和验证码
     * 检查手机号码格式和验证码
     */
    private void attemptLogin() {
        clearError();	    // Reset errors.
        boolean cancel = false;	// Check that the user entered valid data.
        View focusView = null;
        phoneNum = mPhoneNum.getText().toString();
        smsCode = mSmsCode.getText().toString();

        // Every check runs even after one fails, so several toasts can appear; focus ends on the
        // field of the last failing check, in the order phone empty, code empty, phone format,
        // code format.
        if (phoneNum.isEmpty()){
            focusView = mPhoneNum;
            ToastUtils.show("请输入手机号码");
            cancel = true;
        }

        if (smsCode.isEmpty()){// 检测用户输入的合法性
            focusView = mSmsCode;
            ToastUtils.show("请输入验证码");
            cancel = true;
        }

        if (!FucUtil.validatePhoneNumber(phoneNum)) { // 检测手机号
            ToastUtils.show("请输入正确的手机号码");
            focusView = mPhoneNum;
            cancel = true;
        }

        if (!FucUtil.validateSmscodeNum(smsCode)) { // 检测短信验证码
            ToastUtils.show("请输入有效的短信验证码");
            focusView = mSmsCode;
            cancel = true;
        }

        // focusView is non-null here because each branch that sets cancel also sets it.
        if (cancel) {// There was an error; don't attempt login and focus the last form field with an error.
            focusView.requestFocus();
        } else {
            // The form is hidden before the call so it cannot be submitted again while a login is
            // pending.
            showProgress(true);	// Show a progress spinner and perform the user login attempt.
            login(phoneNum, smsCode);
        }
    }

    /**
     * TMERemote 酷狗音乐登录
     * @param pNum 输入手机号码
     * @param sCod 输入验证码
     */
    private void login(String pNum, String sCod) {
        // The first callback receives the auth result; the second receives an error code and
        // message.
        mTMERemote.kugouPhoneLogin(pNum, sCod, mCurKugouUserId, new Function1<TmeKugouAuth, Unit>() {
            @Override public Unit invoke(TmeKugouAuth tmeKugouAuth) {
                // A returned result can still report failure; the message points to a number bound
                // to several accounts, and the form is brought back for a retry.
                if (tmeKugouAuth.isSuccess()) {
                    mTimer.cancel();
                    // The launching intent carries the result, so the caller gets its own extras
                    // back plus expire, userid and token.
                    Intent intent = getIntent();
                    intent.putExtra("expire", tmeKugouAuth.getExpire());
                    intent.putExtra("userid", tmeKugouAuth.getUserid());
                    intent.putExtra("token", tmeKugouAuth.getToken());
                    showToast("登录成功");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("登录失败,可能该手机号绑定了多个酷狗账号");
                    showProgress(false);
                }
                return null;
            }
        }, new Function2<Integer, String, Unit>() {
            // Any SDK-level error is shown to the user as a wrong code, whatever errCode holds.
            @Override public Unit invoke(Integer errCode, String errInfo) {
                showToast("验证码错误");// 登录失败
                showProgress(false);
                return null;
            }
        });
    }

    private void clearError(){// 重置错误信息
        // Called from click handlers, which already run on the UI thread, so runOnUiThread clears
        // the errors immediately, before the checks that follow.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPhoneNum.setError(null);
                mSmsCode.setError(null);
            }
        });
    }

    private void showProgress(final Boolean show) {//展示进度条
        // Visibility is switched at once, then both alpha animations run over the platform's short
        // animation duration; their end listeners set the same visibility again when they finish.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Target alpha for the form; the progress view animates to the complement, so showing
        // gives form 0 and progress 1, and hiding gives form 1 and progress 0.
        float alpha = 0.0f;
        if(show){
            mLoginForm.setVisibility(View.GONE);
            mLoginProgress.setVisibility(View.VISIBLE);
            alpha = 0.0f;
        }else{
            mLoginForm.setVisibility(View.VISIBLE);
            mLoginProgress.setVisibility(View.GONE);
            alpha = 1.0f;
        }

        // setListener replaces any listener left from an earlier call, so only the latest show or
        // hide decides the final visibility.
        mLoginForm.animate().setDuration(shortAnimTime).alpha(alpha).setListener( new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(show){
                    mLoginForm.setVisibility(View.GONE);
                }else{
                    mLoginForm.setVisibility(View.VISIBLE);
                }
            }  });

        mLoginProgress.animate().setDuration(shortAnimTime).alpha(1.0f - alpha).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(show){
                    mLoginProgress.setVisibility(View.VISIBLE);
                }else{
                    mLoginProgress.setVisibility(View.GONE);
                }
            }   });
    }

    private void showToast(final String message) {// 显示提示信息
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null or empty messages are dropped without showing anything.
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(LoginKugouActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }   });
    }

    private void requestPermissions(){// 申请权限
        try {
            // Request code 16 identifies this request in the permission result callback.
            int REQUEST_EXTERNAL_STORAGE = 16;
            String[] PERMISSIONS_STORAGE = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_SMS };
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } catch (Exception e) {
            // Any exception is only printed; the activity carries on whatever the permission
            // state.
            e.printStackTrace(); }
    }
}
