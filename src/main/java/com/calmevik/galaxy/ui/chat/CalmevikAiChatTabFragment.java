/*
 * Shows a two-column grid of chat instruction items held by AiChatTabViewModel and opens an
 * introduction dialog when one is tapped. Fragment arguments decide whether the top and bottom
 * spacers stay visible, whether the scroll listener is attached and whether a first query runs.
 * startSearch and clearSearch let the host rerun or empty the list later. When the fragment runs
 * in dialog mode ("isDialog"), confirming the introduction hands the item to
 * onStartAiChatListener; otherwise it opens AiChatGptXinActivity with the item under the "data"
 * extra. Outside dialog mode, scrolling past a 10 dp threshold shows the blur view and scrolling
 * back hides it.
 */
package com.calmevik.galaxy.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.common.base.OnStartActivityListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.CalmevikAiChatTabAdapter;
import com.calmevik.galaxy.base.BaseFragment;
import com.calmevik.galaxy.databinding.FragmentCalmevikAiChatTabBinding;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;
import com.calmevik.galaxy.ui.chat.dialog.BottomSheetDialogCalmevikAiChatSearch;
import com.calmevik.galaxy.ui.chat.dialog.DialogAiIntroduce;
import com.calmevik.galaxy.ui.chat.view_model.AiChatTabViewModel;

import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.List;

public class CalmevikAiChatTabFragment
        extends BaseFragment implements OnItemClickListener, OnStartActivityListener, ConsecutiveScrollerLayout.OnScrollChangeListener {

    private FragmentCalmevikAiChatTabBinding binding;
    private CalmevikAiChatTabAdapter mAdapter;
    private AiChatTabViewModel viewModel;
    private DialogAiIntroduce dialogAiIntroduce;
    /**
     * Used only to post the delayed dialog after the keyboard is hidden; its pending callbacks are
     * dropped in onDestroy.
     */
    private MyHandler myHandler;
    /**
     * Read from the "isDialog" argument; it picks both the click path and whether scroll changes
     * are observed at all.
     */
    private boolean isDialog;
    /**
     * Receives the tapped item in dialog mode; it may stay null, and then confirming the dialog
     * does nothing.
     */
    private BottomSheetDialogCalmevikAiChatSearch.OnStartAiChatListener onStartAiChatListener;

    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_ai_chat_tab;
    }

    @Override
    protected void initView(View view) {
        initBinding(view);

        FrameLayout frameEmpty = view.findViewById(R.id.frame_empty);
        ViewGroup.LayoutParams layoutParams = frameEmpty.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        frameEmpty.setLayoutParams(layoutParams);
        // Threshold in pixels for onScrollChange, converted from 10 dp for the current screen.
        height = AppUtil.dp2px(getActivity(), 10.0F);
    }

    private void initBinding(View view) {
        binding = FragmentCalmevikAiChatTabBinding.bind(view);
        // Scoped to this fragment, so each tab instance keeps its own list.
        viewModel = new ViewModelProvider(this).get(AiChatTabViewModel.class);
        mAdapter = new CalmevikAiChatTabAdapter();

        binding.setLifecycleOwner(this);
        // The layout binds this two-column manager, the view model and the adapter through the BR
        // variables.
        binding.setVariable(BR.layoutManager, new GridLayoutManager(getContext(), 2));
        binding.setVariable(BR.vm, viewModel);
        binding.setVariable(BR.adapter, mAdapter);
        mBinding = binding;
        myHandler = new MyHandler();
    }

    @Override
    protected void initData(Context context) {
        // getIntent reads binding and viewModel, which initBinding sets up.
        getIntent();
        mAdapter.setOnItemClickListener((OnItemClickListener) this);
    }

    private void getIntent() {
        Bundle bundle = getArguments();
        // Any type other than "type_ai_chat", including a missing one (it defaults to an empty
        // string), hides both spacers.
        if (!bundle.getString("type", "").equals("type_ai_chat")) {
            binding.vTopMargin.setVisibility(View.GONE);
            binding.vBottom.setVisibility(View.GONE);
        }
        boolean search = bundle.getBoolean("search");
        isDialog = bundle.getBoolean("isDialog");
        // In dialog mode no scroll listener is set, so scrolling never changes the blur view's
        // visibility.
        if (!isDialog) {
            binding.scrollerLayout.setOnVerticalScrollChangeListener(this);
        }
        // A query is sent at start only when "search" is true; otherwise the list waits for
        // startSearch.
        if (search) {
            int classifyId = bundle.getInt("classifyId");
            String queryName = bundle.getString("queryName");
            viewModel.getChatgptInstructionClassifyList(classifyId, queryName);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated and uses binding, so binding has to exist by this point.
        initBlurView();
    }

    private void initBlurView() {
        // Blurs what the activity's content view draws behind blurView, clearing each frame with
        // the window background, at radius 20.
        View decorView = getActivity().getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        binding.blurView.setupWith(rootView, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);
    }

    public void startSearch(int classifyId, String searchContent) {
        viewModel.getChatgptInstructionClassifyList(classifyId, searchContent);
    }

    /**
     * Replaces the results with a new empty list instead of querying, then asks the view model to
     * show its content state.
     */
    public void clearSearch() {
        List<GetChatGptClassifyIdListResult.DataDTO> dataDTOS = new ArrayList<>();
        viewModel.setCommonList(dataDTOS);
        viewModel.showContentUi();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
        if (isDialog) {
            // No keyboard handling in dialog mode: the dialog opens at once with the description
            // of the item at this position.
            showDialogAiIntroduceWithOnStart(position, mAdapter.getData().get(position).getDescription());
        } else {
            AppUtil.hideKeyboard(binding.getRoot());
            // Wait for the keyboard to hide before showing the dialog
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The item is looked up when the runnable runs, 250 ms after the tap, not when
                    // it was posted.
                    showDialogAiIntroduce(position, mAdapter.getData().get(position).getDescription());
                }
            }, 250L);
        }
    }

    private void showDialogAiIntroduceWithOnStart(int position, String description) {
        // The dialog is created once and reused; each call replaces its confirm listener, so
        // confirming acts on the most recently tapped position.
        if (dialogAiIntroduce == null) dialogAiIntroduce = new DialogAiIntroduce(getActivity());
        dialogAiIntroduce.setOnConfirmListener(() -> {
            if (onStartAiChatListener != null) {
                onStartAiChatListener.onStart(mAdapter.getData().get(position));
            }
        });
        dialogAiIntroduce.showDialog();
        dialogAiIntroduce.setDescription(description);
    }

    private void showDialogAiIntroduce(int position, String description) {
        if (dialogAiIntroduce == null) dialogAiIntroduce = new DialogAiIntroduce(getActivity());
        dialogAiIntroduce.setOnConfirmListener(() -> {
            GetChatGptClassifyIdListResult.DataDTO dataDTO =
                    mAdapter.getData().get(position);
            Intent intent = new Intent(getContext(), AiChatGptXinActivity.class);
            // The DataDTO is put directly as an extra, so it has to match one of the Intent's
            // Serializable or Parcelable overloads.
            intent.putExtra("data", dataDTO);
            startActivity(intent);
        });
        dialogAiIntroduce.showDialog();
        dialogAiIntroduce.setDescription(description);
    }


    /**
     * Empty subclass; the no-argument Handler constructor ties it to the looper of the thread that
     * creates it, here the one running initBinding.
     */
    public class MyHandler extends Handler {
    }

    @Override
    public void onDestroy() {
        if (myHandler != null) {
            // Dropping all pending callbacks keeps the 250 ms dialog runnable from firing after
            // the fragment is destroyed.
            myHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public void setOnStartAiChatListener(BottomSheetDialogCalmevikAiChatSearch.OnStartAiChatListener onStartAiChatListener) {
        this.onStartAiChatListener = onStartAiChatListener;
    }

    private float height;
    /**
     * Last visibility applied to blurView; it starts at GONE, so the first scroll past the
     * threshold shows the view, and setVisibility is called only when the state flips.
     */
    public int blurVisibility = View.GONE;

    @Override
    public void onScrollChange(View view, int scrollY, int oldScrollY, int scrollState) {
        // Example: if height is 30 px, scrollY 29 hides the blur view and scrollY 30 shows it;
        // repeated events in the same range change nothing.
        if (scrollY < height) {
            if (blurVisibility == View.VISIBLE) {
                blurVisibility = View.GONE;
                binding.blurView.setVisibility(blurVisibility);
            }
        } else {
            if (blurVisibility == View.GONE) {
                blurVisibility = View.VISIBLE;
                binding.blurView.setVisibility(blurVisibility);
            }
        }
    }
}
