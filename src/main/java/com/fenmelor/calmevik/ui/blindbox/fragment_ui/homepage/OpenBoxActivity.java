/*
 * Plays a bundled opening video and, once playback passes three seconds, opens a blind box in one
 * of three modes chosen by the open_type extra: 1 sends boxId and orderId through openBox, 2 calls
 * demoOpenBox with boxId, and 3 shows the coupon passed in the intent. A background thread checks
 * the video position once a second and fires that step, and the view model's two LiveData result
 * streams then fill the result panel and banner on the main thread. The banner adapter and its
 * beans list are shared by all three result views, and each view rewires the same buttons before
 * showing them.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.MyBannerOpenBoxAdapter;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.OpenBoxBannerBean;
import com.fenmelor.calmevik.databinding.ActivityOpenBoxBinding;
import com.fenmelor.calmevik.network.request.OpenBoxBody;
import com.fenmelor.calmevik.network.result.GetActivePopupResult;
import com.fenmelor.calmevik.network.result.OpenActivePopupBean;
import com.fenmelor.calmevik.network.result.OpenBoxResult;
import com.fenmelor.calmevik.network.result.OpenCommonBoxResult;
import com.fenmelor.calmevik.network.result.ShareReceiveCouponResult;
import com.fenmelor.calmevik.network.result.WrapBlindBoxBean;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.BlindBoxViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.warehouse.WarehouseListActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.PriceUtil;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.to.aboomy.pager2banner.ScaleInTransformer;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * describe 打开盲盒视频页
 */
public class OpenBoxActivity extends AppCompatActivity {

    private ActivityOpenBoxBinding binding;
    private int open_type;
    private VideoView videoView;
    /**
     * Timer thread started in onCreate; stopTimer interrupts it and clears this field when the
     * video completes or the activity is destroyed.
     */
    private Thread thread;
    private int videoTime = 4;
    private int boxId;
    private int orderId;
    /**
     * Commodities from the common-box result, in the same order as the banner pages built from
     * them; stays empty unless that result arrives, which the page listener relies on.
     */
    List<OpenCommonBoxResult.CommodityList> commodityList = new ArrayList<>();
    List<OpenCommonBoxResult.BoxCouponList> boxCouponList = new ArrayList<>();
    /**
     * Playback position in ms saved in onPause and restored in onResume, so returning to the page
     * continues the video instead of restarting it; 0 on first start.
     */
    private int mVideoCurrantPosition = 0;
    /**
     * Guards the open step so it runs once per activity, even though the timer keeps ticking after
     * the three-second mark.
     */
    private boolean mBoxOpenRequested = false;
    /**
     * Backing list handed to the banner adapter; each result view clears and refills it, then
     * calls setBeans.
     */
    private List<OpenBoxBannerBean> beans = new ArrayList<>();
    private MyBannerOpenBoxAdapter myBannerOpenBoxAdapter;
    private OpenBoxResult.DataDTO openBoxResult;

    private BlindBoxViewModel viewModel;
    /**
     * Shared buffer for stringForTime; the Formatter appends to it, so it is reset before each
     * format.
     */
    StringBuilder mFormatBuilder;
    Formatter mFormatter;
    private ShareReceiveCouponResult.DataDTO mCouponData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(false).init();
        getSupportActionBar().hide();
        binding = ActivityOpenBoxBinding.inflate(getLayoutInflater());
        // The view model comes from the application-wide store, so it outlives this activity; this
        // is why the observers below clear each result after using it.
        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(BlindBoxViewModel.class);
        setContentView(binding.getRoot());
        // initData registers the observers before initView builds the adapter; LiveData delivers
        // only once the activity is started, after onCreate, so the adapter exists when a result
        // view calls setBeans.
        initData();
        initView();
        // The formatter must exist before startTimer, since the timer thread's first tick calls
        // stringForTime.
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        startTimer();
    }

    private void initData() {
        // Expects the launching intent to carry extras; a missing int key reads as 0, which
        // matches none of the three open types.
        Bundle bundle = getIntent().getExtras();
        open_type = bundle.getInt("open_type");
        boxId = bundle.getInt("boxId");
        if (open_type == 1) {
            orderId = bundle.getInt("orderId");
        }
        if (open_type==3) {
            mCouponData = bundle.getParcelable("coupon_data");
        }
        // Resetting the value to null stops the application-scoped LiveData from replaying this
        // result to a later observer; the null check skips that reset value when it comes back
        // here.
        viewModel.getOpenBoxResultData().observe(this, new Observer<OpenBoxResult.DataDTO>() {
            @Override
            public void onChanged(OpenBoxResult.DataDTO v) {
                if (v != null) {
                    openBoxResult = v;
                    showOpenBoxView();
                    viewModel.getOpenBoxResultData().setValue(null);
                }
            }
        });
        // Both lists are copied before building the view because the banner page listener reads
        // commodityList later; the reset to null has the same replay reason as above.
        viewModel.getOpenCommonBoxResultData().observe(this, new Observer<OpenCommonBoxResult.DataDTO>() {
            @Override
            public void onChanged(OpenCommonBoxResult.DataDTO v) {
                if (v != null) {
                    commodityList = v.getCommodityList();
                    boxCouponList = v.getBoxCouponList();
                    showOpenPayBoxView();
                    viewModel.getOpenCommonBoxResultData().setValue(null);
                }
            }
        });
    }

    private void initView() {
        // The result panel stays hidden until one of the three open paths shows it.
        binding.llShowResult.setVisibility(View.GONE);
        videoView = (VideoView) findViewById(R.id.video_view);
        MediaController mediaController = new MediaController(this);
        // The controller is attached but hidden, so the user gets no seek or pause controls.
        mediaController.setVisibility(View.GONE);
        videoView.setMediaController(mediaController);
        // Builds an android.resource URI inside this package for the bundled video.
        String uriPath = "android.resource://" + getPackageName() + "/2131951621";
        Uri uri = Uri.parse(uriPath);
        videoView.setVideoURI(uri);
        // Ending playback interrupts the timer thread, so position polling stops once the video is
        // over.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //播放完成
                stopTimer();
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Scaled to fit and not looping, so completion fires once and ends the timer.
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                mp.setLooping(false);
            }
        });
        useBanner(binding.openBoxBanner);
    }

    /**
     * 展示开宝箱界面
     */

    private void showOpenPayBoxView() {
        // Result view for the common-box result: the retry button posts code 4001 with boxId over
        // EventBus and closes, and both warehouse buttons open WarehouseListActivity and close.
        binding.llShowResult.setVisibility(View.VISIBLE);
        binding.llNewUser.setVisibility(View.VISIBLE);
        binding.btnNewUser.setVisibility(View.VISIBLE);
        binding.btnNewUser.setText("再来一次");
        binding.btnNewUser.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                publishMessageToChangeBlindBox(4001, boxId);
                finish();
            }
        });
        binding.btnGetItNow.setVisibility(View.VISIBLE);
        binding.btnGetItNow.setText("去仓库");
        binding.btnGetItNow.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(OpenBoxActivity.this, WarehouseListActivity.class);
                startActivity(intent);
                finish();
            }
        });
        binding.btnToWarehouse.setVisibility(View.GONE);
        binding.btnToWarehouse.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(OpenBoxActivity.this, WarehouseListActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Prices are in cents and summed as an int; for example 1999 and 501 give 2500, shown as
        // 2500 / 100f = 25.0 through PriceUtil.
        int allPrice = 0;
        for (OpenCommonBoxResult.CommodityList commodity : commodityList) {
            allPrice += commodity.getPrice();
        }
        binding.tvAllPrice.setText("共获得总价值" + PriceUtil.getDoublePrice(allPrice / 100f) + "元产品");
        // Pages are rebuilt in commodityList order so banner position i matches
        // commodityList.get(i) in onPageSelected; every page carries the same total.
        beans.clear();
        for (OpenCommonBoxResult.CommodityList commodity : commodityList) {
            OpenBoxBannerBean openBoxBannerBean = new OpenBoxBannerBean();
            openBoxBannerBean.setLevel(commodity.getProbabilityName());
            openBoxBannerBean.setTitle(commodity.getCommodityName());
            openBoxBannerBean.setPicUrl(commodity.getCoverImg());
            openBoxBannerBean.setAllPrice(allPrice);
            openBoxBannerBean.setCommodityName(commodity.getCommodityName());
            beans.add(openBoxBannerBean);
        }

        myBannerOpenBoxAdapter.setBeans(beans);
    }


    /**
     * 展示试玩开盲盒界面
     */
    private void showOpenBoxView() {
        // Demo result view: one banner page, the item's own price in tvAllPrice, and tvPrice
        // hidden since there is no page list to follow.
        if (openBoxResult != null) {
            binding.tvPrice.setVisibility(View.GONE);
            binding.llShowResult.setVisibility(View.VISIBLE);
            binding.btnToWarehouse.setVisibility(View.GONE);
            binding.tvBoxName.setText(openBoxResult.getCommodityName());
            binding.tvAllPrice.setText("价值:" + PriceUtil.getDoublePrice(openBoxResult.getPrice() / 100f) + "RMB");
            binding.btnGetItNow.setVisibility(View.VISIBLE);
            binding.btnGetItNow.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    // Reads the popup data held in the shared view model; if it or its payload is
                    // absent, the button only closes the page.
                    MutableResult message = viewModel.getWrapBindBoxData();
                    if (message != null && message.getValue() != null) {
                        // Assumes the message holds a WrapBlindBoxBean; the cast fails for
                        // any other type.
                        OpenActivePopupBean s = ((WrapBlindBoxBean) message.getValue()).getData();
                        if (s != null) {
                            goToBoxDetails(s.getDataDTO());
                        }
                    }
                    finish();
                }
            });
            binding.btnNewUser.setVisibility(View.VISIBLE);
            binding.btnNewUser.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    // Starts the order confirmation page with fixed flags and closes this one, so
                    // going back does not return to the finished animation.
                    Intent intent = new Intent(OpenBoxActivity.this, BoxOrderConfirmActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderType", 2);
                    bundle.putInt("clickType", 6);
                    bundle.putBoolean("isBluetoothControl", false);
                    bundle.putBoolean("isMain", false);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            });
            beans.clear();
            OpenBoxBannerBean openBoxBannerBean = new OpenBoxBannerBean();
            openBoxBannerBean.setLevel(openBoxResult.getProbabilityName());
            openBoxBannerBean.setTitle("试玩盲盒");
            openBoxBannerBean.setPicUrl(openBoxResult.getCoverImg());
            beans.add(openBoxBannerBean);
            myBannerOpenBoxAdapter.setBeans(beans);

        }
    }

    /**
     * 前往详情
     *
     * @param dataDTO
     */
    private void goToBoxDetails(GetActivePopupResult.DataDTO dataDTO) {
        // Asks the view model to refresh the popup data, then opens BoxDetailsActivity with a
        // fixed boxId of 18 and the popup image, text and price taken from dataDTO, which must not
        // be null.
        viewModel.getActivePopup(false, false, null);
        Intent intent = new Intent(OpenBoxActivity.this, BoxDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("boxId", 18);
        bundle.putBoolean("isMarch", true);
        bundle.putString("detailBottomPopupImg", dataDTO.getDetailBottomPopupImg());
        bundle.putString("detailBottomPopupText", dataDTO.getDetailBottomPopupText());
        bundle.putString("detailBottomPopupPrice", dataDTO.getDetailBottomPopupPrice());
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes from the position saved in onPause; on the first resume this is 0.
        videoView.seekTo(mVideoCurrantPosition);//在这里设置播放时间
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停当前播放
        mVideoCurrantPosition = videoView.getCurrentPosition();
        // The position is captured before pausing so onResume can seek back to it; pausing also
        // holds back the three-second open step.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping playback and the timer here ends the thread even when the video never
        // completed.
        videoView.stopPlayback();
        stopTimer();
    }

    /**
     * 设置banner
     *
     * @param banner
     */
    private void useBanner(Banner banner) {
        // Gray dots with a white selected dot, placed bottom-centered over the banner.
        IndicatorView indicator = new IndicatorView(this)
                .setIndicatorColor(Color.GRAY)
                .setIndicatorSelectorColor(Color.WHITE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = AppUtil.dp2px(OpenBoxActivity.this, 10);
        indicator.setParams(params);
        // The adapter gets the same beans list the result views refill; auto-play is off, so pages
        // change only by swipe.
        myBannerOpenBoxAdapter = new MyBannerOpenBoxAdapter(OpenBoxActivity.this, beans);
        banner.setIndicator(indicator);
        banner.setAutoPlay(false);
        banner.addPageTransformer(new ScaleInTransformer());
        banner.setAdapter(myBannerOpenBoxAdapter);
        banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Only the common-box result fills commodityList; on the demo and coupon pages the
                // list is empty and the labels those views set stay unchanged. Example: selecting
                // page 2 shows commodityList.get(2) with its price in cents divided by 100f.
                if (commodityList.size() == 0) {
                    return;
                }
                binding.tvBoxName.setText(commodityList.get(position).getCommodityName());
                String price = "价值:" + PriceUtil.getDoublePrice(commodityList.get(position).getPrice() / 100f) + "RMB";
                binding.tvPrice.setText(price);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    private void publishMessageToChangeBlindBox(int msgCode, int boxId) {
        EventBus.getDefault().post(new MessageWrap(msgCode, boxId));
    }


    private void stopTimer() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    /**
     * The loop wakes every 1000 ms and polls the video; it ends only when stopTimer interrupts the
     * sleep, which throws InterruptedException and is logged.
     */
    public void startTimer() {
        thread = new Thread(new Runnable() {
            public void run() {
                try {
                    while (true) {
                        Thread.sleep(1000);
                        getCurrentVideoTime();
                    }
                } catch (InterruptedException e) {
                    Log.w("线程已经停止", e.toString());
                }
            }
        });
        thread.start();
    }

    /**
     * 转换时间
     *
     * @param timeMs
     * @return
     */
    private String stringForTime(int timeMs) {
        // Example: 3725000 ms gives 3725 s, seconds 5, minutes 62 % 60 = 2 and hours 1, so
        // "1:02:05"; 65000 ms has hours 0 and gives "01:05".
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // Clears the shared buffer first, since the Formatter keeps appending to it.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * 获取视频进度
     */
    private void getCurrentVideoTime() {
        // Position and duration are only logged; the position also gates the open step below.
        String currentTime = stringForTime(binding.videoView.getCurrentPosition());
        Log.e("当前播放时间是------", currentTime);
        // This runs on the timer thread once a second. The open step runs once, on the first tick
        // at or past 3000 ms of playback, so it follows the video's third second, not wall time.
        // Pausing the video in onPause also delays this step.
        if (!mBoxOpenRequested && binding.videoView.getCurrentPosition() >= 3000) {
            mBoxOpenRequested = true;
            // Types 1 and 2 call the view model straight from the timer thread and build no view
            // here; their views are built only by the observers registered in initData.
            if (open_type == 1) {
                OpenBoxBody openBoxBody = new OpenBoxBody();
                openBoxBody.setBoxId(boxId);
                openBoxBody.setOrderId(orderId);
                viewModel.openBox(openBoxBody);
            } else if (open_type == 2) {
                viewModel.demoOpenBox(boxId + "");
            }else if (open_type==3) {
                // The coupon result needs no request, but views must be changed on the main
                // thread, hence runOnUiThread.
                runOnUiThread(() -> {
                    // The discount is in cents; for example 500 shows as 500 / 100f = 5.0 through
                    // PriceUtil, followed by the box name.
                    String name = "价值：" + PriceUtil.getDoublePrice(mCouponData.getDiscountsAmount() / 100f) + "RMB" +
                            mCouponData.getBoxName() + "优惠券";
                    binding.tvPrice.setVisibility(View.GONE);
                    binding.llShowResult.setVisibility(View.VISIBLE);
                    binding.btnToWarehouse.setVisibility(View.GONE);
                    binding.tvBoxName.setVisibility(View.GONE);
                    binding.tvAllPrice.setText(name);
                    binding.btnGetItNow.setVisibility(View.VISIBLE);
                    binding.btnGetItNow.setText("去使用");
                    binding.btnGetItNow.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            // Posts code 4000 with the coupon's box name over EventBus before
                            // closing.
                            EventBus.getDefault().post(new MessageWrap(4000,mCouponData.getBoxName()));
                            finish();
                        }
                    });
                    binding.btnNewUser.setVisibility(View.GONE);
                    beans.clear();
                    OpenBoxBannerBean openBoxBannerBean = new OpenBoxBannerBean();
                    // A single fixed-level page showing the coupon cover.
                    openBoxBannerBean.setLevel(1);
                    openBoxBannerBean.setTitle("分享");
                    openBoxBannerBean.setPicUrl(mCouponData.getCoverImg());
                    beans.add(openBoxBannerBean);
                    myBannerOpenBoxAdapter.setBeans(beans);


                });
            }
        }
        String duration = stringForTime(binding.videoView.getDuration());
        Log.e("播放时间总时长是------", duration);
    }

    private void testText() {
        // Sets tvPrice to a fixed 0.99 price formatted through PriceUtil.
        binding.tvPrice.setText("价值:" + PriceUtil.getDoublePrice(0.99f) + "RMB");
    }

}
