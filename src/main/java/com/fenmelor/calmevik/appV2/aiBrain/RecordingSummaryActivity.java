/*
 * Shows the user's recorded and imported audio summaries as a refreshable list, and brings new
 * audio into it by recording on a separate screen, picking a file with the system picker, or
 * retrying a saved local recording. New recordings and imports go through two stages: a pre-create
 * request on the recording view model returns a server fileId, then the upload view model uploads
 * the file and reports status 1 (start), 2 (progress), 3 (done) or 4 (failed), which is applied to
 * the matching row. The record read back from InterruptedRecordingStore is shown as a placeholder
 * row with a fixed sentinel fileId until its upload begins. Upload state reaches the list through
 * a LiveData observer and through a 500 ms polling loop that runs between onResume and onPause. A
 * just-finished item is kept visible for up to ten seconds while the list reloads, and cloud space
 * from the member-info response gates recording, importing and manual uploads.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.dialog.AppV2RenameDialog;
import com.fenmelor.calmevik.appV2.aiBrain.dialog.SummaryContextMenuDialog;
import com.fenmelor.calmevik.appV2.aiBrain.result.PreCreateResult;
import com.fenmelor.calmevik.appV2.calmevikAi.DialogActivity;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityRecordingSummaryBinding;
import com.fenmelor.calmevik.payment.NewMemberDataBean;
import com.fenmelor.calmevik.payment.NewMemberViewModel;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.FileUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.ItemSpacingDecoration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordingSummaryActivity extends BaseActivity {
    private ActivityRecordingSummaryBinding binding;
    private RecordingSummaryViewModel viewModel;
    private AiBrainRecordingViewModel recordingViewModel;
    private NewMemberViewModel newMemberViewModel;
    private SummaryAdapter adapter;

    /**
     * Position of the row last long-pressed, or -1 if none yet; the rename and delete actions look
     * the row up again at this position when the user confirms.
     */
    private int selectedSummaryIndex = -1;
    /**
     * Position and trimmed text of a rename sent to the server; the rename result observer applies
     * them to the row and then resets them to -1 and null.
     */
    private int pendingRenameIndex = -1;
    private String pendingRenameText;
    /**
     * 500 MiB, that is 524,288,000 bytes; imports of zero bytes or larger than this are refused.
     */
    private static final long MAX_FILE_BYTES = 500L * 1024 * 1024;
    /**
     * Five hours, or 18,000,000 ms; longer imports are refused.
     */
    private static final long MAX_AUDIO_DURATION_MS = 5 * 60 * 60 * 1000L;
    /**
     * Compared with the extension returned by RecordingSummaryFileUtils.getExtension, so a match
     * must be exact on these lowercase strings.
     */
    private static final Set<String> SUPPORTED_AUDIO_EXT = new HashSet<>(Arrays.asList("mp3", "wav", "m4a", "aac", "ogg", "flac"));
    /**
     * These fields hold the import or local upload that is waiting for its pre-create response.
     * They are filled just before prCreateAudioAnalysis is called, read by the result observer,
     * and reset by clearImportingTask.
     */
    private String importingTitle;
    private String importingExt;
    private long importingDurationSec;
    private String importingLocalPath;
    private String importingFileId;
    private String importingCreateTime;
    /**
     * Gate for createAudioAnalysisResult: a result is handled only while this is true, and
     * preCreateSource picks the branch. Both are cleared as soon as a result is taken, so any
     * later emission is ignored.
     */
    private boolean waitingPreCreateResult;
    private int preCreateSource = PRE_CREATE_SOURCE_NONE;
    /**
     * Set in deleteRecords when the deleted row was mid-upload, so that the delete result clears
     * the global upload-running flag; reset after every delete result.
     */
    private boolean pendingReleaseUploadRunningAfterDelete;
    /**
     * Set when a delete cancels an upload, so that the failed state that follows shows no toast;
     * it is reset by the next failed state.
     */
    private boolean suppressUploadFailToast;
    private SummaryItem pendingUploadItem; //正在上传项
    private SummaryItem recentUploadSuccessItem; //最近上传成功项
    /**
     * Time of the last upload success in ms; protection of recentUploadSuccessItem ends
     * UPLOAD_SUCCESS_PROTECT_MS after it.
     */
    private long recentUploadSuccessAtMs;
    /**
     * fileId whose success has already been handled. A repeated done state for it only re-runs the
     * protection and does not rebuild the row or schedule another reload. It is cleared when a new
     * upload starts or one fails.
     */
    private String handledUploadSuccessFileId;
    private RecordingUploadViewModel uploadViewModel;
    /**
     * Cached copy of the stored local recording, null when nothing is stored; many methods read
     * the store again before using it.
     */
    private InterruptedRecordingStore.Record interruptedRecord;
    /**
     * Records which flow sent the outstanding pre-create request: none, a picked file, or a stored
     * local recording.
     */
    private static final int PRE_CREATE_SOURCE_NONE = 0;
    private static final int PRE_CREATE_SOURCE_IMPORT = 1;
    private static final int PRE_CREATE_SOURCE_LOCAL = 2;
    /**
     * After a success, the list reload waits 1,500 ms, and the success row is guarded for 10,000
     * ms.
     */
    private static final long UPLOAD_SUCCESS_REFRESH_DELAY_MS = 1500L;
    private static final long UPLOAD_SUCCESS_PROTECT_MS = 10_000L;


    /**
     * Remaining cloud space (total minus used), set only by the member-info observer. It stays 0
     * until that response arrives, so until then recording and every space check lead to the quota
     * dialog.
     */
    private int usableSpaceSize;
    private SummaryContextMenuDialog summaryContextMenuDialog;
    /**
     * Main-thread handler shared by the polling loop and the delayed reload, so
     * stopUploadStateSyncLoop can cancel both.
     */
    private final Handler uploadStateSyncHandler = new Handler(Looper.getMainLooper());
    /**
     * Copies the last upload state into the list, then posts itself again after 500 ms while an
     * upload is running. Once none is running, the loop stops until startUploadStateSyncLoop is
     * called again.
     */
    private final Runnable uploadStateSyncRunnable = new Runnable() {
        @Override
        public void run() {
            syncUploadingStateToList();
            if (RecordingUploadViewModel.isUploadingNow()) {
                uploadStateSyncHandler.postDelayed(this, 500);
            }
        }
    };
    /**
     * Reloads the list once the success delay has passed; the commonList observer then runs the
     * new data through protectRecentUploadSuccessItem.
     */
    private final Runnable uploadSuccessRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            viewModel.loadData(false);
        }
    };


    /**
     * Result from the recording screen. Only an OK result whose extra_from_record_finish is true
     * goes on, and then only if the store holds a record with a local path.
     */
    private final ActivityResultLauncher<Intent> recordLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    boolean isFinishResult = result.getData().getBooleanExtra(
                            "extra_from_record_finish",
                            false
                    );
                    if (!isFinishResult) return;

                    refreshInterruptedRecord();
                    if (interruptedRecord != null && !TextUtils.isEmpty(interruptedRecord.localPath)) {
                        // 先插入本地录音项（占位），再开启上传
                        prependPendingLocalRecordToAdapter();
                        startInterruptedRecordUpload();
                    }
                }
            });


    /**
     * Result of the system audio picker; a cancelled pick, or a result without a Uri, is ignored.
     */
    private final ActivityResultLauncher<Intent> importAudioLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() != RESULT_OK || result.getData() == null) {
                    return;
                }
                Uri uri = result.getData().getData();
                if (uri == null) {
                    return;
                }
                handleImportAudio(uri);
            });
    /**
     * Requested only when RECORD_AUDIO is missing. When granted, the recording screen opens; when
     * denied, a toast is shown and the app's system settings page opens so the user can turn the
     * permission on there.
     */
    private final ActivityResultLauncher<String> recordAudioPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (Boolean.TRUE.equals(granted)) {
                    startRecordActivityIfReady();
                    return;
                }
                ToastUtils.show(getString(R.string.ai_brain_record_permission_denied));
                openAppPermissionSettings();
            });
    /**
     * Maximum length passed to trimTitle for imported titles.
     */
    private static final int MAX_TITLE_LEN = 40;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecordingSummaryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordingSummaryBinding.inflate(getLayoutInflater());
        // The base class also keeps the binding, in mBinding.
        mBinding = binding;
        setContentView(binding.getRoot());

        // All four view models are scoped to this activity.
        viewModel = new ViewModelProvider(this).get(RecordingSummaryViewModel.class);
        uploadViewModel = new ViewModelProvider(this).get(RecordingUploadViewModel.class);
        recordingViewModel = new ViewModelProvider(this).get(AiBrainRecordingViewModel.class);
        newMemberViewModel = new ViewModelProvider(this).get(NewMemberViewModel.class);
        binding.setLifecycleOwner(this);

        // initView must run before initObserver, because the observers read adapter, which
        // initView creates.
        initView();
        initObserver();
        refreshInterruptedRecord();
        initPageNavigationBar();
        viewModel.loadData(false);
        // Asks the user to turn on notifications; the confirm action opens this app's notification
        // settings page.
        checkIsNotificationsEnabled(
                getString(R.string.aiTools_model_175),
                getString(R.string.common_v2_please_turn_on_notifications),
                getString(R.string.dlg_v2_require_notify_cancel),
                v -> startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(
                        Settings.EXTRA_APP_PACKAGE,
                        getPackageName()
                )),
                null
        );
    }

    /**
     * EventBus message, handled on the main thread; event code 216 reloads the list, and every
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        if (mEvent == null) {
            return;
        }
        switch (mEvent.getEventCode()) {
            case 216:
                viewModel.loadData(false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes cloud space, turns off pull-to-refresh while an upload is running, and
        // restarts the polling loop so rows catch up with the last upload state.
        newMemberViewModel.getMemberInfo();
        viewModel.enableRefresh.set(!RecordingUploadViewModel.isUploadingNow());
        startUploadStateSyncLoop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes an open context menu, then stops both the polling loop and any pending success
        // reload while the screen is not in front.
        if (summaryContextMenuDialog != null) {
            summaryContextMenuDialog.dismiss();
            summaryContextMenuDialog = null;
        }
        stopUploadStateSyncLoop();
    }


    private void initObserver() {
        // Emissions before the first load has finished are ignored. The empty view is shown only
        // when the list is empty and no local recording is waiting. The guarded success row and
        // the current upload state are then applied on top of the reloaded data.
        viewModel.commonList.observe(this, items -> {
            Boolean hasLoaded = viewModel.hasFirstLoadFinished.getValue();
            if (hasLoaded == null || !hasLoaded) return;
            updateEmptyState((items == null || items.isEmpty()) && !hasPendingLocalRecord());
            protectRecentUploadSuccessItem();
            syncUploadingStateToList();
        });

        // deleteTask result, as a pair of a success flag and the deleted item.
        viewModel.deleteTaskResult.observe(this, result -> {
            if (result == null) return;
            boolean success = result.first;
            SummaryItem deletedItem = result.second;
            if (success) {
                ToastUtils.show(getString(R.string.aiTools_model_39));
                // A row deleted mid-upload also cancels its OSS upload, and
                // suppressUploadFailToast keeps the failed state that follows from showing a
                // toast.
                if (deletedItem.uploadStatus == SummaryItem.UploadStatus.UPLOADING) {
                    uploadViewModel.cancelOssUploadIfUploading(deletedItem.fileId);
                    suppressUploadFailToast = true;
                }
                // Removes the stored local record and the cached audio that belonged to this
                // fileId, so the placeholder does not come back.
                clearPendingLocalRecordIfMatches(deletedItem.fileId);
                RecordingUploadViewModel.removeLocalAudioCache(deletedItem.fileId, true);
                if (pendingReleaseUploadRunningAfterDelete) {
                    RecordingUploadViewModel.clearUploadRunningState();
                }
                // The row is removed at once only when selectedSummaryIndex still lies inside the
                // list; the reload below brings the list in line with the server either way.
                if (selectedSummaryIndex >= 0 && selectedSummaryIndex < adapter.getData().size()) {
                    adapter.getData().remove(selectedSummaryIndex);
                    adapter.notifyItemRemoved(selectedSummaryIndex);
                    boolean hideEmpty = adapter.getData().isEmpty() && !hasPendingLocalRecord();
                    updateEmptyState(hideEmpty);
                }
                viewModel.loadData(false);
                newMemberViewModel.getMemberInfo();
            } else {
                ToastUtils.show(getString(R.string.ai_brain_delete_failed_retry));
            }
            // Reset on success and failure alike.
            pendingReleaseUploadRunningAfterDelete = false;
        });

        // A null value is ignored and a failure shows a toast. On success with a valid index and
        // non-empty text, the row is replaced by a copy that has the new title and keeps every
        // other field.
        viewModel.updateFileNameResult.observe(this, success -> {
            if (success == null) {
                return;
            }
            if (success && pendingRenameIndex >= 0 && pendingRenameIndex < adapter.getData().size()) {
                SummaryItem old = adapter.getItem(pendingRenameIndex);
                if (old != null && !TextUtils.isEmpty(pendingRenameText)) {
                    SummaryItem updated = new SummaryItem(
                            old.fileId,
                            pendingRenameText,
                            old.createTime,
                            old.timeDesc,
                            old.sourceDesc,
                            old.uploadStatus,
                            old.uploadProgress,
                            old.status,
                            old.fileSourceType
                    );
                    adapter.getData().set(pendingRenameIndex, updated);
                    adapter.notifyItemChanged(pendingRenameIndex);
                }
            } else if (!success) {
                ToastUtils.show(getString(R.string.language_error_action_2));
            }
            // The pending rename is cleared for every non-null result, including one with an
            // out-of-range index.
            pendingRenameIndex = -1;
            pendingRenameText = null;
        });

        // Pre-create result for both flows; it is handled only while waitingPreCreateResult is
        // set, by the branch that matches preCreateSource.
        recordingViewModel.createAudioAnalysisResult.observe(this, result -> {
            if (result == null) {
                return;
            }
            // Stored-recording branch. Success needs code 200 and a positive fileId: the local
            // path is mapped to that fileId, the placeholder is replaced by an uploading row, the
            // stored record is saved again with the fileId, and the upload starts. Code 414 opens
            // the quota dialog. Any other failure shows the server message or a default text, and
            // leaves the store untouched so the placeholder can be retried.
            if (waitingPreCreateResult && preCreateSource == PRE_CREATE_SOURCE_LOCAL) {
                waitingPreCreateResult = false;
                preCreateSource = PRE_CREATE_SOURCE_NONE;
                if (result.getCode() != null && result.getCode() == 200 && result.getData() != null && result.getData().getFileId() > 0) {
                    String fileId = String.valueOf(result.getData().getFileId());
                    importingFileId = fileId;
                    RecordingUploadViewModel.saveLocalAudioPath(importingFileId, importingLocalPath);
                    insertOrReplacePendingItem(result.getData(), importingTitle);
                    // Must run before clearImportingTask below, which wipes the fields this method
                    // reads.
                    saveImportAsPendingLocalRecord();
                    uploadViewModel.uploadImportedAudio(fileId, importingTitle, importingLocalPath,fileId);

                } else {
                    if (result.getCode() != null && result.getCode() == 414) {
                        showUseOutDialog();
                    } else {
                        LogUtil.d("190，上传失败，请重试");
                        ToastUtils.show(TextUtils.isEmpty(result.getMsg()) ? getString(R.string.ai_brain_upload_failed_retry) : result.getMsg());
                    }
                }
                clearImportingTask();
                return;
            }
            // Results that arrive when no request is waiting are dropped here.
            if (!waitingPreCreateResult || !(preCreateSource == PRE_CREATE_SOURCE_IMPORT)) {
                return;
            }
            waitingPreCreateResult = false;
            preCreateSource = PRE_CREATE_SOURCE_NONE;
            // Import branch; success is handled the same way as for a stored recording.
            if (result.getCode() != null && result.getCode() == 200 && result.getData() != null && result.getData().getFileId() > 0) {
                String fileId = String.valueOf(result.getData().getFileId());
                importingFileId = fileId;
                RecordingUploadViewModel.saveLocalAudioPath(importingFileId, importingLocalPath);
                insertOrReplacePendingItem(result.getData(), importingTitle);
                saveImportAsPendingLocalRecord();
                uploadViewModel.uploadImportedAudio(fileId, importingTitle, importingLocalPath,fileId);
                clearImportingTask();
            } else {
                if (result.getCode() != null && result.getCode() == 414) {
                    showUseOutDialog();
                } else {
                    LogUtil.d("212，上传失败，请重试");
                    ToastUtils.show(TextUtils.isEmpty(result.getMsg()) ? getString(R.string.ai_brain_upload_failed_retry) : result.getMsg());
                }
                // A failed import is kept: the copied file is saved as the stored local record,
                // with importingFileId still null, and shown as a placeholder whose upload button
                // retries it through the stored-recording flow.
                saveImportAsPendingLocalRecord();
                refreshInterruptedRecord();
                prependPendingLocalRecordToAdapter();
                clearImportingTask();
            }
        });

        // Live upload states; only this path may show a failure toast, since the polling loop
        // passes false.
        uploadViewModel.uploadState.observe(this, state -> {
            if (state == null) {
                return;
            }
            applyUploadState(state, true);
        });

        // Shows used and total cloud storage, stores the remainder for the space checks, and shows
        // transcription usage in whole minutes. For example, 150 used seconds display as 2 because
        // of integer division.
        newMemberViewModel.newMemberLivaData.observe(this, result -> {
            if (result == null || result.getData() == null) {
                return;
            }
            NewMemberDataBean.DataBean data = result.getData();
            binding.cloudSize.setText(FileUtil.formatStorageAdaptive(data.getCloudStorageUsedSize()) + "/" + FileUtil.formatStorageAdaptive(data.getCloudStorageTotalSize()));
            // Compared later with sizes in kilobytes by hasEnoughCloudSpace.
            usableSpaceSize = data.getCloudStorageTotalSize() - data.getCloudStorageUsedSize();
            binding.cloudRemaining.setText(getString(R.string.aiTools_model_42, FileUtil.formatStorageAdaptive(usableSpaceSize)));
            binding.transcribeSize.setText(getString(R.string.aiTools_model_2, data.getTranscribeUsedSeconds() / 60, data.getTranscribeTotalSeconds() / 60));


        });
    }

    private void initView() {
        adapter = new SummaryAdapter();
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(adapter);
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setVm(viewModel);
        binding.rvRecordList.addItemDecoration(new ItemSpacingDecoration(this, 0, 0, 0, 20));
        // With no item animator, the frequent notifyItemChanged calls from progress updates redraw
        // rows without change animations.
        binding.rvRecordList.setItemAnimator(null);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            SummaryItem item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            if (item.status == -2) {
                // 未上传录音不可点击
                return;
            }
            // Opens the detail screen with the row's source type and fileId.
            AiBrainSummaryDetailActivity.start(this, item.fileSourceType, item.fileId);
        });

        // Long press remembers the position for the menu actions and consumes the event every
        // time, even for a missing item.
        adapter.setOnItemLongClickListener((adapter1, view, position) -> {
            SummaryItem item = adapter.getItem(position);
            if (item == null) {
                return true;
            }
            selectedSummaryIndex = position;
            // 待上传项隐藏重命名
            boolean isHideRename = item.uploadStatus != SummaryItem.UploadStatus.NONE;
            showSummaryContextMenu(view, isHideRename);
            return true;
        });

        // Upload button on a row. Only one upload may run at a time: the button is refused while
        // an upload is running, or while a row other than this one is the stored local recording.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            SummaryItem item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            if (view.getId() == R.id.tv_upload_action) {
                if (RecordingUploadViewModel.isUploadingNow()) {
                    ToastUtils.show(getString(R.string.aiTools_model_172));
                    return;
                }
                if (hasPendingLocalRecord() && !isInterruptedItem(item)) {
                    ToastUtils.show(getString(R.string.aiTools_model_172));
                    return;
                }
                // The placeholder goes through the pre-create flow again; any other row uploads
                // directly after a space check against its cached local audio size.
                if (isInterruptedItem(item)) {
                    startInterruptedRecordUpload();
                } else {
                    long uploadSizeKb = uploadViewModel.getLocalAudioSizeKb(item.fileId);
                    if (!hasEnoughCloudSpace(uploadSizeKb)) {
                        showUseOutDialog();
                        return;
                    }
                    uploadViewModel.uploadSummaryItem(item);
                }
            }
        });

        binding.ivBack.setOnClickListener(onClickEvent);
        binding.layoutSearch.setOnClickListener(onClickEvent);
        binding.tvImportAudio.setOnClickListener(onClickEvent);
        binding.tvRecordBtn.setOnClickListener(onClickEvent);
        binding.layoutCloudSpaceCard.setOnClickListener(onClickEvent);
    }

    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            // Import and record are refused by checkUploadState while an upload is running or
            // unfinished.
            int id = v.getId();
            if (id == binding.ivBack.getId()) {
                finish();
            } else if (id == binding.layoutSearch.getId()) {
                AiBrainSearchActivity.start(RecordingSummaryActivity.this);
            } else if (id == binding.tvImportAudio.getId()) {
                if (checkUploadState()) return;
                openSystemAudioPicker();
            } else if (id == binding.tvRecordBtn.getId()) {
                if (checkUploadState()) return;
                handleRecordButtonClick();
            } else if (id == binding.layoutCloudSpaceCard.getId()) {
                DialogActivity.openActivity(RecordingSummaryActivity.this);
            }
        }
    };

    /**
     * A true argument shows the empty view and hides the list; false does the opposite.
     */
    private void updateEmptyState(boolean hideEmpty) {
        binding.tvEmpty.setVisibility(hideEmpty ? View.VISIBLE : View.GONE);
        binding.rvRecordList.setVisibility(hideEmpty ? View.GONE : View.VISIBLE);
    }


    /**
     * Returns true, after showing the same toast, when a new import or recording must wait: an
     * upload is running, a local recording is stored, or a row still has status -2.
     */
    private boolean checkUploadState() {
        if (RecordingUploadViewModel.isUploadingNow()) {
            ToastUtils.show(getString(R.string.aiTools_model_172));
            return true;
        }
        if (hasPendingLocalRecord()) {
            ToastUtils.show(getString(R.string.aiTools_model_172));
            return true;
        }

        if (hasNotUploadedItem()) {
            ToastUtils.show(getString(R.string.aiTools_model_172));
            return true;
        }
        return false;
    }

    private boolean hasNotUploadedItem() {
        // False when the adapter or its data is missing.
        if (adapter == null || adapter.getData() == null) {
            return false;
        }

        for (SummaryItem item : adapter.getData()) {
            if (item != null && item.status == -2) { // 未上传状态
                return true;
            }
        }
        return false;
    }

    private void handleRecordButtonClick() {
        // Checks only that some space remains, since the recording's size is not known yet; its
        // real size is checked in startInterruptedRecordUpload.
        if (usableSpaceSize <= 0) {
            showUseOutDialog();
            return;
        }
        if (hasRecordAudioPermission()) {
            startRecordActivityIfReady();
            return;
        }
        recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
    }

    private void startRecordActivityIfReady() {
        // Launches through recordLauncher, so the result inserts the placeholder and starts the
        // upload.
        Intent intent = new Intent(this, AiBrainRecordingActivity.class);
        recordLauncher.launch(intent);
    }

    private boolean hasRecordAudioPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void openAppPermissionSettings() {
        // Opens this app's details page in system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void openSystemAudioPicker() {
        // Lets the user pick any openable audio document; the extension is checked later, in
        // handleImportAudio.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        importAudioLauncher.launch(intent);
    }

    private void handleImportAudio(Uri uri) {
        // Checks run in this order: extension, cloud space, byte size, duration. The first failure
        // shows its message and stops, and any exception on the way ends with the import-failed
        // toast.
        try {
            String fileName = RecordingSummaryFileUtils.getDisplayName(this, uri);
            importingExt = RecordingSummaryFileUtils.getExtension(fileName);
            if (!SUPPORTED_AUDIO_EXT.contains(importingExt)) {
                ToastUtils.show(getString(R.string.ai_brain_file_format_not_supported));
                return;
            }
            long sizeBytes = RecordingSummaryFileUtils.getFileSize(this, uri);
            // Rounds bytes up to whole kilobytes with a minimum of 1: 1,025 bytes give 2 KB, 1,024
            // give 1, and 0 still gives 1.
            long sizeKb = Math.max(1L, (sizeBytes + 1023) / 1024);
            if (!hasEnoughCloudSpace(sizeKb)) {
                showUseOutDialog();
                return;
            }
            LogUtil.d("sizeBytes>>" + sizeBytes);
            // This check comes after the space check, so an empty file passes there as 1 KB and is
            // refused here.
            if (sizeBytes <= 0 || sizeBytes > MAX_FILE_BYTES) {
                ToastUtils.show(getString(R.string.aiTools_model_145));
                return;
            }

            long durationMs = RecordingSummaryFileUtils.getAudioDurationMs(this, uri);
            LogUtil.d("durationMs>>" + durationMs);
            // Durations at or below the limit pass, including zero or negative values.
            if (durationMs > MAX_AUDIO_DURATION_MS) {
                ToastUtils.show(getString(R.string.aiTools_model_147));
                return;
            }

            // The picked document is copied into the cache directory, so the later upload and any
            // retry read a plain file path.
            File cacheFile = copyToCache(uri, importingExt);
            if (cacheFile == null || !cacheFile.exists()) {
                ToastUtils.showIconAndTextToast(getString(R.string.ai_brain_import_failed), R.drawable.ic_error_v2);
                return;
            }

            // The title is the file name without its last extension, cut to MAX_TITLE_LEN.
            importingTitle = RecordingSummaryFileUtils.trimTitle(toTitle(fileName), MAX_TITLE_LEN);
            // Whole seconds, at least 1: 900 ms gives 1, and 125,400 ms gives 125.
            importingDurationSec = Math.max(1, durationMs / 1000);
            importingLocalPath = cacheFile.getAbsolutePath();
            // Arms the import branch of the result observer before the request is sent.
            waitingPreCreateResult = true;
            preCreateSource = PRE_CREATE_SOURCE_IMPORT;
            importingCreateTime = DateUtil.getTime();
            recordingViewModel.prCreateAudioAnalysis(
                    importingTitle,
                    importingExt,
                    importingLocalPath,
                    3,
                    importingDurationSec,
                    importingCreateTime,
                    sizeKb
            );
        } catch (Exception e) {
            ToastUtils.showIconAndTextToast(getString(R.string.ai_brain_import_failed), R.drawable.ic_error_v2);
        }
    }

    private void showUseOutDialog() {
        // Refreshes member info first so the space figures update. The dialog cannot be cancelled;
        // its confirm button opens DialogActivity and its cancel button only closes it.
        newMemberViewModel.getMemberInfo();
        new AppV2ActionDialog.Builder(this)
                .setTitle(getString(R.string.common_dialog_tips_title))
                .setMessage(getString(R.string.aiTools_model_169))
                .setPositiveText(getString(R.string.dlg_v2_recharge_success_cta))
                .setNegativeText(getString(R.string.common_dialog_button_cancel))
                .setPositiveTextColor(getColor(R.color.colorMainAppV2))
                .setPanelHeightDp(253)
                .setCancelable(false)
                .setOnPositiveClick(() -> {
                    DialogActivity.openActivity(this);
                })
                .setOnNegativeClick(() -> {
                })
                .build()
                .show();

    }

    private void clearImportingTask() {
        // Resets the import fields and the pre-create gate; callers run it only after the fields
        // have been saved or used.
        importingTitle = null;
        importingExt = null;
        importingDurationSec = 0;
        importingLocalPath = null;
        importingCreateTime = null;
        importingFileId = null;
        waitingPreCreateResult = false;
        preCreateSource = PRE_CREATE_SOURCE_NONE;
    }

    /**
     * 将上传中的条目插入列表或更新为正式状态
     */
    private void insertOrReplacePendingItem(PreCreateResult.DataBean data, String title) {
        // Builds the uploading row for the new fileId, with progress 0 and status -2, and keeps it
        // in pendingUploadItem for handleUploadSuccessWithoutListItem. The placeholder is removed
        // first, and nothing is inserted if a row with this fileId is already listed.
        if (adapter == null || adapter.getData() == null||data==null) {
            return;
        }
        String fileId = String.valueOf(data.getFileId());
        pendingUploadItem = new SummaryItem(
                fileId,
                title,
                importingCreateTime,
                importingDurationSec,
               data.getSourceType(),
                SummaryItem.UploadStatus.UPLOADING,
                0,
                -2,
                2
        );
        removePlaceholderIfExists();
        if (findItemPositionByFileId(fileId) < 0) {
            adapter.getData().add(0, pendingUploadItem);
            adapter.notifyDataSetChanged();
            binding.rvRecordList.scrollToPosition(0);
        }
        updateEmptyState(false);
    }

    /**
     * 将列表中占位项删除
     */
    private void removePlaceholderIfExists() {
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        // Only the first row with the placeholder fileId is removed; the loop returns right after.
        for (int i = 0; i < adapter.getData().size(); i++) {
            SummaryItem item = adapter.getData().get(i);
            if (item != null && "interrupted_recording_placeholder".equals(item.fileId)) {
                adapter.getData().remove(i);
                adapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * 将导入且等待上传的音频记录保存为待上传本地录音
     */
    private void saveImportAsPendingLocalRecord() {
        // Nothing is saved without a cached path; the record is marked with source type 2.
        if (TextUtils.isEmpty(importingLocalPath)) {
            return;
        }
        InterruptedRecordingStore.Record recordModel = new InterruptedRecordingStore.Record();
        recordModel.localPath = importingLocalPath;
        recordModel.displayName = importingTitle;
        recordModel.fileType = importingExt;
        recordModel.durationSec = importingDurationSec; // 录音时长
        recordModel.createTime = DateUtil.getTime(); // 保存时的时间
        recordModel.sourceType = 2;
        recordModel.localRecordType = 2; // 导入类型
        recordModel.updatedAt = System.currentTimeMillis();
        recordModel.fileId = importingFileId; // 与上传项一致，供删除时清理本地缓存
        InterruptedRecordingStore.save(recordModel);
    }

    private void refreshInterruptedRecord() {
        // Loads the stored record into interruptedRecord; callers run this before reading the
        // field so that it matches the store.
        interruptedRecord = InterruptedRecordingStore.read();
    }

    private void startInterruptedRecordUpload() {
        // Re-reads the store, then checks that the file still exists and that its size, rounded
        // up, fits the cloud space. The record is copied into the importing fields for the result
        // observer, and pre-create is then sent with the LOCAL source.
        refreshInterruptedRecord();
        if (interruptedRecord == null || TextUtils.isEmpty(interruptedRecord.localPath)) {
            return;
        }
        File cacheFile = new File(interruptedRecord.localPath);
        // A missing file shows a toast and leaves the stored record and the placeholder in place.
        if (!cacheFile.exists()) {
            LogUtil.d("448，上传失败，请重试");
            ToastUtils.show(getString(R.string.aiTools_model_76));
            return;
        }
        long sizeBytes = cacheFile.length();
        long sizeKb = Math.max(1L, (sizeBytes + 1023) / 1024);
        if (!hasEnoughCloudSpace(sizeKb)) {
            showUseOutDialog();
            return;
        }
        importingTitle = interruptedRecord.displayName;
        importingExt = interruptedRecord.fileType;
        // Duration is clamped to at least 1 second, here and in the request.
        importingDurationSec = Math.max(1, interruptedRecord.durationSec);
        importingLocalPath = interruptedRecord.localPath;
        importingCreateTime = interruptedRecord.createTime;
        waitingPreCreateResult = true;
        preCreateSource = PRE_CREATE_SOURCE_LOCAL;
        recordingViewModel.prCreateAudioAnalysis(
                interruptedRecord.displayName,
                interruptedRecord.fileType,
                interruptedRecord.localPath,
                2,
                Math.max(1, interruptedRecord.durationSec),
                interruptedRecord.createTime,
                sizeKb
        );
    }

    private boolean isInterruptedItem(SummaryItem item) {
        // Placeholder rows are recognised only by this sentinel fileId.
        return item != null && "interrupted_recording_placeholder".equals(item.fileId);
    }

    private boolean hasPendingLocalRecord() {
        // Reads the store on every call, so it also refreshes interruptedRecord.
        refreshInterruptedRecord();
        return interruptedRecord != null && !TextUtils.isEmpty(interruptedRecord.localPath);
    }

    /**
     * 插入到列表进行一个占位效果
     */
    private void prependPendingLocalRecordToAdapter() {
        // Uses interruptedRecord as it is, so callers refresh it first. An existing placeholder
        // row is replaced in place; otherwise the new row goes on top and the list scrolls to it.
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        if (interruptedRecord == null) {
            return;
        }
        SummaryItem placeholderItem = buildPendingLocalSummaryItem(interruptedRecord);
        if (placeholderItem == null) return;

        for (int i = 0; i < adapter.getData().size(); i++) {
            SummaryItem item = adapter.getData().get(i);
            if (item != null && "interrupted_recording_placeholder".equals(item.fileId)) {
                adapter.getData().set(i, placeholderItem);
                adapter.notifyItemChanged(i);
                return;
            }
        }
        adapter.getData().add(0, placeholderItem);
        adapter.notifyDataSetChanged();
        binding.rvRecordList.scrollToPosition(0);
    }

    private SummaryItem buildPendingLocalSummaryItem(InterruptedRecordingStore.Record record) {
        // Returns null when there is no stored path. A missing title falls back to the offline
        // text for local type 2 and to the exception text otherwise. The row gets the sentinel
        // fileId, uploading state, progress 0 and status -2.
        if (record == null || TextUtils.isEmpty(record.localPath)) {
            return null;
        }
        String title = record.displayName;
        if (TextUtils.isEmpty(title)) {
            if (record.localRecordType == 2) {
                title = getString(R.string.ai_brain_local_record_offline);
            } else {
                title = getString(R.string.ai_brain_local_record_exception);
            }
        }
        return new SummaryItem(
                "interrupted_recording_placeholder",
                title,
                TextUtils.isEmpty(record.createTime) ? "" : record.createTime,
                Math.max(1, record.durationSec),
                record.sourceType,
                SummaryItem.UploadStatus.UPLOADING,
                0,
                -2,
                2
        );
    }

    private File copyToCache(Uri uri, String ext) {
        // The cache name is import_ followed by the current time in ms and the given extension.
        File file = new File(getCacheDir(), "import_" + System.currentTimeMillis() + "." + ext);
        try (InputStream inputStream = getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(file)) {
            // Returns null when the resolver gives no stream or when any read or write throws; the
            // copy runs in 8 KB chunks.
            if (inputStream == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int readLen;
            while ((readLen = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readLen);
            }
            outputStream.flush();
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    private String toTitle(String fileName) {
        // Drops the text after the last dot: talk.v2.mp3 gives talk.v2, and notes gives notes. A
        // name such as .mp3 stays whole, because a leading dot is not treated as an extension
        // separator. An empty name becomes the current time in ms.
        if (TextUtils.isEmpty(fileName)) {
            return String.valueOf(System.currentTimeMillis());
        }
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex <= 0) {
            return fileName;
        }
        return fileName.substring(0, dotIndex);
    }

    private boolean hasEnoughCloudSpace(long fileSizeKb) {
        // True only when some space remains and the size fits: with 2,048 remaining, a 2,048 KB
        // file passes and a 2,049 KB file does not.
        return usableSpaceSize > 0 && fileSizeKb <= usableSpaceSize;
    }

    private void showSummaryContextMenu(View anchorView, boolean hideRename) {
        // Only one menu is open at a time: an open one is dismissed before the new one is shown,
        // and the field is cleared when the menu is dismissed.
        if (summaryContextMenuDialog != null) {
            summaryContextMenuDialog.dismiss();
        }
        summaryContextMenuDialog = new SummaryContextMenuDialog(this, hideRename);
        summaryContextMenuDialog.setOnActionClickListener(new SummaryContextMenuDialog.OnActionClickListener() {
            @Override
            public void onRenameClick() {
                showRenameDialog();
            }

            @Override
            public void onDeleteClick() {
                showDeleteDialog();
            }
        });
        summaryContextMenuDialog.setOnMenuDismissListener(() -> summaryContextMenuDialog = null);
        summaryContextMenuDialog.show(anchorView);
    }

    private void showDeleteDialog() {
        // Confirming calls deleteRecords for the row at selectedSummaryIndex.
        new AppV2ActionDialog.Builder(this)
                .setTitle(getString(R.string.aiTools_model_100))
                .setMessage("")
                .setPositiveText(getString(com.calmevik.magic_voice.R.string.ai_voiceTimport_16))
                .setNegativeText(getString(R.string.common_button_cancel_v2))
                .setPanelHeightDp(190)
                .setPositiveTextColor(getColor(R.color.colorRedAppV2))
                .setOnPositiveClick(this::deleteRecords)
                .build()
                .show();
    }

    private void showRenameDialog() {
        // The row is looked up again on confirm, and the request carries the trimmed text; the
        // result observer applies it through pendingRenameIndex.
        SummaryItem item = adapter.getItem(selectedSummaryIndex);
        if (item == null) {
            return;
        }
        new AppV2RenameDialog.Builder(this)
                .setTitle(getString(R.string.aiTools_model_30))
                .setHint("")
                .setInputText(item.title)
                .setOnPositiveClick(inputText -> {
                    SummaryItem target = adapter.getItem(selectedSummaryIndex);
                    if (target == null) {
                        return;
                    }
                    pendingRenameIndex = selectedSummaryIndex;
                    pendingRenameText = inputText.trim();
                    viewModel.updateFileName(target.fileId, pendingRenameText, target.fileSourceType);
                })
                .build()
                .show();
    }

    private void deleteRecords() {
        // A placeholder row is removed locally together with its stored record and file. Any other
        // row is deleted through the view model, and the list changes only when the delete result
        // arrives.
        SummaryItem item = adapter.getItem(selectedSummaryIndex);
        if (item == null || TextUtils.isEmpty(item.fileId)) {
            return;
        }
        pendingReleaseUploadRunningAfterDelete = false;
        if (isInterruptedItem(item)) {
            // 删除预备上传的录音文件
            clearInterruptedRecordCache();
            // The global upload-running flag is cleared only once no stored record remains.
            if (!hasPendingLocalRecord()) {
                RecordingUploadViewModel.clearUploadRunningState();
            }
            adapter.getData().remove(item);
            adapter.notifyItemRemoved(selectedSummaryIndex);
            return;
        }
        pendingReleaseUploadRunningAfterDelete = item.uploadStatus == SummaryItem.UploadStatus.UPLOADING;
        viewModel.deleteTask(item);
    }

    private void clearPendingLocalRecordIfMatches(String fileId) {
        // Clears the stored record and its file only when the store holds a record for exactly
        // this fileId; an empty fileId, or a record without one, leaves the store alone.
        if (TextUtils.isEmpty(fileId)) {
            return;
        }
        refreshInterruptedRecord();
        if (interruptedRecord == null
                || TextUtils.isEmpty(interruptedRecord.fileId)
                || !TextUtils.equals(fileId, interruptedRecord.fileId)) {
            return;
        }
        clearInterruptedRecordCache();
    }

    private void clearInterruptedRecordCache() {
        refreshInterruptedRecord();
        // Deletes the stored recording's file if it exists and ignores any error. The store is
        // then cleared and read again, so interruptedRecord reflects what is left.
        if (interruptedRecord != null && !TextUtils.isEmpty(interruptedRecord.localPath)) {
            try {
                File file = new File(interruptedRecord.localPath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception ignored) {
            }
        }
        InterruptedRecordingStore.clear();
        refreshInterruptedRecord();
    }

    private int findItemPositionByFileId(String fileId) {
        // Returns the index of the first row with this fileId, or -1; the adapter must already
        // exist.
        if (fileId == null || adapter.getData() == null) {
            return -1;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            SummaryItem item = adapter.getData().get(i);
            if (item != null && fileId.equals(item.fileId)) {
                return i;
            }
        }
        return -1;
    }

    private void syncUploadingStateToList() {
        // Applies the last global upload state without a failure toast. The work is posted to the
        // RecyclerView's queue instead of running at once.
        RecordingUploadViewModel.UploadState state = RecordingUploadViewModel.getLastUploadState();
        if (state == null) return;
        binding.rvRecordList.post(() -> {
            applyUploadState(state, false);
        });
    }

    private void startUploadStateSyncLoop() {
        // Removing the callback first keeps a single loop running even when onResume runs again.
        uploadStateSyncHandler.removeCallbacks(uploadStateSyncRunnable);
        uploadStateSyncHandler.post(uploadStateSyncRunnable);
    }

    private void stopUploadStateSyncLoop() {
        uploadStateSyncHandler.removeCallbacks(uploadStateSyncRunnable);
        uploadStateSyncHandler.removeCallbacks(uploadSuccessRefreshRunnable);
    }

    private void applyUploadState(RecordingUploadViewModel.UploadState state, boolean showFailToast) {
        // Statuses 1 and 2 lock pull-to-refresh and start the foreground service as uploading;
        // statuses 3 and 4 undo that only when no upload is still running.
        if (state.status == 1 || state.status == 2) {
            viewModel.enableRefresh.set(false);
            AiBrainRecordingForegroundService.startAsUploading(this);
        } else if (state.status == 3 || state.status == 4) {
            if (!RecordingUploadViewModel.isUploadingNow()) {
                viewModel.enableRefresh.set(true);
                AiBrainRecordingForegroundService.stopForegroundNotify(this);
            }
        }
        // A done state that was already handled for this fileId only guards the row again, so the
        // polling loop repeating the same state does not rebuild the row or schedule another
        // reload.
        if (state.status == 3 && TextUtils.equals(state.fileId, handledUploadSuccessFileId)) {
            protectRecentUploadSuccessItem();
            return;
        }
        // A success for a fileId that is not in the list, or whose row is null, is still finished
        // by handleUploadSuccessWithoutListItem; other states for such a fileId are dropped.
        int position = findItemPositionByFileId(state.fileId);
        if (position < 0) {
            if (state.status == 3) {
                handleUploadSuccessWithoutListItem(state.fileId);
            }
            return;
        }
        SummaryItem item = adapter.getItem(position);
        if (item == null) {
            if (state.status == 3) {
                handleUploadSuccessWithoutListItem(state.fileId);
            }
            return;
        }
       if (state.status == 1) {
            // 上传开始
            handledUploadSuccessFileId = null;
            replaceItem(position, item, SummaryItem.UploadStatus.UPLOADING, 0, -2);
        } else if (state.status == 2) {
            // 正在上传中OSS流
            replaceItem(position, item, SummaryItem.UploadStatus.UPLOADING, state.progress, -2);
        } else if (state.status == 3) {
            // 上传完成
            SummaryItem successItem = buildUploadSuccessItem(item);
            adapter.getData().set(position, successItem);
            adapter.notifyItemChanged(position);
            handleUploadSuccess(successItem);
        } else if (state.status == 4) {
            // 上传失败
            handledUploadSuccessFileId = null;
            // A failure puts the row back to pending upload at progress 0, so its upload button
            // can retry.
            replaceItem(position, item, SummaryItem.UploadStatus.PENDING_UPLOAD, 0, -2);
            pendingUploadItem = null;
            // The toast uses state.message as a string resource, or the default text when it is 0;
            // the suppress flag is reset afterwards either way.
            if (showFailToast&&!suppressUploadFailToast) {
                LogUtil.d("627，上传失败，请重试");
                ToastUtils.show(getString(state.message == 0 ? R.string.ai_brain_upload_failed_retry : state.message));
            }
            suppressUploadFailToast = false;
        }
    }

    private void replaceItem(int position,
                             SummaryItem oldItem,
                             SummaryItem.UploadStatus uploadStatus,
                             int progress,
                             int summaryStatus) {
        // Copies the row with the new upload status, progress and summary status, and sets source
        // type 2 whatever the old row had.
        SummaryItem updated = new SummaryItem(
                oldItem.fileId,
                oldItem.title,
                oldItem.createTime,
                oldItem.timeDesc,
                oldItem.sourceDesc,
                uploadStatus,
                progress,
                summaryStatus,
                2
        );
        adapter.getData().set(position, updated);
        adapter.notifyItemChanged(position);
    }

    private SummaryItem buildUploadSuccessItem(SummaryItem oldItem) {
        // Finished copy of a row: upload status NONE, progress 100, status -1, and the original
        // source type.
        return new SummaryItem(
                oldItem.fileId,
                oldItem.title,
                oldItem.createTime,
                oldItem.timeDesc,
                oldItem.sourceDesc,
                SummaryItem.UploadStatus.NONE,
                100,
                -1,
                oldItem.fileSourceType
        );
    }

    /**
     * 处理上传成功后的统一收尾逻辑
     */
    private void handleUploadSuccess(SummaryItem uploadSuccessItem) {
        // A null item keeps the previous handled fileId. Clearing the stored record for that fileId
        // ends the pending local record. The list is reloaded after UPLOAD_SUCCESS_REFRESH_DELAY_MS.
        recentUploadSuccessItem = uploadSuccessItem;
        handledUploadSuccessFileId = uploadSuccessItem == null
                ? handledUploadSuccessFileId
                : uploadSuccessItem.fileId;
        recentUploadSuccessAtMs = System.currentTimeMillis();
        // Member info is refreshed because the upload changed the used cloud space.
        newMemberViewModel.getMemberInfo();
        refreshInterruptedRecord();
        if (interruptedRecord != null && TextUtils.equals(interruptedRecord.fileId, handledUploadSuccessFileId)) {
            InterruptedRecordingStore.clear();
            refreshInterruptedRecord();
        }
        // With pendingUploadItem cleared, a later success for this fileId that has no row can only
        // be rebuilt from recentUploadSuccessItem.
        pendingUploadItem = null;
        scheduleUploadSuccessRefresh();
    }

    /**
     * 上传成功但列表中暂时没有对应项时，直接补插/补刷一次可见项
     */
    private void handleUploadSuccessWithoutListItem(String fileId) {
        // Picks the row to show: a success copy of pendingUploadItem if its fileId matches,
        // otherwise recentUploadSuccessItem if that matches, otherwise none. A found item goes on
        // top of the list.
        SummaryItem successItem = null;
        if (pendingUploadItem != null && TextUtils.equals(fileId, pendingUploadItem.fileId)) {
            successItem = buildUploadSuccessItem(pendingUploadItem);
        } else if (recentUploadSuccessItem != null && TextUtils.equals(fileId, recentUploadSuccessItem.fileId)) {
            successItem = recentUploadSuccessItem;
        }
        if (successItem != null && adapter != null && adapter.getData() != null) {
            // 插入为第一项
            adapter.getData().add(0, successItem);
            adapter.notifyDataSetChanged();
            binding.rvRecordList.scrollToPosition(0);
            updateEmptyState(false);
        }
        // The fileId is marked as handled even when no item was found, so the next done state for
        // it skips this path; handleUploadSuccess keeps this value because a null item leaves it
        // unchanged.
        handledUploadSuccessFileId = fileId;
        handleUploadSuccess(successItem);
    }

    /**
     * 上传成功后延迟刷新列表，期间保留刚成功的最近项防闪
     */
    private void scheduleUploadSuccessRefresh() {
        // Removing the pending callback first merges several successes into a single reload, 1,500
        // ms after the last one.
        uploadStateSyncHandler.removeCallbacks(uploadSuccessRefreshRunnable);
        uploadStateSyncHandler.postDelayed(uploadSuccessRefreshRunnable, UPLOAD_SUCCESS_REFRESH_DELAY_MS);
    }


    private void protectRecentUploadSuccessItem() {
        // Keeps the just-finished row visible across reloads. Example with a success at time t: a
        // reload at t+1,500 ms without the row puts it back on top, a reload that still shows it
        // as uploading or with status -2 replaces it, and the first reload that shows it finished
        // ends the guard. After t+10,000 ms the guard is dropped without touching the list.
        if (recentUploadSuccessItem == null || adapter == null || adapter.getData() == null) {
            return;
        }
        if (System.currentTimeMillis() - recentUploadSuccessAtMs > UPLOAD_SUCCESS_PROTECT_MS) {
            recentUploadSuccessItem = null;
            recentUploadSuccessAtMs = 0;
            return;
        }
        int position = findItemPositionByFileId(recentUploadSuccessItem.fileId);
        if (position < 0) {
            adapter.getData().add(0, recentUploadSuccessItem);
            adapter.notifyDataSetChanged();
            binding.rvRecordList.scrollToPosition(0);
            updateEmptyState(false);
            return;
        }
        SummaryItem currentItem = adapter.getItem(position);
        if (currentItem == null) {
            return;
        }
        if (currentItem.status == -2 || currentItem.uploadStatus != SummaryItem.UploadStatus.NONE) {
            adapter.getData().set(position, recentUploadSuccessItem);
            adapter.notifyItemChanged(position);
            return;
        }
        recentUploadSuccessItem = null;
        recentUploadSuccessAtMs = 0;
    }
}
