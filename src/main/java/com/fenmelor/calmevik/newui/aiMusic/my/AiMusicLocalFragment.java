/*
 * Lists the songs whose downloads are complete, together with a bar that counts unfinished
 * downloads and a bar for playing them all. Playback goes through an AIMusicMainViewModel kept at
 * application scope. Adapter rows are turned into AiMusicInfoBean lists in adapter order, tagged
 * LOCAL_DOWNLOAD_SONG, and then AiMusicFragmentContainerActivity is opened with 1. The more button
 * on a row opens a bottom sheet for sharing or deleting that song. Delete asks for confirmation in
 * a second dialog before DownloadViewModel.delete runs.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.FragmentAiMusicLocalListBinding;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.aiMusic.AiMusicFragmentContainerActivity;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.download.AiMusicDownloadListActivity;
import com.fenmelor.calmevik.newui.aiMusic.download.DownloadViewModel;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.SongRecommendFragment;
import com.fenmelor.calmevik.newui.aiMusic.my.dialog.AiMusicMusicBottomDialog;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.PlayListDataFromWhere;
import com.fenmelor.calmevik.newui.aiMusic.songFind.SongFindDividerItemDecoration;
import com.fenmelor.calmevik.room.aimusic.DownloadTaskEntity;
import com.calmevik.common.appV2.AppAiMusicV2ActionDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.galaxy.base.BaseFragment;

import java.util.List;
import java.util.stream.Collectors;

public class AiMusicLocalFragment extends BaseFragment implements OnItemClickListener, OnItemChildClickListener {

    private FragmentAiMusicLocalListBinding binding;

    private MusicLocalAdapter mAdapter;
    private DownloadViewModel viewModel;
    private View mEmptyView;

    private AIMusicMainViewModel aiMusicMainViewModel;

    public static AiMusicLocalFragment newInstance() {
        return new AiMusicLocalFragment();
    }

    @Override
    protected void initView(View view) {
        binding = FragmentAiMusicLocalListBinding.bind(view);
        // The store owner is the application, so this fragment and other screens share the same
        // player state.
        aiMusicMainViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class);
        mBinding = binding;
        binding.setLifecycleOwner(this);

        mAdapter = new MusicLocalAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addItemDecoration(new SongFindDividerItemDecoration(requireContext(), 0));
        viewModel = new ViewModelProvider(this).get(DownloadViewModel.class);

        mEmptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_ai_music_empty_view, null, false);

        // Set once; the adapter shows this view whenever its data is empty.
        mAdapter.setEmptyView(mEmptyView);

        binding.llDownloading.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Opens the screen that lists unfinished downloads; this bar is only visible when
                // at least one exists.
                startActivity(new Intent(requireContext(), AiMusicDownloadListActivity.class));
            }
        });

        binding.llPlayAll.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Converts every row in adapter order, so playlist indexes match row positions.
                List<AiMusicInfoBean> list = mAdapter.getData().stream().map(AiMusicInfoBean::fromDownloadTask)
                        .collect(Collectors.toList());
                // Passes -1 as the position rather than a row index.
                aiMusicMainViewModel.playFindOrHotSong(list, -1, PlayListDataFromWhere.LOCAL_DOWNLOAD_SONG);
                AiMusicFragmentContainerActivity.startActivity(requireActivity(), 1);
            }
        });
    }

    @Override
    protected void initData(Context context) {
        viewModel.getCompletedList().observe(getViewLifecycleOwner(), list -> {
            LogUtil.d(">>>test 本地下载" + list.size());
            // An empty list goes through setList so the rows clear at once and the empty view
            // shows. A non-empty list uses the diff update, so only changed rows rebind.
            if(list.isEmpty()) {
                mAdapter.setList(list);
                // With no songs, the play-all bar is hidden.
                binding.llPlayAll.setVisibility(View.GONE);
            } else {
                mAdapter.setDiffNewData(list);
                binding.llPlayAll.setVisibility(View.VISIBLE);
            }
        });
        // For example, a count of 3 fills the text with 3 and shows the bar, while 0 hides it.
        viewModel.unCompletedCount().observe(this, integer -> {
            if(integer > 0) {
                binding.tvDownloadCount.setText(getString(R.string.aiMusic_home_115,integer));
                binding.llDownloading.setVisibility(View.VISIBLE);
            }else {
                binding.llDownloading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_ai_music_local_list;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if(!isAdded()) {
            return;
        }
        // Builds the whole list so playback can carry on through the following local songs.
        List<AiMusicInfoBean> list = mAdapter.getData().stream().map(AiMusicInfoBean::fromDownloadTask)
                .collect(Collectors.toList());
        // Replaces the playlist only when the tapped song is not the current one or the current
        // playlist did not come from local downloads. Tapping the song that is already playing
        // just reopens the player, so playback does not restart.
        if(aiMusicMainViewModel.getCurMusicPlayId() != mAdapter.getData().get(position).songId ||
                aiMusicMainViewModel.getDataFromWhereByPlayList() != PlayListDataFromWhere.LOCAL_DOWNLOAD_SONG) {
            aiMusicMainViewModel.playFindOrHotSong(list, position, PlayListDataFromWhere.LOCAL_DOWNLOAD_SONG);
        }
        aiMusicMainViewModel.setNeedHideMenu(true);
        AiMusicFragmentContainerActivity.startActivity(requireActivity(), 1);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Fetched before the id check; only the more button uses it.
        DownloadTaskEntity item = mAdapter.getItem(position);
        if (view.getId() == R.id.iv_more) {
            if(!isAdded()) {
                return;
            }
            // Drops rapid repeat taps so the sheet opens only once.
            if (SongRecommendFragment.isFastClick(view)) {
                return;
            }
            AiMusicMusicBottomDialog dialog = new AiMusicMusicBottomDialog();

            Bundle bundle = new Bundle();
            bundle.putString("name", item.songName);
            bundle.putString("url", item.iconUrl);
            // Tells the bottom sheet that this song is already downloaded.
            bundle.putBoolean("isDownload", true);
            dialog.setArguments(bundle);
            dialog.setOnActionClickListener(new AiMusicMusicBottomDialog.OnActionClickListener() {
                @Override
                public void onDownloadClick() {

                }

                @Override
                public void onShareClick() {
                    // Shares the song's id, its name and the URL it was downloaded from.
                    ShareUtils.shareSong(requireActivity(),item.songId, item.songName, item.downloadUrl);
                }

                @Override
                public void onDeleteClick() {
                    // Closes the sheet first; the isAdded check protects the requireContext call
                    // inside showDeleteDialog.
                    dialog.dismissAllowingStateLoss();
                    if(!isAdded()) {
                        return;
                    }
                    showDeleteDialog(item);
                }
            });
            dialog.show(requireActivity().getSupportFragmentManager(), "AiMusicMusicBottomDialog");
        }
    }

    /**
     * Builds a two-button confirmation that names the song. Cancel runs an empty callback, and
     * confirm deletes the download task.
     */
    private void showDeleteDialog(DownloadTaskEntity item) {
        AppAiMusicV2ActionDialog build = new AppAiMusicV2ActionDialog.Builder(requireContext())
                .setTitle(getString(R.string.aiMusic_home_79))
                .setMessage(getString(R.string.aiMusic_home_80, item.songName))
                .setDoubleActionsLayout(true)
                .setNegativeText(getString(R.string.cancel))
                .setPositiveText(getString(R.string.cd_main_53))
                .setOnNegativeClick(new Runnable() {
                    @Override
                    public void run() {

                    }
                })
                .setOnPositiveClick(new Runnable() {
                    @Override
                    public void run() {
                        // The completed list is observed, so the row disappears once the deletion
                        // changes that list.
                        viewModel.delete(item);
                    }
                })
                .build();
        build.show();
    }
}
