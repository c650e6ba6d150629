/*
 * Acts as the launch screen and uses the login flag from DidoUserManager to choose between an
 * automatic jump to MainActivity and a privacy agreement dialog. For a logged-in user, initView
 * hides the login entry, and gotoMainAty waits INTERNAL_TIME on a background thread, then
 * re-checks login on the UI thread and opens MainActivity. Otherwise the dialog is shown: its two
 * clickable text spans open WebViewActivity pages, disagreeing finishes the activity, and agreeing
 * dismisses the dialog so the login entry can be tapped to open LoginXinActivity. Back presses use
 * exitTime, so two presses within two seconds end the process.
 */
package com.calmevik.galaxy.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.galaxy.MainActivity;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.ui.login.LoginXinActivity;
import com.calmevik.galaxy.ui.webview.WebViewActivity;
import com.calmevik.galaxy.util.DidoUserManager;

/**
 * 启动页 及 引导页面
 */
public class GuideActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before gotoMainAty switches screens; onBackPressed writes the same
     * 2000 ms window as a literal.
     */
    private static final long INTERNAL_TIME = 2000;

    private int mVideoCurrantPosition = 0;

    // 判断首页点击两次返回退出
    private long exitTime = 0;

    /**
     * Created only when the user is not logged in, so it stays null on the auto-navigation path;
     * onDestroy checks for that.
     */
    private CommonDialog privacyPolicyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //状态栏
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(false).init();
        setContentView(R.layout.activity_guide_xin);

        // Must run after setContentView, because it looks up views in the inflated layout.
        initView();
    }

    /**
     * 2秒后跳转到主页
     */
    private void gotoMainAty(){

        // Sleeping on a separate thread keeps the UI thread free while the launch screen shows; an
        // interrupt only cuts the wait short, and navigation still proceeds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    Thread.sleep(INTERNAL_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Starting an activity and finishing this one must happen on the UI thread, hence
                // runOnUiThread after the sleep.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Login is read again after the delay, so if the user was logged out
                        // during the wait, the launch screen stays.
                        if (isLogin()) {
                            toMainActivity();
                        }
                    }
                });
            }
        }).start();
    }

    private void toMainActivity() {
        Intent resultIntent = new Intent(this, MainActivity.class);
        this.startActivity(resultIntent);
        // Finishing removes the launch screen from the back stack, so Back from MainActivity does
        // not return here.
        this.finish();
    }

    private boolean isLogin() {
        return DidoUserManager.getInstance().isLogin();
    }

    private void initView() {
        LinearLayout ll_log = this.findViewById(R.id.ll_include_text);
        // The login entry is hidden for logged-in users, so they cannot open the login screen
        // during the delay.
        if (isLogin()) {
            ll_log.setVisibility(View.GONE);
            gotoMainAty();
        } else {
            showPrivacyPolicyDialog();
        }

        // Attached in both branches, but a hidden view takes no taps, so only a user who is not
        // logged in reaches LoginXinActivity this way. Finishing keeps the launch screen out of
        // the back stack behind the login screen.
        ll_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuideActivity.this, LoginXinActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }



    private void showPrivacyPolicyDialog() {
        View view = View.inflate(this, R.layout.dialog_privacy_agreement, null);
        privacyPolicyDialog = new CommonDialog(this, view);
        privacyPolicyDialog.setGravity(Gravity.CENTER);
        // Tapping outside does not close the dialog.
        privacyPolicyDialog.setCanceledOnTouchOutside(false);
        privacyPolicyDialog.showDialog();
        TextView unAgree = view.findViewById(R.id.tv_un_agree);
        TextView agree = view.findViewById(R.id.tv_agree);
        TextView readTextView = view.findViewById(R.id.tv_read_text);
        String text1 = getString(R.string.xml_dialog_read);
        String text2 = getString(R.string.xml_dialog_user_protocol);
        String text3 = getString(R.string.xml_dialog_comma);
        String text4 = getString(R.string.xml_dialog_privacy_policy);
        // Span offsets come from the lengths of the concatenated parts. With parts of 2, 4, 1 and
        // 4 characters, the agreement span covers [2,6) and the privacy span covers [7,11), which
        // leaves the separator unlinked.
        SpannableStringBuilder builder = new SpannableStringBuilder(text1 + text2 + text3 + text4);
        builder.setSpan(new TextAgreementClick(), text1.length(), (text1 + text2).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextPrivacyClick(), (text1 + text2 + text3).length(), (text1 + text2 + text3 + text4).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView does not route taps to ClickableSpan.onClick,
        // so neither link would open.
        readTextView.setMovementMethod(LinkMovementMethod.getInstance());
        readTextView.setText(builder);
        unAgree.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                privacyPolicyDialog.dismissDialog();
                // Declining closes the dialog and the launch screen together.
                finish();
            }
        });
        agree.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // The dialog is shown only when initView found no login, so this branch navigates
                // only if the login state changed while the dialog was open. Otherwise the dialog
                // just closes and the login entry stays.
                if (isLogin()) {
                    toMainActivity();
                }
                privacyPolicyDialog.dismissDialog();
            }
        });
    }
    /**
     * 用户协议点击
     */
    private class TextAgreementClick extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the default link colour and underline; the two lines after it override
            // both.
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.purple_149cff));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(GuideActivity.this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            // The page address and its title reach WebViewActivity as the extras URL and title.
            bundle.putString("URL", "http://203.0.113.10/UserAgreement.html");
            bundle.putString("title", getString(R.string.web_user_agreement));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 隐私政策点击
     */
    private class TextPrivacyClick extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.purple_149cff));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(GuideActivity.this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("URL", "http://203.0.113.10/PrivacyPolicy.html");
            bundle.putString("title", getString(R.string.web_privacy_policy));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity that owns it.
        if (privacyPolicyDialog != null && privacyPolicyDialog.isShowing()) {
            privacyPolicyDialog.dismissDialog();
        }
    }

    @Override
    public void onBackPressed() {
        //判断间隔时间
        if ((System.currentTimeMillis() - exitTime) > 2000){
            Toast.makeText(this, getString(R.string.app_click_exit_again), Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        }else {
            // System.exit ends the whole process, not only this activity.
            System.exit(0);
        }
    }

    /**
     * Reads the default display metrics and only logs them; it returns nothing.
     */
    public void getAndroiodScreenProperty() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        float density = dm.density;         // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = dm.densityDpi;     // 屏幕密度dpi（120 / 160 / 240）
        // 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
        int screenWidth = (int) (width  / density);  // 屏幕宽度(dp)
        // The division happens in float and the cast truncates, so 1080 px at density 3.0 gives
        // 360 dp, and 2340 px at 2.75 gives 850 (from 850.9).
        int screenHeight = (int) (height  / density);// 屏幕高度(dp)
        Log.d("h_bl", "屏幕宽度（像素）：" + width);
        Log.d("h_bl", "屏幕高度（像素）：" + height);
        Log.d("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        Log.d("h_bl", "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
        Log.d("h_bl", "屏幕宽度（dp）：" + screenWidth);
        Log.d("h_bl", "屏幕高度（dp）：" + screenHeight);
    }
}
