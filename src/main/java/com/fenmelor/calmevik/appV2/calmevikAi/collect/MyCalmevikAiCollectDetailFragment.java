/*
 * Shows one saved AI chat collection entry, lets the user edit its content as plain text with
 * debounced undo and redo, and exports it as a Word or PDF file for system sharing. Data first
 * comes from the cached item in the arguments, which is rendered at once, and then from the shared
 * CollectViewModel's detail LiveData, which replaces it when the response id matches. Edit mode
 * swaps the markdown view for an EditText, switches the window to an adjust-nothing input mode,
 * and pads the editor by the keyboard-covered height that a global layout listener measures.
 * Saving sends an update request; on success the page leaves edit mode and reloads the detail,
 * while the back button, the cancel button and the system back gesture all go through one
 * changed-content check. PDF files are drawn on a worker thread and handed back to the main thread
 * for sharing, while Word files come from MagicVoiceTurnResultViewModel and return through its
 * LiveData.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.collect;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.ShareFileDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.CollectUpdateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.CollectItem;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentCalmevikAiCollectDetailBinding;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.appV2.AppV2LoadingDialog;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.StorageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;

import io.noties.markwon.Markwon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class MyCalmevikAiCollectDetailFragment extends BaseFragment {

    private static final String TAG = "MyCalmevikAiCollectDetailFragment";
    /**
     * Argument keys: the id is stored as a long and the cached item as a Serializable, and
     * readArguments reads both back.
     */
    private static final String ARG_COLLECT_ID = "arg_collect_id";
    private static final String ARG_COLLECT_ITEM = "arg_collect_item";
    /** 编辑输入框与键盘之间预留的额外间距。 */
    private static final int EDITOR_KEYBOARD_GAP_DP = 8;
    /**
     * Fraction of the root view height that the hidden strip must exceed to count as an open
     * keyboard; with a 2400 px root, more than 360 px must be hidden, so smaller bottom insets are
     * ignored.
     */
    private static final float KEYBOARD_VISIBLE_THRESHOLD_RATIO = 0.15f;
    /**
     * Each text change restarts this delay, so a burst of typing with pauses shorter than 350 ms
     * becomes a single undo step.
     */
    private static final long EDIT_HISTORY_COMMIT_DELAY_MS = 350L;

    private FragmentCalmevikAiCollectDetailBinding binding;

    private View rootView;
    private View backView;
    private TextView titleView;
    private TextView saveView;

    private TextView timeView;
    private TextView fromView;
    private TextView contentView;
    private View scrollContentView;

    private View detailActionContainer;
    private View copyView;
    private View refreshView;
    private View editEntryView;
    private View dislikeView;

    private LinearLayout editContainerView;
    private EditText editorView;
    private View editActionContainer;
    private TextView cancelView;
    private TextView undoView;
    private TextView redoView;

    private Markwon mMarkwon;

    private CollectViewModel collectViewModel;
    private MagicVoiceTurnResultViewModel magicVoiceTurnResultViewModel;

    /**
     * -1 means no id yet; any value <= 0 blocks saving and deleting, and a positive value is also
     * used to drop detail responses that carry another id.
     */
    private long collectId = -1L;
    /**
     * Set only from the cached item's type and passed to every detail load and delete; it stays
     * null when no cached item was given.
     */
    private Long collectType;
    /**
     * Cached item from the arguments; it is shown before the network detail arrives and serves as
     * the data source whenever currentDetailItem is still null.
     */
    private CalmevikAiCollectItem fallbackItem;
    /**
     * Last detail response whose id was accepted; display, save, copy and export all prefer it
     * over fallbackItem.
     */
    private CollectItem currentDetailItem;

    /**
     * isEditMode gates history recording, undo and redo, and keyboard padding;
     * ignoreEditorTextChange is true only while updateEditorContentSilently writes the editor, so
     * programmatic writes never enter the history.
     */
    private boolean isEditMode = false;
    private boolean ignoreEditorTextChange = false;
    /**
     * The top of undoHistory is the latest committed editor text and the bottom entry is the text
     * at entry to edit mode; undo never pops that bottom entry, since it needs more than one
     * element.
     */
    private final Deque<String> undoHistory = new ArrayDeque<>();
    /**
     * States removed by undo, newest on top; any freshly committed snapshot clears it, as in
     * common editors.
     */
    private final Deque<String> redoHistory = new ArrayDeque<>();
    /**
     * One shared Runnable instance, so removeCallbacks can cancel a pending commit before a new
     * one is posted or a flush runs it directly.
     */
    private final Handler editHistoryHandler = new Handler(Looper.getMainLooper());
    private final Runnable editHistoryCommitRunnable = this::commitCurrentEditorSnapshot;

    /**
     * 拦截系统返回手势与导航栏返回动作，按编辑状态决定是直接退出还是弹出放弃修改确认。
     */
    private final OnBackPressedCallback editBackPressedCallback = new OnBackPressedCallback(true) {
        // Runs for the system back gesture and navigation back while the view is alive, with the
        // same edit check as the on-screen back button.
        @Override
        public void handleOnBackPressed() {
            handleBackPressedWithEditCheck();
        }
    };

    /** 编辑输入框原始底部内边距，键盘收起后恢复到这个值。 */
    private int editorBasePaddingBottom = 0;
    /** 进入编辑前的软键盘模式，退出编辑后恢复。 */
    private int originalSoftInputMode = -1;
    /**
     * Written only by the global layout listener, which uses isKeyboardShowing to fire
     * onKeyboardHide once per hide transition.
     */
    private boolean isKeyboardShowing = false;
    private int keyboardHeight = 0;
    private InputMethodManager imm;
    /**
     * Kept so removeKeyboardListener can remove this exact instance; while it is non-null,
     * setupKeyboardListener does not add a second one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    private ShareFileDialog shareFileDialog;
    private LoadingDialog mLoadingDialog;
    /**
     * Main-thread handler that the PDF worker thread posts its failure toast and share call to,
     * since views and dialogs must be touched on the main thread.
     */
    private final Handler drawerSearchHandler = new Handler(Looper.getMainLooper());

    private enum ShareFileType {
        WORD,
        PDF
    }

    /**
     * Stores both values; readArguments keeps the explicit id unless it is <= 0, in which case it
     * takes the cached item's id.
     */
    public static MyCalmevikAiCollectDetailFragment newInstance(long collectId, CalmevikAiCollectItem item) {
        MyCalmevikAiCollectDetailFragment fragment = new MyCalmevikAiCollectDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_COLLECT_ID, collectId);
        bundle.putSerializable(ARG_COLLECT_ITEM, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MyCalmevikAiCollectDetailFragment newInstance(CalmevikAiCollectItem item) {
        // A null item gives id -1 and no cached data, so initData neither requests a detail nor
        // renders anything.
        return newInstance(item == null ? -1L : item.getCollectId(), item);
    }

    @Override
    protected void initView(@NonNull View contentView) {
        // The binding is used only for its root view in the keyboard helpers; every other view is
        // looked up by id.
        binding = FragmentCalmevikAiCollectDetailBinding.bind(contentView);
        backView = contentView.findViewById(R.id.iv_collect_detail_back);
        titleView = contentView.findViewById(R.id.tv_collect_detail_title);
        saveView = contentView.findViewById(R.id.tv_collect_detail_save);

        timeView = contentView.findViewById(R.id.tv_collect_detail_time);
        fromView = contentView.findViewById(R.id.tv_collect_from);
        // The field has the same name as the parameter, so the explicit this. is needed to assign
        // the field.
        this.contentView = contentView.findViewById(R.id.tv_collect_detail_content);
        scrollContentView = contentView.findViewById(R.id.scroll_collect_detail_content);

        detailActionContainer = contentView.findViewById(R.id.layout_collect_detail_actions);
        copyView = contentView.findViewById(R.id.layout_collect_detail_copy);
        refreshView = contentView.findViewById(R.id.layout_collect_detail_refresh);
        editEntryView = contentView.findViewById(R.id.layout_collect_detail_edit);
        dislikeView = contentView.findViewById(R.id.layout_collect_detail_dislike);

        editContainerView = contentView.findViewById(R.id.layout_collect_detail_edit_container);
        editorView = contentView.findViewById(R.id.et_collect_detail_editor);
        // Captured before any keyboard adjustment, because onKeyboardShow adds to this value and
        // onKeyboardHide restores it.
        editorBasePaddingBottom = editorView.getPaddingBottom();
        editActionContainer = contentView.findViewById(R.id.layout_collect_detail_edit_actions);
        cancelView = contentView.findViewById(R.id.tv_collect_detail_cancel);
        undoView = contentView.findViewById(R.id.tv_collect_detail_undo);
        redoView = contentView.findViewById(R.id.tv_collect_detail_redo);

        titleView.setText(R.string.aiChat_model_20);

        bindClickEvents();
        bindEditorHistoryListener();
        // Registered with the view lifecycle owner, so the callback is dropped when the view is
        // destroyed and cannot act on released views.
        registerBackPressedCallback();
        // Start in display mode; with isEditMode false the undo and redo buttons also come out
        // disabled and dimmed.
        renderEditState(false);
        setupKeyboardListener();
    }

    @Override
    protected void initData(Context context) {
        // One Markwon instance, built on the application context, reused across re-created views.
        if (mMarkwon == null) {
            mMarkwon = Markwon.create(MyApplication.getInstance());
        }
        // The export view model is scoped to this fragment, while CollectViewModel is scoped to
        // the application object, so its LiveData values outlive this page; that is why the
        // observers clear stale results and check response ids.
        magicVoiceTurnResultViewModel = new ViewModelProvider(this).get(MagicVoiceTurnResultViewModel.class);
        collectViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CollectViewModel.class);
        // Arguments must be read before observing, because the detail observer compares response
        // ids with collectId.
        readArguments();
        observeCollectDetailData();
        observeShareFileResult();
        // Render cached data at once so the page is not empty while the request runs; the detail
        // response later replaces it.
        if (fallbackItem != null) {
            renderDetail(useFallbackItem());
        }
        // A positive id triggers a network load; otherwise the cached item is rendered, and
        // nothing appears when there is none.
        if (collectId > 0) {
            LogUtil.d(TAG + "test==>CalmevikAi：进入收藏详情页，开始请求详情，collectId=" + collectId);
            collectViewModel.loadCollectDetail(collectId, collectType);
        } else {
            LogUtil.d(TAG + "test==>CalmevikAi：进入收藏详情页但未获取到有效 collectId，直接使用缓存数据");
            renderDetail(useFallbackItem());
        }
    }

    private void observeShareFileResult() {
        if (magicVoiceTurnResultViewModel == null) {
            return;
        }
        // Toasts from the export view model arrive either as a string resource id or as a plain
        // string.
        magicVoiceTurnResultViewModel.toastMsgRes.observe(getViewLifecycleOwner(), toastResId -> {
            if (toastResId != null) {
                ToastUtils.show(getString(toastResId));
            }
        });
        magicVoiceTurnResultViewModel.toastMsg.observe(getViewLifecycleOwner(), toastMsg -> {
            if (!TextUtils.isEmpty(toastMsg)) {
                ToastUtils.show(toastMsg);
            }
        });
        // Result of a Word export: the second field of the pair is the generated file path, and an
        // empty path or a missing file ends in a failure toast instead of a share.
        magicVoiceTurnResultViewModel.needShareFilePath.observe(getViewLifecycleOwner(), filePathData -> {
            if (filePathData == null || TextUtils.isEmpty(filePathData.second)) {
                LogUtil.d(TAG + "test==>CalmevikAi：Word 文件生成失败，path为空");
                ToastUtils.show(getString(R.string.aiChat_model_194));
                return;
            }
            File shareFile = new File(filePathData.second);
            if (!shareFile.exists()) {
                LogUtil.d(TAG + "test==>CalmevikAi：Word 文件不存在，path=" + shareFile.getAbsolutePath());
                ToastUtils.show(getString(R.string.aiChat_model_194));
                return;
            }
            LogUtil.d(TAG + "test==>CalmevikAi：Word 文件生成完成，准备调用系统分享，path=" + shareFile.getAbsolutePath());
            shareGeneratedFile(shareFile, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        });
    }

    /**
     * The loading dialog is dismissed first, so it closes on every path out of this method,
     * including the early returns.
     */
    private void shareGeneratedFile(@NonNull File shareFile, @NonNull String mimeType) {
        hideLoadingDialog();
        if (!isAdded() || getContext() == null || getActivity() == null) {
            LogUtil.d(TAG + "test==>CalmevikAi：当前页面不可用，无法分享文件");
            return;
        }
        if (!shareFile.exists()) {
            LogUtil.d(TAG + "test==>SanagAi：待分享文件不存在，path=" + shareFile.getAbsolutePath());
            ToastUtils.show(getString(R.string.aiChat_model_194));
            return;
        }
        try {
            // Turns the file into a content URI under the "<package>.provider" FileProvider
            // authority; getUriForFile throws IllegalArgumentException for a file outside the
            // provider's configured paths, and the catch below turns that into a toast.
            Uri shareUri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().getPackageName() + ".provider",
                    shareFile
            );
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(mimeType);
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            // The read grant is set on both the send intent and the chooser, and the ClipData
            // carries the URI, so the grant reaches whichever app the user picks.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setClipData(ClipData.newRawUri(shareFile.getName(), shareUri));
            Intent chooserIntent = Intent.createChooser(shareIntent, getString(R.string.aiChat_model_234));
            chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(chooserIntent);
            LogUtil.d(TAG + "test==>SanagAi：系统分享面板已唤起，path=" + shareFile.getAbsolutePath()
                    + "，mimeType=" + mimeType);
        } catch (Exception e) {
            LogUtil.d(TAG + "test==>SanagAi：调起系统分享失败，path=" + shareFile.getAbsolutePath()
                    + "，error=" + e.getMessage());
            ToastUtils.show(getString(R.string.aiChat_model_194));
        }
    }

    private void bindClickEvents() {
        // The back and cancel buttons share the back-gesture path, so all three show the same
        // discard prompt when there are unsaved changes.
        backView.setOnClickListener(v -> {
            LogUtil.d(TAG + "test==>CalmevikAi：点击收藏详情返回按钮");
            handleBackPressedWithEditCheck();
        });
        saveView.setOnClickListener(v -> submitUpdate());
        editEntryView.setOnClickListener(v -> enterEditMode());
        cancelView.setOnClickListener(v -> {
            LogUtil.d(TAG + "test==>CalmevikAi：点击取消编辑");
            handleBackPressedWithEditCheck();
        });
        // The view held in refreshView opens the export dialog.
        refreshView.setOnClickListener(v -> {
            LogUtil.d(TAG + "test==>SanagAi：点击分享，collectId=" + collectId);
            handleCollectShare();
        });
        // Deleting needs a positive id; the delete observer handles success, shows a confirmation
        // and then finishes the activity.
        dislikeView.setOnClickListener(v -> {
            if (collectId <= 0) {
                LogUtil.e(TAG + "test==>CalmevikAi：收藏ID无效，无法取消收藏");
                return;
            }
            LogUtil.d(TAG + "test==>CalmevikAi：点击取消收藏，collectId=" + collectId);
            collectViewModel.deleteCollect(collectId, collectType);
        });
        copyView.setOnClickListener(v -> copyContentToClipboard());
        // Undo and redo are also disabled outside edit mode by updateHistoryActionState; this
        // check stops any click that still gets through.
        undoView.setOnClickListener(v -> {
            if (!isEditMode) {
                return;
            }
            undoEditContent();
        });
        redoView.setOnClickListener(v -> {
            if (!isEditMode) {
                return;
            }
            redoEditContent();
        });
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // The current value, -1, is the default, so a missing key leaves the id unset.
        collectId = bundle.getLong(ARG_COLLECT_ID, collectId);
        Object itemObj = bundle.getSerializable(ARG_COLLECT_ITEM);
        if (itemObj instanceof CalmevikAiCollectItem) {
            fallbackItem = (CalmevikAiCollectItem) itemObj;
            // collectType comes only from the cached item and is reused for every later load and
            // delete.
            collectType = fallbackItem.getType();
        }
        // Example: newInstance(0, item with collectId 42) ends with collectId = 42, so the page
        // can still load the detail.
        if (collectId <= 0 && fallbackItem != null) {
            collectId = fallbackItem.getCollectId();
        }
        LogUtil.d(TAG + "test==>CalmevikAi：读取收藏详情参数完成，collectId=" + collectId
                + "，hasFallback=" + (fallbackItem != null));
    }

    private void observeCollectDetailData() {
        // Because the view model is shared, a response for an earlier page may arrive; while
        // collectId is positive, responses with another id are dropped, and when it is <= 0 any
        // response is accepted and its id adopted.
        collectViewModel.collectDetailLiveData.observe(getViewLifecycleOwner(), item -> {
            if (item == null) {
                return;
            }
            if (collectId > 0 && item.getId() != collectId) {
                LogUtil.d(TAG + "test==>CalmevikAi：忽略旧的收藏详情回包，collectId=" + collectId
                        + "，responseId=" + item.getId());
                return;
            }
            currentDetailItem = item;
            collectId = item.getId();
            renderDetail(item);
            LogUtil.d(TAG + "test==>CalmevikAi：收藏详情加载成功，collectId=" + collectId
                    + "，title=" + item.getTitle());
        });

        // LiveData hands its current value to a new observer, so a leftover result from an earlier
        // page is cleared first to avoid a false success toast.
        collectViewModel.updateCollectResultLiveData.setValue(null);
        collectViewModel.updateCollectResultLiveData.observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            LogUtil.d(TAG + "test==>SanagAi：收藏修改返回成功，data=" + result.getData());
            ToastUtils.show(getString(R.string.aiChat_model_124));
            // Leaves edit mode step by step, then reloads the detail, so the screen shows the
            // content the server now holds instead of the cached copy.
            isEditMode = false;
            clearEditHistory();
            hideKeyboard();
            restoreSoftInputMode();
            renderEditState(false);
            if (collectId > 0) {
                collectViewModel.loadCollectDetail(collectId, collectType);
            }
            // Marks the result as consumed so it is not delivered again when the view is
            // re-created.
            collectViewModel.updateCollectResultLiveData.setValue(null);
        });

        //收藏取消成功
        collectViewModel.deleteCollectResultLiveData.setValue(null);
        collectViewModel.deleteCollectResultLiveData.observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            LogUtil.d(TAG + "test==>SanagAi：收藏取消返回成功，data=" + result.getData());
            // The dialog variant used here finishes the activity once its timed dismissal runs.
            showLoadingDialogDelayTimeFinish(AppV2LoadingDialog.State.SUCCESS,getString(R.string.ai_brain_uncollected));
            collectViewModel.deleteCollectResultLiveData.setValue(null);
        });
        collectViewModel.errorMessageLiveData.observe(getViewLifecycleOwner(), errorMessage -> {
            if (TextUtils.isEmpty(errorMessage)) {
                return;
            }
            LogUtil.d(TAG + "test==>SanagAi：收藏详情请求失败，error=" + errorMessage);
            ToastUtils.show(errorMessage);
            // Resetting to an empty string marks the error as consumed; the empty check above then
            // skips it on redelivery.
            collectViewModel.errorMessageLiveData.setValue("");
        });
    }

    /**
     * A null item is replaced with the cached one; with neither, nothing is drawn.
     */
    private void renderDetail(CollectItem item) {
        if (item == null) {
            item = null;
        }
        if (item == null) {
            item = useFallbackItem();
        }
        if (item == null) {
            return;
        }
        // Empty fields get placeholders; an empty summary shows the title instead, so title
        // "Notes" with summary "" displays "Notes" as content.
        String title = safeText(item.getTitle(), "未命名收藏");
        String contentSummary = safeText(item.getContentSummary(), title);
        String role = safeText(item.getRole(), "未知");
        String createTime = safeText(item.getCreateTime(), "未知时间");

        titleView.setText(R.string.aiChat_model_20);
        timeView.setText(getString(R.string.aiChat_model_126) + createTime);
        fromView.setText(getString(R.string.aiChat_model_260) + title + "\n" + getString(R.string.aiChat_model_261) + role);
        // The summary is parsed as markdown into styled text for the read-only view, while the
        // editor gets the raw string.
        contentView.setText(mMarkwon.toMarkdown(contentSummary));
        // Outside edit mode, keeps the hidden editor in step with the displayed content without
        // recording history.
        if (!isEditMode) {
            updateEditorContentSilently(contentSummary);
        }

        // Mirrors renderEditState for the toggled containers and the save button, but leaves the
        // scroll view's visibility as it is.
        editContainerView.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        detailActionContainer.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        saveView.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

        LogUtil.d(TAG + "test==>SanagAi：收藏详情已渲染，title=" + title + "，role=" + role);
    }

    /**
     * Order matters: the history is seeded with the current text, then the editor is filled
     * silently so the seed is not recorded twice, then the input mode is switched before focus and
     * the keyboard request.
     */
    private void enterEditMode() {
        isEditMode = true;
        // Takes the server summary first, then the cached content, else an empty string.
        String currentContent = getDisplayContent();
        resetEditHistory(currentContent);
        updateEditorContentSilently(currentContent);
        renderEditState(true);
        prepareEditInputMode();
        editorView.requestFocus();
        // Posted to the editor's message queue so the keyboard request runs after the visibility
        // change and focus request in this pass.
        editorView.post(() -> showKeyboard(editorView));
        LogUtil.d(TAG + "test==>CalmevikAi：进入收藏编辑模式");
    }

    /**
     * With isEditMode already false, renderDetail overwrites the editor with the displayed
     * content, which discards unsaved edits.
     */
    private void exitEditMode() {
        isEditMode = false;
        clearEditHistory();
        hideKeyboard();
        restoreSoftInputMode();
        // Called directly because the layout listener resets the padding only if it saw the
        // keyboard open in edit mode.
        onKeyboardHide();
        renderEditState(false);
        if (currentDetailItem != null) {
            renderDetail(currentDetailItem);
        } else {
            renderDetail(useFallbackItem());
        }
        LogUtil.d(TAG + "test==>CalmevikAi：退出收藏编辑模式");
    }

    /**
     * Edit mode hides the rendered scroll view and shows the editor and save button; leaving it
     * clears the editor's focus.
     */
    private void renderEditState(boolean editMode) {
        scrollContentView.setVisibility(editMode ? View.GONE : View.VISIBLE);
        editContainerView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        detailActionContainer.setVisibility(editMode ? View.GONE : View.VISIBLE);
        saveView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        updateHistoryActionState();
        if (!editMode) {
            editorView.clearFocus();
        }
    }

    /**
     * Pending typing is flushed into the history first; the saved text is the trimmed editor
     * content, and blank text is rejected with a toast.
     */
    private void submitUpdate() {
        if (collectId <= 0) {
            LogUtil.e(TAG + "test==>CalmevikAi：收藏ID无效，无法保存");
            return;
        }
        flushPendingEditHistorySnapshot();
        String editContent = editorView.getText() == null ? "" : editorView.getText().toString().trim();
        if (TextUtils.isEmpty(editContent)) {
            ToastUtils.show(getString(R.string.aiChat_model_262));
            return;
        }

        // Type, title and remark are copied from the current source, so only the content summary
        // differs from what the server already has.
        CollectItem source = currentDetailItem != null ? currentDetailItem : useFallbackItem();

        CollectUpdateRequest request = new CollectUpdateRequest();
        request.setCollectId(collectId);
        request.setType(source == null ? null : source.getType());
        request.setTitle(source == null ? null : source.getTitle());
        request.setRemark(source == null ? null : source.getRemark());
        request.setContentSummary(editContent);

        LogUtil.d(TAG + "test==>CalmevikAi：提交收藏修改，collectId=" + collectId
                + "，type=" + request.getType() + "，title=" + request.getTitle());
        collectViewModel.updateCollect(request);
    }

    /**
     * Copies the displayed content, not the editor text; the copy button sits in the container
     * that edit mode hides.
     */
    private void copyContentToClipboard() {
        String content = getDisplayContent();
        android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) requireContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return;
        }
        clipboardManager.setPrimaryClip(ClipData.newPlainText("collect_content", content));
        showLoadingDialogDelayTime(AppV2LoadingDialog.State.SUCCESS,getString(R.string.aiChat_model_36));
        LogUtil.d(TAG + "test==>SanagAi：复制收藏内容，length=" + content.length());
    }
    /**
     * The success dialog closes after 800 ms (500 + 300) through a Handler bound to the calling
     * thread's looper, which is the main thread for these click and LiveData callbacks.
     */
    private void showLoadingDialogDelayTime(AppV2LoadingDialog.State state, String msg) {
        AppV2LoadingDialog appV2LoadingDialog = new AppV2LoadingDialog(requireActivity());
        appV2LoadingDialog.setMessageStr(msg);
        appV2LoadingDialog.showState(state);
        try {
            new Handler().postDelayed(() -> {
                if (appV2LoadingDialog.isShowing()) {
                    appV2LoadingDialog.dismiss();
                }
            }, 500 + 300);
        } catch (Exception e) {
        }
    }
    /**
     * Same timed dialog, but the activity is finished only if the dialog is still showing when the
     * delay ends.
     */
    private void showLoadingDialogDelayTimeFinish(AppV2LoadingDialog.State state, String msg) {
        AppV2LoadingDialog appV2LoadingDialog = new AppV2LoadingDialog(requireActivity());
        appV2LoadingDialog.setMessageStr(msg);
        appV2LoadingDialog.showState(state);
        try {
            new Handler().postDelayed(() -> {
                if (appV2LoadingDialog.isShowing()) {
                    appV2LoadingDialog.dismiss();
                    requireActivity().finish();
                }
            }, 500 + 300);
        } catch (Exception e) {
        }
    }
    /**
     * Priority: non-empty server summary, then non-empty cached content, then an empty string,
     * never null.
     */
    private String getDisplayContent() {
        if (currentDetailItem != null && !TextUtils.isEmpty(currentDetailItem.getContentSummary())) {
            return currentDetailItem.getContentSummary();
        }
        if (fallbackItem != null && !TextUtils.isEmpty(fallbackItem.getContent())) {
            return fallbackItem.getContent();
        }
        return "";
    }

    /**
     * Only user edits made in edit mode schedule a snapshot; silent writes and display-mode
     * updates are skipped.
     */
    private void bindEditorHistoryListener() {
        editorView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isEditMode || ignoreEditorTextChange) {
                    return;
                }
                scheduleEditHistorySnapshot();
            }
        });
    }

    private void registerBackPressedCallback() {
        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), editBackPressedCallback);
    }

    /**
     * Three outcomes: outside edit mode the activity finishes; in edit mode with unchanged text
     * the page returns to display; with changed text a confirmation dialog decides.
     */
    private void handleBackPressedWithEditCheck() {
        if (!isEditMode) {
            LogUtil.d(TAG + "test==>CalmevikAi：当前非编辑态，直接关闭收藏详情页");
            requireActivity().finish();
            return;
        }
        flushPendingEditHistorySnapshot();
        if (!hasEditorContentChanged()) {
            LogUtil.d(TAG + "test==>CalmevikAi：编辑态返回时内容未变化，直接恢复详情态");
            exitEditMode();
            return;
        }
        LogUtil.d(TAG + "test==>CalmevikAi：编辑态返回时内容已变化，弹出放弃修改弹窗");
        showDiscardEditDialog();
    }

    /**
     * Cancels any pending commit from an earlier session, then seeds the history with one entry,
     * so undo is disabled until something new is committed.
     */
    private void resetEditHistory(String content) {
        editHistoryHandler.removeCallbacks(editHistoryCommitRunnable);
        undoHistory.clear();
        redoHistory.clear();
        undoHistory.push(content);
        updateHistoryActionState();
        LogUtil.d(TAG + "test==>SanagAi：重置编辑历史，初始内容长度=" + content.length());
    }

    private void clearEditHistory() {
        editHistoryHandler.removeCallbacks(editHistoryCommitRunnable);
        undoHistory.clear();
        redoHistory.clear();
        updateHistoryActionState();
        LogUtil.d(TAG + "test==>CalmevikAi：清空编辑历史缓存");
    }

    /**
     * Debounce: typing "abc" with 100 ms between keys cancels the first two posts and commits one
     * snapshot 350 ms after "c".
     */
    private void scheduleEditHistorySnapshot() {
        editHistoryHandler.removeCallbacks(editHistoryCommitRunnable);
        editHistoryHandler.postDelayed(editHistoryCommitRunnable, EDIT_HISTORY_COMMIT_DELAY_MS);
    }

    /**
     * Runs the pending commit at once, so typing finished less than 350 ms ago becomes its own
     * step before undo, redo, save or the back check reads the history.
     */
    private void flushPendingEditHistorySnapshot() {
        editHistoryHandler.removeCallbacks(editHistoryCommitRunnable);
        commitCurrentEditorSnapshot();
    }

    /**
     * Skips outside edit mode and during silent writes; text equal to the top entry is not pushed
     * again, so duplicate states never pile up.
     */
    private void commitCurrentEditorSnapshot() {
        if (!isEditMode || ignoreEditorTextChange) {
            return;
        }
        String currentContent = getEditorRawContent();
        if (TextUtils.equals(undoHistory.peek(), currentContent)) {
            return;
        }
        undoHistory.push(currentContent);
        redoHistory.clear();
        updateHistoryActionState();
        LogUtil.d(TAG + "test==>CalmevikAi：记录新的编辑历史，undoSize=" + undoHistory.size()
                + "，redoSize=0，contentLength=" + currentContent.length());
    }

    /**
     * Example: undo stack [A, B, C] with C on top; undo moves C to redo and shows B, and a
     * following redo moves C back and shows it.
     */
    private void undoEditContent() {
        flushPendingEditHistorySnapshot();
        if (undoHistory.size() <= 1) {
            LogUtil.d(TAG + "test==>CalmevikAi：撤销失败，当前已经是最早的编辑状态");
            return;
        }
        // After the flush, the top entry equals the editor text, so it is the state being undone.
        String currentContent = undoHistory.pop();
        redoHistory.push(currentContent);
        String targetContent = undoHistory.peek();
        updateEditorContentSilently(targetContent);
        updateHistoryActionState();
        LogUtil.d(TAG + "test==>CalmevikAi：执行撤销成功，undoSize=" + undoHistory.size()
                + "，redoSize=" + redoHistory.size() + "，targetLength="
                + (targetContent == null ? 0 : targetContent.length()));
    }

    private void redoEditContent() {
        flushPendingEditHistorySnapshot();
        if (redoHistory.isEmpty()) {
            LogUtil.d(TAG + "test==>CalmevikAi：重做失败，当前没有可恢复的历史状态");
            return;
        }
        String targetContent = redoHistory.pop();
        undoHistory.push(targetContent);
        updateEditorContentSilently(targetContent);
        updateHistoryActionState();
        LogUtil.d(TAG + "test==>CalmevikAi：执行重做成功，undoSize=" + undoHistory.size()
                + "，redoSize=" + redoHistory.size() + "，targetLength=" + targetContent.length());
    }

    /**
     * The flag is raised around setText because the watcher runs synchronously inside it; null
     * becomes an empty string and the cursor moves to the end.
     */
    private void updateEditorContentSilently(String content) {
        String safeContent = content == null ? "" : content;
        ignoreEditorTextChange = true;
        editorView.setText(safeContent);
        editorView.setSelection(editorView.getText() == null ? 0 : editorView.getText().length());
        ignoreEditorTextChange = false;
    }

    private void updateHistoryActionState() {
        // Undo needs more than the seed entry and redo needs any entry, both only in edit mode;
        // disabled buttons are dimmed to 40 % opacity.
        boolean canUndo = isEditMode && undoHistory.size() > 1;
        boolean canRedo = isEditMode && !redoHistory.isEmpty();
        undoView.setEnabled(canUndo);
        redoView.setEnabled(canRedo);
        undoView.setAlpha(canUndo ? 1f : 0.4f);
        redoView.setAlpha(canRedo ? 1f : 0.4f);
    }

    /**
     * Compares the raw, untrimmed editor text with the displayed content, so added trailing spaces
     * count as a change even though save would trim them.
     */
    private boolean hasEditorContentChanged() {
        return !TextUtils.equals(getDisplayContent(), getEditorRawContent());
    }

    private String getEditorRawContent() {
        return editorView.getText() == null ? "" : editorView.getText().toString();
    }

    /**
     * Builds a new CollectItem on each call from the cached item, mapping its content to the
     * summary and its collect time to the create time.
     */
    private CollectItem useFallbackItem() {
        if (fallbackItem == null) {
            return null;
        }
        CollectItem item = new CollectItem();
        item.setId(fallbackItem.getCollectId());
        item.setMessageId(fallbackItem.getMessageId());
        item.setConversationId(fallbackItem.getConversationId());
        item.setTitle(fallbackItem.getTitle());
        item.setContentSummary(fallbackItem.getContent());
        item.setRole(fallbackItem.getRole());
        item.setType(fallbackItem.getType());
        item.setRemark(fallbackItem.getRemark());
        item.setCreateTime(fallbackItem.getCollectTime());
        item.setDeleted(fallbackItem.getDeleted());
        return item;
    }

    private String safeText(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * Uses the root view's window token; nothing happens until setupKeyboardListener has fetched
     * the InputMethodManager.
     */
    private void hideKeyboard() {
        hideKeyboard(binding == null ? null : binding.getRoot());
    }

    private void hideKeyboard(View view) {
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        showKeyboard(binding == null ? null : binding.getRoot());
    }

    /**
     * Needs imm, which only setupKeyboardListener sets; the view is focused first because
     * showSoftInput acts on the focused view.
     */
    private void showKeyboard(View view) {
        if (imm != null && view != null) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * imm and rootView are refreshed on every call, but the layout listener is added only once
     * until removeKeyboardListener clears it.
     */
    private void setupKeyboardListener() {
        if (getActivity() == null) {
            return;
        }
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        rootView = getActivity().getWindow().getDecorView();
        if (keyboardLayoutListener != null) {
            return;
        }
        keyboardLayoutListener = () -> {
            if (!isAdded() || getContext() == null || rootView == null) {
                return;
            }
            Rect visibleFrame = new Rect();
            rootView.getWindowVisibleDisplayFrame(visibleFrame);
            // Example: root height 2400 and visible bottom 1500 give a height of 900, above 2400 ×
            // 0.15 = 360, so the keyboard counts as shown.
            int rootHeight = rootView.getRootView().getHeight();
            int nextKeyboardHeight = Math.max(0, rootHeight - visibleFrame.bottom);
            boolean shouldShowKeyboard = nextKeyboardHeight > rootHeight * KEYBOARD_VISIBLE_THRESHOLD_RATIO;
            // Outside edit mode the listener only undoes an earlier shown state and never adds
            // padding.
            if (!isEditMode) {
                if (isKeyboardShowing) {
                    isKeyboardShowing = false;
                    keyboardHeight = 0;
                    onKeyboardHide();
                }
                return;
            }
            if (shouldShowKeyboard) {
                isKeyboardShowing = true;
                keyboardHeight = nextKeyboardHeight;
                onKeyboardShow(nextKeyboardHeight);
            } else if (isKeyboardShowing) {
                isKeyboardShowing = false;
                keyboardHeight = 0;
                onKeyboardHide();
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Covered height is how far the editor's bottom lies below the visible frame; editor bottom
     * 2100, visible bottom 1300 and an 8 dp gap at density 3 give padding of base + 800 + 24 px.
     */
    private void onKeyboardShow(int nextKeyboardHeight) {
        if (editorView == null) {
            return;
        }
        Rect visibleFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int[] editorLocation = new int[2];
        editorView.getLocationOnScreen(editorLocation);
        int editorBottom = editorLocation[1] + editorView.getHeight();
        int coveredHeight = Math.max(0, editorBottom - visibleFrame.bottom);
        int gap = dpToPx(EDITOR_KEYBOARD_GAP_DP);
        int targetPaddingBottom = editorBasePaddingBottom + coveredHeight + gap;
        // Padding is set only when it differs, so repeated layout callbacks with the same keyboard
        // height leave the editor alone.
        if (editorView.getPaddingBottom() != targetPaddingBottom) {
            editorView.setPadding(
                    editorView.getPaddingLeft(),
                    editorView.getPaddingTop(),
                    editorView.getPaddingRight(),
                    targetPaddingBottom
            );
        }
        Editable text = editorView.getText();
        if (text != null) {
            // Scrolls the end of the text, where updateEditorContentSilently puts the cursor, into
            // the space above the keyboard.
            editorView.bringPointIntoView(text.length());
        }
    }

    private void onKeyboardHide() {
        if (editorView == null) {
            return;
        }
        if (editorView.getPaddingBottom() != editorBasePaddingBottom) {
            editorView.setPadding(
                    editorView.getPaddingLeft(),
                    editorView.getPaddingTop(),
                    editorView.getPaddingRight(),
                    editorBasePaddingBottom
            );
        }
    }

    /**
     * When not attached, the dp value is returned unchanged instead of reading resources.
     */
    private int dpToPx(int dp) {
        if (!isAdded() || getResources() == null) {
            return dp;
        }
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * The old mode is saved for restoreSoftInputMode; ADJUST_NOTHING keeps the window from
     * resizing, which is why the keyboard overlap is handled with editor padding.
     */
    private void prepareEditInputMode() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        originalSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        );
    }

    private void restoreSoftInputMode() {
        // A saved mode of -1 is treated as "nothing saved", so the window mode is restored at most
        // once per edit session.
        if (!isAdded() || getActivity() == null || originalSoftInputMode == -1) {
            return;
        }
        getActivity().getWindow().setSoftInputMode(originalSoftInputMode);
        originalSoftInputMode = -1;
    }

    /**
     * Both fields are cleared, so a later setupKeyboardListener call fetches a new root view and
     * adds a new listener.
     */
    private void removeKeyboardListener() {
        if (rootView == null || keyboardLayoutListener == null) {
            return;
        }
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = null;
        rootView = null;
    }

    /**
     * Keyboard, input mode and layout listener are cleaned up while the activity window is still
     * reachable, before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        hideKeyboard();
        restoreSoftInputMode();
        removeKeyboardListener();
        super.onDestroyView();
    }

    /**
     * Each file type in the dialog leads to startCollectShareExport with the matching enum value.
     */
    private void handleCollectShare() {
        showShareFileDialog(buildCollectShareSubtitle(), new ShareFileDialog.OnShareFileTypeClickListener() {
            @Override
            public void onWordClick() {
                startCollectShareExport(ShareFileType.WORD);
            }

            @Override
            public void onPdfClick() {
                startCollectShareExport(ShareFileType.PDF);
            }
        });
    }

    /**
     * A previous dialog still showing is dismissed first, so one export dialog is shown at a time.
     */
    private void showShareFileDialog(@Nullable String subTitle, ShareFileDialog.OnShareFileTypeClickListener clickListener) {
        if (getActivity() == null) {
            LogUtil.d(TAG + "test==>CalmevikAi：当前 Activity 为空，无法显示导出弹窗");
            return;
        }
        if (shareFileDialog != null && shareFileDialog.isShowing()) {
            shareFileDialog.dismiss();
        }
        shareFileDialog = new ShareFileDialog(requireActivity(), subTitle);
        shareFileDialog.setOnShareFileTypeClickListener(clickListener);
        shareFileDialog.show();
        LogUtil.d(TAG + "test==>CalmevikAi：显示导出弹窗，subtitle=" + subTitle);
    }

    /**
     * The title comes from buildCollectShareSubtitle and the body holds labelled fields; Word goes
     * through the view model and returns via needShareFilePath, while PDF is built in this class.
     */
    private void startCollectShareExport(ShareFileType shareFileType) {
        CollectItem source = currentDetailItem != null ? currentDetailItem : useFallbackItem();
        if (source == null) {
            LogUtil.d(TAG + "test==>CalmevikAi：导出失败，收藏数据为空");
            ToastUtils.show("暂无可分享的内容");
            return;
        }
        String shareTitle = buildCollectShareSubtitle();
        String shareContent = buildCollectShareContent(source);
        // The built content is already trimmed, so an entry with no fields ends here without a
        // toast.
        if (TextUtils.isEmpty(shareContent.trim())) {
            LogUtil.d(TAG + "test==>CalmevikAi：收藏内容为空，无法导出");
            return;
        }
        String fileName = buildShareFileBaseName(shareTitle);
        LogUtil.d(TAG + "test==>SanagAi：开始导出收藏内容，type=" + shareFileType.name()
                + "，title=" + shareTitle + "，collectId=" + collectId);
        if (shareFileType == ShareFileType.WORD) {
            magicVoiceTurnResultViewModel.createDocFile(fileName, shareContent);
        } else {
            createPdfAndShare(fileName, shareTitle, shareContent);
        }
    }
    /**
     * Created once, non-cancelable, and reused; shareGeneratedFile and the PDF failure path
     * dismiss it.
     */
    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Drawing and writing run on a new thread; both outcomes are posted to the main handler, which
     * hides the loading dialog.
     */
    private void createPdfAndShare(@NonNull String fileName, @Nullable String shareTitle, @NonNull String content) {
        showLoadingDialog();
        new Thread(() -> {
            File pdfFile = new File(StorageUtil.getDocDirFile(), fileName + ".pdf");
            boolean writeSuccess = writePdfFile(pdfFile, shareTitle == null ? "" : shareTitle, content);
            if (!writeSuccess) {
                LogUtil.d(TAG + "test==>CalmevikAi：PDF 导出失败，file=" + pdfFile.getAbsolutePath());
                drawerSearchHandler.post(() -> {
                    hideLoadingDialog();
                    ToastUtils.show(getString(R.string.calmevik_ai_robot_share_prepare_failed));
                });
                return;
            }
            LogUtil.d(TAG + "test==>CalmevikAi：PDF 文件生成完成，准备分享，path=" + pdfFile.getAbsolutePath());
            drawerSearchHandler.post(() -> shareGeneratedFile(pdfFile, "application/pdf"));
        }).start();
    }

    /**
     * Layout in page units: 595 by 842 pages with a 48 margin give a 499-wide text column, and
     * body lines stop once they would pass 842 − 48 = 794.
     */
    private boolean writePdfFile(@NonNull File pdfFile, @NonNull String title, @NonNull String content) {
        PdfDocument pdfDocument = new PdfDocument();
        final int pageWidth = 595;
        final int pageHeight = 842;
        final int margin = 48;
        TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.BLACK);
        titlePaint.setTextSize(spToPx(18));
        titlePaint.setFakeBoldText(true);
        TextPaint bodyPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        bodyPaint.setColor(Color.BLACK);
        bodyPaint.setTextSize(spToPx(12));
        int maxTextWidth = pageWidth - margin * 2;
        String bodyContent = removeDuplicatePdfSubtitle(title, content);
        List<String> titleLines = wrapPdfText(title, titlePaint, maxTextWidth);
        List<String> contentLines = wrapPdfText(bodyContent, bodyPaint, maxTextWidth);
        // Line heights add 8 and 6 to the paint's font spacing to leave extra room between title
        // and body lines.
        float titleLineHeight = titlePaint.getFontSpacing() + 8f;
        float bodyLineHeight = bodyPaint.getFontSpacing() + 6f;
        int pageNumber = 1;
        int lineIndex = 0;
        try {
            if (pdfFile.getParentFile() != null && !pdfFile.getParentFile().exists()) {
                pdfFile.getParentFile().mkdirs();
            }
            // The pageNumber == 1 clause makes sure at least one page, carrying the title, is made
            // even when the body is empty.
            while (lineIndex < contentLines.size() || pageNumber == 1) {
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create();
                PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                Canvas canvas = page.getCanvas();
                float currentY = margin;
                if (pageNumber == 1) {
                    for (String titleLine : titleLines) {
                        // drawText takes a baseline, so subtracting the negative ascent puts the
                        // top of the glyphs at currentY.
                        canvas.drawText(titleLine, margin, currentY - titlePaint.ascent(), titlePaint);
                        currentY += titleLineHeight;
                    }
                    currentY += 14f;
                }
                while (lineIndex < contentLines.size()) {
                    // A line that would pass the bottom margin is left for the next page;
                    // lineIndex keeps its place across pages.
                    if (currentY + bodyLineHeight > pageHeight - margin) {
                        break;
                    }
                    canvas.drawText(contentLines.get(lineIndex), margin, currentY - bodyPaint.ascent(), bodyPaint);
                    currentY += bodyLineHeight;
                    lineIndex++;
                }
                pdfDocument.finishPage(page);
                pageNumber++;
                if (contentLines.isEmpty() && pageNumber > 1) {
                    break;
                }
            }
            // The document is written only after every page is finished; closing it in finally
            // frees it on success and on failure.
            try (FileOutputStream fileOutputStream = new FileOutputStream(pdfFile)) {
                pdfDocument.writeTo(fileOutputStream);
                fileOutputStream.flush();
            }
            return true;
        } catch (IOException e) {
            LogUtil.d(TAG + "test==>CalmevikAi：PDF 写入失败，error=" + e.getMessage());
            return false;
        } finally {
            pdfDocument.close();
        }
    }

    /**
     * 正文开头与标题重复时移除该部分，避免标题与正文第一行重复展示。
     */
    private String removeDuplicatePdfSubtitle(@Nullable String subtitle, @Nullable String content) {
        String safeSubtitle = subtitle == null ? "" : subtitle.trim();
        String safeContent = content == null ? "" : content;
        if (TextUtils.isEmpty(safeSubtitle) || TextUtils.isEmpty(safeContent)) {
            return safeContent;
        }
        // Only the prefix check uses CRLF-normalized text; when the title doesn't match, the
        // original content is returned unchanged.
        String normalizedContent = safeContent.replace("\r\n", "\n");
        if (!normalizedContent.startsWith(safeSubtitle)) {
            return safeContent;
        }
        // Example: title "Plan" and content "Plan\n\nStep 1" give "Step 1", because the leading
        // newlines left after the title are stripped.
        String removedContent = normalizedContent.substring(safeSubtitle.length());
        while (removedContent.startsWith("\n")) {
            removedContent = removedContent.substring(1);
        }
        LogUtil.d(TAG + "test==>CalmevikAi：PDF 正文首行与标题重复，已移除次级标题，title=" + safeSubtitle);
        return removedContent;
    }

    private List<String> wrapPdfText(@Nullable String content, TextPaint textPaint, int maxTextWidth) {
        List<String> lines = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            return lines;
        }
        // Carriage returns are dropped, and the -1 limit keeps trailing empty strings, so blank
        // lines stay as blank rows in the PDF.
        String normalizedContent = content.replace("\r", "");
        String[] sourceLines = normalizedContent.split("\n", -1);
        for (String sourceLine : sourceLines) {
            if (TextUtils.isEmpty(sourceLine)) {
                lines.add("");
                continue;
            }
            int startIndex = 0;
            while (startIndex < sourceLine.length()) {
                // breakText counts the characters that fit within the width; a count of 0 means
                // even one character is too wide, so a single character is forced onto its own
                // line to keep the loop moving.
                int count = textPaint.breakText(sourceLine.substring(startIndex), true, maxTextWidth, null);
                if (count <= 0) {
                    lines.add(sourceLine.substring(startIndex, startIndex + 1));
                    startIndex += 1;
                } else {
                    lines.add(sourceLine.substring(startIndex, startIndex + count));
                    startIndex += count;
                }
            }
        }
        return lines;
    }

    private float spToPx(float spValue) {
        // fontScale is the user's font scale, so PDF text sizes follow the system font setting.
        // The page is measured in points, so no screen density is applied.
        return spValue * MyApplication.getInstance().getResources().getConfiguration().fontScale;
    }

    /**
     * The source title when present, otherwise a default string resource.
     */
    private String buildCollectShareSubtitle() {
        CollectItem source = currentDetailItem != null ? currentDetailItem : useFallbackItem();
        if (source != null && !TextUtils.isEmpty(source.getTitle())) {
            return source.getTitle();
        }
        return getString(R.string.aiChat_model_102);
    }

    /**
     * Title, role, time and content become labelled blocks separated by blank lines; empty fields
     * are left out and the result is trimmed.
     */
    private String buildCollectShareContent(@NonNull CollectItem source) {
        StringBuilder contentBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(source.getTitle())) {
            contentBuilder.append(getString(R.string.aiChat_model_260))
                    .append(source.getTitle())
                    .append("\n\n");
        }
        if (!TextUtils.isEmpty(source.getRole())) {
            contentBuilder.append(getString(R.string.aiChat_model_261))
                    .append(source.getRole())
                    .append("\n\n");
        }
        if (!TextUtils.isEmpty(source.getCreateTime())) {
            contentBuilder.append(getString(R.string.aiChat_model_263))
                    .append(source.getCreateTime())
                    .append("\n\n");
        }
        if (!TextUtils.isEmpty(source.getContentSummary())) {
            contentBuilder.append(getString(R.string.aiChat_model_264))
                    .append(source.getContentSummary());
        }
        return contentBuilder.toString().trim();
    }

    /**
     * Characters other than CJK ideographs, ASCII letters, digits, underscore and hyphen become
     * "_", so "Q&A: notes" gives "Q_A__notes"; it is cut to 50 characters before "_" and the
     * current time in milliseconds are appended.
     */
    private String buildShareFileBaseName(@Nullable String title) {
        if (TextUtils.isEmpty(title)) {
            return getString(R.string.aiChat_model_265) + System.currentTimeMillis();
        }
        String sanitizedTitle = title.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9_-]", "_");
        if (sanitizedTitle.length() > 50) {
            sanitizedTitle = sanitizedTitle.substring(0, 50);
        }
        return sanitizedTitle + "_" + System.currentTimeMillis();
    }

    /**
     * The dialog cannot be cancelled; the negative button keeps editing and the positive one
     * discards the edits through exitEditMode.
     */
    private void showDiscardEditDialog() {
        new AppV2ActionDialog.Builder(requireContext())
                .setTitle(getString(R.string.aiChat_model_203))
                .setNegativeText(getString(R.string.aiChat_model_110))
                .setPositiveText(getString(R.string.aiChat_model_111))
                .setPositiveTextColor(requireContext().getColor(R.color.color_FF5671))
                .setPanelHeightDp(200)
                .setCancelable(false)
                .setOnNegativeClick(() ->
                        LogUtil.d(TAG + "test==>CalmevikAi：用户取消放弃修改，继续编辑"))
                .setOnPositiveClick(() -> {
                    LogUtil.d(TAG + "test==>CalmevikAi：用户确认放弃修改");
                    exitEditMode();
                })
                .build()
                .show();
    }

    @Override
    protected boolean isUserGrayImmersionBar() {
        return true;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_ai_collect_detail;
    }
}
