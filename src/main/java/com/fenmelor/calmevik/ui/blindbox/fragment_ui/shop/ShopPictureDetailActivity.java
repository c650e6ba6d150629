/*
 * Full-screen viewer for one image URL. The static launcher puts the URL in the intent, and
 * onCreate loads it with Glide into the photo view on a black background; a tap on the image or on
 * the back icon closes the screen. The status bar is hidden through the immersion bar hook.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.databinding.ItemCalmevikAiChatPictureDetailBinding;

/**
 * 图片详情
 */

public class ShopPictureDetailActivity extends BaseActivity {

    private ItemCalmevikAiChatPictureDetailBinding binding;
    private String mUrl;


    /**
     * The url extra set here is the only input; without it mUrl is null when the image loads.
     */
    public static void intentToShopPictureDetailActivity(Context context,String url) {
        Intent intent = new Intent(context, ShopPictureDetailActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate so that binding and mBinding already exist while the base
        // class's onCreate runs.
        initBinding();
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        initView();

        mBinding = binding;
    }

    private void initView(){
        mUrl = getIntent().getStringExtra("url");
        GlideUtil.loadImg(this, mUrl, binding.photoView);

        binding.clBg.setBackgroundColor(Color.BLACK);


        binding.photoView.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                finish();
            }
        });
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                finish();
            }
        });


    }

    private void initBinding() {
        binding = ItemCalmevikAiChatPictureDetailBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);

        mBinding = binding;
    }

    /**
     * Runs the base setup first, then hides the status bar and sets a transparent status bar color
     * and a black navigation bar on top of what the base applied.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        hideBar();
    }

    private void hideBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.BLACK)
                .init();//隐藏状态栏
    }


    @Override
    protected boolean userTransparentImmersionBar() {
        return false;
    }

}
