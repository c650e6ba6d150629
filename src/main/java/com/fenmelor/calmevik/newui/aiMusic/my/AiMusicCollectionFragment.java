/*
 * Shows the user's AI music collections in a refreshable, pageable list, with a footer that opens
 * a dialog for creating a new collection. initView must run before initData, because it builds the
 * adapter and the fragment-scoped view model that initData observes. A successful create shows a
 * toast, closes the dialog and posts EventBus code 196; this fragment's own subscriber answers 196
 * by reloading, so the new collection appears. Tapping a row opens AiMusicMusicListActivity with
 * that collection's details plus the user's avatar and name, taken from the activity-scoped
 * SettingViewModel.
 */
package com.fenmelor.calmevik.newui.aiMusic.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.FragmentCommonListBinding;
import com.fenmelor.calmevik.network.result.AiMusicCollectionsResult;
import com.fenmelor.calmevik.network.result.GetUserInfoResult;
import com.fenmelor.calmevik.newui.aiMusic.my.dialog.AiMusicNewCollectionDialog;
import com.fenmelor.calmevik.newui.aiMusic.my.vm.MusicCollectionsViewModel;
import com.fenmelor.calmevik.ui.setting.SettingViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AiMusicCollectionFragment extends BaseFragment implements OnItemClickListener {

    private FragmentCommonListBinding binding;

    private MusicCollectionsViewModel viewModel;
    private CollectionsAdapter mAdapter;
    private View mEmptyView;

    /**
     * Holds the most recent create dialog so the addResult observer can dismiss it; while it is
     * still null, results show no toast.
     */
    private AiMusicNewCollectionDialog dialog;

    private SettingViewModel settingViewModel;

    public static AiMusicCollectionFragment newInstance() {
        return new AiMusicCollectionFragment();
    }

    @Override
    protected void initView(View view) {
        binding = FragmentCommonListBinding.bind(view);
        // Also hands the binding to the BaseFragment field.
        mBinding = binding;
        binding.setLifecycleOwner(this);

        //设置列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.setLayoutManager(layoutManager);
        // Turns off item animations, so reloads redraw rows without change animations.
        binding.recyclerView.setItemAnimator(null);
        mAdapter = new CollectionsAdapter();
        mAdapter.setOnItemClickListener(this);
        binding.setAdapter(mAdapter);

        viewModel = new ViewModelProvider(this).get(MusicCollectionsViewModel.class);
        // Scoped to the activity rather than this fragment, so it reads user info that other
        // fragments of the activity share.
        settingViewModel = new ViewModelProvider(requireActivity()).get(SettingViewModel.class);

        binding.setVm(viewModel);

        // The view model serves as the refresh and load-more listener, so it drives paging itself.
        binding.setOnRefreshLoadMoreListener(viewModel);

        mEmptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_ai_music_empty_view, null, false);

        View footerView = LayoutInflater.from(getContext())
                .inflate(R.layout.footer_ai_music_collect, null, false);
        mAdapter.addFooterView(footerView);
        footerView.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // requireActivity below would throw if the fragment were detached.
                if(!isAdded()) {
                    return;
                }
                dialog = new AiMusicNewCollectionDialog();

                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                dialog.setArguments(bundle);
                // The dialog's action callback passes its entered text straight to createPlayList.
                dialog.setOnActionClickListener(s -> viewModel.createPlayList(s));
                dialog.show(requireActivity().getSupportFragmentManager(), "AiMusicNewCollectionDialog");
            }
        });
        EventBusUtil.register(this);
    }

    @Override
    protected void initData(Context context) {
        viewModel.loadData(false);
        // A null or empty list sets the empty view; a non-empty list leaves the adapter as it is.
        viewModel.contentList.observe(this,list->{
            if(list == null || list.isEmpty()) {
                mAdapter.setEmptyView(mEmptyView);
            }
        });

        // Observed with the view lifecycle, unlike contentList, which uses the fragment lifecycle.
        viewModel.addResult.observe(getViewLifecycleOwner(),
                pair -> {
                    //创建播放列表
                    if(dialog != null) {
                        ToastUtils.show(getString(R.string.aiMusic_home_114));
                        dialog.dismissAllowingStateLoss();
                        EventBusUtil.postMessage(new CommonMessageWrap(196, ""));
                    }
                });
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if(!isAdded()) {
            return;
        }
        // Gives null for a position outside the data, so a stale click is ignored.
        AiMusicCollectionsResult.DataBean item = mAdapter.getItemOrNull(position);
        if (item == null) {
            return;
        }
        // Records the chosen collection's id in the view model before the list screen opens.
        viewModel.setItemId(item.getId());
        Intent intent = new Intent(requireContext(), AiMusicMusicListActivity.class);
        intent.putExtra("playId", item.getId());
        intent.putExtra("name", item.getName());
        intent.putExtra("url", item.getIconUrl());
        intent.putExtra("type", item.getType());
        GetUserInfoResult.DataDTO value = settingViewModel.userInfoData.getValue();
        if (value != null) {
            intent.putExtra("avatar", value.getAvatarUrl());
            // With no pet name, the uid is sent as text instead, for example uid 42 becomes "42".
            intent.putExtra("username", value.getPetName() == null ? value.getUid() + "" : value.getPetName());
        }
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        // Only code 196 reloads; the fragment posts this same code after creating a collection.
        if(mEvent.getEventCode() == 196) {
            viewModel.loadData(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in initView, so events reach this fragment only while its
        // view exists.
        EventBusUtil.unRegister(this);
    }
}
