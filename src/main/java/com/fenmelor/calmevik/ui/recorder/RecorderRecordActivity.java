/*
 * Shows the list of call recordings, lets the user search it by keyword, delete single entries and
 * start a new call recording. The ViewModel comes from the application's ViewModel store rather
 * than this activity's, so its search mode, empty text and last delete result outlive this screen
 * and are seen by the next instance. onCreate builds the binding, views, first load and observers
 * in that order, and onResume rebuilds the empty view. Starting a recording either opens
 * CallingRecordingActivity at once or, when enterType is 1, first checks the phone-state and audio
 * permissions and that a call is in progress.
 */
package com.fenmelor.calmevik.ui.recorder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.RecorderRecordAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityRecorderRecordBinding;
import com.fenmelor.calmevik.network.result.GetCallRecordListResult;
import com.fenmelor.calmevik.util.Constant;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.calmevik.common.aiuikugou.utils.FileNameTextWatcher;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;

import java.util.Collections;
import java.util.List;

/**
 * 电话录音界面
 */
public class RecorderRecordActivity extends BaseActivity {
    private ActivityRecorderRecordBinding binding;
    private RecorderUIViewModel viewModel;
    private RecorderRecordAdapter adapter;
    private FileNameTextWatcher textWatcher;
    private View mEmptyView;
    private TextView mEmptyTextView;
    /**
     * Read from the launching intent in initView. A value of 1 sends the record button through the
     * permission and in-call checks. Any other value, including the default 2, opens the recording
     * screen directly.
     */
    private int enterType = 2;
    /**
     * Adapter position of a delete waiting for its result; -1 means none is pending. It is set
     * only when the user confirms the delete dialog and reset after every delete result. A result
     * that the shared ViewModel replays to a new observer therefore finds -1 and removes nothing.
     */
    private int delPosition = -1;

    private InputMethodManager mInputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initView, initData and initObserver all use binding, viewModel or
        // adapter, and only initBinding creates them.
        super.onCreate(savedInstanceState);
        initBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
        initObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new empty view is inflated on every resume and replaces the previous one, so
        // mEmptyTextView always points at the view the adapter shows. It stays null until the
        // first resume, so the current emptyText value is applied to each new view here.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view_translate_record, binding.rvRecord, false);
        mEmptyTextView = mEmptyView.findViewById(R.id.txt_empty);
        if (viewModel.emptyText.getValue() != null) {
            mEmptyTextView.setText(viewModel.emptyText.getValue());
        }
        adapter.setEmptyView(mEmptyView);
    }

    private void initBinding() {
        binding = ActivityRecorderRecordBinding.inflate(getLayoutInflater());
        // Scoped to the application object, so every instance of this screen gets the same
        // RecorderUIViewModel and its state persists after finish().
        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(RecorderUIViewModel.class);
        // The ViewModel also serves as the refresh/load-more listener. setLifecycleOwner lets
        // bound LiveData fields update the layout.
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setVm(viewModel);
        binding.setOnClick(new MyOnClickEvent());
        binding.setLifecycleOwner(this);
        adapter = new RecorderRecordAdapter();
        binding.setAdapter(adapter);
        binding.setLayoutManager(new LinearLayoutManager(this));

        // Also hands the binding to the base class's field.
        mBinding = binding;
    }

    private void initView() {
        enterType = getIntent().getIntExtra("enterType", 2);

        onAdapterListener();
        textWatcher = new FileNameTextWatcher(binding.etInput);
        textWatcher.setOnTextChanged(new FileNameTextWatcher.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Every edit, including an emptied field, is pushed into searchStr. searchStrLD
                // passes it on only when it differs from the last value.
                viewModel.searchStr.setValue(str);
            }
        });
        binding.etInput.addTextChangedListener(textWatcher);
        // Handles the keyboard's done/search action and a hardware Enter. A blank query only shows
        // a hint toast; otherwise the trimmed text is set. For example, typing "abc " pushes "abc
        // " through the watcher, and pressing search then pushes "abc", a new value that loads
        // again. Pressing search on "abc" pushes the same value and loads nothing.
        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEARCH)
                    || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                String str = binding.etInput.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.show(this, com.calmevik.common.R.string.ai_callTrans_2);
                } else {
                    viewModel.searchStr.setValue(str);
                }
                // Returning true consumes the action, so the editor does not run its default
                // handling for it.
                return true;
            }
            return false;
        });
        binding.etInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.etInput.setImeActionLabel(getString(com.calmevik.common.R.string.ai_ftf_31), EditorInfo.IME_ACTION_SEARCH);
        binding.etInput.setSingleLine(true);

        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void initData() {
        viewModel.loadData(false);
    }


    private void initObserver() {
        viewModel.emptyText.observe(this, s -> {
            // On first creation this can fire in onStart, before onResume has inflated the empty
            // view. The value then stays in the ViewModel and onResume applies it.
            if (mEmptyTextView != null) {
                mEmptyTextView.setText(s);
            }
        });
        viewModel.toastMsg.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                ToastUtils.show(this, s);
            }
        });
        //Toast 展示 String resource
        viewModel.toastMsgRes.observe(this, integer -> ToastUtils.show(this, integer.intValue()));

        // Fires once per distinct search string. It also fires on first observe if the shared
        // ViewModel already holds one, and each time it reloads the list.
        viewModel.searchStrLD.observe(this, s -> viewModel.loadData(false));
        //删除录音
        viewModel.deleteCallRecordMutableLiveData.observe(this, deleteResult -> {
            // Removes the row only for a successful result with a pending position. Failures and
            // replayed results just clear delPosition.
            if (deleteResult != null && deleteResult.getCode().equals(Constant.NETWORK_RESULT_OK) && delPosition != -1) {
                adapter.remove(delPosition);
            }
            delPosition = -1;
        });

    }

    private void onAdapterListener() {
        // A tap on a row's content opens the details screen with the whole record as an extra. The
        // delete icon and the right-side view both open the delete confirmation for that record's
        // id and position.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            GetCallRecordListResult.DataDTO dataDTO = (GetCallRecordListResult.DataDTO) adapter.getData().get(position);
            if (view.getId() == R.id.content) {
                Intent intent = new Intent(RecorderRecordActivity.this, RecorderDetailsActivity.class);
                intent.putExtra("recorder_data", dataDTO);
                startActivity(intent);
            } else if (view.getId() == R.id.iv_delete || view.getId() == R.id.right) {
                showDeleteDialog(dataDTO.getId(), position);
            }
        });
    }

    /**
     * Click handler bound into the layout; singleClick receives the view that was tapped.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.iv_start_record:
                    if (enterType == 1) {
                        showPermissionRequiresDialog();
                    } else {
                        Intent intent = new Intent(RecorderRecordActivity.this, CallingRecordingActivity.class);
                        CallingRecordingActivity.startCallingRecordingActivity(RecorderRecordActivity.this, intent);
                    }
                    break;
                // Switches to search mode: it hides the placeholder, then shows and focuses the
                // edit field with the keyboard. It also turns off refresh and load-more in the
                // ViewModel and empties the list until a query returns.
                case R.id.ll_search:
                    binding.ivSearch.setVisibility(View.GONE);
                    binding.llSearch.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    binding.llSearch.setEnabled(false);
                    binding.tvInput.setVisibility(View.GONE);
                    binding.etInput.setVisibility(View.VISIBLE);
                    binding.etInput.requestFocus();
                    mInputMethodManager.showSoftInput(binding.etInput, InputMethodManager.SHOW_IMPLICIT);

                    viewModel.setSearch(true);
                    adapter.setList(Collections.emptyList());
                    break;
                // Leaves search mode by restoring the placeholder layout and clearing and hiding
                // the field and keyboard. setSearch(false) comes before loadData so that isSearch
                // is already false when the ViewModel picks an endpoint.
                case R.id.iv_close:
                    binding.llTitle.setVisibility(View.VISIBLE);
                    binding.ivSearch.setVisibility(View.VISIBLE);
                    binding.llSearch.setGravity(Gravity.CENTER);
                    binding.llSearch.setEnabled(true);
                    binding.tvInput.setVisibility(View.VISIBLE);
                    binding.etInput.setVisibility(View.GONE);
                    binding.etInput.setText("");
                    binding.etInput.clearFocus();
                    mInputMethodManager.hideSoftInputFromWindow(binding.etInput.getWindowToken(), 0);
                    viewModel.setSearch(false);
                    viewModel.loadData(false);
                    break;

            }
        }
    }

    /**
     * One dialog shared by the permission-explanation prompt and the go-to-settings prompt. Each
     * show replaces its confirm listener and texts.
     */
    DidoCommonDialog didoCommonDialog;

    /**
     * 判断权限，未授权时只请求权限
     */
    private void showPermissionRequiresOnlyDialog() {
        // Only asks when at least one of the two permissions is missing, and does nothing
        // afterwards once they are granted.
        if (!XXPermissions.isGranted(this, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)) {
            showRequestPermissionExplainDialog(true);
        }
    }

    /**
     * 点击开始录音时判断权限
     */
    private void showPermissionRequiresDialog() {
        // Both permissions must be held. If they are, the in-call check runs at once. Otherwise
        // the explanation dialog is shown, and its confirm starts the request that leads to that
        // check.
        if (!XXPermissions.isGranted(this, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)) {
            showRequestPermissionExplainDialog(false);
        } else {
            checkToGoCallingRecordingActivity();
        }
    }

    /**
     * 请求权限
     */
    private void requiresAIUIAndRecordPermissionOnly() {
        // Makes the same request as requiresAIUIAndRecordPermission, but a grant leads to nothing
        // further. A permanent denial opens the settings prompt, and any other denial shows a
        // toast and closes this screen.
        XXPermissions.with(this)
                .permission(Permission.READ_PHONE_STATE, Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showWhyDialog();
                        } else {
                            ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_0));
                            finish();
                        }
                    }
                });
    }

    private void requiresAIUIAndRecordPermission() {
        XXPermissions.with(this)
                .permission(Permission.READ_PHONE_STATE, Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // onGranted can report a partial grant, so both permissions are checked
                        // again before moving on to the in-call check.
                        if (XXPermissions.isGranted(RecorderRecordActivity.this, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)) {
                            checkToGoCallingRecordingActivity();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the denial is marked permanent, the system dialog will not appear
                        // again, so the user is sent to the settings prompt instead.
                        if (never) {
                            showWhyDialog();
                        } else {
                            ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_0));
                            finish();
                        }
                    }
                });
    }

    private void checkToGoCallingRecordingActivity() {
        // Opens the recording screen only while AppUtil.isInCall reports an active call; otherwise
        // it shows a toast and stays here.
        if (AppUtil.isInCall(this)) {
            Intent intent = new Intent(RecorderRecordActivity.this, CallingRecordingActivity.class);
            CallingRecordingActivity.startCallingRecordingActivity(this, intent);
        } else {
            ToastUtils.show(getString(com.calmevik.common.R.string.ai_callTrans_23));
        }
    }

    /**
     * Confirm opens this app's system settings page so the permissions can be granted by hand;
     * cancel only shows a toast. The colour and texts are set after showDialog, on the dialog that
     * is already showing.
     */
    private void showWhyDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {

                startAppSettings();
            }

            @Override
            public void onCancel() {
                ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_0));

            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.purple_700));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_5), false);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.global_go_to_setting));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_update_cancel));
    }

    /**
     * isOnlyRequestPermission decides which permission request runs on confirm. Cancel does
     * nothing and leaves the screen open without the permissions.
     */
    private void showRequestPermissionExplainDialog(boolean isOnlyRequestPermission) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                if (isOnlyRequestPermission) {
                    requiresAIUIAndRecordPermissionOnly();
                } else {
                    requiresAIUIAndRecordPermission();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(com.calmevik.common.R.color.p_main_normal));
        didoCommonDialog.setTitle(getString(com.calmevik.common.R.string.app_permission_11));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_12), true);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.global_go_to_setting));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_update_cancel));
    }

    /**
     * 跳转到权限设置界面
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points the settings action at this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * The position is recorded only on confirm, so cancelling leaves delPosition unchanged. The
     * row is removed later by the delete observer, not here, and only if the server reports
     * success.
     */
    public void showDeleteDialog(int fileId, int position) {

        if (deleteCommonDialog == null) {
            deleteCommonDialog = new DidoCommonDialog(this);
        }
        deleteCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                delPosition = position;
                viewModel.deleteCallRecord(fileId);
            }

            @Override
            public void onCancel() {

            }
        });
        deleteCommonDialog.showDialog();
        deleteCommonDialog.setPrimaryColor(getColor(com.calmevik.common.R.color.p_main_normal));
        deleteCommonDialog.setTitle(getString(com.calmevik.common.R.string.ai_callTrans_24));
        // The body is emptied and hidden so that only the title and the two buttons remain.
        deleteCommonDialog.setMessage("", true);
        deleteCommonDialog.setContentVisibility(false);
        deleteCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.ai_callTrans_12));
        deleteCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.ai_callTrans_11));
    }

    /**
     * Kept apart from didoCommonDialog and reused for every delete confirmation.
     */
    private DidoCommonDialog deleteCommonDialog;

}
