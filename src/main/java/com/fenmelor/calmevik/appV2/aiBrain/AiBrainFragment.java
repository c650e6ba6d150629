/*
 * Shows the list of AI tools from AiBrainViewModel in a RecyclerView and turns a tap on a tool
 * into navigation. initView creates the adapter and its click callback, and initData wires the
 * ViewModel's LiveData into that adapter and starts the load. A tap is routed by the tool's
 * numeric id: an analytics event is sent first, then the matching screen opens.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.result.ThinkTankListResult;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.FragmentAiBrainBinding;
import com.fenmelor.calmevik.newui.mine.AITranslateVideoActivity;
import com.fenmelor.calmevik.ui.translate.AudioTranslatingRecordActivity;
import com.calmevik.common.util.Constant;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.galaxy.ui.vincent_diagram.CreativeDrawingActivity;
import com.calmevik.magic_voice.ui.tts.TTSRobotActivityV2;

public class AiBrainFragment extends BaseFragment {

    private FragmentAiBrainBinding binding;
    private AiBrainViewModel viewModel;
    private AiBrainListAdapter adapter;

    @Override
    protected void initView(View view) {
        binding = FragmentAiBrainBinding.bind(view);
        // The same binding is also stored in the base class field mBinding.
        mBinding = binding;

        adapter = new AiBrainListAdapter();
        binding.rvAiBrain.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvAiBrain.setAdapter(adapter);

        // Every tool tap comes back into handleToolClick with the tapped item.
        adapter.setOnToolClickListener(this::handleToolClick);
    }

    @Override
    protected void initData(Context mContext) {
        viewModel = new ViewModelProvider(this).get(AiBrainViewModel.class);

        // The view lifecycle owner stops updates once the view is destroyed, so the adapter is not
        // touched after that; each emission replaces the whole list.
        viewModel.getListItemsLiveData().observe(getViewLifecycleOwner(), listItems -> {
            adapter.setList(listItems);
        });

        // The list stays empty until this load emits through the LiveData observed above.
        viewModel.loadThinkTankList();
    }

    /** 录音纪要。 */
    private void goRecordingSummary() {
        RecordingSummaryActivity.start(getActivity());
    }

    /** 面对面翻译。 */
    private void goFaceTranslate() {
        Intent intent = new Intent(getActivity(), AITranslateVideoActivity.class);
        intent.putExtra(Constant.IS_START_FROM_DEVICE, true);
        intent.putExtra(Constant.IS_START_DEVICE_DETAILS_FACE, 1);
        startActivity(intent);
    }

    /** 同声听译。 */
    private void goRealtimeTranslate() {
        Intent intent = new Intent(getContext(), AudioTranslatingRecordActivity.class);
        startActivity(intent);
    }

    /** 文字转语音。 */
    private void goTts() {
        TTSRobotActivityV2.startTTSRobotActivity(requireActivity());
    }

    /** 创意绘画。 */
    private void goCreativeDrawing(int type) {
        CreativeDrawingActivity.intentToCreativeDrawing(getContext(), type);
    }

    /** 更多功能。 */
    private void goMoreFunction() {
        // Opens FragmentContentActivity with 25 as the "fragment_tag" extra.
        Intent intent = new Intent(context, FragmentContentActivity.class);
        intent.putExtra("fragment_tag", 25);
        startActivity(intent);
    }

    private void handleToolClick(ThinkTankListResult.ToolItem item) {
        // The navigation helpers use getActivity, requireActivity and requireContext, so a tap
        // arriving after the fragment is detached is dropped here.
        if (!isAdded() || getActivity() == null) return;

        // Ids 1 to 8 each map to one tool, and any other id is ignored. Ids 5, 6 and 7 open the
        // same drawing screen with types 0, 1 and 2.
        switch (item.getId()) {
            case 1:
                trackNonHomeAiTagClick("AI录音纪要（非首页）");
                goRecordingSummary();
                break;
            case 2:
                trackNonHomeAiTagClick("面对面翻译（非首页）");
                goFaceTranslate();
                break;
            case 3:
                trackNonHomeAiTagClick("同声听译（非首页）");
                goRealtimeTranslate();
                break;
            case 4:
                trackNonHomeAiTagClick("文字转语音（非首页）");
                goTts();
                break;
            case 5:
                trackNonHomeAiTagClick("AI生图（非首页）");
                goCreativeDrawing(0);
                break;
            case 6:
                trackNonHomeAiTagClick("灵感绘画（非首页）");
                goCreativeDrawing(1);
                break;
            case 7:
                trackNonHomeAiTagClick("图生图（非首页）");
                goCreativeDrawing(2);
                break;
            case 8:
                trackNonHomeAiTagClick("更多功能（非首页）");
                goMoreFunction();
                break;
            default:
                break;
        }
    }

    private void trackNonHomeAiTagClick(String value) {
        // Every tool sends the same event key, and only the value string tells the tools apart.
        UmengManageUtil.sendEvent(requireContext(), "Home_AI_tag_click", value);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_ai_brain;
    }
}
