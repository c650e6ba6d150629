package com.fenmelor.calmevik.appV2.calmevikAi;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.calling.CalmevikAiReplyToneDataProvider;
import com.fenmelor.calmevik.appV2.calmevikAi.calling.CalmevikAiReplyToneItem;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketService;
import com.fenmelor.calmevik.appV2.calmevikAi.setting.CalmevikAiSettingCache;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.LayoutCalmevikAiRobotMainBinding;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.UploadFileResult;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionManageActivity;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * CalmevikAi 智能体首页片段。
 */
public class CalmevikAiRobotMainFragment extends BaseFragment {
    private LayoutCalmevikAiRobotMainBinding binding;
    private final ArrayList<LocalMedia> chooseImage = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private final List<String> uploadedChatImageUrls = new ArrayList<>();
    private final List<String> pendingSocketImageUrls = new ArrayList<>();
    private long chatImageUploadGeneration;
    private boolean isUploadingChatImages;
    private String pendingSocketQuestion;

    private CalmevikAiSocketService calmevikAiSocketService;
    private boolean isSocketServiceBound;
    private Integer pendingCallingToneIndex;
    private Long pendingReadAloudMessageId;

    private CalmevikAiRobotAdapter contentAdapter;
    private RecyclerView contentRecyclerView;
    private final Handler chatAutoScrollHandler = new Handler(Looper.getMainLooper());
    private Runnable pendingChatAutoScrollRunnable;
    private boolean isContentRecyclerUserScrolling;

    private void clearSelectedImages() {
        int beforeCount = images.size();
        chooseImage.clear();
        images.clear();
        uploadedChatImageUrls.clear();
        pendingSocketImageUrls.clear();
        pendingSocketQuestion = null;
        isUploadingChatImages = false;
        // Bumping the generation turns every pending upload callback stale, so cleared images
        // cannot reappear as uploaded URLs.
        chatImageUploadGeneration++;
        updateSelectedImagePreview();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已清除已选图片，beforeCount=" + beforeCount);
    }

    private void uploadChatImagesIfNeed() {
        if (images.isEmpty()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前没有需要上传的图片");
            return;
        }
        // Only one upload runs at a time. The flag is reset only by a current-generation callback
        // or by clearSelectedImages.
        if (isUploadingChatImages) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片正在上传中，忽略重复上传请求，imageCount=" + images.size());
            return;
        }
        // Pre-increment gives this upload a fresh generation. Callbacks compare against it, so
        // clearSelectedImages (which also increments) makes any in-flight result be ignored.
        final long uploadGeneration = ++chatImageUploadGeneration;
        // Snapshot the selection so later edits to images do not change what this request sends.
        final List<String> currentImages = new ArrayList<>(images);
        Map<String, String> params = new LinkedHashMap<>();
        ArrayList<String> typeList = new ArrayList<>();
        List object = new ArrayList<>();
        params.put("catalogue", "ai_help/");
        // Empty paths and paths that are not existing regular files are skipped, so object may
        // hold fewer entries than images.
        for (String imagePath : currentImages) {
            if (TextUtils.isEmpty(imagePath)) {
                continue;
            }
            File imageFile = new File(imagePath);
            if (imageFile.exists() && imageFile.isFile()) {
                typeList.add("file");
                object.add(imageFile);
            } else {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片文件不存在或无效，path=" + imagePath);
            }
        }
        // Nothing valid to send: the flag was never set, so the user can pick images and retry.
        if (object.isEmpty()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：没有可上传的有效图片文件，imageCount=" + currentImages.size());
            ToastUtils.show(getString(R.string.aiChat_model_191));
            return;
        }
        isUploadingChatImages = true;
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：开始上传聊天图片，generation=" + uploadGeneration + "，imageCount=" + object.size());
        RetrofitRequest.ResultHandler<UploadFileResult> handler = new RetrofitRequest.ResultHandler<UploadFileResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：聊天图片上传请求已发起，generation=" + uploadGeneration + "，imageCount=" + object.size());
            }

            @Override
            public void onResult(UploadFileResult result) {
                // A newer upload or a clear has happened since this request started. Leave all
                // state to that newer generation.
                if (uploadGeneration != chatImageUploadGeneration) {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收到过期的图片上传回调，已忽略，generation=" + uploadGeneration + "，currentGeneration=" + chatImageUploadGeneration);
                    return;
                }
                isUploadingChatImages = false;
                // The response yields a single fileUrl, and it replaces any earlier uploaded URL
                // even when several files were sent.
                String fileUrl = result != null && result.getData() != null ? result.getData().getFileUrl() : null;
                if (TextUtils.isEmpty(fileUrl)) {
                    uploadedChatImageUrls.clear();
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片上传成功但未返回有效地址，generation=" + uploadGeneration);
                    ToastUtils.show(CalmevikAiRobotMainFragment.this.getString(R.string.aiChat_model_191));
                    return;
                }
                uploadedChatImageUrls.clear();
                uploadedChatImageUrls.add(fileUrl);
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片上传成功，generation=" + uploadGeneration + "，fileUrl=" + fileUrl);
                // A question typed while the upload was running is sent now with the uploaded URL.
                // It is nulled before sending so a later callback cannot send it twice.
                if (!TextUtils.isEmpty(pendingSocketQuestion)) {
                    String queuedQuestion = pendingSocketQuestion;
                    pendingSocketQuestion = null;
                    List<String> queuedImageUrls = new ArrayList<>(uploadedChatImageUrls);
                    pendingSocketImageUrls.clear();
                    sendSocketTextChatInternal(queuedQuestion, queuedImageUrls);
                } else if (binding != null && binding.etAskInput != null) {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片上传成功后准备弹出软键盘，generation=" + uploadGeneration);
                    showKeyboard();
                }
            }

            @Override
            public void onAfterFailure() {
                // Same stale-generation rule as onResult: an outdated failure must not reset the
                // flag of a newer upload.
                if (uploadGeneration != chatImageUploadGeneration) {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收到过期的图片上传失败回调，已忽略，generation=" + uploadGeneration + "，currentGeneration=" + chatImageUploadGeneration);
                    return;
                }
                isUploadingChatImages = false;
                uploadedChatImageUrls.clear();
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片上传失败，generation=" + uploadGeneration + "，imageCount=" + object.size());
                ToastUtils.show(CalmevikAiRobotMainFragment.this.getString(R.string.aiChat_model_191));
            }
        };
        RetrofitRequest.uploadMultiFile(params, typeList, object, UploadFileResult.class, handler);
    }

    /**
     * 智能体首页入口：
     * 先申请录音权限，通过后再判断是否存在默认回复音色。
     */
    private void openReplyToneOrCallingPage() {
        // The host must be a PermissionManageActivity; any other host throws ClassCastException
        // here.
        PermissionManageActivity activity = (PermissionManageActivity) getActivity();
        if (activity == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：申请录音权限失败，宿主 Activity 为空");
            return;
        }
        activity.getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：录音权限已授权可以跳转到打电话界面");
                // The grant may arrive after the fragment is detached. Checking getContext first
                // keeps requireContext below from throwing.
                if (getContext() == null) {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前上下文为空，无法跳转回复音色或通话页");
                    return;
                }
                // A saved reply voice id above 0 counts as a chosen tone; otherwise the user picks
                // one first.
                if (CalmevikAiSettingCache.getReplyVoiceId(requireContext()) > 0L) {
                    openCallingPageAfterReadAloudCheck(resolveCurrentToneIndex(requireContext()));
                } else {
                    openReplyTonePage();
                }
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(CalmevikAiRobotMainFragment.this.getString(R.string.permissionTip));
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：录音权限被拒绝，permissionType=" + permissionType);
            }
        }, getString(R.string.permission_hint_recording_text));
    }

    /**
     * 跳转到回复音色页，并展示“通话”入口。
     */
    private void openReplyTonePage() {
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        intent.putExtra("fragment_tag", 5);
        intent.putExtra("extra_show_reply_tone_call", true);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：从首页跳转到回复音色页，展示通话入口");
        startActivity(intent);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳转到回复音色页");
    }

    /**
     * 直接跳转到指定音色索引对应的通话页。
     */
    private void openCallingPage(int toneIndex) {
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        intent.putExtra("fragment_tag", 6);
        intent.putExtra("extra_reply_tone_index", toneIndex);
        startActivity(intent);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳转到通话页，toneIndex=" + toneIndex);
    }

    /**
     * 打电话前先处理朗读态，避免切页后语音继续在后台播放。
     */
    private void openCallingPageAfterReadAloudCheck(int toneIndex) {
        if (!isAdded()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：启动通话前页面未附着，取消跳转，toneIndex=" + toneIndex);
            return;
        }
        // The tone index is stored before binding. It is checked again afterwards because the
        // service may already be usable once bindSocketServiceIfNeed returns.
        if (calmevikAiSocketService == null || !isSocketServiceBound) {
            pendingCallingToneIndex = toneIndex;
            bindSocketServiceIfNeed();
            if (calmevikAiSocketService == null || !isSocketServiceBound) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：启动通话前 Socket 服务未就绪，等待绑定完成后继续处理，toneIndex=" + toneIndex);
                return;
            }
        }
        // Cleared before navigating so a pending index cannot start the calling page a second
        // time.
        pendingCallingToneIndex = null;
        if (calmevikAiSocketService.hasActiveReadAloud()) {
            calmevikAiSocketService.stopReadAloud();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：启动通话前检测到朗读中，已先停止朗读，toneIndex=" + toneIndex);
        } else {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：启动通话前未检测到朗读，直接进入通话页，toneIndex=" + toneIndex);
        }
        restoreNormalModeForVoiceCallIfNeed("首页点击进入通话");
        openCallingPage(toneIndex);
    }

    /**
     * 将当前保存的音色名称映射成音色列表中的真实索引。
     */
    private int resolveCurrentToneIndex(Context context) {
        // Matching is by tone title. An empty list or an unmatched name both fall back to index 0,
        // the first tone.
        String voiceName = CalmevikAiSettingCache.getReplyVoiceName(context);
        List<CalmevikAiReplyToneItem> toneList = CalmevikAiReplyToneDataProvider.createToneList();
        if (toneList.isEmpty()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：回复音色列表为空，默认使用0");
            return 0;
        }
        for (int i = 0; i < toneList.size(); i++) {
            CalmevikAiReplyToneItem item = toneList.get(i);
            if (item != null && TextUtils.equals(voiceName, item.getTitle())) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已匹配当前回复音色下标，voiceName=" + voiceName + "，index=" + i);
                return i;
            }
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：未匹配到回复音色下标，voiceName=" + voiceName + "，默认使用0");
        return 0;
    }

    /**
     * 切换指定回复消息的朗读状态。
     */
    private void toggleReadAloud(CalmevikAiRobotUiModel item) {
        long messageId = item.getMessageId();
        // An id of 0 or below means the reply has no server message id yet, so read-aloud cannot
        // be requested.
        if (messageId <= 0L) {
            ToastUtils.show("当前回复还未生成完成，暂不支持朗读");
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击朗读失败，messageId 无效，question=" + item.getQuestion());
            return;
        }
        toggleReadAloudByMessageId(messageId);
    }

    /**
     * 根据消息 id 切换朗读状态。
     * 这里同时处理未绑定服务前的兜底缓存和当前消息的开始/停止切换。
     */
    private void toggleReadAloudByMessageId(long messageId) {
        if (messageId <= 0L) {
            return;
        }
        // Only the latest request is kept while unbound; an earlier pending message id is
        // overwritten.
        if (calmevikAiSocketService == null || !isSocketServiceBound) {
            pendingReadAloudMessageId = messageId;
            bindSocketServiceIfNeed();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Socket 服务未就绪，缓存朗读请求，messageId=" + messageId);
            return;
        }
        // A second tap on the message already being read stops it instead of restarting it.
        if (calmevikAiSocketService.isReadAloudActiveForMessage(messageId)) {
            calmevikAiSocketService.stopReadAloud();
            syncChatReadAloudState(messageId, false);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：停止朗读，messageId=" + messageId);
            return;
        }
        Long previousMessageId = calmevikAiSocketService.getCurrentReadAloudMessageId();
        // previousMessageId is unboxed for the != test, so ids are compared by value, not by Long
        // identity. The previous item's UI flag is cleared before the new one is set.
        if (previousMessageId != null && previousMessageId > 0L && previousMessageId != messageId && calmevikAiSocketService.hasActiveReadAloud()) {
            calmevikAiSocketService.stopReadAloud();
            syncChatReadAloudState(previousMessageId, false);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：切换朗读，先停止上一条，previousMessageId=" + previousMessageId + "，nextMessageId=" + messageId);
        }
        calmevikAiSocketService.startReadAloud(messageId, null);
        syncChatReadAloudState(messageId, true);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：开始朗读，messageId=" + messageId);
    }

    /**
     * 在主线程投递一次自动贴底，用户手动滚动时跳过。
     */
    private void scrollChatListToBottom() {
        if (contentRecyclerView == null || contentAdapter == null) {
            return;
        }
        if (isContentRecyclerUserScrolling) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：消息列表正在手动滚动，跳过自动贴底");
            return;
        }
        // Each call replaces the queued runnable, so several calls before the next main-loop pass
        // scroll only once.
        if (pendingChatAutoScrollRunnable != null) {
            chatAutoScrollHandler.removeCallbacks(pendingChatAutoScrollRunnable);
        }
        pendingChatAutoScrollRunnable = () -> {
            if (contentRecyclerView == null || contentAdapter == null) {
                return;
            }
            // Checked again when the runnable runs, because the user may start dragging between
            // post and execution.
            if (isContentRecyclerUserScrolling) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：自动贴底执行前检测到手动滚动，取消本次贴底");
                return;
            }
            alignChatListToBottom(false);
            // The bottom is checked again after the jump, because item heights can still change
            // once laid out.
            scheduleChatBottomVerify();
            updateDeepDownButtonVisibility();
        };
        chatAutoScrollHandler.post(pendingChatAutoScrollRunnable);
    }

    /**
     * 首屏历史回显后，取消待执行的自动贴底并立即对齐到最后一条消息。
     */
    private void scrollChatListToBottomImmediately() {
        if (contentRecyclerView == null || contentAdapter == null) {
            return;
        }
        int itemCount = contentAdapter.getItemCount();
        // With no items there is nothing to align, but the jump-to-bottom button still has to
        // reflect the empty list.
        if (itemCount <= 0) {
            updateDeepDownButtonVisibility();
            return;
        }
        // Queued smooth-scroll tasks and any running fling are cancelled first so they cannot pull
        // the list away from the jump.
        cancelPendingChatAutoScrollTasks();
        contentRecyclerView.stopScroll();
        LinearLayoutManager layoutManager = getContentLinearLayoutManager();
        if (layoutManager != null) {
            // Offset 0 puts the top of the last item at the top of the list. For example,
            // itemCount 5 targets position 4.
            layoutManager.scrollToPositionWithOffset(itemCount - 1, 0);
        } else {
            contentRecyclerView.scrollToPosition(itemCount - 1);
        }
        // Posted so the final alignment runs after the jump has been laid out.
        contentRecyclerView.post(() -> {
            alignChatListToBottom(false);
            updateDeepDownButtonVisibility();
        });
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：首屏历史消息立即贴底，itemCount=" + itemCount);
    }

}
