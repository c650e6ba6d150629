/*
 * Shows the blind-box home screen: two linked Banner carousels over a box list repeated many
 * times, the price and commodity bubbles of the selected box, a scrolling ticker, and dialogs for
 * opening a box, collecting coupons, calling service and a promotion popup. onViewCreated runs
 * initData, which fires HomepageViewModel requests and observes their LiveData, then initView,
 * which builds the views and adapters; results arriving later fill the carousels through updateUI.
 * The two carousels share commonPos so that a page chosen on one is pushed to the other. EventBus
 * messages choose a box by name or id after a delay, or ask for the promotion popup. Fields such
 * as boxList, currentPos, beans and removePos are shared by observers, click handlers and dialogs.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.BlidboxSeletorAdapter;
import com.fenmelor.calmevik.adapter.CouponDialogRecyAdapter;
import com.fenmelor.calmevik.adapter.MyBannerImageAdapter;
import com.fenmelor.calmevik.adapter.MyLimitScrollAdapter;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CouponDialogRecyBean;
import com.fenmelor.calmevik.bean.DataBean;
import com.fenmelor.calmevik.databinding.FragmentHomepageBinding;
import com.fenmelor.calmevik.network.request.AddReceiveCouponBody;
import com.fenmelor.calmevik.network.result.BoxListResult;
import com.fenmelor.calmevik.network.result.BoxPriceListResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.GetActivePopupResult;
import com.fenmelor.calmevik.network.result.OpenActivePopupBean;
import com.fenmelor.calmevik.network.result.RollingCommodityResult;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.BlindBoxViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.warehouse.WarehouseListActivity;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.calmevik.widget.MarchLimitDialog;
import com.fenmelor.calmevik.widget.NewUserVideoDialog;
import com.fenmelor.calmevik.widget.UserFirstPlayDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.base.OnItemETClickListener;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.ScaleInTransformer;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomepageFragment extends Fragment {

    /**
     * Views inside the most recently inflated open-box dialog; they stay null until
     * showOpenBoxDialog first runs, and the price-list observer checks tv1_1 to know whether there
     * is a dialog to write prices into.
     */
    TextView tv_coupon_1, tv_coupon_2, tv_coupon_3, tv_coupon_4, tv1_1, tv1_2, tv2_1, tv2_2, tv3_1, tv3_2, tv4_1, tv4_2;
    /**
     * Endless scale animation on the promotion button; it keeps running until onDestroy cancels
     * it.
     */
    Animation animation;
    CouponDialogRecyAdapter adapter;
    private FragmentHomepageBinding binding;
    private BlindBoxViewModel blindBoxViewModel;
    private HomepageViewModel homeViewModel;
    /**
     * banner is the large box-image carousel and banner2 the smaller selector carousel; both are
     * assigned in initView, so any code touching them must run after onViewCreated.
     */
    private Banner banner2;
    private Banner banner;
    private MyBannerImageAdapter myBannerImageAdapter;
    /**
     * Most recent coupon dialog, kept as a field so the receive-coupon observer can close it when
     * the list empties or a receive-all succeeds.
     */
    CommonDialog couponDialog;
    /**
     * Both lists hold the box list repeated CREATE_DATA_NUMBER times by forData, so entry k stands
     * for box k % boxList.size().
     */
    private List<DataBean> myBannerImageDataBeans;
    private BlidboxSeletorAdapter blidboxSeletorAdapter;
    private List<DataBean> blidboxSeletorDataBeans;
    /**
     * Price tiers for the box shown in the open-box dialog; set to null before each request, so
     * row taps do nothing until the new answer arrives.
     */
    private List<BoxPriceListResult.DataDTO> boxPriceListResultList;
    private SystemConfigResult mSystemConfigResult;
    private MyLimitScrollAdapter myLimitScrollAdapter;
    /**
     * Last box name received with event 4000; here it is only logged.
     */
    private String blindBoxTab = "";
    MarchLimitDialog marchLimitDialog;
    /**
     * Counts how many times showMarchLimitDialog has opened the popup.
     */
    private int showUserFirstDialogTab = 0;
    private int centerPos = -1;
    private LinearSnapHelper mSnapHelper = new LinearSnapHelper();

    /**
     * Runs on the main thread for every MessageWrap posted to EventBus while this fragment is
     * registered, from onCreate to onDestroy. Codes 4000 and 4001 move the selector carousel to a
     * box found by name or by id, after 800 or 1200 ms. If boxList is still empty when the
     * runnable fires, the lookup yields position 0. Code 4002 asks for the promotion popup, and
     * other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoxMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            case 4000:
                blindBoxTab = message.getMessage();
                Log.d("HomePageFragment", "blindBoxTab：" + blindBoxTab);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Jumping banner2 without smooth scroll still fires its page listener,
                        // which moves banner to the same index when it differs from commonPos.
                        banner2.setCurrentItem(GET_SET_BLINDBOX_TAB_POS(message.getMessage()), false);
                    }
                }, 800);
                break;
            case 4001:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        banner2.setCurrentItem(GET_SET_BLINDBOX_TAB_POS(message.getMessageId()), false);
                    }
                }, 1200);
                break;
            case 4002:
                showMarchLimit();
                break;
        }
    }

    /**
     * Requests the active popup only when the stored switchAd preference is true (true when never
     * stored) and the activity's language is Chinese. The answer is not returned here; it arrives
     * later through getWrapBindBoxData, which initData observes.
     */
    private void showMarchLimit() {
        if ((boolean) SharePreferenceUtils.get(MyApplication.getInstance(), "switchAd", true)) {
            if (LanguageUtil.isZh(getActivity())) {
                blindBoxViewModel.getActivePopup(false, false, null);
            }
        }
    }


    /**
     * Maps a box name to a page index in the repeated carousel lists. The first boxList.size()
     * entries of myBannerImageDataBeans are the boxes in order, so the match index i is shifted by
     * size*CREATE_DATA_NUMBER/2. With 3 boxes and a match at i = 1, the result is 1 + 3000 = 3001,
     * and 3001 % 3 = 1 picks the same box. An unmatched name, a null name or an empty list gives
     * 0.
     */
    private int GET_SET_BLINDBOX_TAB_POS(String boxName) {
        if (boxList == null || boxList.size() == 0) {
            return 0;
        }
        for (int i = 0; i < boxList.size(); i++) {
            if (myBannerImageDataBeans.get(i).title.equals(boxName)) {
                Log.d("test", "GET_SET_BLINDBOX_TAB_POS:" + boxList.get(i).getBoxName());
                return i + (boxList.size() * CREATE_DATA_NUMBER) / 2;
            }
        }
        return 0;
    }

    /**
     * Same mapping as the name overload, but it matches on box id. equals is called on the
     * getter's result, so the int argument is autoboxed and compared by value; a shift of
     * size*1000 is always a multiple of size, so the modulo still picks box i.
     */
    private int GET_SET_BLINDBOX_TAB_POS(int boxId) {
        if (boxList == null || boxList.size() == 0) {
            return 0;
        }
        for (int i = 0; i < boxList.size(); i++) {
            if (boxList.get(i).getBoxId().equals(boxId)) {
                return i + (boxList.size() * CREATE_DATA_NUMBER) / 2;
            }
        }
        return 0;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("test", "HomepageFragment onCreate");
        // Registered in onCreate and unregistered in onDestroy, so events are still delivered
        // while the view is gone. initData's own post of event 4000 depends on this registration
        // already being in place.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ticker scrolls only while the fragment is resumed; onPause cancels it.
        binding.limitScroll.startScroll();

    }

    /**
     * How many times forData repeats the box list; GET_SET_BLINDBOX_TAB_POS and updateUI choose
     * positions near the middle of that repeated list.
     */
    private final int CREATE_DATA_NUMBER = 2000;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeViewModel = new ViewModelProvider(this).get(HomepageViewModel.class);
        // HomepageViewModel is scoped to this fragment. BlindBoxViewModel comes from a provider
        // built on the application object, so its LiveData, including the popup result, is shared
        // beyond this screen and outlives the fragment.
        blindBoxViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BlindBoxViewModel.class);
        binding = FragmentHomepageBinding.inflate(inflater, container, false);

        FrameLayout root = binding.getRoot();
        Log.d("test", "HomepageFragment onCreateView");
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData registers observers that write to adapters created only in initView. This works
        // because LiveData delivers to the view lifecycle owner only once it reaches STARTED,
        // which happens after initView has run.
        initData();
        initView();
    }

    /**
     * Shows the promotion popup with the image from dataDTO, reusing one MarchLimitDialog per
     * fragment. It returns early when the fragment is detached, because requireActivity would
     * throw. The dismiss listener separates a dismissal caused by opening box details, which sets
     * isStartActivityDismiss first, from any other dismissal. Any other dismissal shows a
     * UserFirstPlayDialog of type 4, built once and reused after that.
     */
    private void showMarchLimitDialog(GetActivePopupResult.DataDTO dataDTO) {
        if (!isAdded()) {
            return;
        }
        if (marchLimitDialog == null) {
            marchLimitDialog = new MarchLimitDialog(requireActivity());
        }
        marchLimitDialog.setHomePagePopupImg(dataDTO.getHomePagePopupImg());
        // Reset on every show, so a navigation from an earlier popup does not suppress the
        // follow-up dialog this time.
        isStartActivityDismiss = false;
        marchLimitDialog.showDialog();
        marchLimitDialog.setOnDismissListener(dialog -> {
            if (!isStartActivityDismiss) {
                if (userFirstPlayDialog != null) {
                    userFirstPlayDialog.show();
                } else {
                    // getViewLifecycleOwner throws when there is no view, so the follow-up dialog
                    // is not built after onDestroyView.
                    if (getView() == null) {
                        return;
                    }
                    userFirstPlayDialog = new UserFirstPlayDialog(getActivity(), 4, blindBoxViewModel, getViewLifecycleOwner());
                    userFirstPlayDialog.show();
                }
            }
        });
        marchLimitDialog.setOnStartActivityListener(() -> {
            goToBoxDetails(dataDTO);
            if (binding != null) {
                // Navigation starts at once, while the flag is set and the popup dismissed 500 ms
                // later on the root view. The binding check skips scheduling when the view is
                // already gone.
                binding.getRoot().postDelayed(() -> {
                    isStartActivityDismiss = true;
                    marchLimitDialog.dismissDialog();
                }, 500);
            }
        });
        showUserFirstDialogTab++;
    }

    /**
     * Follow-up dialog shown after the user closes the promotion popup.
     */
    UserFirstPlayDialog userFirstPlayDialog;
    /**
     * True only while the popup is being dismissed because box details were opened.
     */
    private boolean isStartActivityDismiss = false;

    @Override
    public void onPause() {
        super.onPause();
        // Saved so that updateUI, when data is delivered again to a new view, restores both
        // carousels to this page instead of the default middle position.
        getOnPausePos = banner.getCurrentPager();
        binding.limitScroll.cancel();
    }

    /**
     * Reads an optional box name from the host activity's intent and republishes it as event 4000.
     * It starts the ticker, config and box-list requests, and wires an observer for each
     * HomepageViewModel result plus the shared popup result. The popup request is made once per
     * fragment instance, guarded by showMarch, even if the view is recreated.
     */
    private void initData() {
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            boxName = bundle.getString("SET_BLINDBOX_TAB");
            Log.d("test", "Activity传过来的：" + boxName);
            // Posted from the main thread to a MAIN-mode subscriber, so onGetBoxMessage runs
            // before this call returns and schedules the carousel move 800 ms later. A missing key
            // gives null, which matches no title and so leads to position 0.
            publishMessageToChangeBlindBox(4000, boxName);
        }
        homeViewModel.getRollingCommodity();
        homeViewModel.getGetRollingCommodityData().observe(getViewLifecycleOwner(), new Observer<List<RollingCommodityResult.DataDTO>>() {
            @Override
            public void onChanged(List<RollingCommodityResult.DataDTO> dataDTOS) {
                if (dataDTOS != null) {
                    myLimitScrollAdapter.setDatas(dataDTOS);
                }
            }
        });
        homeViewModel.getSystemConfig();
        getBoxList();
        homeViewModel.getBoxListData().observe(getViewLifecycleOwner(), new Observer<List<BoxListResult.DataDTO>>() {
            @Override
            public void onChanged(List<BoxListResult.DataDTO> dataDTOS) {
                if (dataDTOS != null) {
                    // Each new box list replaces boxList and both repeated lists before updateUI
                    // runs, because updateUI and the page listeners index boxList with positions
                    // taken from those lists.
                    boxList = dataDTOS;
                    myBannerImageDataBeans = getMyBannerImageDataBeans(dataDTOS);
                    blidboxSeletorDataBeans = getBlidboxSeletorDataBeans(dataDTOS);
                    updateUI();
                }
            }
        });
        homeViewModel.getStayReceiveCouponListResultData().observe(getViewLifecycleOwner(), new Observer<List<CouponDialogRecyBean>>() {
            @Override
            public void onChanged(List<CouponDialogRecyBean> couponDialogRecyBeans) {
                if (couponDialogRecyBeans != null) {
                    // Both coupon observers write the same beans field. Whichever list arrives
                    // last while the coupon dialog's adapter exists is the one shown, and it is
                    // also the list that row and receive-all clicks read.
                    stayReceiveList = couponDialogRecyBeans;
                    if (adapter != null) {
                        beans = couponDialogRecyBeans;
                        adapter.setBeans(beans);
                    }
                }
            }
        });
        homeViewModel.getLuxuryCouponListResultData().observe(getViewLifecycleOwner(), new Observer<List<CouponDialogRecyBean>>() {
            @Override
            public void onChanged(List<CouponDialogRecyBean> couponDialogRecyBeans) {
                if (couponDialogRecyBeans != null) {
                    luxuryCouponList = couponDialogRecyBeans;
                    if (adapter != null) {
                        beans = couponDialogRecyBeans;
                        adapter.setBeans(beans);
                    }
                }
            }
        });
        // Handles the result of a receive request made from the coupon dialog. removePos tells
        // which request the result answers. Example: receiving the coupon in row 2 of 4 removes
        // that row, animates the removal and leaves 3 rows. When the last row goes, the dialog
        // closes.
        homeViewModel.getAddReceiveCouponData().observe(getViewLifecycleOwner(), new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult result) {
                if (result == null) return;
                // A removePos of -1 means no receive is pending, so the result is ignored.
                if (removePos != -1) {
                    // 1000 marks a "receive all" request
                    if (removePos == 1000) {
                        if (couponDialog != null) {
                            couponDialog.dismissDialog();
                        }
                        removePos = -1;
                        ToastUtils.show(result.getData());
                        return;
                    }
                    // The index is applied to beans as it is now, so beans must not have been
                    // replaced by a coupon observer between the click and this result.
                    beans.remove(removePos);
                    adapter.notifyItemRemoved(removePos);
                    removePos = -1;
                    ToastUtils.show(result.getData());
                    if (beans.size() == 0) {
                        if (couponDialog != null) {
                            couponDialog.dismissDialog();
                        }
                    }
                }
            }
        });
        homeViewModel.getBoxPriceListResultData().observe(getViewLifecycleOwner(), new Observer<List<BoxPriceListResult.DataDTO>>() {
            @Override
            public void onChanged(List<BoxPriceListResult.DataDTO> dataDTOS) {
                if (dataDTOS != null) {
                    boxPriceListResultList = dataDTOS;
                    // Prices are written only once an open-box dialog has been inflated. The list
                    // is kept either way for that dialog's row handlers.
                    if (tv1_1 != null) {
                        updateOpenBoxDialog();
                    }
                }
            }
        });
        homeViewModel.getSystemConfigResultData().observe(getViewLifecycleOwner(), new Observer<SystemConfigResult>() {
            @Override
            public void onChanged(SystemConfigResult dataBean) {
                // A null result keeps the previous config, which the new-user video dialog
                // receives on click.
                if (dataBean != null) mSystemConfigResult = dataBean;
            }
        });
        // Reacts only to the getActivePopup result. It loads the hover GIF into the promotion
        // button, shows the popup and keeps the data for later button taps. It then clears the
        // shared LiveData, so a later observer, such as one on a recreated view, gets null and
        // shows nothing again.
        blindBoxViewModel.getWrapBindBoxData().observe(getViewLifecycleOwner(), bean -> {
            if (bean == null) {
                return;
            }
            if (bean.getType().equals("getActivePopup")) {
                OpenActivePopupBean openActivePopupBean = bean.getData();
                if (openActivePopupBean == null) {
                    return;
                }
                GetActivePopupResult.DataDTO dataDTO = openActivePopupBean.getDataDTO();
                if (dataDTO != null) {
                    Glide.with(getActivity()).load(dataDTO.getHomePageHoverGif()).into(binding.ivMarchBlindBox);
                    showMarchLimitDialog(dataDTO);
                    mDataDTO = dataDTO;
                    blindBoxViewModel.getWrapBindBoxData().setValue(null);
                }
            }
        });
        // showMarch belongs to the fragment, not to its view, so this request happens once per
        // fragment instance.
        if (!showMarch) {
            showMarch = true;
            showMarchLimit();
        }

    }

    private GetActivePopupResult.DataDTO mDataDTO = null;

    /**
     * Posts through the default EventBus, so every registered MessageWrap subscriber, this
     * fragment included, receives the message.
     */
    private void publishMessageToChangeBlindBox(int eventCode, String message) {
        MessageWrap messageBlindBox = new MessageWrap(eventCode, message);
        EventBus.getDefault().post(messageBlindBox);
    }

    /**
     * Fills the four price rows of the open-box dialog, picking each row by the tier's name. A
     * missing show price falls back to the list price. Amounts are in cents: the show price goes
     * in the first view and the list price, struck through, in the second. The coupon label shows
     * price minus discount price after integer division: price 1990 and discount price 1500 give
     * 490, labelled 4, and equal values hide the label. A null element stops the loop and leaves
     * the later rows as they were.
     */
    private void updateOpenBoxDialog() {
        for (BoxPriceListResult.DataDTO dataDTO : boxPriceListResultList) {
            if (dataDTO == null) return;
            if (dataDTO.getShowPrice() == null) {
                dataDTO.setShowPrice(dataDTO.getPrice());
            }
            // Names other than the four known tiers are skipped; a null name would throw, since a
            // switch on a String calls hashCode on it.
            switch (dataDTO.getPriceName()) {
                case "一发入魂":
                    tv1_1.setText("¥" + PriceUtil.getDoublePrice(dataDTO.getShowPrice() / 100f));
                    tv1_2.setText("¥" + PriceUtil.getDoublePrice(dataDTO.getPrice() / 100f));
                    // OR-ing the flag keeps the paint's existing flags, such as anti-aliasing, and
                    // adds the strike-through.
                    tv1_2.getPaint().setFlags(tv1_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if (dataDTO.getDiscountPrice() == null) {
                        tv_coupon_1.setVisibility(View.GONE);
                    } else {
                        int getDiscountPrice = dataDTO.getPrice() - (dataDTO.getDiscountPrice());
                        if (getDiscountPrice == 0) {
                            tv_coupon_1.setVisibility(View.GONE);
                        } else {
                            tv_coupon_1.setVisibility(View.VISIBLE);
                            tv_coupon_1.setText("可优惠" + (getDiscountPrice) / 100 + "元");
                        }
                    }
                    break;
                case "好运二连":
                    tv2_1.setText("¥" + PriceUtil.getDoublePrice(dataDTO.getShowPrice() / 100f));
                    tv2_2.setText("¥" + PriceUtil.getDoublePrice(dataDTO.getPrice() / 100f));
                    tv2_2.getPaint().setFlags(tv2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if (dataDTO.getDiscountPrice() == null) {
                        tv_coupon_2.setVisibility(View.GONE);
                    } else {
                        int getDiscountPrice = dataDTO.getPrice() - (dataDTO.getDiscountPrice());
                        if (getDiscountPrice == 0) {
                            tv_coupon_2.setVisibility(View.GONE);
                        } else {
                            tv_coupon_2.setVisibility(View.VISIBLE);
                            tv_coupon_2.setText("可优惠" + (getDiscountPrice) / 100 + "元");
                        }
                    }
                    break;
                case "欧气三连":
                    tv3_1.setText("¥" + PriceUtil.getDoublePrice(dataDTO.getShowPrice() / 100f));
                    tv3_2.setText("¥" + PriceUtil.getDoublePrice(dataDTO.getPrice() / 100f));
                    tv3_2.getPaint().setFlags(tv3_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if (dataDTO.getDiscountPrice() == null) {
                        tv_coupon_3.setVisibility(View.GONE);
                    } else {
                        int getDiscountPrice = dataDTO.getPrice() - (dataDTO.getDiscountPrice());
                        if (getDiscountPrice == 0) {
                            tv_coupon_3.setVisibility(View.GONE);
                        } else {
                            tv_coupon_3.setVisibility(View.VISIBLE);
                            tv_coupon_3.setText("可优惠" + (getDiscountPrice) / 100 + "元");
                        }
                    }
                    break;
                case "霸气五连":
                    tv4_1.setText("¥" + PriceUtil.getDoublePrice(dataDTO.getShowPrice() / 100f));
                    tv4_2.setText("¥" + PriceUtil.getDoublePrice(dataDTO.getPrice() / 100f));
                    tv4_2.getPaint().setFlags(tv4_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if (dataDTO.getDiscountPrice() == null) {
                        tv_coupon_4.setVisibility(View.GONE);
                    } else {
                        int getDiscountPrice = dataDTO.getPrice() - (dataDTO.getDiscountPrice());
                        if (getDiscountPrice == 0) {
                            tv_coupon_4.setVisibility(View.GONE);
                        } else {
                            tv_coupon_4.setVisibility(View.VISIBLE);
                            tv_coupon_4.setText("可优惠" + (getDiscountPrice) / 100 + "元");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Builds one item per box from its commodity image and name, then repeats the items through
     * forData for the large carousel.
     */
    private List<DataBean> getMyBannerImageDataBeans(List<BoxListResult.DataDTO> boxList) {
        List<DataBean> dataBeans = new ArrayList<>();
        for (BoxListResult.DataDTO dataDTO : boxList) {
            dataBeans.add(new DataBean(dataDTO.getCommodityImg(), dataDTO.getBoxName(), 1));
        }
        return forData(dataBeans);
    }

    /**
     * Same as above but uses each box's cover image for the selector carousel. Both lists share
     * order and length, so one index selects the same box in each.
     */
    private List<DataBean> getBlidboxSeletorDataBeans(List<BoxListResult.DataDTO> boxList) {
        List<DataBean> dataBeans = new ArrayList<>();
        for (BoxListResult.DataDTO dataDTO : boxList) {
            dataBeans.add(new DataBean(dataDTO.getCoverImg(), dataDTO.getBoxName(), 1));
        }
        return forData(dataBeans);
    }

    // Repeats the list so the banners can scroll in both directions
    private List<DataBean> forData(List<DataBean> listDataBean) {

        // Copies every item CREATE_DATA_NUMBER times in order, so 3 boxes become 6000 entries and
        // entry k is box k % 3. An empty input gives an empty list.
        List<DataBean> dataBeans = new ArrayList<>();
        for (int i = 0; i < CREATE_DATA_NUMBER; i++) {
            for (DataBean dataBean : listDataBean) {
                dataBeans.add(new DataBean(dataBean.imageUrl, dataBean.title, 1));
            }
        }
        return dataBeans;
    }

    /**
     * Collects each commodity's cover image URL, in order, for the bubble view; a null commodity
     * list would throw in the for-each.
     */
    private List<String> getBubblePicUriList(List<BoxListResult.DataDTO.CommodityListDTO> dataBeans) {
        List<String> picUrlList = new ArrayList<>();
        for (BoxListResult.DataDTO.CommodityListDTO dataBean : dataBeans) {
            picUrlList.add(dataBean.getCoverImg());
        }
        return picUrlList;
    }

    private List<BoxListResult.DataDTO> boxList = new ArrayList<>();
    private List<String> bubblePicUriList = new ArrayList<>();

    /**
     * Pushes the repeated lists to both adapters, then puts both carousels on one shared index.
     * That index is the one saved in onPause, or otherwise half the list length minus 2. With 3
     * boxes this is 3000 - 2 = 2998, which is box 2998 % 3 = 1. The bubble images and both price
     * labels are then filled directly for that box.
     */
    private void updateUI() {

        myBannerImageAdapter.setBeans(myBannerImageDataBeans);
        blidboxSeletorAdapter.setBeans(blidboxSeletorDataBeans);
        if (getOnPausePos == -1) {
            banner.setCurrentItem(myBannerImageDataBeans.size() / 2 - 2, false);
            banner2.setCurrentItem(blidboxSeletorDataBeans.size() / 2 - 2, false);
            currentPos = blidboxSeletorDataBeans.size() / 2 - 2;
        } else {
            banner.setCurrentItem(getOnPausePos, false);
            banner2.setCurrentItem(getOnPausePos, false);
            currentPos = getOnPausePos;
        }
        List<BoxListResult.DataDTO.CommodityListDTO> commodityList = boxList.get(currentPos % boxList.size()).getCommodityList();
        binding.bubbleView.setPicUrlList(getBubblePicUriList(commodityList));
        // Prices are in cents; dividing by 100f gives the main unit as a float for PriceUtil to
        // format.
        binding.tvPrice.setText(PriceUtil.getDoublePrice(boxList.get(currentPos % (boxList.size())).getPrice() / 100f));
        binding.tvMinPrice.setText(PriceUtil.getDoublePrice(boxList.get(currentPos % (boxList.size())).getPrice() / 100f));
    }

    /**
     * Requests the first page of boxes sorted by price in descending order; the result comes back
     * through getBoxListData.
     */
    private void getBoxList() {
        Map<String, Object> boxListMap = new HashMap<>();
        boxListMap.put("pageCurrent", 1);
        boxListMap.put("sortType", "price");
        boxListMap.put("desc", "desc");
        homeViewModel.getBoxList(boxListMap);
    }

    /**
     * -1 means onPause has not saved a page yet.
     */
    private int getOnPausePos = -1;
    private String boxName = "";
    /**
     * Set once the popup has been requested for this fragment instance.
     */
    private boolean showMarch = false;


    /**
     * Sets up the large carousel with initial items from DataBean.getTestData3(), which updateUI
     * later replaces. The scale transformer is added after 300 ms. Each page selection refreshes
     * the bubbles and prices for box position % size and pushes the raw position to banner2.
     */
    private void useBanner(Banner banner) {
        myBannerImageAdapter = new MyBannerImageAdapter(getActivity(), DataBean.getTestData3());
        banner.setAutoPlay(false);
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                banner.addPageTransformer(new ScaleInTransformer());
            }
        }, 300);
        banner.setAdapter(myBannerImageAdapter);
        banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (boxList == null || boxList.size() == 0) return;
                try {
                    List<BoxListResult.DataDTO.CommodityListDTO> commodityList = boxList.get(position % (boxList.size())).getCommodityList();
                    binding.bubbleView.setPicUrlList(getBubblePicUriList(commodityList));
                    binding.tvPrice.setText(PriceUtil.getDoublePrice(boxList.get(position % (boxList.size())).getPrice() / 100f));
                    binding.tvMinPrice.setText(PriceUtil.getDoublePrice(boxList.get(position % (boxList.size())).getPrice() / 100f));
                    currentPos = position % (boxList.size());
                    // commonPos records the last position pushed between the two carousels. Each
                    // listener moves the other carousel only when the position differs from it,
                    // which stops the two from moving each other back and forth.
                    if (commonPos != position) {
                        banner2.setCurrentItem(position, true);
                        commonPos = position;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("onPageSelected", "commonPos:" + commonPos + " position:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        myBannerImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The tapped item's adapter position is ignored. The box comes from the carousel's
                // current page modulo the box count, and it is opened in BoxDetailsActivity by id.
                int currentPager = binding.boxBanner.getCurrentPager();
                if (boxList == null || boxList.size() == 0) return;
                BoxListResult.DataDTO dataDTO = boxList.get(currentPager % (boxList.size()));
                Intent intent = new Intent(getActivity(), BoxDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("boxId", dataDTO.getBoxId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View v, int pos) {

            }
        });
    }

    /**
     * Last position pushed from one carousel to the other; -1 before any push.
     */
    private int commonPos = -1;

    /**
     * Sets up the selector carousel with initial items from DataBean.getTestData5(), which
     * updateUI later replaces. A page selection highlights the item through setSelectPos and moves
     * banner to the same index when commonPos differs.
     */
    private void initBanner2() {
        blidboxSeletorAdapter = new BlidboxSeletorAdapter((AppCompatActivity) getActivity(), DataBean.getTestData5());
        banner2.setAutoPlay(false);
        // Both margin values are dp amounts converted to pixels for the screen density before
        // being passed to setPageMargin.
        int screenWidth = SizeUtils.dip2px(getActivity(), 145);
        banner2.addPageTransformer(new ScaleInTransformer());
        int marg = SizeUtils.dip2px(getActivity(), 20);
        banner2.setPageMargin(screenWidth, marg).setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (commonPos != position) {
                    banner.setCurrentItem(position, true);
                    commonPos = position;
                }
                blidboxSeletorAdapter.setSelectPos(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        }).setAdapter(blidboxSeletorAdapter);
        blidboxSeletorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Log.d("onItemClick", "position:" + pos + " commonPos:" + commonPos + " getCurrentPager:" + banner2.getCurrentPager());
                // move the selector to the tapped item
                int targetPos = (pos - 2);
                // A tap selects the item's adapter position minus 2, so a tap on 3003 selects
                // 3001. When that page is already current, nothing happens.
                if (targetPos == banner2.getCurrentPager()) return;
                banner2.setCurrentItem(targetPos, true);
            }

            @Override
            public void onItemLongClick(View v, int pos) {

            }
        });

    }

    /**
     * Holds either a raw carousel index (set by updateUI) or a box index (set by the page listener
     * and the open-box dialog). Code that indexes boxList with it either reduces it modulo the
     * size or recomputes it first.
     */
    private int currentPos = 0;

    /**
     * Attaches the shared click handler, starts the GIFs and the endless scale animation, builds
     * both carousels and the ticker adapter, and applies the font from assets to the price labels.
     * The listeners set up in useBanner and initBanner2 refer to both carousel fields, which are
     * assigned here.
     */
    private void initView() {
        binding.ivLeftBox.setOnClickListener(onClickEvent);
        binding.ivRightBox.setOnClickListener(onClickEvent);
        binding.ivOpenBox.setOnClickListener(onClickEvent);
        binding.llFreePlay.setOnClickListener(onClickEvent);
        binding.ivNewUser.setOnClickListener(onClickEvent);
        binding.ivUserCoupon.setOnClickListener(onClickEvent);
        binding.ivPlayWay.setOnClickListener(onClickEvent);
        binding.ivToService.setOnClickListener(onClickEvent);
        binding.ivToWarehouse.setOnClickListener(onClickEvent);
        binding.llMorePlay.setOnClickListener(onClickEvent);
        binding.llNewUserVideo.setOnClickListener(onClickEvent);
        binding.ivMarchBlindBox.setOnClickListener(onClickEvent);

        Glide.with(this).load(R.drawable.gif_btn_buy_now).into(binding.ivOpenBox);
        Glide.with(this).load(R.drawable.ic_look_this_gif).into(binding.ivLookThis);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_march_animation);
        // REVERSE together with INFINITE repeat makes the loaded animation swing back and forth
        // every 300 ms until it is cancelled.
        animation.setDuration(300);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        binding.ivMarchBlindBox.startAnimation(animation);
        banner = binding.boxBanner;

        useBanner(banner);
        banner2 = binding.bannerBox;
        initBanner2();
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "calmevik_text.ttf");
        binding.tvPrice.setTypeface(typeface);
        binding.tvMinPrice.setTypeface(typeface);
        binding.tvMinPrice1.setTypeface(typeface);
        binding.tvMinPrice2.setTypeface(typeface);
        myLimitScrollAdapter = new MyLimitScrollAdapter(getActivity(), binding.limitScroll);
        binding.limitScroll.setDataAdapter(myLimitScrollAdapter);
    }

    /**
     * Opens BoxDetailsActivity for a fixed box id, with isMarch set and the popup's bottom image,
     * text and price taken from dataDTO. Any exception, including one from a null dataDTO, is
     * caught and logged instead of thrown.
     */
    private void goToBoxDetails(GetActivePopupResult.DataDTO dataDTO) {
        try {
            Intent intent = new Intent(getActivity(), BoxDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("boxId", 18);
            bundle.putBoolean("isMarch", true);
            bundle.putString("detailBottomPopupImg", dataDTO.getDetailBottomPopupImg());
            bundle.putString("detailBottomPopupText", dataDTO.getDetailBottomPopupText());
            bundle.putString("detailBottomPopupPrice", dataDTO.getDetailBottomPopupPrice());
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            LogUtil.e("test===>goToBoxDetails intent 控制针异常：" + e.toString());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animation != null) {
            animation.cancel();
        }
        // Unregistering here matches the register call in onCreate and ends event delivery for
        // this instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view be collected. Callbacks that can run later,
        // such as the delayed popup dismiss, check binding for null.
        binding = null;
    }

    /**
     * Single handler for every clickable view wired in initView, told apart by view id. The arrow
     * buttons step the large carousel by one page, and its page listener passes the change on to
     * the selector.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_left_box:
                    banner.setCurrentItem(banner.getCurrentPager() - 1, true);
                    break;
                case R.id.iv_right_box:
                    banner.setCurrentItem(banner.getCurrentPager() + 1, true);
                    break;
                case R.id.iv_open_box:
                    showOpenBoxDialog();
                    break;
                case R.id.ll_free_play:
                    // Starts a free open of the selected box as open_type 2; it does nothing
                    // before the box list has loaded.
                    if (boxList.size() == 0) return;
                    Intent intent = new Intent(getActivity(), OpenBoxActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("open_type", 2);
                    bundle.putInt("boxId", boxList.get(currentPos % boxList.size()).getBoxId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.iv_new_user:
                    // Built once with type 5 and reused on later taps.
                    if (userFirstPlayDialogTab5 == null) {
                        userFirstPlayDialogTab5 = new UserFirstPlayDialog(getActivity(), 5, blindBoxViewModel, getViewLifecycleOwner());
                    }
                    userFirstPlayDialogTab5.show();
                    break;
                case R.id.iv_user_coupon:
                    // The coupon request runs while the dialog opens; its result reaches the
                    // dialog's adapter through the coupon observers in initData.
                    homeViewModel.getStayReceiveCoupon();
                    showUserWealDialog(false);
                    break;
                case R.id.iv_play_way:
                    Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("URL", "https://203.0.113.10/play%20Instructions.html");
                    bundle1.putString("title", "玩法规则说明");
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                    break;
                case R.id.iv_to_service:
                    serviceDialog();
                    break;
                case R.id.iv_to_warehouse:
                    getActivity().startActivity(new Intent(getActivity(), WarehouseListActivity.class));
                    break;
                case R.id.ll_new_user_video:
                    // Receives the latest system config, which is still null if the config result
                    // has not arrived.
                    NewUserVideoDialog newUserVideoDialog = new NewUserVideoDialog(getActivity(), mSystemConfigResult);
                    break;
                case R.id.iv_march_blind_box:
                    // The floating button opens box details only after popup data has arrived.
                    if (mDataDTO != null) {
                        goToBoxDetails(mDataDTO);
                    }
                    break;
            }
        }
    };

    private UserFirstPlayDialog userFirstPlayDialogTab5;

    /**
     * Builds a new open-box dialog on each call, for the box under the large carousel. It resets
     * the agreement checkbox to checked and makes parts of the agreement sentence clickable. It
     * points the tv fields at this dialog's views, clears the old price list and requests prices
     * for the box. Each of the four rows opens order confirmation with the price entry at index 0
     * to 3 and counts 1, 2, 3 and 5. A row does this only if its entry exists and the checkbox is
     * checked.
     */
    private void showOpenBoxDialog() {
        if (boxList == null || boxList.size() == 0) return;
        isDefault = true;
        currentPos = banner.getCurrentPager() % boxList.size();
        View inflate = View.inflate(getActivity(), R.layout.dialog_open_box, null);
        CommonDialog commonDialog = new CommonDialog(getActivity(), inflate);
        commonDialog.setGravity(Gravity.CENTER);
        commonDialog.showDialog();
        TextView tvReadText = inflate.findViewById(R.id.tvReadText);
        String dialogReadTextOne = getString(R.string.login_read_agree);
        String dialogReadTextTwo = getString(R.string.play_way);
        String dialogReadTextThree = getString(R.string.login_agreement);
        String dialogReadTextFour = getString(R.string.login_and);
        String dialogReadTextFive = getString(R.string.login_privacy_policy);
        // Span bounds follow the order of concatenation. With parts of lengths 3, 4, 5, 1 and 4,
        // the three spans cover 3 to 7, 7 to 12 and 13 to 17, and the fourth part stays plain.
        String dialogReadText = dialogReadTextOne + dialogReadTextTwo + dialogReadTextThree + dialogReadTextFour + dialogReadTextFive;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(dialogReadText);
        spannableStringBuilder.setSpan(new HomepageFragment.TextPlayClick(), dialogReadTextOne.length(), dialogReadTextOne.length() + dialogReadTextTwo.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new HomepageFragment.TextAgreementClick(), dialogReadTextOne.length() + dialogReadTextTwo.length(), dialogReadTextOne.length() + dialogReadTextTwo.length() + dialogReadTextThree.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new HomepageFragment.TextPrivacyClick(), dialogReadTextOne.length() + dialogReadTextTwo.length() + dialogReadTextThree.length() + dialogReadTextFour.length(), dialogReadTextOne.length() + dialogReadTextTwo.length() + dialogReadTextThree.length() + dialogReadTextFour.length() + dialogReadTextFive.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans in the text would not receive taps.
        tvReadText.setMovementMethod(LinkMovementMethod.getInstance());
        tvReadText.setText(spannableStringBuilder);

        ImageView iv_default = inflate.findViewById(R.id.iv_default);
        iv_default.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // Toggles the agreement state and swaps the icon between the two mipmaps; the row
                // handlers check isDefault before ordering.
                if (isDefault) {
                    iv_default.setImageResource(R.mipmap.ic_address_check);
                    isDefault = false;
                } else {
                    iv_default.setImageResource(R.mipmap.ic_address_checked);
                    isDefault = true;
                }
            }
        });
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "calmevik_text.ttf");
        TextView tv_01 = inflate.findViewById(R.id.tv_01);
        TextView tv_02 = inflate.findViewById(R.id.tv_02);
        TextView tv_03 = inflate.findViewById(R.id.tv_03);
        TextView tv_04 = inflate.findViewById(R.id.tv_04);
        tv_01.setTypeface(typeface);
        tv_02.setTypeface(typeface);
        tv_03.setTypeface(typeface);
        tv_04.setTypeface(typeface);
        tv_coupon_1 = inflate.findViewById(R.id.tv_coupon_1);
        tv_coupon_2 = inflate.findViewById(R.id.tv_coupon_2);
        tv_coupon_3 = inflate.findViewById(R.id.tv_coupon_3);
        tv_coupon_4 = inflate.findViewById(R.id.tv_coupon_4);
        tv1_1 = inflate.findViewById(R.id.tv_1_1);
        tv1_2 = inflate.findViewById(R.id.tv_1_2);
        tv2_1 = inflate.findViewById(R.id.tv_2_1);
        tv2_2 = inflate.findViewById(R.id.tv_2_2);
        tv3_1 = inflate.findViewById(R.id.tv_3_1);
        tv3_2 = inflate.findViewById(R.id.tv_3_2);
        tv4_1 = inflate.findViewById(R.id.tv_4_1);
        tv4_2 = inflate.findViewById(R.id.tv_4_2);
        // Cleared before the request, so rows ignore taps until the new prices arrive through the
        // observer, which also fills the labels.
        boxPriceListResultList = null;
        homeViewModel.getBoxPriceList(boxList.get(currentPos).getBoxId());
        inflate.findViewById(R.id.constraintLayout_1).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                if (boxPriceListResultList == null || boxPriceListResultList.size() == 0) {
                    return;
                }
                if (!isDefault) {
                    ToastUtils.show("请先阅读并同意“用户协议”和“隐私政策”");
                    return;
                }
                // The guard above makes index 0 valid; each later row checks that the size exceeds
                // its own index in the same way.
                BoxPriceListResult.DataDTO dataDTO = boxPriceListResultList.get(0);
                Intent intent = new Intent(getActivity(), BoxOrderConfirmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orderType", 1);
                bundle.putInt("boxId", dataDTO.getBoxId());
                bundle.putInt("priceId", dataDTO.getId());
                bundle.putInt("showPrice", dataDTO.getShowPrice());
                bundle.putString("priceName", dataDTO.getPriceName());
                bundle.putInt("number", 1);
                bundle.putString("commodityImg", boxList.get(currentPos).getCommodityImg());
                bundle.putString("boxName", boxList.get(currentPos).getBoxName());
                bundle.putBoolean("isBluetoothControl", false);
                bundle.putBoolean("isMain", false);
                intent.putExtras(bundle);
                startActivity(intent);
                commonDialog.dismissDialog();
            }
        });
        inflate.findViewById(R.id.constraintLayout_2).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                if (boxPriceListResultList == null || boxPriceListResultList.size() <= 1) {
                    return;
                }
                if (!isDefault) {
                    ToastUtils.show("请先阅读并同意“用户协议”和“隐私政策”");
                    return;
                }
                BoxPriceListResult.DataDTO dataDTO = boxPriceListResultList.get(1);
                Intent intent = new Intent(getActivity(), BoxOrderConfirmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orderType", 1);
                bundle.putInt("boxId", dataDTO.getBoxId());
                bundle.putInt("priceId", dataDTO.getId());
                bundle.putInt("showPrice", dataDTO.getShowPrice());
                bundle.putString("priceName", dataDTO.getPriceName());
                bundle.putInt("number", 2);
                bundle.putString("commodityImg", boxList.get(currentPos).getCommodityImg());
                bundle.putString("boxName", boxList.get(currentPos).getBoxName());
                bundle.putBoolean("isBluetoothControl", false);
                bundle.putBoolean("isMain", false);
                intent.putExtras(bundle);
                startActivity(intent);
                commonDialog.dismissDialog();
            }
        });
        inflate.findViewById(R.id.constraintLayout_3).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                if (boxPriceListResultList == null || boxPriceListResultList.size() <= 2) {
                    return;
                }
                if (!isDefault) {
                    ToastUtils.show("请先阅读并同意“用户协议”和“隐私政策”");
                    return;
                }
                BoxPriceListResult.DataDTO dataDTO = boxPriceListResultList.get(2);
                Intent intent = new Intent(getActivity(), BoxOrderConfirmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orderType", 1);
                bundle.putInt("boxId", dataDTO.getBoxId());
                bundle.putInt("priceId", dataDTO.getId());
                bundle.putInt("showPrice", dataDTO.getShowPrice());
                bundle.putString("priceName", dataDTO.getPriceName());
                bundle.putInt("number", 3);
                bundle.putString("commodityImg", boxList.get(currentPos).getCommodityImg());
                bundle.putString("boxName", boxList.get(currentPos).getBoxName());
                bundle.putBoolean("isBluetoothControl", false);
                bundle.putBoolean("isMain", false);
                intent.putExtras(bundle);
                startActivity(intent);
                commonDialog.dismissDialog();
            }
        });
        inflate.findViewById(R.id.constraintLayout_4).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                if (boxPriceListResultList == null || boxPriceListResultList.size() <= 3) {
                    return;
                }
                if (!isDefault) {
                    ToastUtils.show("请先阅读并同意“用户协议”和“隐私政策”");
                    return;
                }
                BoxPriceListResult.DataDTO dataDTO = boxPriceListResultList.get(3);
                Intent intent = new Intent(getActivity(), BoxOrderConfirmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orderType", 1);
                bundle.putInt("boxId", dataDTO.getBoxId());
                bundle.putInt("priceId", dataDTO.getId());
                bundle.putInt("showPrice", dataDTO.getShowPrice());
                bundle.putString("priceName", dataDTO.getPriceName());
                bundle.putInt("number", 5);
                bundle.putString("boxName", boxList.get(currentPos).getBoxName());
                bundle.putString("commodityImg", boxList.get(currentPos).getCommodityImg());
                bundle.putBoolean("isBluetoothControl", false);
                bundle.putBoolean("isMain", false);
                intent.putExtras(bundle);
                startActivity(intent);
                commonDialog.dismissDialog();
            }
        });
    }

    private void initLimitScrollData() {
    }

    /**
     * Shared by stringForTime so that calls reuse one Formatter on the default locale.
     */
    StringBuilder mFormatBuilder = new StringBuilder();
    Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

    /**
     * Formats milliseconds as H:MM:SS when there is at least one hour, and as MM:SS otherwise:
     * 3725000 gives 1:02:05 and 65000 gives 01:05. The shared builder is cleared first because the
     * Formatter appends to it. The returned String is a separate copy, so the builder can be
     * reused.
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    private void showNewUserVideoDialog() {

    }

    /**
     * Agreement checkbox state for the open-box dialog; true means accepted.
     */
    boolean isDefault = true;

    /**
     * Rows of the coupon dialog; the coupon observers replace this list and the receive observer
     * removes entries from it.
     */
    List<CouponDialogRecyBean> beans = new ArrayList<>();

    /**
     * Shows a new coupon dialog bound to beans and stores it in couponDialog and adapter so the
     * observers can update it. A row tap sends one coupon id and remembers the row in removePos.
     * The receive-all button sends every id with removePos set to 1000, or shows a toast when the
     * list is empty. isNewUser switches the background and makes the receive-all button INVISIBLE,
     * which, unlike GONE, keeps its space in the layout.
     */
    private void showUserWealDialog(boolean isNewUser) {
        View inflate = View.inflate(getActivity(), R.layout.dialog_new_user_weal, null);
        couponDialog = new CommonDialog(getActivity(), inflate);
        couponDialog.setGravity(Gravity.CENTER);
        couponDialog.showDialog();
        ImageView iv_dialog_weal_dismiss = inflate.findViewById(R.id.iv_dialog_dismiss);
        iv_dialog_weal_dismiss.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                couponDialog.dismissDialog();
            }
        });
        RecyclerView recyclerView = inflate.findViewById(R.id.coupon_dialog_recy);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CouponDialogRecyAdapter(beans, getActivity(), homeViewModel);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemETClickListener(new OnItemETClickListener() {
            @Override
            public void onItemETClick(View view, int position) {
                AddReceiveCouponBody body = new AddReceiveCouponBody();
                List<Integer> list = new ArrayList<>();
                // Rows without a coupon id send nothing and leave removePos unchanged.
                if (beans.get(position).getCouponId() != null) {
                    list.add(beans.get(position).getCouponId());
                    body.setCouponIdList(list);
                    homeViewModel.addReceiveCoupon(body);
                    removePos = position;
                }
                Log.d("test", beans.get(position).getCouponId() + " " + beans.get(position).getBoxId());
            }
        });

        LinearLayout dialog_bg = inflate.findViewById(R.id.ll_coupon_dialog_context);
        AppCompatButton btn_get_all = inflate.findViewById(R.id.btn_get_all);
        btn_get_all.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                if (beans.size() == 0) {
                    ToastUtils.show("暂无优惠券");
                    return;
                }
                removePos = 1000;
                AddReceiveCouponBody body = new AddReceiveCouponBody();
                List<Integer> list = new ArrayList<>();
                for (CouponDialogRecyBean bean : beans) {
                    list.add(bean.getCouponId());
                }
                body.setCouponIdList(list);
                homeViewModel.addReceiveCoupon(body);
            }
        });
        if (isNewUser) {
            dialog_bg.setBackgroundResource(R.drawable.ic_new_user_weal_470);
            btn_get_all.setVisibility(View.INVISIBLE);
        } else {
            dialog_bg.setBackgroundResource(R.drawable.ic_new_user_weal);
            btn_get_all.setVisibility(View.VISIBLE);
        }
    }

    /**
     * -1 when no receive is pending, 1000 for receive-all, and otherwise the row index waiting for
     * removal.
     */
    int removePos = -1;

    /**
     * Last list from each coupon request, kept alongside beans.
     */
    private List<CouponDialogRecyBean> stayReceiveList;
    private List<CouponDialogRecyBean> luxuryCouponList;

    /**
     * Shows the service number. Confirming uses ACTION_DIAL, which opens the dialer with the
     * number filled in and needs no call permission, then closes the dialog.
     */
    private void serviceDialog() {
        View inflate = View.inflate(getActivity(), R.layout.dialog_to_service, null);
        CommonDialog commonDialog = new CommonDialog(getActivity(), inflate);
        commonDialog.setGravity(Gravity.CENTER);
        TextView tv_number = inflate.findViewById(R.id.tv_number);
        tv_number.setText(Constant.SERVICE_TEL);
        TextView tv_affirm = inflate.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + Constant.SERVICE_TEL);
                intent.setData(data);
                startActivity(intent);
                commonDialog.dismissDialog();
            }
        });
        TextView tv_cancer = inflate.findViewById(R.id.tv_cancer);
        tv_cancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                commonDialog.dismissDialog();
            }
        });
        commonDialog.showDialog();
    }

    /**
     * Span for the rules part of the agreement sentence: drawn in the app's blue without
     * underline, and opens the rules page in WebViewActivity with the localized title.
     */
    private class TextPlayClick extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // super applies the default link color and underline first; these two calls override
            // both.
            ds.setColor(getResources().getColor(R.color.purple_149cff));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("URL", "https://203.0.113.10/play%20Instructions.html");
            bundle.putString("title", getString(R.string.play_way));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Agreement link; the page name embeds the language_code string resource, so each locale loads
     * its own page.
     */
    private class TextAgreementClick extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.purple_149cff));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("URL", "https://app.example/userAgreement_" + getString(R.string.language_code) + ".html");
            bundle.putString("title", getString(R.string.web_user_agreement));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Privacy link, built from language_code in the same way as the agreement link.
     */
    private class TextPrivacyClick extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.purple_149cff));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("URL", "https://app.example/privacy_" + getString(R.string.language_code) + ".html");
            bundle.putString("title", getString(R.string.web_privacy_policy));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
