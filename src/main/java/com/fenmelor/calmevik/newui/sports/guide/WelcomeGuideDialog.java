/*
 * Shows a full-screen, paged onboarding guide as a DialogFragment, built from a ViewPager2 backed
 * by WelcomeGuideAdapter, a row of indicator dots, a skip/close label and a next button whose text
 * depends on the page and on membership-claim status. Page changes driven by code flow through the
 * btnState LiveData of the application-scoped WelcomeGuideViewModel: writing a position there
 * clamps it, moves the pager and redraws the controls, while swipes reach the same redraw through
 * the page-change callback. onViewCreated attaches the observers and then requests the benefit
 * list, the user info and the priority-device list, and each answer updates the pages or the
 * controls. Page 2 saves body data and page 3 is the benefit page. An optional device page,
 * treated as the last index, is turned on when more than one priority device exists. The guide
 * closes by finishing, by a confirmed close, or on a device disconnect.
 */
package com.fenmelor.calmevik.newui.sports.guide;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.fenmelor.calmevik.ui.setting.SettingViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.common.widget.CommonDialog;

/**
 * Keeps its view binding only from onCreateView until onDestroyView, so several helpers return
 * early when it is null. The adapter and the indicator dots are built in initView, before
 * onViewCreated reads the page count.
 */
public class WelcomeGuideDialog extends DialogFragment {
    private static final int UNSELECTED_SIZE_DP = 8;  // 未选中状态：正圆，8dp
    private static final int SELECTED_WIDTH_DP = 25;  // 当前页长度
    private static final int SELECTED_HEIGHT_DP = 8;  // 当前页高度
    /**
     * Applied on both sides of each dot, so neighbouring dots sit 8dp apart.
     */
    private static final int DOT_MARGIN_DP = 4;

    /**
     * The raw "pos" argument, stored unclamped so the priority-device observer can still send the
     * user to the last page once the device page appears, even if the request first had to be
     * clamped.
     */
    private int requestedStartPosition;

    private DialogWelcomeGuideBinding binding;
    private WelcomeGuideViewModel viewModel;
    private AiRingHealthDataPriorityDetailViewModel priorityDeviceViewModel;
    private BluetoothDeviceViewModel deviceViewModel;
    private WelcomeGuideAdapter welcomeGuideAdapter;
    private SettingViewModel settingViewModel;

    /**
     * Built once in initView and reused for every refresh spin. Because it repeats forever, it
     * only stops when stopRefreshRotation cancels it.
     */
    private RotateAnimation refreshRotateAnim;

    /**
     * Passes the start page through the arguments Bundle under "pos", which the framework restores
     * when the fragment is recreated. onViewCreated reads this value and clamps it.
     */
    public static void show(FragmentManager fragmentManager, int pos) {
        WelcomeGuideDialog dialog = new WelcomeGuideDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "WelcomeGuideDialog");
    }

    /**
     * setStyle must run before the dialog is created, and calling it from onCreate meets that
     * rule. WelcomeGuideViewModel and BluetoothDeviceViewModel come from MyApplication's store, so
     * their state outlives this dialog and is shared across showings. SettingViewModel and the
     * priority-device ViewModel are scoped to the host activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WelcomeGuideDialogTheme);
        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(WelcomeGuideViewModel.class);
        deviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        settingViewModel = new ViewModelProvider(requireActivity()).get(SettingViewModel.class);
        priorityDeviceViewModel = new ViewModelProvider(requireActivity()).get(AiRingHealthDataPriorityDetailViewModel.class);
    }

    /**
     * initView runs here, before the root is returned, so welcomeGuideAdapter already exists when
     * onViewCreated asks for its item count.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogWelcomeGuideBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_exposure");

        requestedStartPosition = requireArguments().getInt("pos", 0);
        // Clamped into 0..count-1: with 5 pages, a pos of 9 becomes 4 and -2 becomes 0. Because
        // the ViewModel is application-scoped, this write also replaces any page left from an
        // earlier showing.
        int num = Math.max(0, Math.min(requestedStartPosition, welcomeGuideAdapter.getItemCount() - 1));
        // This value is set before the observers exist. The btnState observer still receives it as
        // the latest value once the view lifecycle starts, and then moves the pager and redraws
        // the controls.
        viewModel.getBtnState().setValue(num);
        observeViewModel();
        // The benefit list, user info and priority devices are requested together, and each answer
        // arrives through its own observer in observeViewModel.
        viewModel.fetchBenefitList();
        settingViewModel.getUserInfo();
        priorityDeviceViewModel.loadPriorityDeviceList(-1);
        // Outside taps are ignored. The dialog otherwise closes through closeGuideDialog, the
        // close confirmation or the disconnect observer.
        requireDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * Every observer here except the disconnect one uses the view lifecycle owner and stops at
     * onDestroyView. The disconnect observer uses the fragment itself as its owner.
     */
    private void observeViewModel() {
        // Any emission of saveResult shows the same toast, because the emitted value is not
        // checked.
        viewModel.saveResult.observe(getViewLifecycleOwner(), success ->
                ToastUtils.show(getString(com.calmevik.common.R.string.ai_callTrans_34)));
        // This is the main navigation path. btn_next writes currentPos + 1 here, and the clamp
        // keeps the value inside the adapter, so a write past the end stays on the last page.
        // setCurrentItem(num, false) jumps without animation, and onPageSelected also redraws when
        // the page actually changes.
        viewModel.getBtnState().observe(getViewLifecycleOwner(), pos -> {
            if (pos == null) return;
            int num = Math.max(0, Math.min(pos, welcomeGuideAdapter.getItemCount() - 1));
            updateUIbyPosition(num);
            binding.viewPager.setCurrentItem(num, false);
        });

        // Claim status affects both the refresh icon and the benefit-page button, so both are
        // redrawn for whichever page is showing now.
        viewModel.memberClaimStatusLD.observe(getViewLifecycleOwner(), isClaimed -> {
            // 当前显示的是哪个页面？
            int currentPos = binding.viewPager.getCurrentItem();

            // ★ 刷新刷新图标状态
            updateRefreshVisibility(currentPos);

            // ★ 按钮文字也要更新
            updateButtonText(currentPos);
        });

        // ★ 观察绑定结果
        viewModel.getBindStateLD().observe(getViewLifecycleOwner(), success -> {
            if (success) {
                ToastUtils.show(getString(R.string.sport_mode_139));
            } else {
                ToastUtils.show(getString(R.string.sport_mode_140));
            }
        });

        // A null value counts as not refreshing and stops the spin.
        viewModel.getIsRefreshing().observe(getViewLifecycleOwner(), isRefreshing -> {
            if (isRefreshing != null && isRefreshing) {
                startRefreshRotation();
            } else {
                stopRefreshRotation();
            }
        });

        // Null or empty messages are ignored, so clearing the error never shows a blank toast.
        viewModel.getErrorMsg().observe(getViewLifecycleOwner(), msg -> {
            if (msg != null && !msg.isEmpty()) {
                ToastUtils.show(msg);
            }
        });


        // ★ 加载中禁用按钮，防止重复点击
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            // Half opacity is the visible cue that the next button is disabled while loading.
            binding.btnNext.setAlpha(isLoading ? 0.5f : 1f);
            binding.btnNext.setEnabled(!isLoading);
        });

        // User info from the activity-scoped SettingViewModel is merged into the guide's body data
        // by updateUIOnNotify.
        settingViewModel.userInfoData.observe(getViewLifecycleOwner(), this::updateUIOnNotify);

        // 优先设备：有备用设备时显示设备页，无备用不显示
        priorityDeviceViewModel.priorityDeviceListLiveData.observe(getViewLifecycleOwner(), list -> {
            // Returns early if the view or the adapter is gone.
            if (binding == null || welcomeGuideAdapter == null) return;

            // 判断是否有备用/优先设备
            // 有 >1 个设备表示有备用，0-1 个表示无备用
            boolean hasPriorityDevice = list != null && list.size() > 1;

            // ★ 关键：根据是否有备用设备，决定是否显示设备页
            welcomeGuideAdapter.setShowDevicePage(hasPriorityDevice);

            // 更新指示器和当前位置
            refreshIndicator();
            // Keeps the current page where possible. If the device page is removed while the pager
            // sits on it, min(currentPos, count-1) pulls the pager back to the new last page.
            int currentPos = binding.viewPager.getCurrentItem();
            int targetPos = Math.min(currentPos, welcomeGuideAdapter.getItemCount() - 1);
            boolean hasDevicePageNow = hasPriorityDevice;

            // With the device page on, a start request at or past the last index goes to the last
            // page. For example, with a count of 6 and requestedStartPosition 5, the target
            // becomes page 5.
            if (hasDevicePageNow && requestedStartPosition >= welcomeGuideAdapter.getItemCount() - 1) {
                targetPos = welcomeGuideAdapter.getItemCount() - 1;
            }
            // The pager moves without animation and the controls are redrawn explicitly, because
            // setCurrentItem fires onPageSelected only when the page actually changes.
            binding.viewPager.setCurrentItem(targetPos, false);
            updateUIbyPosition(targetPos);
        });
        // A disconnect event carrying a device shows a toast and closes the guide.
        // dismissAllowingStateLoss lets the close go through even after the host's state has been
        // saved.
        deviceViewModel.onDisConnected.observe(this, deviceInfo -> {
            if (deviceInfo != null) {
                ToastUtils.show(getString(R.string.h_main_11));
                dismissAllowingStateLoss();
            }
        });
    }


    // 页3要保证用户信息不变
    private void updateUIOnNotify(GetUserInfoResult.DataDTO data) {
        // Merges server values with those already in the ViewModel. Each field takes the server
        // value when it is usable and otherwise keeps the current one, and then all four are
        // written back in one setBodyData call.
        if (data == null) return;

        int apiGender = data.getGender();
        Float weight = data.getWeight();
        Integer height = data.getHeight();

        // ★ gender 不是有效值时，保留ViewModel已有的值
        int finalGender;
        // For example, a server gender of 0 with 2 already selected keeps 2, while a server gender
        // of 1 replaces whatever was chosen.
        if (apiGender == 1 || apiGender == 2) {
            // 接口有有效值(1:男, 2:女)，优先用接口的
            finalGender = apiGender;
        } else {
            // 接口返回其他值，保留ViewModel中用户已选的值
            finalGender = viewModel.getBodyGenderLD().getValue();
        }

        // An empty or null birthday from the server keeps the ViewModel's birthday. The same rule
        // applies below to a null height or weight.
        String finalBirthday = TextUtils.isEmpty(data.getBirthday()) ?
                viewModel.getBodyBirthdayLD().getValue() : data.getBirthday();

        int finalHeight = height == null ? viewModel.getBodyHeightLD().getValue() : height;
        float finalWeight = weight == null ? viewModel.getBodyWeightLD().getValue() : weight;

        viewModel.setBodyData(finalGender, finalBirthday, finalHeight, finalWeight);
    }

    /**
     * Position 3, the fourth page, is fixed as the benefit page whether or not the device page is
     * on.
     */
    private boolean isBenefitPage(int position){
        return position == 3;
    }


    private void observeIsRefreshing() {
    }

    /**
     * The dialog's window exists by onStart, so the sizing is done here. MATCH_PARENT in both
     * directions makes it full screen, the transparent drawable removes the default window
     * background behind the layout, and ADJUST_PAN pans the content when the keyboard opens.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // 设置为全屏
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
            );
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy. Callbacks that check binding then
        // return early.
        binding = null;
    }

    /**
     * Runs from onCreateView, so binding is normally set. The adapter must be attached first,
     * because initIndicator reads its item count.
     */
    private void initView() {
        if (binding == null) return;

        // 初始化 Adapter
        welcomeGuideAdapter = new WelcomeGuideAdapter(this);
        binding.viewPager.setAdapter(welcomeGuideAdapter);

        // 允许 ViewPager2 的滑动
        binding.viewPager.setUserInputEnabled(true);

        // 初始化指示器
        initIndicator();

        // 监听页面变化
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The page number is reported one-based, so position 0 is sent as page 1.
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_page_view", "第" + (position + 1) + "页");
                updateUIbyPosition(position);
            }
        });

        // All three controls share one onClickEvent, which branches on the view id.
        binding.tvSkip.setOnClickListener(onClickEvent);
        binding.btnNext.setOnClickListener(onClickEvent);
        binding.llRefresh.setOnClickListener(onClickEvent);
        initRefreshAnimation();

    }

    /**
     * Redraws the skip label, the dots, the next button and the refresh icon for one page. Both
     * the btnState observer and the page callback call it, so every way of changing page ends in
     * the same state.
     */
    private void updateUIbyPosition(Integer position) {
        updateHint(position);
        updateIndicator(position);
        updateButtonText(position);
        updateRefreshVisibility(position);
    }
    /**
     * 判断当前是否为设备页（最后一页且有设备）
     */
    private boolean isDevicePage(int position) {
        // The welcomeGuideAdapter null check lets this run before initView. With the device-page
        // flag off, no position counts as the device page.
        return welcomeGuideAdapter != null
                && welcomeGuideAdapter.isShowDevicePage()
                && position == welcomeGuideAdapter.getItemCount() - 1;
    }


    /**
     * The refresh icon shows only when memberClaimStatusLD holds exactly false. A null value hides
     * it, the same as a member.
     */
    private void updateRefreshVisibility(int position) {
        if (binding == null) return;
        // ★ 只有第4页(会员页)才显示刷新图标
        if (isBenefitPage(position)) {
            Boolean isMember = viewModel.memberClaimStatusLD.getValue();
            // ★ 非会员才显示刷新
            if (isMember != null && !isMember) {
                binding.llRefresh.setVisibility(View.VISIBLE);
            } else {
                // ★ 是会员，隐藏刷新图标
                binding.llRefresh.setVisibility(View.GONE);
            }
        } else {
            binding.llRefresh.setVisibility(View.GONE);
        }
    }

    // ★ 初始化旋转动画
    private void initRefreshAnimation() {
        // Makes one full turn about the view's centre every 800 ms at constant speed, repeating
        // until it is cancelled.
        refreshRotateAnim = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        refreshRotateAnim.setDuration(800);
        refreshRotateAnim.setInterpolator(new LinearInterpolator());
        refreshRotateAnim.setRepeatCount(Animation.INFINITE);
    }
    // ★ 开始旋转
    private void startRefreshRotation() {
        if (binding != null && binding.ivRefresh != null) {
            binding.ivRefresh.startAnimation(refreshRotateAnim);
        }
    }

    // ★ 停止旋转
    private void stopRefreshRotation() {
        if (binding != null && binding.ivRefresh != null) {
            // Acts only when an animation is attached: cancel ends it, and clearAnimation then
            // detaches it from the view.
            Animation anim = binding.ivRefresh.getAnimation();
            if (anim != null) {
                anim.cancel();
                binding.ivRefresh.clearAnimation();
            }
        }
    }

    /**
     * Page 0 and all other pages use different skip-label texts. updateButtonText keeps the label
     * visible on every page.
     */
    private void updateHint(int position) {
        if (position == 0) {
            // 第一页
            binding.tvSkip.setText(getString(R.string.sa_main_3));
        } else {
            binding.tvSkip.setText(getString(R.string.sport_mode_49));
        }
    }

    /**
     * Adds one dot per adapter item, each an 8dp circle. Dot 0 gets the selected drawable but
     * stays circular until updateIndicator stretches the current dot. Dots are appended, so a
     * rebuild must clear llIndicator first.
     */
    private void initIndicator() {
        if (binding == null) return;

        int dotMarginPx = SizeUtils.dip2px(requireContext(), DOT_MARGIN_DP);

        for (int i = 0; i < welcomeGuideAdapter.getItemCount(); i++) {
            View dot = new View(requireContext());
            int dotSizePx = SizeUtils.dip2px(requireContext(), UNSELECTED_SIZE_DP);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    dotSizePx,
                    dotSizePx
            );
            params.leftMargin = dotMarginPx;
            params.rightMargin = dotMarginPx;
            dot.setLayoutParams(params);

            dot.setTag(i);
            dot.setBackgroundResource(
                    i == 0 ? R.drawable.shape_guide_indicator_selected
                            : R.drawable.shape_guide_indicator_unselected
            );

            binding.llIndicator.addView(dot);
        }
    }

    /**
     * Rebuilds the dots after the page count changes, for example when the device page is turned
     * on or off, and then marks the pager's current page.
     */
    private void refreshIndicator() {
        if (binding == null) return;

        // 清除旧的小圆点
        binding.llIndicator.removeAllViews();

        // 根据最新的 welcomeGuideAdapter（可能显示/隐藏设备页）重新生成小圆点
        initIndicator();

        // 更新到当前页面的状态
        updateIndicator(binding.viewPager.getCurrentItem());
    }

    // 更新小圆点
    private void updateIndicator(int position) {
        // Each call replaces every dot's layout params. The dot at position becomes a 25×8dp bar
        // and the rest become 8×8dp circles, so position 2 of 5 dots widens only dot 2. A position
        // outside 0..childCount-1 leaves all dots unselected.
        if (binding == null) return;

        int childCount = binding.llIndicator.getChildCount();
        int dotMarginPx = SizeUtils.dip2px(requireContext(), DOT_MARGIN_DP);

        for (int i = 0; i < childCount; i++) {
            View dot = binding.llIndicator.getChildAt(i);
            boolean isSelected = (i == position);

            int widthPx, heightPx;

            if (isSelected) {
                // 选中状态：25dp × 8dp（长条）
                widthPx = SizeUtils.dip2px(requireContext(), SELECTED_WIDTH_DP);
                heightPx = SizeUtils.dip2px(requireContext(), SELECTED_HEIGHT_DP);
            } else {
                // 未选中状态：8dp × 8dp（正圆）
                widthPx = SizeUtils.dip2px(requireContext(), UNSELECTED_SIZE_DP);
                heightPx = SizeUtils.dip2px(requireContext(), UNSELECTED_SIZE_DP);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthPx, heightPx);
            params.leftMargin = dotMarginPx;
            params.rightMargin = dotMarginPx;
            dot.setLayoutParams(params);

            dot.setBackgroundResource(
                    isSelected ? R.drawable.shape_guide_indicator_selected
                            : R.drawable.shape_guide_indicator_unselected
            );
        }
    }

    // 更新按钮文字
    private void updateButtonText(int position) {
        // On the benefit page, only a stored TRUE gives the same text and colour as ordinary
        // pages. A false or null value gives sport_mode_72 in #FFCC7F.
        if (binding == null) return;

        if (position == 0) {
            // 第一页
            binding.btnNext.setText(getString(R.string.sport_mode_48));
            binding.btnNext.setTextColor(Color.WHITE);
            binding.tvSkip.setVisibility(View.VISIBLE);

        } else if (isBenefitPage(position)) {
            // 特权页(第4页)
            if (Boolean.TRUE.equals(viewModel.memberClaimStatusLD.getValue())) {
                // 已会员
                binding.btnNext.setText(getString(R.string.sport_mode_57));
                binding.btnNext.setTextColor(Color.WHITE);
                binding.tvSkip.setVisibility(View.VISIBLE);
            } else {
                // 未会员
                binding.btnNext.setText(getString(R.string.sport_mode_72));
                binding.btnNext.setTextColor(Color.parseColor("#FFCC7F"));
                binding.tvSkip.setVisibility(View.VISIBLE);
            }
        } else {
            // 其他页
            binding.btnNext.setText(getString(R.string.sport_mode_57));
            binding.btnNext.setTextColor(Color.WHITE);
            binding.tvSkip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches on the view id to the skip label, the next button or the refresh area.
     */
    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            if (binding == null) return;
            int id = v.getId();

            // The skip label acts in three ways. On page 0 it asks for confirmation before
            // closing, and on the last page it finishes the guide. Elsewhere it advances one page
            // with the pager's animated scroll, leaving the redraw to onPageSelected rather than
            // to btnState.
            if (id == R.id.tv_skip) {
                if (binding.viewPager.getCurrentItem() == 0) {
                    UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_close_click", "关闭");
                    showCloseConfirmDialog();
                }else if (binding.viewPager.getCurrentItem() == welcomeGuideAdapter.getItemCount() -1) {
                    // 最后一页点击完成
                    closeGuideDialog();                    UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_skip_click");
                } else {
                    // 其他页点击"跳过"，跳到下一页
                    binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                    UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_skip_click");
                }
            } else if (id == R.id.btn_next) {
            // Checks run in this order: the benefit page first, then page 2, then the device page.
            // Any other page moves one page forward through btnState.
            int currentPos = binding.viewPager.getCurrentItem();
            if(isBenefitPage(currentPos)){
                // A member goes on to the device page if it is on and otherwise finishes. A false
                // or null claim status opens the claim dialog instead.
                if (Boolean.TRUE.equals(viewModel.memberClaimStatusLD.getValue())){
                    // 第4页是会员，要么去设备页，要么完成
                    if (welcomeGuideAdapter.isShowDevicePage()) {
                        // 有设备页（有备用设备）就去设备页
                        viewModel.getBtnState().setValue(currentPos + 1);
                    } else {
                        // 无设备页就直接完成
                        closeGuideDialog();
                    }
                } else {
                    showVipDialog();
                }
            }else if(currentPos == 2){
                // The body data is saved first, and the page advances as soon as the save call
                // returns. The outcome of the save arrives through saveResult.
                collectAndSavePage3BodyData();
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_body_info_submit_next");
                viewModel.getBtnState().setValue(currentPos + 1);
            }else {
                // 设备页 -> 完成操作
                if (isDevicePage(currentPos)) {
                    // Only the device page finishes from this branch. On a last page that is not
                    // page 2, page 3 or the device page, the code writes currentPos + 1, and the
                    // btnState clamp turns that back into the same page.
                    closeGuideDialog();
                } else {
                    viewModel.getBtnState().setValue(currentPos + 1);
                }
            }
        }else if (id == R.id.ll_refresh) {
                // ★ 刷新按钮开始旋转
                viewModel.getIsRefreshing().setValue(true);
                // Setting isRefreshing first starts the spin through its observer before the
                // fetch. The spin stops only when isRefreshing is later set to false or null.
                viewModel.fetchBenefitList();
            }
        }
    };

    /**
     * 关闭
     */
    private void closeGuideDialog() {
        // Dismisses the guide first and then shows the finish dialog. is_first_show_sport_guide is
        // stored as false only when that dialog's button is tapped.
        dismissAllowingStateLoss();
        showFinishDialog();
    }

    /**
     * Reads the ViewModel's current body values and pushes them through setBodyData and then
     * saveUserBodyData. It returns true in every case.
     */
    private boolean collectAndSavePage3BodyData() {
        int gender = viewModel.getBodyGenderLD().getValue();
        String birthday = viewModel.getBodyBirthdayLD().getValue();
        int height = viewModel.getBodyHeightLD().getValue();
        float weight = viewModel.getBodyWeightLD().getValue();
        viewModel.setBodyData(gender, birthday, height, weight);
        viewModel.saveUserBodyData(gender, birthday, height, weight);
        return true;
    }

    /**
     * Asks a non-member to claim membership, with the message formatted from the account stored
     * under show_account, or an empty string if none is stored. Confirming calls bindSN, and the
     * getBindStateLD observer shows the success or failure toast.
     */
    private void showVipDialog(){
        // 显示询问弹窗
        final View dialogView = View.inflate(getContext(), R.layout.dialog_sport_get_vip, null);
        final CommonDialog dialog = new CommonDialog(getContext(), dialogView);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(-1);
        dialog.showDialog();
        TextView btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
        TextView tv_message = dialogView.findViewById(R.id.tv_message);
        tv_message.setText(getString(R.string.sport_mode_74,(String) SharePreferenceUtils.get(MyApplication.getInstance(), "show_account", "")));
        btnConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_membership_claim_click");
                viewModel.bindSN();
                dialog.dismissDialog();
            }
        });
        btnCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * Reuses the generic dialog_new_msg layout: tv_title carries the question, tv_message is
     * hidden, and btn_confirm and btn_cancel are relabelled. The variable names do not match the
     * views they hold, so go by the ids.
     */
    private void showCloseConfirmDialog() {
        if (getContext() == null || binding == null) return;
        // 显示询问弹窗
        final View dialogView = View.inflate(getContext(), R.layout.dialog_new_msg, null);
        final CommonDialog dialog = new CommonDialog(getContext(), dialogView);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(-1);
        dialog.showDialog();
        TextView btnCancel = dialogView.findViewById(R.id.tv_title);
        TextView btnConfirm = dialogView.findViewById(R.id.tv_message);
        TextView btnOpen = dialogView.findViewById(R.id.btn_confirm);
        TextView btnClose = dialogView.findViewById(R.id.btn_cancel);
        btnCancel.setText(getString(R.string.sport_mode_150));
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setGravity(Gravity.LEFT);
        btnConfirm.setVisibility(View.GONE);

        btnClose.setText(getString(R.string.sport_mode_151));
        btnOpen.setText(getString(R.string.sport_mode_152));
        btnClose.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_close_click", "取消关闭");
                dialog.dismissDialog();
            }
        });
        // Confirming the close stores false under is_first_show_sport_guide and dismisses the
        // guide without showing the finish dialog.
        btnOpen.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_close_click", "确认关闭");
                dialog.dismissDialog();
                SharePreferenceUtils.put(MyApplication.getInstance(), "is_first_show_sport_guide", false);
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Shown after the guide has been dismissed. Its single button stores the same
     * is_first_show_sport_guide = false flag as a confirmed close, and this dialog writes that
     * flag only from that button's handler.
     */
    private void showFinishDialog(){
        UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_page_view", "完成");
        final View dialogView = View.inflate(getContext(), R.layout.dialog_vip_guide_finish, null);
        final CommonDialog dialog = new CommonDialog(getContext(), dialogView);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(-1);
        dialog.showDialog();
        TextView btnOpen = dialogView.findViewById(R.id.btn_confirm);
        btnOpen.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_complete_ok_click");
                dialog.dismissDialog();
                SharePreferenceUtils.put(MyApplication.getInstance(), "is_first_show_sport_guide", false);
            }
        });
    }

}
