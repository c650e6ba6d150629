/*
 * Runs a full-screen guide that collects body data on page 0, handles the membership claim on page
 * 1, and adds a device page only once the priority device list loads non-empty. Button clicks move
 * pages by posting a position to viewModel.getBtnState(); its observer clamps the value and moves
 * the pager. Both that observer and the pager's page callback call updateUIbyPosition, which
 * refreshes the skip text, indicator dots, button text and refresh row. WelcomeGuideViewModel and
 * BluetoothDeviceViewModel come from the application object, so their values outlive this dialog,
 * while the settings and priority-device models belong to the activity. Finishing from the last
 * page dismisses and shows a finish dialog; closing from page 0 asks for confirmation first.
 */
package com.fenmelor.calmevik.appV2.ring.guide;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.AiRingHealthDataPriorityDetailViewModel;
import com.fenmelor.calmevik.databinding.DialogWelcomeGuideBinding;
import com.fenmelor.calmevik.network.result.GetUserInfoResult;
import com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel;
import com.fenmelor.calmevik.ui.setting.SettingViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.common.widget.CommonDialog;

public class RingGuideDialog extends DialogFragment {

    /**
     * Indicator sizes are in dp and are converted on each use. The selected dot stretches to 25
     * wide, and every other dot stays 8 by 8.
     */
    private static final int SELECTED_WIDTH_DP = 25;
    private static final int SELECTED_HEIGHT_DP = 8;
    private static final int UNSELECTED_SIZE_DP = 8;
    private static final int DOT_MARGIN_DP = 4;

    private WelcomeGuideViewModel viewModel;
    private BluetoothDeviceViewModel deviceViewModel;
    private AiRingHealthDataPriorityDetailViewModel priorityDeviceViewModel;
    private DialogWelcomeGuideBinding binding;
    private RingGuideAdapter ringGuideAdapter;
    private RotateAnimation refreshRotateAnim;
    private SettingViewModel settingViewModel;
    /**
     * Holds the raw "pos" argument before clamping. When the device page appears later, a request
     * for the last page can still land on it.
     */
    private int requestedStartPosition;

    /**
     * Shared by the skip, next and refresh views. It reads the pager's current item on each click
     * rather than caching it.
     */
    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            if (binding == null) return;
            int pos = binding.viewPager.getCurrentItem();
            // On page 0, skip asks before closing. On the last page it finishes with the finish
            // dialog. Otherwise it advances one page.
            if (v.getId() == R.id.tv_skip) {
                if (pos == 0) {
                    UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_close_click", "关闭");
                    showCloseConfirmDialog();
                } else if (pos == ringGuideAdapter.getItemCount() - 1) {
                    closeGuideDialog();
                    UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_skip_click");
                } else {
                    binding.viewPager.setCurrentItem(pos + 1);
                    UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_skip_click");
                }
            } else if (v.getId() == R.id.btn_next) {
                // Saves the body data, then advances through btnState rather than the pager, so
                // the observer does the clamping and UI update.
                if (pos == 0) {
                    collectAndSaveBodyData();
                    UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_body_info_submit_next");
                    viewModel.getBtnState().setValue(pos + 1);
                } else if (pos == 1) {
                    // A claimed status is required to pass page 1. A false or not-yet-loaded null
                    // status opens the membership dialog instead. A claimed user moves to the
                    // device page if it exists, otherwise the guide closes.
                    if (Boolean.TRUE.equals(viewModel.memberClaimStatusLD.getValue())) {
                        if (ringGuideAdapter.isShowDevicePage()) {
                            viewModel.getBtnState().setValue(pos + 1);
                        } else {
                            closeGuideDialog();
                        }
                    } else {
                        showVipDialog();
                    }
                } else {
                    closeGuideDialog();
                }
            } else if (v.getId() == R.id.ll_refresh) {
                // Setting the flag first starts the icon spinning through the isRefreshing
                // observer before the fetch begins.
                viewModel.getIsRefreshing().setValue(true);
                viewModel.fetchBenefitList();
            }
        }
    };

    public static void show(@NonNull FragmentManager fragmentManager, int position) {
        RingGuideDialog dialog = new RingGuideDialog();
        Bundle bundle = new Bundle();
        // The "pos" key is read back in onViewCreated, and the "RingGuideDialog" tag is what
        // RingGuideTipsDialogHelper looks up to avoid opening a second copy.
        bundle.putInt("pos", position);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "RingGuideDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WelcomeGuideDialogTheme);
        // These two models come from the application object, so body data, claim status and button
        // state persist across dialog instances.
        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(WelcomeGuideViewModel.class);
        deviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        // These two are scoped to the hosting activity.
        settingViewModel = new ViewModelProvider(requireActivity()).get(SettingViewModel.class);
        priorityDeviceViewModel = new ViewModelProvider(requireActivity()).get(AiRingHealthDataPriorityDetailViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogWelcomeGuideBinding.inflate(inflater, container, false);
        // Runs here so the adapter exists before onViewCreated clamps against its item count.
        initView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments fall back to page 0.
        int pos = getArguments() == null ? 0 : getArguments().getInt("pos", 0);
        requestedStartPosition = pos;
        // At this point the device page is not known yet, so the count is 2. For example, 5 clamps
        // to 1 and -1 clamps to 0.
        pos = Math.max(0, Math.min(pos, ringGuideAdapter.getItemCount() - 1));
        // This is set before the observers exist; LiveData delivers the latest value to the
        // btnState observer once it is registered below.
        viewModel.getBtnState().setValue(pos);
        observeViewModel();
        // These three loads report back through the observers registered just above.
        viewModel.fetchBenefitList();
        settingViewModel.getUserInfo();
        priorityDeviceViewModel.loadPriorityDeviceList(-1);
        //禁止点击屏幕关闭
        requireDialog().setCanceledOnTouchOutside(false);
    }

    private void observeViewModel() {
        viewModel.saveResult.observe(getViewLifecycleOwner(), result -> {
            ToastUtils.show(getString(com.calmevik.common.R.string.ai_callTrans_34));
        });

        // The stored value may come from an earlier dialog or exceed the current count, so it is
        // clamped again. The page jump is not animated.
        viewModel.getBtnState().observe(getViewLifecycleOwner(), pos -> {
            if (pos == null || binding == null) return;
            pos = Math.max(0, Math.min(pos, ringGuideAdapter.getItemCount() - 1));
            updateUIbyPosition(pos);
            binding.viewPager.setCurrentItem(pos, false);
        });

        // A non-empty list shows the device page, and the dots are rebuilt because their number
        // changes. For example, a requested start of 2 first clamps to 1; once the list arrives
        // the count becomes 3, and since 2 >= 2 the pager moves to page 2.
        priorityDeviceViewModel.priorityDeviceListLiveData.observe(getViewLifecycleOwner(), comparisonList -> {
            if (binding == null || ringGuideAdapter == null) return;
            ringGuideAdapter.setShowDevicePage(comparisonList != null && !comparisonList.isEmpty());
            refreshIndicator();
            int targetPos = Math.min(binding.viewPager.getCurrentItem(), ringGuideAdapter.getItemCount() - 1);
            if (ringGuideAdapter.isShowDevicePage()
                    && requestedStartPosition >= ringGuideAdapter.getItemCount() - 1) {
                targetPos = ringGuideAdapter.getItemCount() - 1;
            }
            binding.viewPager.setCurrentItem(targetPos, false);
            updateUIbyPosition(targetPos);
        });

        // Claim status affects only the page-1 button and the refresh row, so only those are
        // redrawn for the current page.
        viewModel.memberClaimStatusLD.observe(getViewLifecycleOwner(), isClaimed -> {
            if (binding == null) return;
            int pos = binding.viewPager.getCurrentItem();
            updateRefreshVisibility(pos);
            updateButtonText(pos);
        });

        viewModel.getBindStateLD().observe(getViewLifecycleOwner(), success -> {
            if (success) {
                ToastUtils.show(getString(R.string.sport_mode_139));
            } else {
                ToastUtils.show(getString(R.string.sport_mode_140));
            }
        });

        // A null value is treated the same as not refreshing.
        viewModel.getIsRefreshing().observe(getViewLifecycleOwner(), isRefreshing -> {
            if (isRefreshing != null && isRefreshing) {
                startRefreshRotation();
            } else {
                stopRefreshRotation();
            }
        });

        viewModel.getErrorMsg().observe(getViewLifecycleOwner(), msg -> {
            if (msg != null && !msg.isEmpty()) {
                ToastUtils.show(msg);
            }
        });

        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (binding != null && isLoading != null) {
                // Dims the next button to half opacity and disables it while loading, which blocks
                // double submits.
                binding.btnNext.setAlpha(isLoading ? 0.5f : 1.0f);
                binding.btnNext.setEnabled(!isLoading);
            }
        });

        settingViewModel.userInfoData.observe(getViewLifecycleOwner(), this::updateUIOnNotify);

        // On disconnect, a toast is shown and the dialog is closed even if its state is already
        // saved.
        deviceViewModel.onDisConnected.observe(this, entity -> {
            if (entity != null) {
                ToastUtils.show(getString(R.string.h_main_11));
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Merges the server profile into the body data: gender is used only if it is 1 or 2, birthday
     * only if non-empty, and height and weight only if non-null. Any other field keeps the view
     * model's current value. For example, gender 0 with height 170 keeps the stored gender and
     * takes 170.
     */
    private void updateUIOnNotify(GetUserInfoResult.DataDTO response) {
        if (response == null) return;
        int gender = response.getGender();
        Float weight = response.getWeight();
        Integer height = response.getHeight();

        // 填充性别
        int finalGender = (gender == 1 || gender == 2) ? gender : viewModel.getBodyGenderLD().getValue();

        // 填入生日
        String birthday = TextUtils.isEmpty(response.getBirthday()) ? viewModel.getBodyBirthdayLD().getValue() : response.getBirthday();

        // 填入身高
        int finalHeight = (height == null) ? viewModel.getBodyHeightLD().getValue() : height;

        // 填入体重
        float finalWeight = (weight == null) ? viewModel.getBodyWeightLD().getValue() : weight;

        viewModel.setBodyData(finalGender, birthday, finalHeight, finalWeight);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window exists only after the dialog is created, so full-screen size, transparent
        // background and pan-on-keyboard are applied here.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            // 设置透明背景
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 设置键盘弹出方式
            dialog.getWindow().setSoftInputMode(
                    android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Later callbacks check for a null binding and return early once the view is gone.
        binding = null;
    }

    private void initView() {
        if (binding == null) return;
        // Stays hidden until updateRefreshVisibility shows it on page 1.
        binding.llRefresh.setVisibility(View.GONE);
        // ViewPager2 设置
        ringGuideAdapter = new RingGuideAdapter(this);
        // Each new adapter starts with two pages; the device page is added later from the
        // priority-device observer.
        binding.viewPager.setAdapter(ringGuideAdapter);
        binding.viewPager.setUserInputEnabled(true);

        // 初始化底部指示器
        initIndicator();

        // 监听 ViewPager2 页面变化
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes and programmatic moves both end here, so the UI stays in step either way.
                updateUIbyPosition(position);
            }
        });

        // 按钮点击
        binding.tvSkip.setOnClickListener(onClickEvent);
        binding.btnNext.setOnClickListener(onClickEvent);
        binding.llRefresh.setOnClickListener(onClickEvent);

        // 初始化刷新动画
        initRefreshAnimation();
    }

    private void updateUIbyPosition(int position) {
        if (binding == null) return;
        // Each helper receives the same position, so hint, dots, button and refresh row always
        // describe one page.
        updateHint(position);
        updateIndicator(position);
        updateButtonText(position);
        updateRefreshVisibility(position);
    }

    /**
     * True only when the device page is shown and the position is the last one.
     */
    private boolean isDevicePage(int position) {
        return ringGuideAdapter != null
                && ringGuideAdapter.isShowDevicePage()
                && position == ringGuideAdapter.getItemCount() - 1;
    }

    private void updateHint(int position) {
        // Page 0 gets its own skip label because skipping there means closing the guide after
        // confirmation.
        binding.tvSkip.setText(getString(position == 0 ? R.string.sa_main_3 : R.string.sport_mode_49));
    }

    private void updateButtonText(int position) {
        if (binding == null) return;
        // Resets visibility on every page change.
        binding.tvSkip.setVisibility(View.VISIBLE);
        if (position == 0) {
            binding.btnNext.setText(getString(R.string.sport_mode_48));
            binding.btnNext.setTextColor(Color.WHITE);
        } else if (position == 1) {
            // A claimed user gets a white label; a false or null status gets a different label in
            // an accent colour.
            if (Boolean.TRUE.equals(viewModel.memberClaimStatusLD.getValue())) {
                binding.btnNext.setText(getString(R.string.sport_mode_57));
                binding.btnNext.setTextColor(Color.WHITE);
            } else {
                binding.btnNext.setText(getString(R.string.sport_mode_72));
                binding.btnNext.setTextColor(Color.parseColor("#FFCC7F"));
            }
        } else if (isDevicePage(position)) {
            binding.btnNext.setText(getString(R.string.sport_mode_57));
            binding.btnNext.setTextColor(Color.WHITE);
        } else {
            binding.btnNext.setText(getString(R.string.sport_mode_57));
            binding.btnNext.setTextColor(Color.WHITE);
        }
    }

    private void updateRefreshVisibility(int position) {
        if (binding == null) return;
        // The row appears only when the status is known to be false. A null status hides it,
        // whereas the next button treats null as unclaimed.
        if (position == 1 && Boolean.FALSE.equals(viewModel.memberClaimStatusLD.getValue())) {
            binding.llRefresh.setVisibility(View.VISIBLE);
        } else {
            binding.llRefresh.setVisibility(View.GONE);
        }
    }

    private void initRefreshAnimation() {
        // Spins one full turn around the icon's centre every 800 ms at constant speed, repeating
        // until stopRefreshRotation cancels it.
        refreshRotateAnim = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        refreshRotateAnim.setDuration(800);
        refreshRotateAnim.setInterpolator(new LinearInterpolator());
        refreshRotateAnim.setRepeatCount(Animation.INFINITE);
    }

    private void startRefreshRotation() {
        if (binding == null || binding.ivRefresh == null) return;
        binding.ivRefresh.startAnimation(refreshRotateAnim);
    }

    private void stopRefreshRotation() {
        if (binding == null || binding.ivRefresh == null) return;
        // Cancels and clears only when an animation is attached, so the call is harmless when
        // nothing is spinning.
        Animation animation = binding.ivRefresh.getAnimation();
        if (animation != null) {
            animation.cancel();
            binding.ivRefresh.clearAnimation();
        }
    }

    private void initIndicator() {
        if (binding == null) return;
        // Removing the old dots lets this rebuild run again when the page count changes; a fresh
        // build always marks dot 0 as selected.
        binding.llIndicator.removeAllViews();
        int marginPx = SizeUtils.dip2px(requireContext(), DOT_MARGIN_DP);

        for (int i = 0; i < ringGuideAdapter.getItemCount(); i++) {
            View dot = new View(requireContext());
            int size = SizeUtils.dip2px(requireContext(), UNSELECTED_SIZE_DP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = marginPx;
            params.rightMargin = marginPx;
            dot.setLayoutParams(params);
            dot.setBackgroundResource(i == 0 ? R.drawable.shape_guide_indicator_selected : R.drawable.shape_guide_indicator_unselected);
            binding.llIndicator.addView(dot);
        }
    }

    private void refreshIndicator() {
        initIndicator();
        // Restyles the dots for the current item, because initIndicator just marked dot 0.
        updateIndicator(binding.viewPager.getCurrentItem());
    }

    private void updateIndicator(int position) {
        if (binding == null) return;
        int marginPx = SizeUtils.dip2px(requireContext(), DOT_MARGIN_DP);
        for (int i = 0; i < binding.llIndicator.getChildCount(); i++) {
            View dot = binding.llIndicator.getChildAt(i);
            // Each dot gets new layout params. A position outside the dot range leaves every dot
            // unselected.
            boolean isSelected = (i == position);
            int width = SizeUtils.dip2px(requireContext(), isSelected ? SELECTED_WIDTH_DP : UNSELECTED_SIZE_DP);
            int height = SizeUtils.dip2px(requireContext(), SELECTED_HEIGHT_DP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.leftMargin = marginPx;
            params.rightMargin = marginPx;
            dot.setLayoutParams(params);
            dot.setBackgroundResource(isSelected ? R.drawable.shape_guide_indicator_selected : R.drawable.shape_guide_indicator_unselected);
        }
    }

    private void collectAndSaveBodyData() {
        // Takes the current body values from the view model, writes them back as set body data,
        // and sends them to be saved; the saveResult observer shows the toast.
        int gender = viewModel.getBodyGenderLD().getValue();
        String birthdayTime = viewModel.getBodyBirthdayLD().getValue();
        int height = viewModel.getBodyHeightLD().getValue();
        float weight = viewModel.getBodyWeightLD().getValue();

        viewModel.setBodyData(gender, birthdayTime, height, weight);
        viewModel.saveRingUserBodyData(gender, birthdayTime, height, weight);
    }

    private void closeGuideDialog() {
        // Closing through this path always follows the dismiss with the finish dialog.
        dismissAllowingStateLoss();
        showFinishDialog();
    }

    private void showVipDialog() {
        View view = View.inflate(getContext(), R.layout.dialog_sport_get_vip, null);
        CommonDialog dialog = new CommonDialog(getContext(), view);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.showDialog();

        TextView tvConfirm = view.findViewById(R.id.btn_confirm);
        TextView tvCancel = view.findViewById(R.id.btn_cancel);
        TextView tvMessage = view.findViewById(R.id.tv_message);

        // The message includes the stored "show_account" preference, which defaults to an empty
        // string.
        String account = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "show_account", "");
        tvMessage.setText(getString(R.string.sport_mode_74, account));
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_membership_claim_click");
                // The bind outcome arrives through the getBindStateLD observer, which shows
                // success or failure.
                viewModel.bindSN();
                dialog.dismissDialog();
            }
        });

        tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    private void showCloseConfirmDialog() {
        // Returns without showing anything when the fragment is detached or its view is gone.
        if (getContext() == null || binding == null) return;
        View view = View.inflate(getContext(), R.layout.dialog_new_msg, null);
        CommonDialog dialog = new CommonDialog(getContext(), view);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.showDialog();

        final TextView tvTitle = view.findViewById(R.id.tv_title);
        final TextView tvMessage = view.findViewById(R.id.tv_message);
        final TextView tvConfirm = view.findViewById(R.id.btn_confirm);
        final TextView tvCancel = view.findViewById(R.id.btn_cancel);

        tvTitle.setText(getString(R.string.sport_mode_150));
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setGravity(Gravity.LEFT);
        tvMessage.setVisibility(View.GONE);
        tvCancel.setText(getString(R.string.sport_mode_151));
        tvConfirm.setText(getString(R.string.sport_mode_152));

        tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_close_click", "取消关闭");
                dialog.dismissDialog();
            }
        });

        // Confirming closes the guide directly, without the finish dialog that closeGuideDialog
        // shows.
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_close_click", "确认关闭");
                dialog.dismissDialog();
                dismissAllowingStateLoss();
            }
        });
    }

    private void showFinishDialog() {
        // Logs the completion view before the dialog is built.
        UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_page_view", "完成");
        View view = View.inflate(getContext(), R.layout.dialog_vip_guide_finish, null);
        CommonDialog dialog = new CommonDialog(getContext(), view);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.showDialog();

        TextView tvConfirm = view.findViewById(R.id.btn_confirm);
        tvConfirm.setText(R.string.ai_ring_ok);
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_complete_ok_click");
                // Only the small dialog closes here; the guide was already dismissed by
                // closeGuideDialog.
                dialog.dismissDialog();
            }
        });
    }
}
