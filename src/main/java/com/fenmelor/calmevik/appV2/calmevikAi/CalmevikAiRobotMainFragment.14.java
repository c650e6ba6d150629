package com.fenmelor.calmevik.appV2.calmevikAi;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.MessageHistoryRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.MessageHistoryResult;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketService;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketVM;
import com.fenmelor.calmevik.base.BaseFragment;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.StorageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CalmevikAiRobotMainFragment extends BaseFragment {

    private enum ShareFileType {
        WORD,
        PDF
    }

    private static final int CONVERSATION_PAGE_SIZE = 50;

    private static final int CONVERSATION_SHARE_PAGE_SIZE = 1000;

    // A4 page size in PostScript points.
    private static final int PDF_PAGE_WIDTH = 595;

    private static final int PDF_PAGE_HEIGHT = 842;

    private static final int PDF_PAGE_MARGIN = 48;

    /**
     * 595 - 2 * 48 = 499 points of usable line width.
     */
    private static final int PDF_CONTENT_WIDTH = PDF_PAGE_WIDTH - PDF_PAGE_MARGIN * 2;

    private static final int PDF_CONTENT_BOTTOM = PDF_PAGE_HEIGHT - PDF_PAGE_MARGIN;

    private static final String SHARE_FILE_TIME_FORMAT = "yyyyMMdd_HHmm";

    private static final int FILE_BASE_NAME_MAX_LENGTH = 40;

    private static final String HISTORY_SHARE_USER_ROLE = "用户";

    private static final String HISTORY_SHARE_AI_ROLE = "AI";

    private boolean hasMoreConversation = true;

    private boolean isLoadingConversationMore;

    private CalmevikAiChatViewModel calmevikAiChatViewModel;

    private MagicVoiceTurnResultViewModel magicVoiceTurnResultViewModel;

    private CalmevikAiSocketService calmevikAiSocketService;

    private long pendingResumeConversationId;

    private long pendingResumeTargetMessageId;

    private boolean pendingOpenConversationAfterRefresh;

    private long currentConversationId;


    private boolean isExportingShareHistory;

    private Observer<List<MessageHistoryResult.MessageItem>> pendingShareHistoryObserver;

    private final Handler drawerSearchHandler = new Handler(Looper.getMainLooper());


    private void startHistoryShareExport(@NonNull CalmevikAiRobotDrawerItem.HistoryItem item, @NonNull ShareFileType shareFileType) {
        if (NetworkUtil.isNetDisconnected(requireActivity())) {
            ToastUtils.show(getString(R.string.aiChat_model_194));
            return;
        }
        if (calmevikAiChatViewModel == null || magicVoiceTurnResultViewModel == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：导出失败，导出组件未初始化");
            ToastUtils.show(getString(R.string.aiChat_model_194));
            return;
        }
        String sharedTitle = resolveConversationShareTitle(item.getTitle());
        String fileBaseName = buildShareFileBaseName(sharedTitle);
        // Only one history export listens at a time. Starting a new one detaches the previous
        // observer and its callback is dropped.
        clearPendingShareHistoryObserver();
        isExportingShareHistory = true;
        pendingShareHistoryObserver = messageItems -> {
            // Null is the reset value set just before observing. It is skipped without removing
            // the observer, so the observer keeps waiting for the real result.
            if (messageItems == null) {
                return;
            }
            if (messageItems.isEmpty()) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：历史消息导出结果为空，conversationId=" + item.getConversationId());
                clearPendingShareHistoryObserver();
                ToastUtils.show(getString(R.string.aiChat_model_193));
                return;
            }
            String sourceContent = buildHistoryShareContent(sharedTitle, messageItems);
            if (TextUtils.isEmpty(sourceContent.trim())) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：历史消息导出内容为空，conversationId=" + item.getConversationId());
                clearPendingShareHistoryObserver();
                ToastUtils.show(getString(R.string.aiChat_model_193));
                return;
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：历史消息导出内容准备完成，conversationId=" + item.getConversationId() + "，type=" + shareFileType.name() + "，size=" + messageItems.size());
            if (shareFileType == ShareFileType.WORD) {
                magicVoiceTurnResultViewModel.createDocFile(fileBaseName, sourceContent);
            } else {
                createPdfAndShare(fileBaseName, sharedTitle, sourceContent);
            }
            // The observer is one-shot: it is removed once a non-empty result has been handled, so
            // later emissions do not export again.
            clearPendingShareHistoryObserver();
        };
        // Clears any list left from an earlier export before observing. LiveData delivers its
        // current value to a new observer at once, so without this reset an old result would be
        // exported under the new title.
        calmevikAiChatViewModel.shareMessageHistoryLiveData.setValue(null);
        calmevikAiChatViewModel.shareMessageHistoryLiveData.observe(getViewLifecycleOwner(), pendingShareHistoryObserver);
        MessageHistoryRequest request = new MessageHistoryRequest();
        request.setConversationId(item.getConversationId());
        // One request fetches up to 1000 messages. No further pages are requested for the export.
        request.setSize((long) CONVERSATION_SHARE_PAGE_SIZE);
        calmevikAiChatViewModel.getMessageHistoryForShare(request);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：开始导出历史会话，conversationId=" + item.getConversationId()
                + "，type=" + shareFileType.name()
                + "，title=" + sharedTitle);
    }


    /**
     * Exports a single message synchronously from the model already shown. Unlike history export,
     * it does not check the network.
     */
    private void startOutputShareExport(@NonNull CalmevikAiRobotUiModel item, @NonNull ShareFileType shareFileType) {
        if (magicVoiceTurnResultViewModel == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：导出失败，导出组件未初始化");
            ToastUtils.show(getString(R.string.aiChat_model_194));
            return;
        }
        String sharedTitle = buildSingleMessageShareTitle();
        String sourceContent = buildOutputShareContent(item);
        if (TextUtils.isEmpty(sourceContent.trim())) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前输出内容为空，无法导出");
            ToastUtils.show(getString(R.string.aiChat_model_193));
            return;
        }
        String fileBaseName = buildShareFileBaseName(sharedTitle);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：开始导出当前输出，type=" + shareFileType.name() + "，title=" + sharedTitle + "，messageId=" + item.getMessageId());
        if (shareFileType == ShareFileType.WORD) {
            magicVoiceTurnResultViewModel.createDocFile(fileBaseName, sourceContent);
        } else {
            createPdfAndShare(fileBaseName, sharedTitle, sourceContent);
        }
    }

    /**
     * Safe to call with nothing pending. It also clears the export-in-progress flag, so every exit
     * path of the observer must call it.
     */
    private void clearPendingShareHistoryObserver() {
        if (pendingShareHistoryObserver != null && calmevikAiChatViewModel != null) {
            calmevikAiChatViewModel.shareMessageHistoryLiveData.removeObserver(pendingShareHistoryObserver);
        }
        pendingShareHistoryObserver = null;
        isExportingShareHistory = false;
    }

    @NonNull
    private String buildOutputShareSubtitle(@NonNull CalmevikAiRobotUiModel item) {
        if (!TextUtils.isEmpty(item.getTitle())) {
            return item.getTitle();
        }
        if (!TextUtils.isEmpty(item.getQuestion())) {
            return item.getQuestion();
        }
        return getString(R.string.aiChat_model_232);
    }

    @NonNull
    private String buildHistoryShareContent(@NonNull String sharedTitle, @NonNull List<MessageHistoryResult.MessageItem> messageItems) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(sharedTitle)) {
            builder.append(sharedTitle).append("\n\n");
        }
        for (MessageHistoryResult.MessageItem messageItem : messageItems) {
            appendHistoryMessage(builder, messageItem);
        }
        // The trim drops the trailing blank lines appended after the last message.
        return builder.toString().trim();
    }

    private void appendHistoryMessage(@Nullable StringBuilder builder, @Nullable MessageHistoryResult.MessageItem messageItem) {
        if (builder == null || messageItem == null) {
            return;
        }
        // Any role other than "assistant", including null, is labelled as the user.
        String roleLabel = "assistant".equals(messageItem.getRole()) ? HISTORY_SHARE_AI_ROLE : HISTORY_SHARE_USER_ROLE;
        builder.append(roleLabel).append("：");
        if (!TextUtils.isEmpty(messageItem.getCreateTime())) {
            builder.append("[").append(messageItem.getCreateTime()).append("]");
        }
        builder.append("\n");
        // Thinking content is written only for assistant messages, between the header line and the
        // reply.
        if ("assistant".equals(messageItem.getRole()) && !TextUtils.isEmpty(messageItem.getThinkingContent())) {
            builder.append("思考过程：").append("\n").append(messageItem.getThinkingContent()).append("\n");
        }
        if (!TextUtils.isEmpty(messageItem.getContent())) {
            builder.append(messageItem.getContent());
        }
        builder.append("\n\n");
    }

    @NonNull
    private String buildOutputShareContent(@NonNull CalmevikAiRobotUiModel item) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getQuestion())) {
            builder.append("问题\n").append(item.getQuestion()).append("\n\n");
        }
        if (!TextUtils.isEmpty(item.getContent())) {
            builder.append(TextUtils.isEmpty(item.getTitle()) ? "AI 回复" : item.getTitle()).append("\n").append(item.getContent()).append("\n\n");
        }
        return builder.toString().trim();
    }

    @NonNull
    private String buildSingleMessageShareTitle() {
        return "单条消息分享";
    }

    @NonNull
    private String resolveConversationShareTitle(@Nullable String title) {
        if (!TextUtils.isEmpty(title)) {
            return title.trim();
        }
        return "未命名对话";
    }

    @NonNull
    private String buildShareFileTimestamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(SHARE_FILE_TIME_FORMAT, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        String timestamp = dateFormat.format(new Date());
        return timestamp;
    }

    @NonNull
    private String buildShareFileBaseName(@Nullable String rawName) {
        String normalizedRawName = TextUtils.isEmpty(rawName) ? "未命名对话" : rawName.trim();
        // Replace characters that are not allowed in file names.
        String baseName = normalizedRawName.replaceAll("[\\\\/:*?\"<>|]", "_");
        // Collapses runs of whitespace, including newlines, into one space. A name that becomes
        // empty falls back to the default below.
        baseName = baseName.trim().replaceAll("\\s+", " ");
        if (TextUtils.isEmpty(baseName)) {
            baseName = "未命名对话";
        }

        // Keeps at most the first 40 characters, then trims again in case the cut lands after a
        // space. The minute-precision timestamp is appended after the cut. The same title exported
        // twice within one minute gives the same file name.
        if (baseName.length() > FILE_BASE_NAME_MAX_LENGTH) {
            baseName = baseName.substring(0, FILE_BASE_NAME_MAX_LENGTH).trim();
        }

        String timestamp = buildShareFileTimestamp();
        String fileBaseName = baseName + "_" + timestamp;
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：生成导出文件名，rawName=" + rawName + "，fileBaseName=" + fileBaseName);
        return fileBaseName;
    }

    private void createPdfAndShare(@NonNull String fileBaseName, @NonNull String title, @NonNull String content) {
        // Rendering and file writing run off the main thread. The toast and the share intent are
        // posted back through the main-looper handler.
        new Thread(() -> {
            File pdfFile = new File(StorageUtil.getDocDirFile(), fileBaseName + ".pdf");
            boolean written = writePdfFile(pdfFile, title, content);
            if (!written) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：PDF 导出失败，file=" + pdfFile.getAbsolutePath());
                drawerSearchHandler.post(() -> ToastUtils.show(getString(R.string.calmevik_ai_robot_share_prepare_failed)));
                return;
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：PDF 文件生成完成，准备分享，path=" + pdfFile.getAbsolutePath());
            drawerSearchHandler.post(() -> shareGeneratedFile(pdfFile, "application/pdf"));

        }).start();

    }

    private boolean writePdfFile(@NonNull File pdfFile, @NonNull String title, @NonNull String content) {
        PdfDocument pdfDocument = new PdfDocument();
        try {
            // The mkdirs result is ignored. If the directory cannot be created, the
            // FileOutputStream below throws an IOException and the method returns false.
            if (pdfFile.getParentFile() != null && !pdfFile.getParentFile().exists()) {
                //noinspection all
                pdfFile.getParentFile().mkdirs();
            }

            TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            titlePaint.setColor(Color.BLACK);
            titlePaint.setTextSize(spToPx(18f));
            titlePaint.setFakeBoldText(true);
            TextPaint contentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            contentPaint.setColor(Color.BLACK);
            contentPaint.setTextSize(spToPx(12f));
            String pdfContent = removeDuplicatePdfSubtitle(title, content);
            List<String> titleLines = wrapPdfText(title, titlePaint, PDF_CONTENT_WIDTH);
            List<String> contentLines = wrapPdfText(pdfContent, contentPaint, PDF_CONTENT_WIDTH);
            int pageNumber = 1;
            int contentLineIndex = 0;
            float contentLineHeight = contentPaint.getFontSpacing() + 6f;
            float titleLineHeight = titlePaint.getFontSpacing() + 8f;

            // The title goes on the first page only; content lines flow onto further pages.
            while (contentLineIndex < contentLines.size() || pageNumber == 1) {
                PdfDocument.Page page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(PDF_PAGE_WIDTH, PDF_PAGE_HEIGHT, pageNumber).create());
                Canvas canvas = page.getCanvas();
                float y = PDF_PAGE_MARGIN;
                if (pageNumber == 1) {
                    Iterator<String> titleIterator = titleLines.iterator();
                    while (titleIterator.hasNext()) {
                        // y is the top of the line. ascent() is negative, so y - ascent() is the
                        // baseline that puts the text's top at y.
                        canvas.drawText(titleIterator.next(), PDF_PAGE_MARGIN, y - titlePaint.ascent(), titlePaint);
                        y += titleLineHeight;
                    }
                    y += 14f;
                }
                // A line is drawn only if its full height fits above PDF_CONTENT_BOTTOM (842 - 48
                // = 794). Otherwise it moves to the next page, which starts again at y = 48.
                while (contentLineIndex < contentLines.size() && y + contentLineHeight <= PDF_CONTENT_BOTTOM) {
                    canvas.drawText(contentLines.get(contentLineIndex), PDF_PAGE_MARGIN, y - contentPaint.ascent(), contentPaint);
                    y += contentLineHeight;
                    contentLineIndex++;
                }
                pdfDocument.finishPage(page);
                pageNumber++;
                // With no content lines, this stops after the first, title-only page.
                if (contentLines.isEmpty() && pageNumber > 1) {
                    break;
                }
            }
            try (FileOutputStream outputStream = new FileOutputStream(pdfFile)) {
                pdfDocument.writeTo(outputStream);
                outputStream.flush();
            }
            return true;
        } catch (IOException e) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：PDF 写入失败，error=" + e.getMessage());
            return false;
        } finally {
            // Runs on success and on IOException, so the document is always closed. Other
            // exceptions still propagate.
            pdfDocument.close();
        }
    }

    @NonNull
    private String removeDuplicatePdfSubtitle(@Nullable String title, @Nullable String content) {
        String normalizedTitle = emptyIfNull(title).trim();
        String normalizedContent = emptyIfNull(content);
        if (TextUtils.isEmpty(normalizedTitle) || TextUtils.isEmpty(normalizedContent)) {
            return normalizedContent;
        }

        String normalizedContentForCheck = normalizedContent.replace("\r\n", "\n");
        if (!normalizedContentForCheck.startsWith(normalizedTitle)) {
            return normalizedContent;
        }

        // Content built by buildHistoryShareContent starts with the title, which the PDF already
        // draws in the title style. For example, title "Trip" with content "Trip\n\nDay 1" leaves
        // "Day 1". Content whose start does not match is returned with its original line endings.
        String pdfContent = normalizedContentForCheck.substring(normalizedTitle.length());
        while (pdfContent.startsWith("\n")) {
            pdfContent = pdfContent.substring(1);
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：PDF 正文首行与标题重复，已移除次级标题，title=" + normalizedTitle);
        return pdfContent;
    }

    @NonNull
    private List<String> wrapPdfText(@Nullable String text, @NonNull TextPaint paint, int maxWidth) {
        List<String> lines = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return lines;
        }
        // The -1 limit keeps trailing empty strings, so blank lines, including those at the end,
        // become empty output lines.
        String[] sourceLines = text.replace("\r", "").split("\n", -1);
        for (String sourceLine : sourceLines) {
            if (TextUtils.isEmpty(sourceLine)) {
                lines.add("");
                continue;
            }
            int start = 0;
            while (start < sourceLine.length()) {
                int count = paint.breakText(sourceLine.substring(start), true, maxWidth, null);
                // breakText can return 0 when even one character is wider than maxWidth. Emitting
                // a single character keeps start advancing, so the loop always ends.
                if (count <= 0) {
                    // Always advance by at least one character.
                    lines.add(sourceLine.substring(start, start + 1));
                    start++;
                } else {
                    lines.add(sourceLine.substring(start, start + count));
                    start += count;
                }
            }
        }
        return lines;
    }

    private float spToPx(float spValue) {
        // PDF canvas units are points, so text size follows the device's scaled density. For
        // example, 12sp at scaledDensity 3 draws 36-point text.
        float density = MyApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return spValue * density;
    }

    private void shareGeneratedFile(@NonNull File file, @NonNull String mimeType) {
        // The posted share can run after the fragment is detached, so it checks that the fragment
        // is still attached before using context or activity.
        if (!isAdded() || getContext() == null || getActivity() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前页面不可用，无法分享文件");
            return;
        }
        if (!file.exists()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：待分享文件不存在，path=" + file.getAbsolutePath());
            ToastUtils.show(getString(R.string.aiChat_model_194));
            return;
        }
        try {
            // The authority must match the FileProvider entry declared as package name plus
            // ".provider", or getUriForFile throws and the catch below reports failure.
            Uri fileUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(mimeType);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Putting the URI in ClipData as well as the extra lets the read grant reach the app
            // picked in the chooser.
            shareIntent.setClipData(ClipData.newRawUri(file.getName(), fileUri));
            Intent chooserIntent = Intent.createChooser(shareIntent, getString(R.string.aiChat_model_234));
            chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(chooserIntent);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：系统分享面板已唤起，path=" + file.getAbsolutePath() + "，mimeType=" + mimeType);
        } catch (Exception e) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：调起系统分享失败，path=" + file.getAbsolutePath() + "，error=" + e.getMessage());
            ToastUtils.show(getString(R.string.aiChat_model_194));

        }
    }

    private int dpToPx(int dpValue) {
        return (int) AppUtil.dp2px(requireContext(), dpValue);
    }

    private void refreshConversationList(boolean loadMore) {
        if (loadMore) {
            // Ignores a load-more while one is running or after the end was reached.
            if (isLoadingConversationMore || !hasMoreConversation) {
                return;
            }
            isLoadingConversationMore = true;
            calmevikAiChatViewModel.loadData(true);
        } else {
            // A full refresh resets paging state and the page size before loading from the start.
            isLoadingConversationMore = false;
            hasMoreConversation = true;
            calmevikAiChatViewModel.setPageSize(CONVERSATION_PAGE_SIZE);
            calmevikAiChatViewModel.loadData(false);
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：请求会话列表，loadMore=" + loadMore);
    }

    private void requestUserDeviceHistory() {
        calmevikAiChatViewModel.getUserDeviceList();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：先请求用户设备历史列表");
    }

    private void handleResumeConversationStateIfNeed() {
        // All three coordinator values are read unconditionally on every call, before any branch.
        long socketResumeConversationId = CalmevikAiConversationCoordinator.consumePendingOpenConversationId();
        long socketResumeTargetMessageId = CalmevikAiConversationCoordinator.consumePendingOpenTargetMessageId();
        // Only a positive id replaces the stored target, so an earlier pending target survives a
        // call that brings none.
        if (socketResumeTargetMessageId > 0L) {
            pendingResumeTargetMessageId = socketResumeTargetMessageId;
        }
        boolean socketNeedRefreshConversationList = CalmevikAiConversationCoordinator.consumeConversationListDirty();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：检查页面回前台后的会话恢复状态，consumedConversationId=" + socketResumeConversationId + "，consumeTargetMessageId=" + socketResumeTargetMessageId + "，needRefreshConversationList=" + socketNeedRefreshConversationList + "，currentConversationId=" + currentConversationId);
        if (socketResumeConversationId > 0L) {
            closeDrawer();
            pendingResumeConversationId = socketResumeConversationId;

        }
        // Without a list refresh, any pending conversation is opened straight away.
        if (!socketNeedRefreshConversationList) {
            if (pendingResumeConversationId > 0L) {
                openPendingConversationIfNeed();
            }
            return;
        }
        // When a refresh is needed, the socket's current conversation, if positive, overrides the
        // id taken from the coordinator.
        long socketConversationId = resolveLatestSocketConversationId();
        if (socketConversationId > 0L) {
            pendingResumeConversationId = socketConversationId;
        }
        // The pending conversation is opened only after the refreshed list arrives, not now.
        pendingOpenConversationAfterRefresh = pendingResumeConversationId > 0L;
        refreshConversationList(false);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：页面回前台触发会话刷新，pendingResumeConversationId=" + pendingResumeConversationId + "，pendingOpenConversationAfterRefresh=" + pendingOpenConversationAfterRefresh);
    }

    /**
     * Returns 0 when there is no socket service, socket view model or current conversation id.
     * Callers treat 0 as none.
     */
    private long resolveLatestSocketConversationId() {
        if (calmevikAiSocketService == null) {
            return 0L;
        }
        CalmevikAiSocketVM socketViewModel = calmevikAiSocketService.getSocketViewModel();
        if (socketViewModel == null || socketViewModel.getCurrentConversationId() == null) {
            return 0L;
        }
        return socketViewModel.getCurrentConversationId();
    }

}
