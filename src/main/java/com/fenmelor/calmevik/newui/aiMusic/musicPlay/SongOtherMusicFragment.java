/*
 * Shows the player's playlist as a vertical list in which each swipe settles on exactly one song
 * page, and keeps that list and the player service in step. When a page becomes current, the
 * player moves to that index without starting playback, the page's like, comment and share counts
 * are refreshed from the fetched song detail, and two lyric lines follow the playback position.
 * initView builds the list and its listeners, and observe waits for the service-bound signal
 * before attaching the player observers. Nearing the end of the list posts event 213 to request
 * more songs; a longer playlist from the player is enriched and appended. mAdapterItemView,
 * currentMusicDetail and mMusicId are shared by the observers and the click handlers.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay;

import android.content.Context;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentSongRecommendBinding;
import com.fenmelor.calmevik.network.result.AiMusicDetailResult;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.bean.TimedLyricBean;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.dialog.CommentBottomDialog;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.recycler.OnSnapHelperCurrentListener;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.recycler.OnSongExtraInfoCallBack;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.recycler.RecyclerViewScrollerDetection;
import com.fenmelor.calmevik.newui.aiMusic.my.ShareUtils;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.PlayListDataFromWhere;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SongOtherMusicFragment extends BaseFragment {

    private FragmentSongRecommendBinding binding;
    private AIMusicMainViewModel aiMusicMainViewModel;

    private DetailsMusicModeAdapter mAdapter;
    private PagerSnapHelper snapHelper;
    private RecyclerViewScrollerDetection recyclerViewScrollerDetection;

    /**
     * Item view of the page that is currently snapped. setActive assigns it, or
     * updateLruToAdapterUi fetches it lazily. The detail observer writes counters into it and the
     * lyric code writes both text lines into it; while it is null the detail observer does
     * nothing.
     */
    private View mAdapterItemView = null;

    /**
     * Id of the player's current track, set by the current-track observer. The comment dialog, the
     * like actions and the event 212 refetch all use it.
     */
    private long mMusicId;

    private AiMusicPlayerService playerService;

    /**
     * Time of the last call that cleared both lyric lines. For 600 ms after it, every lyric update
     * is dropped.
     */
    private long setEmptyLrcTimeTag;
    /**
     * Detail whose lyrics updateLrcUi reads. checkToReGetMusicDetail sets it to null when it
     * belongs to another track or has no parsed lyrics.
     */
    private AiMusicDetailResult.DataBean currentMusicDetail;
    /**
     * True between onResume and onPause; checkCurPlayerMusicIsCurItem only acts while it is set.
     */
    private boolean isShowing = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        // Event 212 asks for a fresh detail of the current song, which then passes through the
        // musicDetailLiveData observer.
        if (mEvent.getEventCode() == 212) {
            aiMusicMainViewModel.getMusicDetail(mMusicId);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_song_recommend;
    }

    /**
     * Static flag paired with the playlist source it applies to, so setting it for one source does
     * not stop loading for another.
     */
    public static Pair<Boolean, PlayListDataFromWhere> isNoMoreData = new Pair<>(false, PlayListDataFromWhere.UNKNOWN);

    /**
     * Returns true only when the service exists, the flag is set, and the player's current
     * playlist comes from the same source as the flag; with no service it returns false.
     */
    private boolean checkIsNoMoreData() {
        AiMusicPlayerService aiMusicPlayerServiceInstance = AiMusicPlayerService.getInstance();
        if (null != aiMusicPlayerServiceInstance) {
            Pair<List<AiMusicInfoBean>, PlayListDataFromWhere> playList = aiMusicPlayerServiceInstance.getPlayList();
            PlayListDataFromWhere playListDataFromWhere = playList.second;
            return isNoMoreData.first && playListDataFromWhere == isNoMoreData.second;
        }
        return false;
    }

    private void showNoMoreToast() {
        String content = getString(R.string.aiMusic_home_102);
        ToastUtils.show(content);
    }

    /**
     * Shows the no-more-songs toast when the user drags upward on the last page after the list has
     * run out. The one-element arrays act as mutable holders, because the lambda can only capture
     * effectively final locals.
     */
    private void setupLastItemScrollDownTip() {
        final float SCROLL_UP_THRESHOLD_PX = 20f;

        final float[] lastRawY = {0f};
        final boolean[] hasScrolledUp = {false};

        // The listener only watches gestures and always returns false, so the RecyclerView still
        // receives and handles every touch.
        binding.recyView.setOnTouchListener((v, event) -> {
            boolean isLastSongInUI = (recyclerViewScrollerDetection.position == mAdapter.getData().size() - 1);
            if (!isLastSongInUI || !checkIsNoMoreData()) {
                return false;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawY[0] = event.getRawY();
                    hasScrolledUp[0] = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    float currentRawY = event.getRawY();
                    float deltaY = currentRawY - lastRawY[0];
                    // The threshold is checked per move event, not summed over the drag. A move
                    // from rawY 500 to 470 gives a delta of -30, which is below -20 and flags the
                    // drag. A slow drag in 5 px steps never sets the flag.
                    if (deltaY < -SCROLL_UP_THRESHOLD_PX) {
                        hasScrolledUp[0] = true;
                    }
                    lastRawY[0] = currentRawY;
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (hasScrolledUp[0]) {
                        showNoMoreToast();
                    }
                    // Cleared on every release, so each gesture must earn the toast on its own.
                    hasScrolledUp[0] = false;
                    break;
            }
            return false;
        });
    }


    @Override
    protected void initView(View view) {
        // Needed so that onGetMessage receives events; onDestroyView unregisters.
        EventBusUtil.register(this);
        binding = FragmentSongRecommendBinding.bind(view);
        // MyApplication acts as the ViewModelStoreOwner, so any other code that passes the same
        // owner gets this same view model instance.
        aiMusicMainViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class);

        mAdapter = new DetailsMusicModeAdapter();

        snapHelper = new PagerSnapHelper();

        recyclerViewScrollerDetection = new RecyclerViewScrollerDetection();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        binding.recyView.setLayoutManager(linearLayoutManager);
        binding.recyView.setAdapter(mAdapter);
        // With no item animator, setList and set updates replace pages without change animations.
        binding.recyView.setItemAnimator(null);
        binding.recyView.setItemViewCacheSize(8);

        RecyclerView.RecycledViewPool recycledViewPool = binding.recyView.getRecycledViewPool();
        // Pool size is raised for view type 0 only.
        recycledViewPool.setMaxRecycledViews(0, 12);

        // Makes each fling stop on a single full-height page, so there is one current song at a
        // time.
        snapHelper.attachToRecyclerView(binding.recyView);

        setupLastItemScrollDownTip();

        // setActive runs each time a page becomes current after a snap.
        recyclerViewScrollerDetection.setCurrentListener(new OnSnapHelperCurrentListener() {
            @Override
            public void setActive(View currentView, int position, View previousView, int previousPosition) {
                // Positions can be stale while the list is being replaced, so out-of-range values
                // are logged and ignored.
                if (position < 0 || position >= mAdapter.getData().size()) {
                    LogUtil.w("test==>setActive无效的位置：" + position + ", 数据大小：" + mAdapter.getData().size());
                    return;
                }
                mAdapter.setDefUIToPosition(position);
                mAdapterItemView = currentView;
                // Clearing the lyrics also starts the 600 ms window in which updateLruToAdapterUi
                // drops further lyric updates, so the old song's lines are not written onto the
                // new page.
                updateLruToAdapterUi("", "");

                LogUtil.d("test==>recyclerViewScrollerDetection setActive position:" + position + " previousPosition:" + previousPosition);
                int screenIndex = position;

                // 背景切换
                try {
                    AiMusicInfoBean aiMusicInfoBean = mAdapter.getData().get(screenIndex);
                    aiMusicMainViewModel.bgGradientLiveData.postValue(aiMusicInfoBean.getBgGradient());
                } catch (Exception e) {
                }

                // Runs only after the service is bound. It moves the player to the snapped index
                // without starting playback.
                if (playerService != null) {
                    aiMusicMainViewModel.skipToTrackIndexUnPlay(position);
                }

                // Prefetches on both the last page and the fourth page from the end. With 10
                // items, this fires at positions 9 and 6.
                if (position == mAdapter.getData().size()-1 || position == mAdapter.getData().size()-4) {
                    loadDataFromOtherModel();
                }
            }

            @Override
            public void disActive(View detachedView, int detachedPosition) {
                LogUtil.d("test==>recyclerViewScrollerDetection detachedPosition:" + detachedPosition);

            }
        });


        // The detection needs the snap helper to work out which page is current; onDestroyView
        // detaches it.
        recyclerViewScrollerDetection.attachToSnapHelper(snapHelper);

        recyclerViewScrollerDetection.addOnScrollListener(binding.recyView);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on the page body only posts event 211 with an empty payload.
                EventBusUtil.postMessage(new CommonMessageWrap(211, ""));
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // requireActivity below throws when the fragment is detached, so the handler
                // returns first.
                if (!isAdded()) {
                    return;
                }

                if (SongRecommendFragment.isFastClick(view)) {
                    return;
                }

                if (view.getId() == R.id.iv_say) {// 评论
                    // The dialog is opened for mMusicId, the player's current track, not for the
                    // tapped position.
                    new CommentBottomDialog(requireActivity(), SongOtherMusicFragment.this, SongOtherMusicFragment.this, mMusicId).showDialog();
                } else if (view.getId() == R.id.iv_share) {// 分享
                    // Sharing also uses the player's current track, and does nothing when there is
                    // none.
                    AiMusicPlayerService aiMusicPlayerServiceInstance = AiMusicPlayerService.getInstance();
                    AiMusicInfoBean value = aiMusicPlayerServiceInstance.getCurrentTrackLiveData().getValue();
                    if (null == value) {
                        return;
                    }
                    ShareUtils.shareSong(requireActivity(), value.getId(), value.getTitle(), value.getFileUrl());
                } else if (view.getId() == R.id.iv_like) {// 喜欢
                    AiMusicDetailResult.DataBean value = aiMusicMainViewModel.musicDetailLiveData.getValue();
                    // The toggle direction comes from the last fetched detail. When no detail has
                    // arrived yet, removeLike is sent.
                    if (null != value) {
                        // 加入喜欢，取消喜欢
                        if (value.isFavorite()) {
                            aiMusicMainViewModel.removeLike(mMusicId);
                        } else {
                            aiMusicMainViewModel.addLike(mMusicId);
                        }
                    } else {
                        aiMusicMainViewModel.removeLike(mMusicId);
                    }
                }
            }
        });

        mAdapter.needAllUIGone(aiMusicMainViewModel.isNeedHideMenu());
    }

    @Override
    protected void initData(Context context) {
        // observe relies on the view model and adapter created in initView.
        observe();
    }


    private void observe() {

        // 监听点赞评论分享播放信息，存在则更新之
        aiMusicMainViewModel.musicDetailLiveData.observe(this, new Observer<AiMusicDetailResult.DataBean>() {
            @Override
            public void onChanged(AiMusicDetailResult.DataBean dataBean) {
                // Details that arrive before any page has been snapped are dropped.
                if (dataBean == null || mAdapterItemView == null) {
                    return;
                }
                currentMusicDetail = dataBean;

                ImageView ivLike = mAdapterItemView.findViewById(R.id.iv_like);
                TextView tvLikeNum = mAdapterItemView.findViewById(R.id.tv_like_num);
                TextView tvSayNum = mAdapterItemView.findViewById(R.id.tv_say_num);
                TextView tvShareNum = mAdapterItemView.findViewById(R.id.tv_share_num);

                ivLike.setSelected(dataBean.isFavorite());

                tvLikeNum.setText(MusicModeAdapter.getDisPlayStringNum(dataBean.getFavoriteCount()));
                tvSayNum.setText(MusicModeAdapter.getDisPlayStringNum(dataBean.getCommentCount()));
                tvShareNum.setText(MusicModeAdapter.getDisPlayStringNum(dataBean.getShareCount()));
                // 更新服务端最新数据
                try {
                    AiMusicInfoBean aiMusicInfoBean = mAdapter.getData().get(playerService.getCurrentTrackIndex());
                    aiMusicInfoBean.setLike(dataBean.isFavorite() ? 1 : 0);
                    aiMusicInfoBean.setFavoriteCount(dataBean.getFavoriteCount());
                    aiMusicInfoBean.setCommentCount(dataBean.getCommentCount());
                    aiMusicInfoBean.setPlayCount(dataBean.getPlayCount());

                    mAdapter.getData().set(playerService.getCurrentTrackIndex(), aiMusicInfoBean);
                    syncDataToPlayerList(playerService.getCurrentTrackIndex());
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }

                if (null != playerService) {
                    // 更新当前播放信息
                    AiMusicInfoBean value = playerService.getCurrentTrackLiveData().getValue();

                    if (null != value) {
                        // Returns early when all four counts already match, so the player's
                        // playlist is not rewritten with identical values.
                        if (value.getFavoriteCount() == dataBean.getFavoriteCount()
                                && value.getCommentCount() == dataBean.getCommentCount()
                                && value.getPlayCount() == dataBean.getPlayCount()
                                && value.getShareCount() == dataBean.getShareCount()) {// 都一样则不更新
                            return;
                        }

                        value.setFavoriteCount(dataBean.getFavoriteCount());
                        value.setCommentCount(dataBean.getCommentCount());
                        value.setPlayCount(dataBean.getPlayCount());
                        value.setShareCount(dataBean.getShareCount());

                        playerService.updateAiMusicInfoBeanToPlayList(value, playerService.getCurrentTrackIndex());
                    }
                }

            }
        });


        // Player observers can only be attached once a service instance exists, which is why they
        // are set up here and not in initView.
        aiMusicMainViewModel.isServiceBoundLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isServiceBound) {
                if (isServiceBound) {
                    playerService = AiMusicPlayerService.getInstance();

                    listenPlayerStatus();

                    // Enriches the entire playlist. When the result arrives, the adapter list is
                    // replaced and the list jumps to the track that is playing.
                    aiMusicMainViewModel.getExtraInfo(playerService.getPlayList().first, new OnSongExtraInfoCallBack() {
                        @Override
                        public void onSongExtraInfo(List<AiMusicInfoBean> songExtraInfoBeanList) {
                            int currentTrackIndex = playerService.getCurrentTrackIndex();

                            mAdapter.setList(songExtraInfoBeanList);
                            // 到达播放所在位置
                            binding.recyView.scrollToPosition(currentTrackIndex);
                            // Recorded directly so that the index observer and the last-page check
                            // compare against the page that is actually shown.
                            recyclerViewScrollerDetection.position = currentTrackIndex;
                            // Passes -1, where the detail observer passes the current index.
                            syncDataToPlayerList(-1);
                        }
                    });
                }
            }
        });
    }

    /**
     * Does nothing until playerService has been set by the bound observer.
     */
    private void syncDataToPlayerList(int selectedPos) {
        if (null != playerService) {
            playerService.updatePlayListOnly(mAdapter.getData(), selectedPos);
        }
    }

    private void listenPlayerStatus() {
        // 监听当前播放歌曲
        playerService.getCurrentTrackLiveData().observe(this, trackBean -> {
            try {
                mMusicId = trackBean.getId();
                aiMusicMainViewModel.getMusicDetail(mMusicId);
            } catch (Exception ignored) {

            }
        });

        // 监听播放位置变化
        playerService.getCurrentTrackIndexLiveData().observe(this, position -> {
            // Scrolls only when the player's index differs from the page shown and lies inside the
            // adapter list, so a snap that the fragment itself started does not cause a second
            // scroll.
            if (position != recyclerViewScrollerDetection.position && position>=0 && position < mAdapter.getData().size()) {
                recyclerViewScrollerDetection.scrollToPosition(position);
            }
        });

        // 监听播放进度
        playerService.getCurrentPositionLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long position) {
                try {
                    // Math.toIntExact throws ArithmeticException for values beyond the int range,
                    // and that exception is caught below.
                    int durationTime = Math.toIntExact(position);
                    updateLrcUi(durationTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Handles only playlist growth: the initial load happens in the bound observer, so empty
        // lists, an empty adapter, and lists that are not longer than the adapter are ignored.
        playerService.getCurrentPlayListLiveData().observe(this, new Observer<List<AiMusicInfoBean>>() {

            @Override
            public void onChanged(List<AiMusicInfoBean> aiMusicInfoBeanList) {

                if (aiMusicInfoBeanList == null) {
                    return;
                }

                if (aiMusicInfoBeanList.isEmpty()) {
                    return;
                }

                List<AiMusicInfoBean> aiMusicInfoBeanList1 = mAdapter.getData();
                if (aiMusicInfoBeanList1.isEmpty()) {
                    return;
                }
                if (aiMusicInfoBeanList.size() <= aiMusicInfoBeanList1.size()) {
                    return;
                }
                // Takes only the new tail. With 10 songs in the adapter and 15 in the player,
                // items 10 to 14 are enriched and appended.
                List<AiMusicInfoBean> aiMusicInfoBeanList2 = aiMusicInfoBeanList.subList(aiMusicInfoBeanList1.size(), aiMusicInfoBeanList.size());

                aiMusicMainViewModel.getExtraInfo(aiMusicInfoBeanList2, new OnSongExtraInfoCallBack() {
                    @Override
                    public void onSongExtraInfo(List<AiMusicInfoBean> songExtraInfoBeanList) {
                        // 更新到 RecyclerView 列表
                        mAdapter.addData(songExtraInfoBeanList);
                        // 同步数据到 AiMusicPlayerService
                        syncDataToPlayerList(-1);
                    }
                });
            }
        });
    }

    /**
     * While the fragment is resumed, compares the song at the shown page with the player's current
     * track. When the ids differ, the adapter is reloaded from the player's playlist and the list
     * scrolls to the player's index.
     */
    private void checkCurPlayerMusicIsCurItem() {
        if (!isShowing) {
            return;
        }
        AiMusicInfoBean playingAiMusicInfoBean = mAdapter.getData().get(recyclerViewScrollerDetection.position);

        AiMusicInfoBean aiMusicInfoBean = playerService.getCurrentTrackLiveData().getValue();
        if (null == aiMusicInfoBean) {
            return;
        }

        if (playingAiMusicInfoBean.getId() != aiMusicInfoBean.getId()) {
            LogUtil.i("test====>" + TAG + " 对比当前播放歌曲与当前UI显示歌曲信息，切换UI:" + currentMusicDetail.getId());
            mAdapter.setList(playerService.getPlayList().first);
            recyclerViewScrollerDetection.scrollToPosition(playerService.getCurrentTrackIndex());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops checkCurPlayerMusicIsCurItem from acting while the fragment is in the background.
        isShowing = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isShowing = true;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The detection is created in initView, so this check covers views that never reached it.
        if (recyclerViewScrollerDetection != null) {
            recyclerViewScrollerDetection.detachToSnapHelper();
        }
        EventBusUtil.unRegister(this);
    }

    private void loadDataFromOtherModel() {
        // Once the no-more flag holds for the current source, no further requests are posted.
        if (checkIsNoMoreData()) {
            return;
        }
        if (null != playerService) {
            // Posts event 213 with the playlist's source, so that the handler for that source can
            // load more songs.
            EventBusUtil.postMessage(new CommonMessageWrap(213, playerService.getPlayList().second));
        }
    }

    /**
     * Returns true when the lyric update should be skipped. This is the case with no service, at
     * position 0 or below, with no detail, or when the detail has no parsed lyrics or belongs to
     * another track. In the last case the detail is cleared and fetched again for the current
     * track.
     */
    private boolean checkToReGetMusicDetail(int position) {
        if (null == playerService || position <= 0) {
            return true;
        }

        if (currentMusicDetail == null) {
            return true;
        }

        long curEntityId = playerService.getCurrentTrackLiveData().getValue().getId();
        // 对比当前播放歌曲与当前获取到的歌曲详情信息
        if (null == currentMusicDetail.getParsedTimedLyrics() || currentMusicDetail.getId() != curEntityId) {
            currentMusicDetail = null;
            aiMusicMainViewModel.getMusicDetail(curEntityId);
            LogUtil.d("test====>" + TAG + " 对比当前播放歌曲与当前获取到的歌曲详情信息，获取歌曲详情:" + curEntityId + " durationTime:" + position);
            return true;
        }
        return false;
    }

    private void updateLrcUi(int durationTime) {
        if (null == currentMusicDetail) {
            // Falls back to the latest detail held by the view model when none has been applied
            // here yet.
            currentMusicDetail = aiMusicMainViewModel.musicDetailLiveData.getValue();
        }
        if (checkToReGetMusicDetail(durationTime)) {
            return;
        }

        long curLrcOffset = -600; // 歌词偏移，单位：毫秒

        if (currentMusicDetail != null) {
            // The offset is negative, so the lookup time runs 600 ms ahead of playback, and
            // integer division turns it into whole seconds. At 9,500 ms, (9500 + 600) / 1000 = 10,
            // so a line starting at 10 s already shows.
            long currentSecond = (durationTime - curLrcOffset) / 1000;
            List<TimedLyricBean> parsedTimedLyrics = currentMusicDetail.getParsedTimedLyrics();

            if (parsedTimedLyrics != null && !parsedTimedLyrics.isEmpty()) {
                int currentLrcIndex = findNearestLyricIndex(parsedTimedLyrics, currentSecond);
                TimedLyricBean curLrcCache = null;
                TimedLyricBean nextLrcCache = null;
                String firstLrc = "";
                String secondLrc = "";
                if (currentLrcIndex >= 0 && currentLrcIndex < parsedTimedLyrics.size()) {
                    curLrcCache = parsedTimedLyrics.get(currentLrcIndex);
                    // 获取下一句歌词
                    if (currentLrcIndex + 1 < parsedTimedLyrics.size()) {
                        nextLrcCache = parsedTimedLyrics.get(currentLrcIndex + 1);
                    }
                }

                // When playback is before the first line, the first two lines are shown as a
                // preview. With only one line, get(1) throws, and firstLrc keeps its value while
                // secondLrc stays empty.
                try {
                    firstLrc = parsedTimedLyrics.get(0).getWord();
                    secondLrc = parsedTimedLyrics.get(1).getWord();
                } catch (Exception ignored) {

                }

                // Shows the current line and the next one, with an empty second line on the last
                // lyric. When no line has started yet, the preview lines are shown instead.
                updateLruToAdapterUi(curLrcCache != null ? curLrcCache.getWord() : firstLrc, curLrcCache != null ? (nextLrcCache != null ? nextLrcCache.getWord() : "") : secondLrc);
            } else {
                updateLruToAdapterUi("", "");
            }
        }
    }

    /**
     * Binary search for the last line whose start time is at or before currentTime; the list must
     * be sorted by start time. With starts [0, 4, 9, 15] and a time of 10, it returns 2. It
     * returns -1 when every line starts later.
     */
    private int findNearestLyricIndex(List<TimedLyricBean> lyrics, long currentTime) {
        int low = 0;
        int high = lyrics.size() - 1;
        int target = -1;
        while (low <= high) {
            int mid = low + (high - low) / 2;
            if (lyrics.get(mid).getStartS() <= currentTime) {
                target = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return target;
    }

    private void updateLruToAdapterUi(String firstLrc, String secondLrc) {
        // Any call within 600 ms of the last clearing is dropped, and that includes another
        // clearing call, which therefore does not extend the window.
        if (System.currentTimeMillis() - setEmptyLrcTimeTag < 600) {// 在600ms以内则不更新
            return;
        }
        if (firstLrc.isEmpty() && secondLrc.isEmpty()) {
            setEmptyLrcTimeTag = System.currentTimeMillis();
        } else {
            // 歌曲详情属于当前播放歌曲时同步喜欢状态
            if (currentMusicDetail != null && currentMusicDetail.getId() == playerService.getCurrentTrack().getId()) {
                if (mAdapterItemView != null) {
                    ImageView ivLike = mAdapterItemView.findViewById(R.id.iv_like);
                    ivLike.setSelected(currentMusicDetail.isFavorite());
                }
            }
        }

        if (mAdapterItemView == null) {
            // Falls back to the detection's current view when no page has been set active yet.
            mAdapterItemView = recyclerViewScrollerDetection.getCurrentItemView();
        }
        if (mAdapterItemView != null) {
            TextView tv_1 = mAdapterItemView.findViewById(R.id.tv_playing_line);
            TextView tv_2 = mAdapterItemView.findViewById(R.id.tv_next_line);
            tv_1.setText(firstLrc);
            tv_2.setText(secondLrc);
        }
    }

}
