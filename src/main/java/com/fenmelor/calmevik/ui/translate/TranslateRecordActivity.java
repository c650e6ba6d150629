/*
 * Lists saved translation records in a RecyclerView whose refresh, load-more, paging and deletion
 * live in TranslateViewModel, which the data-binding layout receives together with the adapter. A
 * tap on the search bar switches the title area into an input field. Submitting a query sets the
 * adapter's match string and the view model's searchStr, and the activity reloads page data
 * whenever searchStrLD emits. Closing search restores the full list. Item children either open
 * TranslateDetailsActivity or ask for confirmation before the view model deletes the record by id.
 */
package com.fenmelor.calmevik.ui.translate;

import android.content.Intent;
import android.os.Bundle;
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

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.TranslateRecordAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityTranslateRecordBinding;
import com.fenmelor.calmevik.network.result.TranslationContentResult;
import com.calmevik.common.aiuikugou.utils.FileNameTextWatcher;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;

import java.util.Collections;

public class TranslateRecordActivity extends BaseActivity {

    private ActivityTranslateRecordBinding binding;
    private TranslateViewModel viewModel;
    private TranslateRecordAdapter adapter;
    private TextView mEmptyTextView;
    private View mEmptyView;
    private InputMethodManager mInputMethodManager;
    private FileNameTextWatcher textWatcher;
    private DidoCommonDialog deleteCommonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initBinding must run first, because initView and initObserver both use the binding, view
        // model and adapter it creates.
        super.onCreate(savedInstanceState);
        initBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
        initObserver();
        setPaddingBottom(this, binding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The empty view is inflated on the first resume and kept, so mEmptyTextView always
        // points at the view currently in the adapter.
        if (mEmptyView == null) {
            // Before the first onResume, mEmptyTextView is null, so emptyText values delivered
            // earlier are dropped by the check in initObserver.
            mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view_translate_record,
                    binding.rvTranslateRecord, false);
            mEmptyTextView = mEmptyView.findViewById(R.id.txt_empty);
            adapter.setEmptyView(mEmptyView);
        }
    }

    private void initBinding() {
        binding = ActivityTranslateRecordBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(TranslateViewModel.class);
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setVm(viewModel);
        binding.setOnClick(new MyOnClickEvent());
        binding.setLifecycleOwner(this);
        adapter = new TranslateRecordAdapter();
        binding.setAdapter(adapter);
        binding.setLayoutManager(new LinearLayoutManager(this));

        // Hands the same binding to the field inherited from BaseActivity.
        mBinding = binding;
    }

    private void initView() {
        onAdapterListener();
        //输入框文本监听器
        textWatcher = new FileNameTextWatcher(binding.etInput);
        binding.etInput.addTextChangedListener(textWatcher);
        // IME actions usually arrive with a null event, so the Enter-key test checks for null
        // first; hardware Enter arrives with actionId IME_ACTION_UNSPECIFIED and a non-null event.
        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Input "  abc " becomes "abc", while all-space input becomes empty and hits the
                // toast branch.
                String s = binding.etInput.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.show(this, com.calmevik.common.R.string.ai_ftf_22);
                    // Returning true even on empty input consumes the action, so nothing else
                    // handles it.
                    return true;
                }
                // The adapter receives the term before the reload, so the rows that arrive are
                // matched against it.
                adapter.setMatchStr(s);
                viewModel.searchStr.setValue(s);
                return true;
            }
            return false;
        });
        binding.etInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.etInput.setImeActionLabel(getString(com.calmevik.common.R.string.ai_ftf_31), EditorInfo.IME_ACTION_SEARCH);
        // Single-line mode makes Enter fire the editor action above instead of inserting a
        // newline.
        binding.etInput.setSingleLine(true);
        mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
    }

    private void initData() {
        viewModel.loadData(false);
    }

    private void initObserver() {
        // The null check covers emissions that arrive before onResume has inflated the empty view.
        viewModel.emptyText.observe(this, s -> {
            if (mEmptyTextView != null) {
                mEmptyTextView.setText(s);
            }
        });
        viewModel.toastMsg.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                ToastUtils.show(this, s);
            }
        });
        viewModel.toastMsgRes.observe(this, integer -> ToastUtils.show(this, integer));
        // Every emission reloads from the first page, because loadData is given false, the same
        // argument used for initial load and closing search.
        viewModel.searchStrLD.observe(this, s -> {
            viewModel.loadData(false);
        });
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // The clicks come through OnClickEvent.singleClick, and the ids are compared by value
            // in an if-chain.
            int i = v.getId();
            if (i == R.id.iv_back) {
                finish();
            } else if (i == R.id.ll_search) {//展开搜索框
                binding.llTitle.setVisibility(View.GONE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.ivSearch.setVisibility(View.GONE);
                binding.llSearch.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                // Disabling the bar while search is open stops further taps on it from re-running
                // this branch.
                binding.llSearch.setEnabled(false);
                binding.tvInput.setVisibility(View.GONE);
                binding.etInput.setVisibility(View.VISIBLE);
                binding.etInput.requestFocus();
                //显示输入法
                mInputMethodManager.showSoftInput(binding.etInput, InputMethodManager.SHOW_IMPLICIT);
                viewModel.setSearch(true);
                // Old rows are cleared at once, so the list stays empty until a query is
                // submitted.
                adapter.setList(Collections.emptyList());
            } else if (i == R.id.iv_close) {//关闭搜索框
                binding.llTitle.setVisibility(View.VISIBLE);
                binding.ivClose.setVisibility(View.GONE);
                binding.ivSearch.setVisibility(View.VISIBLE);
                binding.llSearch.setGravity(Gravity.CENTER);
                binding.llSearch.setEnabled(true);
                binding.tvInput.setVisibility(View.VISIBLE);
                binding.etInput.setVisibility(View.GONE);
                // Clearing the text before hiding the field keeps an old query from showing the
                // next time search opens.
                binding.etInput.setText("");
                binding.etInput.clearFocus();
                mInputMethodManager.hideSoftInputFromWindow(binding.etInput.getWindowToken(),
                        0);
                viewModel.setSearch(false);
                // A null match string removes the search term from the adapter before the full
                // list is reloaded.
                adapter.setMatchStr(null);
                viewModel.loadData(false);
            }
        }
    }

    /**
     * 适配器监听
     */
    private void onAdapterListener() {
        adapter.setOnItemChildClickListener((adapter, v, position) -> {
            // The lambda's adapter parameter shadows the field; the cast assumes every row in its
            // data is a TranslationContentResult.DataDao.
            TranslationContentResult.DataDao dataDao = (TranslationContentResult.DataDao) adapter.getData().get(position);
            if (v.getId() == R.id.content) {
                Intent intent = new Intent(this, TranslateDetailsActivity.class);
                // The record is sent whole as the "data" extra, so DataDao must satisfy one of
                // putExtra's Serializable or Parcelable overloads.
                intent.putExtra("data", dataDao);
                startActivity(intent);
            } else if (v.getId() == R.id.iv_delete) {
                showDeleteDialog(dataDao.getId());
            }
        });
    }

    /**
     * 显示删除弹窗
     */
    public void showDeleteDialog(int fileId) {
        // The dialog is created once and reused for later deletions.
        if (deleteCommonDialog == null) {
            deleteCommonDialog = new DidoCommonDialog(this);
        }
        // The listener is replaced on every call, so confirm deletes the fileId of the row tapped
        // most recently.
        deleteCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                viewModel.deleteTranslationContent(fileId);
            }

            @Override
            public void onCancel() {

            }
        });
        deleteCommonDialog.showDialog();

        // 设置主色（可以动态设置）
        deleteCommonDialog.setPrimaryColor(getColor(R.color.color_FFFF3E4F));
        // 设置标题（可以动态设置）
        deleteCommonDialog.setTitle(getString(R.string.delete_confirmation));
        // 设置内容（可以动态设置）
        deleteCommonDialog.setMessage("", true);
        // The message is set to empty and the content area hidden, so the dialog shows only the
        // title and the two buttons.
        deleteCommonDialog.setContentVisibility(false);
        // 设置确认和取消按钮文本（可以动态设置）
        deleteCommonDialog.setConfirmTxt(getString(R.string.delete));
        deleteCommonDialog.setCancelTxt(getString(R.string.cancel));
    }
}
