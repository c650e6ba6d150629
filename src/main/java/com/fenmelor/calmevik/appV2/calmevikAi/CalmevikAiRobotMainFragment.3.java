package com.fenmelor.calmevik.appV2.calmevikAi;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiRobotFeedbackDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.FeedbackReasonListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketService;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketVM;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.LayoutCalmevikAiRobotMainBinding;
import com.fenmelor.calmevik.ui.setting.SettingViewModel;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Hosts the main robot chat screen and keeps pending feedback state between submitting feedback
 * and receiving its result.
 */
public class CalmevikAiRobotMainFragment extends BaseFragment {

    private static final int DRAWER_PRIVATE_CHAT_ACTIVE_TEXT_COLOR_RES = android.R.color.white;

    private static final int DRAWER_PRIVATE_CHAT_ACTIVE_ICON_COLOR_RES = android.R.color.white;

    private static final String READ_ALOUD_STATE_STREAM_COMPLETED = "stream_completed";

    private static final String READ_ALOUD_STATE_STARTING = "starting";

    private static final String READ_ALOUD_STATE_STARTED = "started";

    private static final String READ_ALOUD_STATE_PLAYING = "playing";

    private static final String READ_ALOUD_STATE_STREAMING = "streaming";

    private LayoutCalmevikAiRobotMainBinding binding;

    private CalmevikAiSocketService calmevikAiSocketService;

    private final List<FeedbackReasonListResult.ReasonItem> feedbackReasonList = new ArrayList<>();

    /**
     * -1 means no feedback is pending. It is reset after every non-null submit result, whether the
     * submit succeeded or failed.
     */
    private int pendingFeedbackValue = -1;

    private boolean currentPrivateMode = false;

    private SettingViewModel settingViewModel;

    private String userName = "";

    private View drawerPrivateChatLayout;

    private ImageView drawerPrivateIconView;

    private TextView drawerPrivateTextView;

    private TextView drawerUpgradeTimeView;

    private CalmevikAiChatViewModel calmevikAiChatViewModel;

    private MagicVoiceTurnResultViewModel magicVoiceTurnResultViewModel;

    private CalmevikAiRobotFeedbackDialog feedbackDialog;

    /**
     * 0 means no message is pending feedback. Message ids of 0 or below are treated as absent
     * elsewhere in this class.
     */
    private long pendingFeedbackMessageId = 0;

    private String askBarDisplayText = "";

    /**
     * Re-applies the drawer and input styling from currentPrivateMode. It returns early without a
     * context because requireContext would throw. Each view is skipped when null.
     */
    private void syncPrivateConversationUiState() {
        if (getContext() == null) {
            return;
        }
        if (this.drawerPrivateChatLayout != null) {
            this.drawerPrivateChatLayout.setBackgroundResource(currentPrivateMode
                    ? R.drawable.bg_calmevik_ai_robot_secondary_action2
                    : R.drawable.bg_calmevik_ai_robot_secondary_action);
        }
        if (this.drawerPrivateIconView != null) {
            this.drawerPrivateIconView.setColorFilter(ContextCompat.getColor(
                    requireContext(),
                    currentPrivateMode
                            ? DRAWER_PRIVATE_CHAT_ACTIVE_ICON_COLOR_RES
                            : 2131100888
            ));
        }
        if (this.drawerPrivateTextView != null) {
            this.drawerPrivateTextView.setTextColor(ContextCompat.getColor(
                    requireContext(),
                    currentPrivateMode
                            ? DRAWER_PRIVATE_CHAT_ACTIVE_TEXT_COLOR_RES
                            : R.color.calmevik_ai_robot_secondary_btn_text
            ));
        }

        if (binding != null) {
            if (binding.etAskInput != null) {
                binding.etAskInput.setHint(getCurrentChatInputHintText());
            }
            // The ask bar is refreshed only when it shows nothing, so existing display text is
            // kept.
            if (TextUtils.isEmpty(askBarDisplayText)) {
                updateAskBarDisplayText("");
            }
        }

        // Private mode forces the think chip visible, but leaving private mode does not hide it
        // here.
        if (currentPrivateMode) {
            setThinkChipVisible(true);
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步隐私对话界面状态，currentPrivateMode=" + currentPrivateMode);
    }

    private boolean isReadAloudPlayingForMessage(long messageId) {
        // Ids of 0 or below and a missing service both count as not playing.
        if (messageId <= 0 || calmevikAiSocketService == null) {
            return false;
        }
        return calmevikAiSocketService.isReadAloudActiveForMessage(messageId);
    }

    private boolean isReadAloudUiActive(CalmevikAiSocketVM.ReadAloudStateEvent event) {
        if (event == null || event.messageId == null || event.messageId <= 0) {
            return false;
        }
        // The active flag wins. Otherwise any in-progress state still counts as active even when
        // active is false. A null or unknown state yields false, since equals is called on the
        // constant.
        if (event.active) {
            return true;
        }
        return READ_ALOUD_STATE_STARTING.equals(event.state)
                || READ_ALOUD_STATE_STARTED.equals(event.state)
                || READ_ALOUD_STATE_PLAYING.equals(event.state)
                || READ_ALOUD_STATE_STREAMING.equals(event.state)
                || READ_ALOUD_STATE_STREAM_COMPLETED.equals(event.state);
    }

    private void observeCalmevikAiData() {
        calmevikAiChatViewModel.feedbackReasonLiveData.observe(getViewLifecycleOwner(), reasons -> {
            // Each emission replaces the list, and a null emission leaves it empty. An open dialog
            // receives the same list.
            feedbackReasonList.clear();
            if (reasons != null) {
                feedbackReasonList.addAll(reasons);
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收到点踩理由列表，数量=" + feedbackReasonList.size());
            if (feedbackDialog != null) {
                feedbackDialog.setFeedbackReasons(feedbackReasonList);
            }
        });

        calmevikAiChatViewModel.feedbackSubmitResult.observe(getViewLifecycleOwner(), success -> {
            if (success == null) {
                return;
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点踩反馈提交结果=" + success + pendingFeedbackValue);
            if (success) {
                // Only feedback values 1 and 2 show the success toast. This reads
                // pendingFeedbackValue, which observeFeedbackSubmitState resets to -1 on the same
                // result, so this observer must run before that one.
                if (pendingFeedbackValue == 1 || pendingFeedbackValue == 2) {
                    ToastUtils.show(getString(R.string.aiChat_model_214));
                }
            } else {
                // Falls back to the generic failure string when the view model has no error text.
                String errorMessage = calmevikAiChatViewModel.errorMessageLiveData.getValue();
                ToastUtils.show((errorMessage == null || errorMessage.isEmpty())
                        ? getString(R.string.aiChat_model_215)
                        : errorMessage);
            }
        });

    }

    private void observeSettingUserInfoData() {
        if (settingViewModel == null) {
            return;
        }
        settingViewModel.userInfoData.observe(getViewLifecycleOwner(), userInfoDto -> {
            if (userInfoDto == null) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：会员信息为空，保持默认展示");
                return;
            }
            // An empty nickname falls back to the uid.
            userName = TextUtils.isEmpty(userInfoDto.getPetName())
                    ? String.valueOf(userInfoDto.getUid())
                    : userInfoDto.getPetName();
            updateHeaderGreetingText();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：更新用户昵称，userName=" + userName);
            if (drawerUpgradeTimeView != null) {
                String expireTime = userInfoDto.getChatgptMemberExpirationTime();
                // An empty expiry clears the label instead of leaving the previous user's value.
                if (TextUtils.isEmpty(expireTime)) {
                    drawerUpgradeTimeView.setText("");
                } else {
                    try {
                        // Reformats "yyyy-MM-dd HH:mm:ss" to "yyyy.MM.dd" and drops the time. On a
                        // parse failure the raw string is shown.
                        Date expireDate = DateUtil.getStringToDate(expireTime, "yyyy-MM-dd HH:mm:ss");
                        String formattedTime = DateUtil.getDateToString(expireDate.getTime(), "yyyy.MM.dd");
                        drawerUpgradeTimeView.setText(formattedTime);
                    } catch (ParseException e) {
                        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：会员到期时间解析失败，raw="
                                + expireTime + "，error=" + e.getMessage());
                        drawerUpgradeTimeView.setText(expireTime);
                    }
                }
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：更新会员信息，packageName="
                    + userInfoDto.getChatgptMemberPackageName()
                    + "，expire=" + userInfoDto.getChatgptMemberExpirationTime());
        });
    }

    private void observeShareFileResult() {
        if (magicVoiceTurnResultViewModel == null) {
            return;
        }
        magicVoiceTurnResultViewModel.toastMsgRes.observe(getViewLifecycleOwner(), msgResId -> {
            if (msgResId != null) {
                ToastUtils.show(getString(msgResId));
            }
        });
        magicVoiceTurnResultViewModel.toastMsg.observe(getViewLifecycleOwner(), msg -> {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.show(msg);
            }
        });
        magicVoiceTurnResultViewModel.needShareFilePath.observe(getViewLifecycleOwner(), result -> {
            // A null result, an empty path and a missing file all show the same failure toast.
            // Otherwise the file is shared with the .docx MIME type.
            if (result != null && !TextUtils.isEmpty(result.second)) {
                File file = new File(result.second);
                if (!file.exists()) {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Word 文件不存在，path=" + file.getAbsolutePath());
                    ToastUtils.show(getString(R.string.aiChat_model_194));
                    return;
                }
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Word 文件生成完成，准备调用系统分享，path=" + file.getAbsolutePath());
                shareGeneratedFile(file, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                return;
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Word 文件生成失败，path为空");
            ToastUtils.show(getString(R.string.aiChat_model_194));
        });
    }

    private void observeFeedbackSubmitState() {
        calmevikAiChatViewModel.feedbackSubmitResult.observe(getViewLifecycleOwner(), success -> {
            if (success == null) {
                return;
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：反馈提交结果监听，success=" + success);
            if (success) {
                applyPendingFeedbackResult();
            }

            // Cleared after any non-null result, but the feedback is applied only on success.
            pendingFeedbackMessageId = 0;
            pendingFeedbackValue = -1;
        });
    }
}
