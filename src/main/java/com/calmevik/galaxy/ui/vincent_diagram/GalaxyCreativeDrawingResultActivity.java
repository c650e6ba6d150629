/*
 * Shows the images generated for a drawing request in a two-column grid, and lets the user
 * regenerate them, copy the prompt, leave the screen, or open one image in a detail screen.
 * onCreate first builds the binding, view model and adapter. It then reads the request parameters
 * from the launching intent and at once starts a text-to-image or image-to-image generation,
 * depending on is_txt2img. Each result list from the view model clears the generating flag in both
 * the view model and the adapter, and replaces the grid contents. The view model's flag enables or
 * disables the two action buttons, and the adapter's flag blocks item taps.
 */
package com.calmevik.galaxy.ui.vincent_diagram;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.base.OnClickCustomEvent;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.DrawResultAdapter;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.databinding.ActivityGalaxyCreativeDrawingResultBinding;
import com.calmevik.galaxy.network.result.GetChatGptUserList;
import com.calmevik.galaxy.ui.chat.CalmevikAiChatPictureDetailActivity;
import com.calmevik.galaxy.ui.vincent_diagram.vm.GalaxyCreativeDrawViewModel;

import java.util.ArrayList;
import java.util.List;

public class GalaxyCreativeDrawingResultActivity extends BaseActivity implements OnItemClickListener {
    private DrawResultAdapter mAdapter;
    private String prompt;
    private String path;
    private int robotId;
    private int[] typeIdArr;
    private int ratioId;
    private boolean isTxt2Img;
    private GalaxyCreativeDrawViewModel viewModel;
    private ActivityGalaxyCreativeDrawingResultBinding binding;
    List<GetChatGptUserList.DataDTO> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, initView and initData, because it creates binding,
        // viewModel and mAdapter, which those steps use.
        initBinding();
        setContentView(binding.getRoot());
        initImmersionBar(0, Color.BLACK, false);
        initView();
        initData();
        initObserver();
    }

    private void initView() {
        // Seeds the grid with the list from createData(4) before any result exists; the result
        // observer later replaces it through setNewInstance.
        mAdapter.setList(BaseDidoQuickAdapter.createData(4));
        mAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        prompt = getIntent().getStringExtra("prompt");
        // Missing extras fall back to ratio 1, robot -1 and text-to-image mode; prompt, path and
        // typeIdArr stay null when absent.
        ratioId = getIntent().getIntExtra("ratio_id", 1);
        robotId = getIntent().getIntExtra("robot_id", -1);
        typeIdArr = getIntent().getIntArrayExtra("type_id_arr");
        path = getIntent().getStringExtra("path");
        isTxt2Img = getIntent().getBooleanExtra("is_txt2img", true);
        binding.setIsText2Img(isTxt2Img);
        // The request starts before initObserver registers observers; LiveData hands its current
        // value to a new observer, so an early result is still delivered.
        generateDrawImage();
        binding.tvKeyword.setText(prompt);
    }

    private void generateDrawImage() {
        // The text route sends robotId but ignores path and typeIdArr; the image route sends path
        // and typeIdArr but ignores robotId.
        if (isTxt2Img) {
            viewModel.txtGenerateDrawImage(prompt, ratioId, robotId);
        } else {
            viewModel.imgGenerateImages(prompt, ratioId, path, typeIdArr);
        }
    }

    private void initObserver() {
        viewModel.getDrawImageListLD().observe(this, list -> {
            // Ending the flag in the view model re-enables the buttons through the observer below,
            // and ending it in the adapter lets item taps through again.
            viewModel.setIsGenerating(false);
            mAdapter.setGenerating(false);
            mAdapter.setNewInstance(list);
        });
        viewModel.getIsGenerating().observe(this, b -> {
            // While b is true, both edit-again and regenerate stay disabled, so no second request
            // can start from them.
            binding.btnEditAgain.setEnabled(!b);
            binding.btnRegenerate.setEnabled(!b);
        });
    }

    private void initBinding() {
        binding = ActivityGalaxyCreativeDrawingResultBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(GalaxyCreativeDrawViewModel.class);
        mAdapter = new DrawResultAdapter();
        binding.setAdapter(mAdapter);
        binding.setLayoutManager(new GridLayoutManager(this, 2));
        binding.setOnClick(new MyOnClickCustomEvent());
        mBinding = binding;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Taps are ignored while the regenerate button's generation is running.
        if (mAdapter.isGenerating()) {
            return;
        }
        Intent intent = new Intent(this, CalmevikAiChatPictureDetailActivity.class);
        List<String> data = mAdapter.getData();
        // mData is reused across taps, so it is cleared first; otherwise each tap would append
        // another copy of every URL.
        mData.clear();
        for (int j = 0; j < data.size(); j++) {
            GetChatGptUserList.DataDTO dataDTO = new GetChatGptUserList.DataDTO();
            // Each wrapper carries only the image URL taken from the adapter's string list.
            dataDTO.setImgUrl(data.get(j));
            mData.add(dataDTO);
        }
        // The cast holds because mData is created as an ArrayList.
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mData);
        // The tapped index lets the detail screen open on the same image within the passed list.
        intent.putExtra("position", position);
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    /**
     * Dispatches taps by view id: back and edit-again both just finish this screen, regenerate
     * reruns the request, and the keyword row copies the prompt.
     */
    public class MyOnClickCustomEvent extends OnClickCustomEvent {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_back) {
                finish();
            } else if (v.getId() == R.id.btn_regenerate) {
                //重新生成
                viewModel.setIsGenerating(true);
                // The adapter is put into generating state and fully refreshed before the request,
                // so every cell rebinds in that state.
                mAdapter.setGenerating(true);
                mAdapter.notifyDataSetChanged();
                // Reuses the parameters read in initData, so a regeneration repeats the same
                // request.
                generateDrawImage();
            } else if (v.getId() == R.id.btn_edit_again) {
                //重新编辑
                finish();
            } else if (v.getId() == R.id.ll_randow) {
                //复制描述
                ClipboardUtils.copyText(prompt);
                // Confirms the copy with a toast.
                ToastUtils.show(getString(R.string.draw_clip_success));
            }
        }
    }
}
