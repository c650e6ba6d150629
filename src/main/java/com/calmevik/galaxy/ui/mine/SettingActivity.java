/*
 * Settings screen that lists five rows plus an exit-account button and sends each tap to its
 * screen or dialog. loadData builds the rows into the view model's commonList, and the binding
 * links that list to SettingAdapter. onItemClick identifies a row by comparing its title with the
 * same string resources used to build it. The unregister row and the exit button each open a
 * SettingDialog that is created on first use, and confirming either one calls logout. logout
 * clears the user info, posts event 6002, opens the login screen and finishes this one.
 */
package com.calmevik.galaxy.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.SettingAdapter;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.bean.SettingBean;
import com.calmevik.galaxy.databinding.ActivitySettingBinding;
import com.calmevik.galaxy.ui.login.LoginXinActivity;
import com.calmevik.galaxy.ui.mine.dialog.SettingDialog;
import com.calmevik.galaxy.ui.mine.view_model.SettingViewModel;
import com.calmevik.galaxy.ui.webview.WebViewActivity;
import com.calmevik.galaxy.util.DidoUserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerViewUI
 */
public class SettingActivity extends BaseActivity implements OnItemClickListener {

    private ActivitySettingBinding binding;
    private SettingViewModel viewModel;
    private SettingAdapter mAdapter;
    private Intent intent;
    private Bundle bundle;
    private SettingDialog cancelAccountDialog;
    private SettingDialog exitAccountDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initBinding runs before super.onCreate, so mBinding and the view model already exist
        // when the base class's onCreate runs.
        initBinding();
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        setOnClickListener();
        initWhiteNavigationBar();
    }

    private void setOnClickListener() {
        // The back arrow uses the same single-click listener as the layout, which finishes the
        // activity.
        findViewById(R.id.iv_back).setOnClickListener(onSingleClickListener);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.set);
    }


    private void initBinding() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        // The lifecycle owner lets the binding observe LiveData in the view model, such as
        // commonList.
        binding.setLifecycleOwner(this);
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setOnClick(onSingleClickListener);
        mAdapter = new SettingAdapter();
        binding.setAdapter(mAdapter);
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        binding.setVm(viewModel);
        mBinding = binding;
    }

    @Override
    protected void loadData() {
        super.loadData();
        List<SettingBean> list = new ArrayList<>();
        String verName = AppUtil.getVerName(this);
        // Only the update row has View.GONE as its second value and the version name as a third
        // value.
        list.add(new SettingBean(getString(R.string.set_app_update), View.GONE, verName));
        list.add(new SettingBean(getString(R.string.set_about_us), View.VISIBLE));
        list.add(new SettingBean(getString(R.string.set_privacy), View.VISIBLE));
        list.add(new SettingBean(getString(R.string.set_user_agreement), View.VISIBLE));
        list.add(new SettingBean(getString(R.string.set_unregister_account), View.VISIBLE));
        // The rows reach the screen through commonList; mAdapter is not filled directly here.
        viewModel.commonList.setValue(list);
        setOnAdapterItemListener();
    }

    private void setOnAdapterItemListener() {
        // The item listener is attached after the list has been published.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Rows are matched by title text, so a title that equals none of the five strings does
        // nothing, and the update row's branch is empty, so tapping it does nothing either.
        SettingBean bean = mAdapter.getItem(position);
        if (bean.getTitle().equals(getString(R.string.set_app_update))) {

        } else if (bean.getTitle().equals(getString(R.string.set_about_us))) {
            intent = new Intent(this, AboutUsActivity.class);
            startActivity(intent);
        } else if (bean.getTitle().equals(getString(R.string.set_privacy))) {
            intent = new Intent(SettingActivity.this, WebViewActivity.class);
            bundle = new Bundle();
            // The privacy and user-agreement branches pass the same two keys, URL and title, in a
            // fresh Bundle.
            bundle.putString("URL", "http://203.0.113.10/PrivacyPolicy.html");
            bundle.putString("title", getString(R.string.web_privacy_policy));
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (bean.getTitle().equals(getString(R.string.set_user_agreement))) {
            intent = new Intent(SettingActivity.this, WebViewActivity.class);
            bundle = new Bundle();
            bundle.putString("URL", "http://203.0.113.10/UserAgreement.html");
            bundle.putString("title", getString(R.string.web_user_agreement));
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (bean.getTitle().equals(getString(R.string.set_unregister_account))) {
            showCancelAccount();
        }
    }

    private void showCancelAccount() {
        // Created once and reused on later taps, so the confirm listener is set only once.
        if (cancelAccountDialog == null) {
            cancelAccountDialog = new SettingDialog(this);
            cancelAccountDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
                @Override
                public void onConfirm() {
                    logout();
                }

                // Nothing to do on cancel, because SettingDialog dismisses itself before calling
                // back.
                @Override
                public void onCancel() {

                }
            });
        }
        // setTitle must follow showDialog, because the dialog inflates its binding in onCreate,
        // which runs on the first show; calling setTitle earlier would reach a null binding on
        // first use.
        cancelAccountDialog.showDialog();
        cancelAccountDialog.setTitle(getString(R.string.set_unregister_account_title));
    }

    private void showExitAccount() {
        if (exitAccountDialog == null) {
            exitAccountDialog = new SettingDialog(this);
            exitAccountDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
                @Override
                public void onConfirm() {
                    logout();
                }

                @Override
                public void onCancel() {

                }
            });
        }
        exitAccountDialog.showDialog();
        exitAccountDialog.setTitle(getString(R.string.set_logout_title));
    }

    /**
     * User data is cleared before event 6002 is posted with the value true, then login opens and
     * this screen finishes; confirming either dialog ends here.
     */
    private void logout() {
        DidoUserManager.getInstance().clearUserInfo();
        EventBusUtil.postMessage(new MessageWrap(6002, true));
        startActivity(new Intent(this, LoginXinActivity.class));
        finish();
    }

    private final OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            if (view.getId() == R.id.iv_back) {
                finish();
            } else if (view.getId() == R.id.txt_exit_account) {
                showExitAccount();
            }
        }

    };


}
