/*
 * Shows the about screen: the installed version name, a line carrying the current year, and links
 * that open legal and data-collection pages in WebViewActivity, with link text and row visibility
 * set by the device language. On creation it asks MainViewModel for an update check and observes
 * mUpdateResult, and a result with a download URL opens an update dialog. The dialog's update
 * button checks connectivity, then hands the download URL and MD5 to AppUpdater, whose callback
 * rewrites the dialog's views as the download starts, finishes or fails.
 */
package com.fenmelor.calmevik.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MainViewModel;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityAboutUsBinding;
import com.fenmelor.calmevik.network.result.AppUpdateResult;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.fenmelor.calmevik.widget.SlideButton;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.OkHttpManager;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class AboutUsActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every view lookup goes through it except those inside the
     * update dialog, which use findViewById on the dialog's own inflated layout.
     */
    ActivityAboutUsBinding binding;
    private MainViewModel mMainViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        mMainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mMainViewModel.appCheckUpdate();
        mMainViewModel.mUpdateResult.observe(this, result -> {
            // A null result, or one with an empty download URL, is treated as no update and shows
            // nothing.
            if (result != null && !TextUtils.isEmpty(result.getDownloadUrl())) {
                showUpdateDialog(result);
            }
        });
        setContentView(binding.getRoot());
        String versionName = AppUtil.getVerName(this);
        AppUtil.getVersionCode(this);
        // For example, a version name of 2.3.1 is shown as v2.3.1, while the update dialog
        // prefixes its version with a capital V.
        String versionContent = ("v" + versionName);
        binding.tvAppVersion.setText(versionContent);
        setPaddingBottom(this, binding.getRoot());
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                AboutUsActivity.this.finish();
            }
        });

        // Korean relabels the two text links with the same strings used as web page titles, so
        // link text and page title match.
        if (LanguageUtil.isKo(this)) {
            binding.tvUserAgreement.setText(getString(R.string.m_about_5));
            binding.tvPrivacyPolicy.setText(getString(R.string.m_about_6));
        }

        binding.tvUserAgreement.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The page name carries the language_code string resource, so each locale loads
                // its own agreement page; the same address is built again in the shared row
                // listener, and both must change together.
                String url = "https://app.vendor.example/userAgreement_" + getString(R.string.language_code) + ".html";
                goWebViewActivity(url, getString(R.string.m_about_5));
            }
        });

        binding.tvPrivacyPolicy.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                String url = "https://app.vendor.example/privacy_" + getString(R.string.language_code) + ".html";
                goWebViewActivity(url, getString(R.string.m_about_6));
            }
        });

        // All four rows share one listener that dispatches on view id; the agreement and privacy
        // rows open the same pages as the text links above.
        binding.llInformationCollectionList.setOnClickListener(onClickEvent);
        binding.llSdkCollectionList.setOnClickListener(onClickEvent);
        binding.llUserAgreement.setOnClickListener(onClickEvent);
        binding.llPrivacyPolicy.setOnClickListener(onClickEvent);
        // The two collection-list rows are shown only for Chinese; every other language hides them
        // with GONE, so they take no layout space.
        if (LanguageUtil.isZh(this)) {
            binding.llInformationCollectionList.setVisibility(View.VISIBLE);
            binding.llSdkCollectionList.setVisibility(View.VISIBLE);
        } else {
            binding.llInformationCollectionList.setVisibility(View.GONE);
            binding.llSdkCollectionList.setVisibility(View.GONE);
        }
        // Locale.US keeps the year in Western digits whatever the device locale; the year is read
        // from the device clock each time the screen is created.
        binding.tvAbout.setText(String.format(Locale.US, getString(R.string.m_about_2), Calendar.getInstance().get(Calendar.YEAR)));
    }

    /**
     * Built with the activity instance, so it already exists when onCreate registers it; an id
     * matching no case does nothing.
     */
    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.ll_information_collection_list:
                    // 信息收集列表
                    goWebViewActivity("https://app.vendor.example/vendor-personal-data-collection.html", getString(R.string.m_about_3));
                    break;
                case R.id.ll_sdk_collection_list:
                    // 第三方SDK 信息列表
                    goWebViewActivity("https://app.vendor.example/vendor-third-party-sdk-info.html", getString(R.string.m_about_4));
                    break;
                // url is declared in this case, but Java scopes it to the whole switch block, so
                // the privacy case below reuses it by assignment instead of redeclaring it.
                case R.id.ll_user_agreement:
                    // 用户协议
                    String url = "https://app.vendor.example/userAgreement_" + getString(R.string.language_code) + ".html";
                    goWebViewActivity(url, getString(R.string.m_about_5));
                    break;
                case R.id.ll_privacy_policy:
                    // 隐私政策
                    url = "https://app.vendor.example/privacy_" + getString(R.string.language_code) + ".html";
                    goWebViewActivity(url, getString(R.string.m_about_6));
                    break;
            }
        }
    };

    /**
     * Starts WebViewActivity with the page address and title in a Bundle under the keys "URL" and
     * "title"; callers pass the same string resource shown on the tapped link as the title.
     */
    private void goWebViewActivity(String url, String title) {
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * A force value of 1 makes the update mandatory: back cannot cancel the dialog and the close
     * icon is hidden, while touching outside never dismisses it whatever the value.
     */
    private void showUpdateDialog(AppUpdateResult.DataDao result) {
        View contentView = View.inflate(this, R.layout.dialog_app_update, null);

        CommonDialog updateDialog = new CommonDialog(this, contentView);
        updateDialog.setCancelable(result.getForce() != 1);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setGravity(Gravity.CENTER);
        updateDialog.setWidth(R.dimen.dp_329);
        // The dialog is shown before its views are filled in; the texts and listeners set below
        // still take effect because they act on the same contentView.
        updateDialog.showDialog();

        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ImageView ivSwipe = contentView.findViewById(R.id.iv_swipe);
        TextView tvVersionName = contentView.findViewById(R.id.tv_version_name);
        TextView tvUpdateMsg = contentView.findViewById(R.id.tv_update_msg);
        TextView tvUpdate = contentView.findViewById(R.id.tv_update);

        SlideButton slideButton = contentView.findViewById(R.id.slide_button);

        ivClose.setVisibility(result.getForce() == 1 ? View.GONE : View.VISIBLE);
        String versionContent = "V" + result.getLastAppVersion();
        tvVersionName.setText(versionContent);
        tvUpdateMsg.setText(result.getVersionDesc());

        ivClose.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                updateDialog.dismissDialog();
            }
        });

        tvUpdate.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // With no network the slide button goes back to its start and nothing is
                // downloaded, so the user can retry from the same dialog.
                if (NetworkUtil.isNetDisconnected(AboutUsActivity.this)) {
                    ToastUtils.show(AboutUsActivity.this, R.string.net_not_connected);
                    slideButton.reset();
                    return;
                }
                startUpdate(ivSwipe, result, tvUpdate, slideButton);
            }
        });
    }

    private void gotoGooglePlayStorage() {
        String packageName = getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Starts the download through AppUpdater, passing the server's MD5 along with the URL. ivSwipe
     * is disabled first so it cannot start another run, and only onError enables it again.
     */
    private void startUpdate(ImageView ivSwipe, AppUpdateResult.DataDao result, TextView tvUpdate, SlideButton slideButton) {
        ivSwipe.setEnabled(false);

        new AppUpdater.Builder(this)
                .setUrl(result.getDownloadUrl())
                .setApkMD5(result.getMd5())
                .build()
                .setHttpManager(OkHttpManager.getInstance())
                .setUpdateCallback(new UpdateCallback() {
                    @Override
                    public void onStart(String url) {
                        // Only the label and swipe icon change here; the progress callback is left
                        // empty, so no percentage is shown.
                        tvUpdate.setText(getString(com.calmevik.common.R.string.ai_websoket_27));
                        ivSwipe.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDownloading(boolean isDownloading) {
                    }

                    @Override
                    public void onFinish(File file) {
                        ivSwipe.setVisibility(View.GONE);
                        tvUpdate.setText(getString(com.calmevik.common.R.string.ai_websoket_28));
                        // After a finished download the button is rebound to call startUpdate
                        // directly, skipping the network check that the dialog's first listener
                        // does.
                        tvUpdate.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                startUpdate(ivSwipe, result, tvUpdate, slideButton);
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        tvUpdate.setText(getString(com.calmevik.common.R.string.ai_websoket_28));
                        // On failure the slide button is reset and ivSwipe is enabled again, but
                        // if onStart already ran ivSwipe stays hidden, and tvUpdate keeps the
                        // listener that checks the network.
                        slideButton.reset();
                        ivSwipe.setEnabled(true);
                    }

                    @Override
                    public void onProgress(long progress, long total, boolean isChanged) {
                    }

                    @Override
                    public void onCancel() {
                    }
                }).start();
    }
}
