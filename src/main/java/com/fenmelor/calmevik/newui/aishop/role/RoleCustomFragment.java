/*
 * Edits one role's settings. The role id comes from the host activity's intent, and CallingVM
 * loads the details into avatar, background, name, description and voice views. The user can
 * change how the role addresses them, up to 10 characters. The confirm icon shows only while the
 * trimmed name differs from originalUserName. Submitting sends an UpdateRoleRequest and moves that
 * baseline at once, restoring it from previousUserName if updateRoleLiveData reports failure.
 * Other controls open the tone or background screen, or confirm deletion of chat history, which
 * publishes event 183 on success. Event 184 reloads the details, and both back paths finish the
 * activity.
 */
package com.fenmelor.calmevik.newui.aishop.role;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.FragmentRoleCustomBinding;
import com.fenmelor.calmevik.network.request.UpdateRoleRequest;
import com.fenmelor.calmevik.network.result.RoleDetailsResult;
import com.fenmelor.calmevik.newui.aishop.role.vm.CallingVM;
import com.fenmelor.calmevik.newui.aishop.roleChat.AiRoleChatViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoleCustomFragment extends BaseFragment {
    public static final String TAG = "RoleCustomFragment";
    private FragmentRoleCustomBinding binding;
    private CallingVM viewModel;
    private AiRoleChatViewModel aiRoleChatViewModel;
    /**
     * Copied from the loaded details and used as the target of update requests.
     */
    private int roleId;
    private String userName;
    private String originalUserName;  // 进入页面时的初始称呼
    private String previousUserName;  // 提交前的称呼，提交失败时恢复
    /**
     * Stays null until the first details arrive, so the tone and background rows do nothing before
     * then.
     */
    private RoleDetailsResult.DataBean role;
    private int roleSoundId;
    private InputMethodManager mInputManager;
    private String soundTitle;
    /**
     * Intent extra key for the role id; a missing extra yields 0.
     */
    public static final String ROLE_ID = "roleId";
    /**
     * One handler serves every click bound through binding.setOnClick, dispatched by view id.
     */
    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    checkToShowUpdateDialog();
                    break;
                case R.id.iv_confirm:
                    submitRoleUpdate();
                    hideSoftInput();
                    break;
                case R.id.ll_clean:
                    showDeleteDialog();
                    break;
                case R.id.layout_get_tone:
                    if (role == null) return;
                    Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
                    // The role id is passed under the same "roleId" key this fragment reads from
                    // its own intent.
                    intent.putExtra("fragment_tag", 16);
                    intent.putExtra("roleId", role.getId());
                    startActivity(intent);
                    break;
                case R.id.layout_set_bg:
                    if (role == null) return;
                    Intent intent1 = new Intent(getActivity(), FragmentContentActivity.class);
                    intent1.putExtra("fragment_tag", 18);
                    intent1.putExtra("roleId", role.getId());
                    startActivity(intent1);
                    break;
            }
        }
    };
    /**
     * Depends on mInputManager, which is assigned at the end of initView.
     */
    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(binding.etName.getWindowToken(), 0);
    }

    // 拦截返回事件
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (isEnabled()) {
                checkToShowUpdateDialog();
            }
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.fragment_role_custom;
    }

    /**
     * Code 184 reloads details for the role id already stored in the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        switch (mEvent.getEventCode()) {
            case 184:
                viewModel.getRoleById();
                break;
        }
    }

    @Override
    protected void initView(View view) {
        initBinding(view);

        // The flag comes from a view model held in the application-level store, shared by any
        // screen that asks that store for AiRoleChatViewModel.
        if(aiRoleChatViewModel.isEnglishStudy()) {
            binding.layoutInfo.setVisibility(View.GONE);
            binding.layoutHead.setVisibility(View.GONE);
            binding.mySpace.setVisibility(View.GONE);
        }else {
            binding.layoutInfo.setVisibility(View.VISIBLE);
            binding.layoutHead.setVisibility(View.VISIBLE);
            binding.mySpace.setVisibility(View.VISIBLE);
        }

        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        getActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        // 文本变化监听
        binding.etName.addTextChangedListener(new TextWatcher() {
            private static final int MAX_LENGTH = 10;  // 最大字符限制

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 超过最大长度时进行处理
                if (s.length() > MAX_LENGTH) {
                    ToastUtils.show("最多输入" + MAX_LENGTH + "个字符");
                    // Example: pasting text that makes 13 characters keeps the first 10 and shows
                    // a toast. The replace fires afterTextChanged again with length 10, which
                    // passes the check.
                    s.replace(0, s.length(), s.subSequence(0, MAX_LENGTH));
                }
                // 更新计数并控制显示
                binding.tvCount.setText(s.length() + "/" + MAX_LENGTH);
                // Runs on every edit, including the setText in updateUi, so confirm visibility
                // always tracks the field.
                updateConfirmButtonState();
            }
        });
        //设置圆角
        binding.ivSetBg.setClipToOutline(true);
        binding.ivSetBg.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // A 12 dp radius is converted to pixels and applied to the view's size each time
                // the outline is computed.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), SizeUtils.dip2px(requireContext(), 12));

            }
        });

        // The service is taken from the application context, not the fragment's context.
        mInputManager = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void initData(Context context) {
        initObserver();
        // getIntent stores the role id in the view model before getRoleById uses it.
        getIntent();
        viewModel.getRoleById();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here is paired with unRegister in onDestroyView.
        EventBusUtil.register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unRegister(this);
    }

    private void checkToShowUpdateDialog() {
        // Closes the host activity directly, without asking the user anything.
        getActivity().finish();
    }

    private void updateUi(RoleDetailsResult.DataBean role) {
        GlideUtil.loadImg(binding.getRoot(), role.getRoleAvatarUrl(), binding.ivAvatar);
        GlideUtil.loadImg(binding.getRoot(), role.getChatBackendUrl(), binding.ivSetBg);
        binding.tvTitle.setText(role.getRoleName());
        binding.tvDesc.setText(role.getRoleInfo());

        // 保存原始名称，用于判断是否有变化
        originalUserName = role.getUserName() == null ? "" : role.getUserName().trim();
        // The baseline is assigned before setText, so the watcher compares against the new value
        // and hides confirm.
        binding.etName.setText(originalUserName);

        binding.tvVoiceName.setText(role.getSoundTitle());
        soundTitle = role.getSoundTitle();
        roleSoundId = role.getSoundId();
        roleId = role.getId();
        this.role = role;

        updateConfirmButtonState(); // 根据初始值刷新按钮状态
    }

    /**
     * 根据当前输入是否与初始角色名不同，控制确认按钮显示
     */
    private void updateConfirmButtonState() {
        // Returns silently when the view is not bound.
        if (binding == null) return;
        String currentName = binding.etName.getText() == null
                ? ""
                : binding.etName.getText().toString().trim();

        String base = originalUserName == null ? "" : originalUserName;
        // Example: with baseline "Tom", input " Tom " trims to "Tom" and confirm stays hidden;
        // "Tommy" makes it visible.
        boolean isDifferent = !TextUtils.equals(currentName, base);

        binding.ivConfirm.setVisibility(isDifferent ? View.VISIBLE : View.GONE);
    }

    /**
     * 提交更新，并刷新 originalUserName + 按钮状态
     */
    private void submitRoleUpdate() {
        String currentName = binding.etName.getText() == null
                ? ""
                : binding.etName.getText().toString().trim();

        String base = originalUserName == null ? "" : originalUserName;

        // Unchanged input is not submitted; confirm is simply hidden.
        if (TextUtils.equals(currentName, base)) {
            // 本来就没改，不提交
            binding.ivConfirm.setVisibility(View.GONE);
            return;
        }

        UpdateRoleRequest request = new UpdateRoleRequest();
        request.setUserName(currentName);
        request.setRoleId(roleId);
        // The update is asynchronous, and its outcome arrives through updateRoleLiveData.
        viewModel.updateRole(request);

        // 本地认为修改成功，更新基准值
        previousUserName = base;
        // previousUserName keeps the old baseline for rollback. The new baseline then hides
        // confirm until the user edits again.
        originalUserName = currentName;
        updateConfirmButtonState();
    }

    private void initObserver() {
        viewModel.roleDetailsLiveData.observe(this, new Observer<RoleDetailsResult.DataBean>() {
            @Override
            public void onChanged(RoleDetailsResult.DataBean dataBean) {
                if (dataBean != null) {
                    updateUi(dataBean);
                }
            }
        });
        viewModel.isDeleteChatHistoryLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // The toast and event 183 happen only on true; false is ignored.
                if (isSuccess){
                    ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_45));
                    CommonMessageWrap.publishMessage(183, "");
                }
            }
        });
        viewModel.updateRoleLiveData.observe(this, new Observer<Pair<Boolean, RoleDetailsResult.DataBean>>() {
            @Override
            public void onChanged(Pair<Boolean, RoleDetailsResult.DataBean> pair) {
                // On failure the old baseline comes back, so confirm reappears for the unsaved
                // name. previousUserName is cleared after any result, so a later result cannot
                // roll back twice.
                boolean isSuccess = pair.first;
                if (!isSuccess && previousUserName != null) {
                    originalUserName = previousUserName;
                    updateConfirmButtonState();
                }
                previousUserName = null;
            }
        });
    }

    private void initBinding(View view) {
        binding = FragmentRoleCustomBinding.bind(view);
        binding.setOnClick(onClickEvent);
        viewModel = new ViewModelProvider(this).get(CallingVM.class);
        // Uses the application as the ViewModelStoreOwner, so this instance outlives the fragment.
        aiRoleChatViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiRoleChatViewModel.class);
    }

    /**
     * Reads the activity's intent, not fragment arguments, and stores the id in the view model.
     */
    private void getIntent() {
        if (getActivity().getIntent() != null) {
            int roleId = getActivity().getIntent().getIntExtra(ROLE_ID, 0);
            viewModel.setRoleId(roleId);
            viewModel.getRoleById();
        }
    }

    private void showUpdateDialog() {
        View view = View.inflate(getActivity(), R.layout.dialog_common_tips, null);
        CommonDialog dialog = new CommonDialog(getActivity(), view);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(R.dimen.dp_310);
        dialog.showDialog();
        dialog.setCancelable(true);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);

        tvTitle.setText("角色称呼修改");
        tvContent.setText("是否更新修改角色对您的称呼?");

        confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                UpdateRoleRequest request = new UpdateRoleRequest();
                // Unlike submitRoleUpdate, the text is sent untrimmed and neither baseline field
                // is updated.
                request.setUserName(binding.etName.getText().toString());
                request.setRoleId(roleId);
                viewModel.updateRole(request);
                dialog.dismissDialog();
            }
        });
        cancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Cancelling discards the edit by dismissing and finishing the activity.
                dialog.dismissDialog();
                getActivity().finish();
            }
        });
    }

    private void showDeleteDialog() {
        View view = View.inflate(getActivity(), R.layout.dialog_common_tips, null);
        CommonDialog dialog = new CommonDialog(getActivity(), view);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(R.dimen.dp_310);
        dialog.showDialog();
        dialog.setCancelable(true);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);

        tvTitle.setText(getString(R.string.delete_chat_history_title_40));
        tvContent.setText(getString(R.string.delete_chat_history_tips_41));

        confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The result arrives through isDeleteChatHistoryLiveData, whose observer shows the
                // toast and publishes event 183.
                viewModel.delRoleChatHistory();
                dialog.dismissDialog();
            }
        });
        cancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

}
