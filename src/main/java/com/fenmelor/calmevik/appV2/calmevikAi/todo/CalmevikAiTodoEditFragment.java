package com.fenmelor.calmevik.appV2.calmevikAi.todo;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiTimeUtils;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.TodoCreateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.TodoUpdateRequest;
import com.fenmelor.calmevik.base.BaseFragment;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalmevikAiTodoEditFragment extends BaseFragment {

    private static final String TAG = "CalmevikAiTodoEditFragment";
    private static final String KEY_TODO = "key_todo";
    private static final String KEY_CREATE_MODE = "key_create_mode";

    /**
     * Local-time pattern used only to display the reminder; the reminder string sent to the server
     * comes from CalmevikAiTimeUtils.formatServerTime instead.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private TextView tvTitle;
    private TextView clearView;
    private TextView saveView;
    private EditText contentEditView;
    private TextView remindValueView;

    private TodoViewModel todoViewModel;
    private CalmevikAiTodoItem editingItem;
    private boolean createMode;
    /**
     * Baseline captured once in resolveArguments and compared by hasTodoEdited; it is not
     * refreshed after edits.
     */
    private String originalContent = "";
    private long originalRemindTimeMillis;
    /**
     * Enabled from the start and tied to the view lifecycle, so the system back gesture runs the
     * same unsaved-changes check as the back icon.
     */
    private final OnBackPressedCallback discardEditBackPressedCallback = new OnBackPressedCallback(true) {

        @Override
        public void handleOnBackPressed() {
            handleBackPressedWithEditCheck();
        }
    };

    public static CalmevikAiTodoEditFragment newInstance(CalmevikAiTodoItem todoItem, boolean createMode) {
        CalmevikAiTodoEditFragment fragment = new CalmevikAiTodoEditFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TODO, todoItem);
        bundle.putBoolean(KEY_CREATE_MODE, createMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_ai_todo_edit;
    }

    @Override
    protected boolean isUserGrayImmersionBar() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        ImageView backView = rootView.findViewById(R.id.iv_todo_edit_back);
        tvTitle = rootView.findViewById(R.id.tv_todo_edit_title);
        contentEditView = rootView.findViewById(R.id.et_todo_content);
        remindValueView = rootView.findViewById(R.id.tv_todo_remind_value);
        saveView = rootView.findViewById(R.id.tv_todo_save);
        View remindLayout = rootView.findViewById(R.id.layout_todo_remind);
        clearView = rootView.findViewById(R.id.tv_todo_clear);

        // resolveArguments must run first: it sets the title through tvTitle and creates
        // editingItem, which bindCurrentTodo and updateSaveButtonState both read.
        resolveArguments();
        bindCurrentTodo();
        updateSaveButtonState();

        requireActivity().getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), discardEditBackPressedCallback);

        // Millis 0 is the "no reminder" marker, so refreshRemindTimeText shows the placeholder and
        // hides this button. The null string makes a later save send "" on update or null on
        // create.
        clearView.setOnClickListener(clickedView -> {
            LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：点击清空待办提醒时间");
            editingItem.setRemindTimeMillis(0L);
            editingItem.setRemindTime(null);
            refreshRemindTimeText();
            LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：清空提醒时间后，hasTodoEdited=" + hasTodoEdited());
        });
        backView.setOnClickListener(clickedView -> {
            LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：点击返回待办编辑页");
            handleBackPressedWithEditCheck();
        });
        remindLayout.setOnClickListener(clickedView -> {
            showTimeDialog();
        });
        saveView.setOnClickListener(clickedView -> saveTodo());
        contentEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignore
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButtonState();
                LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：待办内容发生编辑，hasTodoEdited=" + hasTodoEdited());
            }
        });
    }

    @Override
    protected void initData(Context context) {
        // Scoped to the activity, so the view model outlives this fragment's view while observers
        // are bound to the view lifecycle.
        todoViewModel = new ViewModelProvider(requireActivity()).get(TodoViewModel.class);
        observeTodoEditResult();
        LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：待办编辑页初始化完成，createMode=" + createMode);
    }

    private void observeTodoEditResult() {
        todoViewModel.createTodoLiveData.observe(getViewLifecycleOwner(), response -> {
            if (response == null) {
                return;
            }
            LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：创建待办成功，id=" + response.getId());
            requireActivity().setResult(FragmentActivity.RESULT_OK);
            requireActivity().finish();
        });
        todoViewModel.updateTodoResult.observe(getViewLifecycleOwner(), success -> {
            if (success == null) {
                return;
            }
            LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：更新待办结果=" + success);
            // A false result leaves the page open; any message for it would arrive through
            // errorMessageLiveData.
            if (Boolean.TRUE.equals(success)) {
                requireActivity().setResult(FragmentActivity.RESULT_OK);
                requireActivity().finish();
            }
        });
        // Errors are logged and shown as a toast. The page stays open with the user's edits.
        todoViewModel.errorMessageLiveData.observe(getViewLifecycleOwner(), errorMessage -> {
            if (TextUtils.isEmpty(errorMessage)) {
                return;
            }
            LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：待办编辑请求错误=" + errorMessage);
            ToastUtils.show(String.valueOf(errorMessage));
        });
    }

    private void resolveArguments() {
        Bundle bundle = getArguments();
        // Without arguments createMode is false, but saveTodo still creates unless the item has a
        // positive id.
        createMode = bundle != null && bundle.getBoolean(KEY_CREATE_MODE, false);
        Object dataObject = bundle == null ? null : bundle.getSerializable(KEY_TODO);
        if (dataObject instanceof CalmevikAiTodoItem) {
            editingItem = ((CalmevikAiTodoItem) dataObject).copy();
        }
        if (editingItem == null) {
            editingItem = new CalmevikAiTodoItem();
        }
        // Trimmed like getTodoContent, so trailing spaces do not count as an edit; for example,
        // original "buy milk " equals a field holding "buy milk".
        originalContent = safeTrim(editingItem.getContent());
        originalRemindTimeMillis = editingItem.getRemindTimeMillis();
        tvTitle.setText(getString(createMode ? R.string.aiChat_model_130 : R.string.aiChat_model_61));
    }

    private void bindCurrentTodo() {
        if (!TextUtils.isEmpty(editingItem.getContent())) {
            contentEditView.setText(editingItem.getContent());
            // Places the cursor after the prefilled text.
            contentEditView.setSelection(contentEditView.getText() == null ? 0 : contentEditView.getText().length());
        }
        refreshRemindTimeText();
    }

    private void refreshRemindTimeText() {
        // Zero or negative millis means no reminder is set.
        if (editingItem.getRemindTimeMillis() <= 0L) {
            remindValueView.setText(R.string.aiChat_model_136);
            remindValueView.setAlpha(0.6f);
            clearView.setVisibility(View.GONE);
            return;
        }
        remindValueView.setText(getString(R.string.aiChat_model_239, dateFormat.format(new Date(editingItem.getRemindTimeMillis()))));
        remindValueView.setAlpha(1f);
        clearView.setVisibility(View.VISIBLE);
    }

    private void showTimeDialog() {
        // The picker starts from the current reminder millis, which may be 0 when none is set.
        CalmevikAiTodoTimeDialog timeDialog = new CalmevikAiTodoTimeDialog(requireActivity(), editingItem.getRemindTimeMillis());
        timeDialog.setOnTimeSelectedListener(timeMillis -> {
            editingItem.setRemindTimeMillis(timeMillis);
            // Both forms are kept: millis drive validation and edit detection, and the formatted
            // string goes into the requests.
            editingItem.setRemindTime(CalmevikAiTimeUtils.formatServerTime(timeMillis));
            refreshRemindTimeText();
            LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：更新提醒时间成功，time=" + editingItem.getRemindTime() + "，hasTodoEdited=" + hasTodoEdited());
        });
        timeDialog.show();
        LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：打开提醒时间选择弹窗");
    }

    private void saveTodo() {
        String todoContent = getTodoContent();
        // The save button is never disabled, so tapping it with blank content lands here and shows
        // a toast.
        if (TextUtils.isEmpty(todoContent)) {
            ToastUtils.show(getString(R.string.aiChat_model_240));
            LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：待办内容为空，忽略保存");
            return;
        }
        editingItem.setContent(todoContent);
        if (!validateRemindTimeBeforeSave()) {
            return;
        }

        // Updates only when not in create mode and the id is positive; an id of 0 with createMode
        // false falls through to create.
        if (!createMode && editingItem.getId() > 0) {
            TodoUpdateRequest updateRequest = new TodoUpdateRequest();
            updateRequest.setId(editingItem.getId());
            updateRequest.setContent(todoContent);
            // An update sends "" for no reminder, while the create branch below sends null.
            updateRequest.setRemindTime(TextUtils.isEmpty(editingItem.getRemindTime()) ? "" : editingItem.getRemindTime());
            updateRequest.setStatus(editingItem.getStatus());
            LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：提交更新待办，id=" + updateRequest.getId()
                    + "，content=" + updateRequest.getContent()
                    + "，remindTime=" + updateRequest.getRemindTime()
                    + "，status=" + updateRequest.getStatus());
            todoViewModel.updateTodo(updateRequest);
            return;
        }

        TodoCreateRequest createRequest = new TodoCreateRequest();
        createRequest.setContent(todoContent);
        createRequest.setRemindTime(TextUtils.isEmpty(editingItem.getRemindTime()) ? null : editingItem.getRemindTime());
        createRequest.setConversationId(editingItem.getConversationId());
        createRequest.setSourceTodoId(editingItem.getSourceTodoId());
        LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：提交创建待办，content=" + todoContent + "，remindTime=" + createRequest.getRemindTime());
        todoViewModel.createTodo(createRequest);
    }

    private boolean validateRemindTimeBeforeSave() {
        long remindTimeMillis = editingItem.getRemindTimeMillis();
        if (remindTimeMillis <= 0L) {
            LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：未设置提醒时间，跳过保存前时间校验");
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The check runs at save time, so a time that was valid when picked can fail later. For
        // example, a reminder 1000 ms before now shows a toast and blocks the save, while a
        // reminder exactly equal to now passes.
        if (remindTimeMillis < currentTimeMillis) {
            LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：保存前时间校验失败，remindTimeMillis="
                    + remindTimeMillis + "，currentTimeMillis=" + currentTimeMillis);
            ToastUtils.show(getContext().getString(R.string.aiChat_model_247));
            return false;
        }
        LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：保存前时间校验通过，remindTimeMillis="
                + remindTimeMillis + "，currentTimeMillis=" + currentTimeMillis);
        return true;
    }

    private void updateSaveButtonState() {
        boolean hasContent = !TextUtils.isEmpty(getTodoContent());
        saveView.setEnabled(true);
        saveView.setAlpha(hasContent ? 1f : 0.55f);
        LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：刷新保存按钮状态，hasContent=" + hasContent + "，clickable=true");
    }

    private void handleBackPressedWithEditCheck() {
        // An unchanged page finishes without setResult, so the caller gets no RESULT_OK.
        if (!hasTodoEdited()) {
            LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：待办未发生修改，直接退出编辑页");
            requireActivity().finish();
            return;
        }
        LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：待办内容已修改，弹出放弃修改确认弹窗");
        showDiscardEditDialog();
    }

    private void showDiscardEditDialog() {
        // Not cancelable, so the user must choose: the negative button keeps editing and the
        // positive button finishes without saving.
        new AppV2ActionDialog.Builder(requireContext())
                .setTitle(getString(R.string.aiChat_model_203))
                .setNegativeText(getString(R.string.agn_comm_dialog_cancel))
                .setPositiveText(getString(R.string.confirm))
                .setPositiveTextColor(requireContext().getColor(R.color.share))
                .setPanelHeightDp(200)
                .setCancelable(false)
                .setOnNegativeClick(() -> LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：用户取消放弃修改，继续编辑待办"))
                .setOnPositiveClick(() -> {
                    LogUtil.d("CalmevikAiTodoEditFragmenttest==>CalmevikAi：用户确认放弃修改，关闭待办编辑页");
                    requireActivity().finish();
                })
                .build()
                .show();
    }

    /**
     * Compares only trimmed content and reminder millis; status and the reminder string are
     * ignored. Clearing a reminder that was set changes millis to 0 and counts as an edit, while
     * picking the original time again does not.
     */
    private boolean hasTodoEdited() {
        return !TextUtils.equals(originalContent, getTodoContent())
                || originalRemindTimeMillis != editingItem.getRemindTimeMillis();
    }

    private String getTodoContent() {
        Editable editable = contentEditView.getText();
        // Null text is treated as empty, which the save and edit checks rely on.
        return editable == null ? "" : editable.toString().trim();
    }

    /**
     * Maps null to "" so the baseline compares cleanly with getTodoContent.
     */
    private String safeTrim(String value) {
        return value == null ? "" : value.trim();
    }
}
