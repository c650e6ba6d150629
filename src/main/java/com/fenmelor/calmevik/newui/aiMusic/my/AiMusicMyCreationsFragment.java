/*
 * Shows the user's AI music creations in a refreshable list backed by MusicCreateViewModel. Row
 * taps start playback of finished songs, and child taps open either a points-checked regenerate
 * flow or a bottom sheet with edit, expand, reuse, share, report, download and delete actions.
 * State is shared through ViewModels at three scopes: the fragment (list and download), the
 * activity (AiMusicMyViewModel, which receives the creation count), and
 * MyApplication.getInstance() (player and song-task ViewModels), so the last two outlive this
 * page. The list is reloaded after deletes, after task creation, on EventBus pushes and on
 * refresh; pushed updates that match existing rows are patched in place instead. EventBus is
 * registered in initView and unregistered in onDestroyView.
 */
package com.fenmelor.calmevik.newui.aiMusic.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.FragmentCommonListBinding;
import com.fenmelor.calmevik.network.result.AiMusicCreationsResult;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.aiMusic.AiMusicFragmentContainerActivity;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.AiSongViewModel;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.ExpansionActivity;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.GenerateSongsActivity;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.LrcParser;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.LyricItem;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.PicCropActivity;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.TaskCreationSongRequest;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.UsePointsDialog;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.download.DownloadListener;
import com.fenmelor.calmevik.newui.aiMusic.download.DownloadViewModel;
import com.fenmelor.calmevik.newui.aiMusic.download.MusicFileUtils;
import com.fenmelor.calmevik.newui.aiMusic.my.dialog.AiMusicCreationsBottomDialog;
import com.fenmelor.calmevik.newui.aiMusic.my.dialog.AiMusicEditInfoDialog;
import com.fenmelor.calmevik.newui.aiMusic.my.vm.AiMusicMyViewModel;
import com.fenmelor.calmevik.newui.aiMusic.my.vm.MusicCreateViewModel;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.PlayListDataFromWhere;
import com.fenmelor.calmevik.newui.aiMusic.songFind.SongFindDividerItemDecoration;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.FeedbackActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calmevik.common.appV2.AppAiMusicV2ActionDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.mySocket.NoticeBean;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.base.BaseFragment;
import com.calmevik.galaxy.network.result.PointsHomeResult;
import com.calmevik.galaxy.ui.vincent_diagram.CoinPayDialog;

import java.lang.reflect.Type;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives row taps directly and child taps through mOnItemChildClickListener.
 */
public class AiMusicMyCreationsFragment extends BaseFragment implements OnItemClickListener {
    private FragmentCommonListBinding binding;
    private MusicCreateViewModel viewModel;
    private CreationAdapter mAdapter;
    private View mEmptyView;
    /**
     * Holds the most recently opened more-actions sheet, so that the updateResult observer can
     * close it after an edit is saved.
     */
    private AiMusicCreationsBottomDialog bottomDialog;

    private DownloadViewModel downloadViewModel;

    private AiMusicMyViewModel aiMusicMyViewModel;
    private AIMusicMainViewModel musicMainViewModel;
    private AiSongViewModel aiSongViewModel;
    /**
     * Rights amount for the retry flow, or -1 when the points data has no rights entry with id 1;
     * with -1 the balance check is skipped.
     */
    private int mRightsAmount = -1;

    public static AiMusicMyCreationsFragment newInstance() {
        return new AiMusicMyCreationsFragment();
    }

    @Override
    protected void initData(Context context) {
        // initData reads aiSongViewModel, which is assigned in initView. The observer ignores the
        // Boolean value and reloads the list on every change.
        aiSongViewModel.mTaskCreationLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.loadData(false);
            }
        });
    }

    @Override
    protected void initView(View view) {
        // The download and list ViewModels are owned by this fragment, while the next three are
        // shared with the activity or with the whole application.
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        viewModel = new ViewModelProvider(this).get(MusicCreateViewModel.class);
        aiMusicMyViewModel = new ViewModelProvider(requireActivity()).get(AiMusicMyViewModel.class);
        musicMainViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class);
        aiSongViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiSongViewModel.class);

        // The observers registered here read mAdapter, which is created a few lines below.
        // LiveData delivers values only once this fragment is started, so mAdapter is already set
        // when they first run.
        initObserve();
        binding = FragmentCommonListBinding.bind(view);
        mBinding = binding;
        binding.setLifecycleOwner(this);
        binding.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CreationAdapter();
        mAdapter.setOnItemClickListener(this);
        binding.setAdapter(mAdapter);
        // With no item animator, the notifyItemChanged calls in refreshList redraw rows without a
        // change animation.
        binding.recyclerView.setItemAnimator(null);
        SongFindDividerItemDecoration songFindDividerItemDecoration = new SongFindDividerItemDecoration(requireContext(), 0);
        binding.recyclerView.addItemDecoration(songFindDividerItemDecoration);
        binding.setVm(viewModel);
        binding.setOnRefreshLoadMoreListener(viewModel);
        mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        // The empty view is inflated once and reused whenever contentList comes back empty.
        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ai_music_empty_view, null, false);
        viewModel.loadData(false);
        EventBusUtil.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, so adapter and ViewModel calls here
        // need no thread switch.
        switch (mEvent.getEventCode()) {
            case 197://更新我的创作
                String jsonValue = mEvent.getMessage();
                if (TextUtils.isEmpty(jsonValue)) {
                    viewModel.loadData(false);
                    return;
                }

                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                // NoticeBean<CreationListExtra> and not a raw NoticeBean.
                Type type = new TypeToken<NoticeBean<CreationListExtra>>() {
                }.getType();
                NoticeBean<CreationListExtra> noticeBean = new Gson().fromJson(jsonValue, type);
                CreationListExtra extra = null;
                if (noticeBean.getPayloadBean() != null) {
                    extra = noticeBean.getPayloadBean().getExtra();
                }
                List<AiMusicCreationsResult.DataBean.ListBean> list = null;
                if (extra != null) {
                    list = extra.getList();
                }
                // A missing payload, extra or list, or an empty list, all fall back to a full
                // reload.
                if (list == null || list.isEmpty()) {
                    viewModel.loadData(false);
                    return;
                }
                refreshList(list);
                break;
            case 213:
                PlayListDataFromWhere where = (PlayListDataFromWhere) mEvent.getObject();
                // Reloads with loadData(true) only when the event names MY_CREATIONS as its
                // playlist source; events for other sources are ignored.
                if (where == PlayListDataFromWhere.MY_CREATIONS) {
                    viewModel.loadData(true);
                }
                break;
        }
    }

    /**
     * 用推送的数据替换列表中已有的条目，无法匹配时重新加载
     *
     * @param list
     */
    private void refreshList(List<AiMusicCreationsResult.DataBean.ListBean> list) {
        if (list == null || list.isEmpty()) return;

        List<AiMusicCreationsResult.DataBean.ListBean> curDatas = mAdapter.getData();
        // With nothing loaded yet, there is no row to patch and no reload is started either.
        if (curDatas == null || curDatas.isEmpty()) return;

        // If the pushed list contains the current first row, the whole list is reloaded. Example:
        // rows [5,4,3] with push [5] reloads; push [4] replaces row 1 in place; push [9] matches
        // nothing and reloads at the end.
        long firstMusicId = curDatas.get(0).getMusicId();
        LogUtil.d("firstMusicId=" + firstMusicId);
        boolean exists = list.stream()
                .anyMatch(listBean -> listBean.getMusicId() == firstMusicId);

        if (exists) {
            viewModel.loadData(false);
            return;
        }

        boolean preItemUpdateSuccess = false;
        for (AiMusicCreationsResult.DataBean.ListBean listBean : list) {
            long musicId = listBean.getMusicId();
            // The inner loop does not stop at the first match, so every row with that musicId is
            // replaced.
            for (int i = 0; i < curDatas.size(); i++) {
                if (curDatas.get(i).getMusicId() == musicId) {
                    LogUtil.d("refreshList>>" + musicId);
                    // Replaces the element in the list returned by getData, then redraws that row.
                    curDatas.set(i, listBean);
                    mAdapter.notifyItemChanged(i);
                    preItemUpdateSuccess = true;
                }
            }
        }
        if (!preItemUpdateSuccess) viewModel.loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume. The retry handler reads aiSongViewModel.mCreationPointsData, and
        // it does nothing while that value is null.
        aiSongViewModel.getPoint();
    }

    private void initObserve() {
        viewModel.contentList.observe(this, it -> {
            if (it == null || it.isEmpty()) {
                // The empty view is only attached here, never removed; the adapter shows it only
                // while its data is empty.
                mAdapter.setEmptyView(mEmptyView);
            }
        });
        // Forwards the creation count to the activity-scoped ViewModel, so other views in the same
        // activity can observe it.
        viewModel.createNumLiveData.observe(this, it -> aiMusicMyViewModel.createNumLiveData.setValue(it));
        viewModel.deleteResult.observe(this, it -> {
            // The delete result value is ignored: any result shows the toast and reloads.
            ToastUtils.show(requireActivity(), R.string.h_main_4);
            viewModel.loadData(false);
        });
        viewModel.updateResult.observe(this, it -> {
            // The position is the one looked up when the edit was saved. Only the title and
            // covers are copied onto the existing item, so all other fields keep their current
            // values.
            int position = it.first;
            // Skips a position of -1 from indexOfMusicId, or one beyond a list that has since
            // shrunk, but the sheet is still dismissed.
            if (position >= 0 && position < mAdapter.getData().size()) {
                AiMusicCreationsResult.DataBean.ListBean item = mAdapter.getItem(position);
                AiMusicCreationsResult.DataBean.ListBean data = it.second;
                item.setTitle(data.getTitle());
                item.setCoverUrl(data.getCoverUrl());
                item.setCoverUrlLarge(data.getCoverUrlLarge());
                mAdapter.setData(position, item);
            }
            // dismissAllowingStateLoss avoids the exception that dismiss throws when the activity
            // state is already saved.
            if (bottomDialog != null) bottomDialog.dismissAllowingStateLoss();
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        AiMusicCreationsResult.DataBean.ListBean listBean = mAdapter.getItem(i);
        if (listBean != null) {
            // Only finished items (status 2) react to taps.
            if (listBean.getTaskStatus() == 2) {//已完成
                // The playlist holds only finished items, so a song's index in it can differ from
                // its adapter position. Example: rows [failed, A, generating, B], tap B at i=3
                // gives musicList [A, B] and index 1.
                List<AiMusicInfoBean> musicList = mAdapter.getData().stream()
                        .filter(x -> x.getTaskStatus() == 2)
                        .map(AiMusicInfoBean::fromListBean)
                        .collect(Collectors.toList());
                int index = -1;
                for (int j = 0; j < musicList.size(); j++) {
                    if (musicList.get(j).getId() == listBean.getMusicId()) {
                        index = j;
                        break;
                    }
                }
                if (index < 0) return;

                musicMainViewModel.setNeedHideMenu(true);

                // Playback is restarted only when another track is playing or the current playlist
                // came from another source. Tapping the song already playing from this list just
                // opens the player page.
                if (musicMainViewModel.getCurMusicPlayId() != mAdapter.getData().get(i).getMusicId() ||
                        musicMainViewModel.getDataFromWhereByPlayList() != PlayListDataFromWhere.MY_CREATIONS) {
                    musicMainViewModel.playFindOrHotSong(musicList, index, PlayListDataFromWhere.MY_CREATIONS);
                }
                AiMusicFragmentContainerActivity.startActivity(requireActivity(), 1);
            }
        }
    }

    /**
     * Receives taps on iv_more and iv_retry, the two views CreationAdapter registers for child
     * clicks.
     */
    private OnItemChildClickListener mOnItemChildClickListener = (adapter, view, i) -> {
        AiMusicCreationsResult.DataBean.ListBean listBean = (AiMusicCreationsResult.DataBean.ListBean) adapter.getData().get(i);
        int id = view.getId();
        if (id == R.id.iv_more) {//更多操作
            showMoreDialog(i, listBean);
        } else if (id == R.id.iv_retry) {//重新生成
            PointsHomeResult.DataBean value = aiSongViewModel.mCreationPointsData.getValue();
            if (value != null) {
                // Example: balance 30 and rights amount 50 opens the buy dialog; balance 60 opens
                // the confirm dialog showing "50".
                int coinsBalance = value.getCoinsBalance().getBalance();
                mRightsAmount = getRightsAmountById(1, value);
                if (mRightsAmount != -1) {
                    if (coinsBalance < mRightsAmount) {
                        showCoinBuyDialog();
                        return;
                    }
                }
                showDialog(String.valueOf(mRightsAmount), listBean.getTaskId(), listBean.getSourceType());
            }
        }
    };

    /*** 返回积分配置资源ID的权益值 ***/
    private int getRightsAmountById(int rightsId, PointsHomeResult.DataBean value) {
        // Returns the amount of the first rights entry whose id matches; a null or empty list, or
        // no match, gives -1.
        List<PointsHomeResult.DataBean.CoinsRightsBean> rightsList = value.getCoinsRights();
        if (rightsList != null && !rightsList.isEmpty()) {
            for (PointsHomeResult.DataBean.CoinsRightsBean rightsBean : rightsList) {
                if (rightsBean.getId() == rightsId) {
                    return rightsBean.getRightsAmount();
                }
            }
        }
        return -1;
    }

    /**
     * 积分购买弹窗
     */
    private void showCoinBuyDialog() {
        CoinPayDialog coinPayDialog = new CoinPayDialog(getActivity());
        coinPayDialog.setTextData(getString(R.string.aiMusic_home_29), getString(R.string.aiMusic_home_39), getString(R.string.aiMusic_home_40));
        coinPayDialog.setOnCoinBuyListener(new CoinPayDialog.OnCoinBuyListener() {
            @Override
            public void onBuyClick() {//前往购买
                // The buy tap only posts event 194 with an empty message and leaves any response
                // to its subscribers.
                EventBusUtil.postMessage(new CommonMessageWrap(194, ""));
            }
        });
        coinPayDialog.showDialog();
    }


    /**
     * 使用积分弹窗
     */
    private void showDialog(String usePointStr, Long taskId, int sourceType) {
        UsePointsDialog usePointsDialog = new UsePointsDialog(getActivity());
        // sourceType 2 selects a different title string. Confirming sends a creation request for
        // this row's taskId.
        usePointsDialog.setTextData(getString(sourceType == 2 ? R.string.aiMusic_home_30 : R.string.aiMusic_home_29),
                getString(R.string.aiMusic_home_41), usePointStr);
        usePointsDialog.setOnCoinBuyListener(new UsePointsDialog.OnCoinBuyListener() {
            @Override
            public void onBuyClick() {//创作
                TaskCreationSongRequest request = new TaskCreationSongRequest(taskId);
                aiSongViewModel.taskCreationSong(request);
            }
        });
        usePointsDialog.showDialog();
    }

    private void showMoreDialog(int position, AiMusicCreationsResult.DataBean.ListBean bean) {
        // A new sheet is built on each open and replaces the field. The position captured here is
        // later used for delete.
        bottomDialog = new AiMusicCreationsBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putString("name", bean.getTitle());
        bundle.putString("url", bean.getCoverUrl());
        bundle.putInt("type", bean.getSourceType());
        bottomDialog.setArguments(bundle);
        bottomDialog.setOnActionClickListener(new AiMusicCreationsBottomDialog.OnActionClickListener() {
            @Override
            public void onEditClick() {
                AiMusicEditInfoDialog dialog = new AiMusicEditInfoDialog();
                Bundle bundle = new Bundle();
                bundle.putString("name", bean.getTitle());
                bundle.putString("url", bean.getCoverUrl());
                bundle.putLong("id", bean.getMusicId());
                dialog.setArguments(bundle);
                // The row's current position is looked up on save and passed back so that
                // updateResult patches that row.
                dialog.setOnActionClickListener((id, name, url) -> viewModel.editMusic(id, name, url, indexOfMusicId(bean.getMusicId())));
                dialog.show(requireActivity().getSupportFragmentManager(), AiMusicEditInfoDialog.class.getSimpleName());
            }

            @Override
            public void onLargeClick() {
                Long id = bean.getMusicId();
                Intent intent = new Intent(requireActivity(), ExpansionActivity.class);
                intent.putExtra("musicId", id);
                // The style passed on is the id of the first entry in the song's category values.
                intent.putExtra("music_style", bean.getCategoryValues().get(0).getId());
                startActivity(intent);
            }

            @Override
            public void onReuseImageClick() {
                // sourceType 2 reuses the large cover in the crop screen and does nothing if that
                // URL is empty; other types reuse the lyrics.
                if (bean.getSourceType() == 2) {//如果图片链接为空直接返回
                    if (!TextUtils.isEmpty(bean.getCoverUrlLarge())) {
                        Intent intent = new Intent(getActivity(), PicCropActivity.class);
                        intent.putExtra("isShowCorp", 2);
                        intent.putExtra("picData", bean.getCoverUrlLarge());
                        intent.putExtra("music_style", bean.getCategoryValues().get(0).getId());
                        intent.putExtra("music_style_title", bean.getCategoryValues().get(0).getName());
                        startActivity(intent);
                    }
                } else {
                    // 获取歌词
                    LrcParser.parseFromUrl(bean.getLyricsUrl(), new LrcParser.ParseCallback() {
                        @Override
                        public void onParseSuccess(LrcParser.ParseResult result) {
                            List<LyricItem> lyricItems = result.getLyricItems();
                            String fullText = getLyricsText(lyricItems);//合并歌词
                            if (!TextUtils.isEmpty(fullText)) {
                                Intent intent = new Intent(getActivity(), GenerateSongsActivity.class);
                                intent.putExtra("lyrics_type", 2);
                                intent.putExtra("lyrics_tv", fullText);
                                intent.putExtra("lyrics_title", bean.getTitle());
                                intent.putExtra("music_style", bean.getCategoryValues().get(0).getId());
                                intent.putExtra("music_model", bean.getAiModelId());
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onParseFailed(String error) {
                        }
                    });
                }
            }

            @Override
            public void onShareClick() {
                ShareUtils.shareSong(requireActivity(), bean.getMusicId(), bean.getTitle(), bean.getFileUrl());
            }

            @Override
            public void onReportClick() {
                Intent intent = new Intent(requireActivity(), FeedbackActivity.class);
                startActivity(intent);
            }

            @Override
            public void onDownloadClick() {
                // The local file path is built from the musicId and the title.
                downloadViewModel.addDownload(bean.getMusicId(), bean.getTitle(), bean.getFileUrl(),
                        MusicFileUtils.getLocalMusicSharePath(requireContext(), String.valueOf(bean.getMusicId()), bean.getTitle()),
                        bean.getCoverUrl(), bean.getCategoryValueNames(), bean.getModelName(), bean.getCreatorName(),
                        bean.getBgGradient(), bean.getCoverUrlLarge(), 0, 0, 0, bean.getLyricsUrl(),
                        new DownloadListener() {
                            @Override
                            public void onDownloading() {
                                // Each callback shows its toast through runOnUiThread, so the
                                // toast appears on the main thread whichever thread calls the
                                // listener.
                                requireActivity().runOnUiThread(() ->
                                        ToastUtils.showIconAndTextToast(getString(R.string.aiMusic_home_74),
                                                R.drawable.ic_music_error)
                                );
                            }

                            @Override
                            public void onDownloadCompleted() {
                                requireActivity().runOnUiThread(() ->
                                        ToastUtils.showIconAndTextToast(getString(R.string.aiMusic_home_75),
                                                R.drawable.ic_music_error)
                                );
                            }

                            @Override
                            public void onStartDownLoad() {
                                requireActivity().runOnUiThread(() ->
                                        ToastUtils.showIconAndTextToast(getString(R.string.aiMusic_home_73),
                                                R.drawable.ic_music_white_done)
                                );
                            }
                        });
            }

            @Override
            public void onDeleteClick() {
                // Uses the position captured when the sheet was opened, not one looked up again by
                // musicId.
                showDeleteDialog(bean.getMusicId(), bean.getTitle(), position);
            }
        });
        bottomDialog.show(requireActivity().getSupportFragmentManager(), AiMusicCreationsBottomDialog.class.getSimpleName());
    }

    /**
     * Linear search that returns the first row with this musicId, or -1 when none matches.
     */
    private int indexOfMusicId(long musicId) {
        List<AiMusicCreationsResult.DataBean.ListBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMusicId() == musicId) return i;
        }
        return -1;
    }

    /**
     * 合并歌词文本
     */
    public String getLyricsText(List<LyricItem> lyricItems) {
        // Joins non-empty display texts with newlines, and trim drops the trailing newline.
        // Example: ["a", "", "b"] gives "a\nb".
        if (lyricItems.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lyricItems.size(); i++) {
            LyricItem item = lyricItems.get(i);
            String text = item.getDisplayText();
            if (!text.isEmpty()) {
                sb.append(text).append("\n");
            }
        }
        return sb.toString().trim();
    }


    /**
     * 删除二次提醒弹窗
     */
    private void showDeleteDialog(long id, String name, int pos) {
        // The dialog needs a context and string resources, so nothing is shown once the fragment
        // is detached.
        if (!isAdded()) return;
        new AppAiMusicV2ActionDialog.Builder(requireContext())
                .setTitle(name)
                .setMessage(getString(R.string.aiMusic_home_80, name))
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
                        // The deleteResult observer then shows a toast and reloads the list.
                        viewModel.deleteMusic(id, pos);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView, so events stop once the view is gone.
        EventBusUtil.unRegister(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_common_list;
    }
}
