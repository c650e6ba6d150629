/*
 * Lists the user's drawing records in a two-column grid and opens the result screen for a finished
 * or failed one. DrawingRecordViewModel owns the data and also serves as the refresh and load-more
 * listener bound through the layout. The activity calls loadData(false) on every onStart and on
 * each new intent, so returning to the screen reloads the list. initBinding creates the binding,
 * view model and adapter, and initView then attaches the item click handler. The activity stays
 * registered on EventBus from initView until onDestroy.
 */
package com.calmevik.galaxy.ui.vincent_diagram;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.databinding.ActivityDrawingRecordBinding;
import com.calmevik.galaxy.network.result.GetPicRecordDataResult;
import com.calmevik.galaxy.ui.vincent_diagram.vm.DrawingRecordViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawingRecordActivity extends BaseActivity {

    private ActivityDrawingRecordBinding binding;

    int offHeight;

    DrawingRecordAdapter mAdapter;

    private DrawingRecordViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before initView, because mAdapter is created here and initView attaches its
        // click listener.
        initBinding();
        setContentView(binding.getRoot());
        initImmersionBar(0, ContextCompat.getColor(this, com.calmevik.common.R.color.page_bg));
        initView();
        observe();

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        viewModel.loadData(false);
    }


    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }


    private void initView() {
        // Converts 86dp to pixels for this device's density.
        offHeight = AppUtil.dp2px(this, 86f);
        EventBusUtil.register(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                GetPicRecordDataResult.DataBean.RecordsBean imgInfo = mAdapter.getItem(i);
                // Only records with frontState 1 or 2 open the result screen; the adapter shows
                // state 0 as still in progress, so taps on those cells do nothing.
                if (imgInfo.getFrontState() == 1 || imgInfo.getFrontState() == 2) {
                    goImgResult(imgInfo);
                }
            }
        });
    }

    private void goImgResult(GetPicRecordDataResult.DataBean.RecordsBean imgInfo) {
        Intent intent = new Intent(this, CreativeDrawingResultActivity.class);
        // drawType 1 marks a text-to-image record, and the result screen receives this as
        // is_txt2img.
        boolean is_txt2img = imgInfo.getDrawType() == 1;
        if (is_txt2img) {
            intent.putExtra("prompt", imgInfo.getPrompt());
        }
        Integer ratioId = imgInfo.getRatioId();
        // ratioId is boxed and may be null; in that case the extra is left out rather than
        // unboxed, which would throw.
        if (ratioId != null) {
            intent.putExtra("ratio_id", ratioId);
        }
        // The robot id is passed twice, as a plain int under robot_id and as a one-element array
        // under type_id_arr.
        int[] TypeID_list = new int[1];
        TypeID_list[0] = imgInfo.getDrawRobotId();
        intent.putExtra("robot_id", imgInfo.getDrawRobotId());
        intent.putExtra("type_id_arr", TypeID_list);

        intent.putExtra("GeneratePath", imgInfo.getImgUrl());
        intent.putExtra("path", imgInfo.getOriginalUrl());
        intent.putExtra("is_txt2img", is_txt2img);
        intent.putExtra("key_width", imgInfo.getWidth());
        intent.putExtra("key_height", imgInfo.getHeight());
        intent.putExtra("item_id", imgInfo.getId());
        intent.putExtra("current_ui_type", imgInfo.getDrawSubtype());
        intent.putExtra("styleId", imgInfo.getStyleId());
        intent.putExtra("croppedUrl", imgInfo.getCroppedUrl());
        // An imageFidelity of 0 is sent as 50, so a stored 0 arrives as 50 while a stored 30
        // arrives as 30.
        intent.putExtra("imageFidelity", imgInfo.getImageFidelity() == 0 ? 50 : imgInfo.getImageFidelity());
        intent.putExtra("prompt", imgInfo.getPrompt());
        startActivity(intent);
    }

    private void initData() {
        viewModel.loadData(false);
    }


    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {

            if (v.getId() == com.calmevik.galaxy.R.id.iv_back) {
                finish();
            }

        }
    };


    private void initBinding() {
        binding = ActivityDrawingRecordBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(DrawingRecordViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setVm(viewModel);

        // Turns on pull-to-refresh through the view model's observable flag before the layout is
        // shown.
        viewModel.enableRefresh.set(true);

        binding.setOnClick(onClickEvent);

        binding.setOnRefreshLoadMoreListener(viewModel);

        mAdapter = new DrawingRecordAdapter();
        binding.setLayoutManager(new GridLayoutManager(this, 2));
        binding.setAdapter(mAdapter);


        // Also stores this binding in the inherited mBinding field.
        mBinding = binding;
    }


    private void observe() {
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the register call in initView.
        EventBusUtil.unRegister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap msg) {
        msg.getEventCode();
    }
}
