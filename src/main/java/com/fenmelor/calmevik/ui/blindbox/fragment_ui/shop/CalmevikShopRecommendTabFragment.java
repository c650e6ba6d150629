/*
 * Shows the shop's recommend tab: a horizontal category list, a vertical list of popular
 * commodities, and a muted, looping promo video from the system config, drawn on a rounded
 * TextureView above a cover image. initBinding must run before initRoundedTextureView, since the
 * latter reads the binding and commonViewModel. Video setup runs only once a non-null video URL is
 * known, either from config already held in the application-scoped CommonViewModel or later from
 * the config observer. When the texture's surface exists, a Surface is wrapped around it and an
 * ExoPlayer is built over a caching data source. The first rendered frame starts playback and
 * hides the cover. The player and surface are shared fields freed either when the texture is
 * destroyed or in onDestroy; each path nulls them so the other skips them.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentShopRecommendTabBinding;
import com.fenmelor.calmevik.network.result.Category;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.fenmelor.calmevik.newui.sanagdevice.DeviceFragmentContentActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter.ShopClassifyAdapter;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.RecommendTabViewModel;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.CacheManager;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.magic_voice.widget.RoundedTextureView;

public class CalmevikShopRecommendTabFragment extends BaseFragment {

    private RoundedTextureView roundedTextureView;
    private RecommendShopAdapter recommendShopAdapter;
    private RecommendTabViewModel viewModel;
    private CommonViewModel commonViewModel;
    private FragmentShopRecommendTabBinding binding;

    private SimpleExoPlayer player; // 播放器实例
    private Surface videoSurface;
    private ShopClassifyAdapter shopClassifyAdapter;

    /**
     * -1 means the config gave no commodity to open, so clicks on the video do nothing.
     */
    private int videoCommodityId = -1;
    /**
     * Stays null until video setup runs; the config observer checks for null or empty here to
     * decide whether to retry setup.
     */
    private String videoUrl;

    /**
     * @return the layout resource id
     */
    @Override
    protected int layoutId() {
        return R.layout.fragment_shop_recommend_tab;
    }


    @Override
    protected void initView(@NonNull View view) {
        initBinding(view);
        initRoundedTextureView(); // 初始化圆角TextureView
        binding.roundedTextureView.setOnClickListener(onClickEvent); // 给TextureView设置点击事件

    }

    /**
     * 初始化圆角TextureView
     */
    private void initRoundedTextureView() {
        // Null if the config has not loaded yet; in that case only a log line is written and the
        // observer retries later.
        SystemConfigResult value = commonViewModel.getSystemConfigResultData().getValue();
        if (value != null && value.getData() != null && value.getData().getMallPromotionVideo() != null) {
            videoCommodityId = value.getData().getMallPromotionVideoCommodityId(); // 需要跳转到商品详情页面的id
            videoUrl = value.getData().getMallPromotionVideo();
            roundedTextureView = binding.roundedTextureView; // 从binding获取TextureView实例

            roundedTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    // Kept in a field so it can be released together with the player.
                    videoSurface = new Surface(surface);
                    initExoPlayer(videoSurface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Releasing the player and nulling it means onDestroy will skip it, and
                    // playVideo becomes a no-op.
                    if (player != null) {
                        player.release();
                        player = null;
                    }
                    if (videoSurface != null) {
                        videoSurface.release();
                        videoSurface = null;
                    }
                    // Returning true lets the TextureView release the SurfaceTexture itself after
                    // this call.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {}
            });
            // A listener added after the texture is already available gets no
            // onSurfaceTextureAvailable call, so start here directly; the player == null check
            // stops a second player being built on a retry.
            if (roundedTextureView.isAvailable() && player == null) {
                videoSurface = new Surface(roundedTextureView.getSurfaceTexture());
                initExoPlayer(videoSurface);
            }

        } else LogUtil.e("test==>videoUrl 为空");

    }

    @Override
    protected void initData(@NonNull Context context) {
        // Requests are fired before the observer is attached; LiveData still hands the latest
        // config to the new observer once it is active.
        viewModel.getMallProductCategoryList();
        viewModel.getPopularRecommendedCommodityList();
        commonViewModel.getSystemConfig();
        initObserver();
    }

    private void initBinding(View view) {
        binding = FragmentShopRecommendTabBinding.bind(view);
        viewModel = new ViewModelProvider(this).get(RecommendTabViewModel.class);
        // Scoped to the MyApplication instance rather than this fragment, so config loaded
        // elsewhere can already be here when initView runs.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);

        binding.setVm(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        shopClassifyAdapter = new ShopClassifyAdapter();
        // Tapping a category passes its id, name and promotion/new-arrival image data as extras,
        // with fragment_tag 0, to ShopFragmentContentActivity.
        shopClassifyAdapter.setOnItemClickListener((adapter, view_, position) -> {
            Category item = shopClassifyAdapter.getItem(position);
            // 传递数据
            Bundle bundle = new Bundle();
            bundle.putInt("id", item.getId());
            bundle.putString("name", item.getName());
            bundle.putInt("promotionImgCommodityId", item.getPromotionImgCommodityId());
            bundle.putString("promotionImgUrl", item.getPromotionImgUrl());
            bundle.putInt("newArrivalImgCommodityId", item.getNewArrivalImgCommodityId());
            bundle.putString("newArrivalImgUrl", item.getNewArrivalImgUrl());

            Intent intent = new Intent(getActivity(), ShopFragmentContentActivity.class);
            intent.putExtra("fragment_tag", 0);
            intent.putExtras(bundle);
            DeviceFragmentContentActivity.staDeviceFragmentContentActivity(getActivity(), intent);
        });

        recommendShopAdapter = new RecommendShopAdapter();
        // Only btn_buy is registered, so the child-click listener below fires for that button
        // alone.
        recommendShopAdapter.addChildClickViewIds(R.id.btn_buy);
        recommendShopAdapter.setOnItemChildClickListener((adapter, view_, position) -> {
            int id = view_.getId();
            if (id == R.id.btn_buy) {
                ShopCommodityActivity.intentToCommodityActivity(getContext(),
                        recommendShopAdapter.getItem(position).getCommodityId());
            }
        });

        binding.setAdapter(recommendShopAdapter);
        binding.setAdapterClassify(shopClassifyAdapter);
        binding.setLayoutManagerClassify(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false));
        binding.setLayoutManager(new LinearLayoutManager(getContext()));

        mBinding = binding;
    }

    private void initObserver() {
        commonViewModel.getSystemConfigResultData().observe(getViewLifecycleOwner(), systemConfigResult -> {
            // A missing config or missing data is ignored; no cover or video is set up.
            if (systemConfigResult == null || systemConfigResult.getData() == null) return;
            GlideUtil.loadImg(binding.getRoot(), systemConfigResult.getData().getMallPromotionVideoCoverImg(), binding.ivPic);
            // After one successful setup videoUrl is non-empty, so later config updates only
            // reload the cover image.
            if (videoUrl == null || videoUrl.isEmpty()) {
                initRoundedTextureView(); //先显示了图片,再加载视频
            }
        });

    }

    /**
     * 初始化ExoPlayer并设置视频为背景
     */
    private void initExoPlayer(Surface surface) {
        // 创建ExoPlayer实例
        player = new SimpleExoPlayer.Builder(getActivity()).build();

        // 设置视频播放到Surface上
        player.setVideoSurface(surface);

        // 设置音量为0（静音）
        player.setVolume(0f);

        // Cache comes from CacheManager; CacheDataSource reads cached video bytes first and
        // fetches the rest through DefaultDataSource.
        Cache cache = CacheManager.getInstance(getActivity()).getCache();

        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(new DefaultDataSource.Factory(getActivity()));
        // videoUrl is set in initRoundedTextureView before the surface listener can call this
        // method, so it is non-null here.
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));


        MediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem);
        player.setMediaSource(mediaSource); // 设置媒体源
        player.setRepeatMode(Player.REPEAT_MODE_ONE); // 开启循环播放
        // playWhenReady is never set, so the player prepares paused; playback is started from
        // onRenderedFirstFrame.
        player.prepare(); // 准备播放器
        player.setPlaybackParameters(player.getPlaybackParameters().withSpeed(1f));//倍速播放

        // 添加监听器以检测何时视频准备好可以播放
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {

            }

            @Override
            public void onRenderedFirstFrame() {
                //判断Surface是否可用
                if (roundedTextureView.isAvailable()) {
                    playVideo();
                    binding.ivPic.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // 处理播放错误
                System.err.println("播放错误: " + error.getMessage());
            }

        });


    }

    /**
     * 播放视频
     */
    private void playVideo() {
        if (player != null) {
            player.play();
        }
    }

    /**
     * 暂停视频播放
     */
    private void pauseVideo() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same cleanup as onSurfaceTextureDestroyed; whichever runs first frees and nulls the
        // fields.
        if (player != null) {
            player.release();
            player = null;
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        // Detaching the listener stops surface callbacks from reaching this fragment after it is
        // destroyed.
        if (roundedTextureView != null && roundedTextureView.getSurfaceTextureListener() != null)
            roundedTextureView.setSurfaceTextureListener(null);

        if (roundedTextureView != null) roundedTextureView.destroyDrawingCache();
    }

    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    getActivity().finish();
                    break;
                case R.id.rounded_texture_view:
                    // Opens the commodity detail page only when the config supplied an id.
                    if (videoCommodityId != -1) {
                        ShopCommodityActivity.intentToCommodityActivity(getContext(), videoCommodityId);
                    }
                    break;
            }
        }
    };


}
