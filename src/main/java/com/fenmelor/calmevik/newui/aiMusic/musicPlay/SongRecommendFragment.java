/*
 * Shows recommended AI songs as a vertically paging list in which each snapped page stands for one
 * track of the player service's play list, and keeps the list, the player, the lyric lines and the
 * like counts in step. Pages come from AiMusicRecommendViewVM's LiveData and are handed to
 * AIMusicMainViewModel to be played or appended. They are then enriched through getExtraInfo,
 * added to the adapter and pushed back to the player. Snaps reported by
 * RecyclerViewScrollerDetection move the player to position modulo play list size, while the
 * player's index, track, position and list LiveData scroll the view back, reload song detail and
 * drive the lyrics. The adapter data may hold the real list repeated several times, so an adapter
 * position is loop count times real list size plus a player index. EventBus messages, registered
 * in initView and unregistered in onDestroyView, reset, reload or replay the list.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentSongRecommendBinding;
import com.fenmelor.calmevik.network.result.AiMusicDetailResult;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.aiMusic.AiMusicFragmentContainerActivity;
import com.fenmelor.calmevik.newui.aiMusic.MusicModeFragment;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.AiMusicVipDialog;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.bean.TimedLyricBean;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.dialog.CommentBottomDialog;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.dialog.PlayListBottomDialog;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.recycler.OnSnapHelperCurrentListener;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.recycler.OnSongExtraInfoCallBack;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.recycler.RecyclerViewScrollerDetection;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.vm.AiMusicRecommendViewVM;
import com.fenmelor.calmevik.newui.aiMusic.my.ShareUtils;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.PlayListDataFromWhere;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SongRecommendFragment extends BaseFragment {

    private FragmentSongRecommendBinding binding;
    private AiMusicRecommendViewVM recommendViewVM;
    private AIMusicMainViewModel aiMusicMainViewModel;
    private AiMusicPlayerService playerService;
    private MusicModeAdapter mAdapter;
    private PagerSnapHelper snapHelper;
    /**
     * Item view of the currently snapped page, into which lyric lines and like, comment and share
     * counts are written. It is set by setActive, cleared when a chat song is moved to the front,
     * and refilled from the scroller detection when null.
     */
    private View mAdapterItemView = null;
    /**
     * setEmptyLrcTimeTag holds the time of the last empty lyric write and is used to drop lyric
     * writes for 600 ms after it; mMusicId is the song that like, comment and detail requests act
     * on, taken from the player's current track.
     */
    private long setEmptyLrcTimeTag, mMusicId;
    private RecyclerViewScrollerDetection recyclerViewScrollerDetection;
    private AiMusicVipDialog vipDialog;
    /**
     * Last detail received; its parsed timed lyrics feed updateLrcUi, and it is set to null to
     * force a reload when the player has moved on to another song.
     */
    private AiMusicDetailResult.DataBean currentMusicDetail;
    /**
     * True between onResume and onPause; checkCurPlayerMusicIsCurItem only reconciles the view
     * while it is set.
     */
    private boolean isShowing = false;

    @Override
    protected int layoutId() {
        return R.layout.fragment_song_recommend;
    }

    /**
     * Handles EventBus messages on the main thread by event code. Code 209 empties the adapter
     * data, its real list and loop count, rewinds the scroll tracker to position 0 and requests a
     * fresh first page; 212 reloads detail for mMusicId; 213 loads the next page only when the
     * message object is RECOMMEND_SONG; 215 restarts playback from what the UI shows. Other codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        if(mEvent.getEventCode() == 209){
            // Clearing the adapter before the request means getRecommendMusicList sees empty data
            // and calls setNewData, and the recommend observer then takes its first-page path and
            // rebuilds the play list.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.getRealDataList().clear();
            mAdapter.setLoopCount(0);
            recyclerViewScrollerDetection.reSetPreviousPosition();
            recyclerViewScrollerDetection.position = 0;
            getRecommendMusicList();
        }else if(mEvent.getEventCode() == 212){
            aiMusicMainViewModel.getMusicDetail(mMusicId);
        }else if(mEvent.getEventCode() == 213){
            PlayListDataFromWhere dataFromWhere = (PlayListDataFromWhere) mEvent.getObject();
            if(dataFromWhere == PlayListDataFromWhere.RECOMMEND_SONG){
                getRecommendMusicList();
            }
        }else if(mEvent.getEventCode() == 215){
            rePlaySongOnErrorByThisUI();
        }
    }

    /**
     * Rebuilds playback from the UI: the whole adapter data, repeated loops included, the
     * scroller's current position as start index, and the player's current position in ms as the
     * resume point. Does nothing when the adapter is empty or there is no service instance.
     */
    private void rePlaySongOnErrorByThisUI(){
        if(mAdapter == null || mAdapter.getData().isEmpty() || playerService == null){
            return;
        }
        List<AiMusicInfoBean> infoBeanList = mAdapter.getData();
        int currentIndex = recyclerViewScrollerDetection.position;
        long playPosition = playerService.getCurrentPositionLiveData().getValue();
        aiMusicMainViewModel.resetPlayRecommendSong(infoBeanList,currentIndex,playPosition);
    }

    /**
     * Sets up a vertical LinearLayoutManager with a PagerSnapHelper so each song snaps as a full
     * page, and attaches the scroller detection to both so it reports each newly snapped item
     * through setActive. The recommend view model is scoped to the activity, while the main view
     * model comes from the application-level provider.
     */
    @Override
    protected void initView(View rootView) {
        EventBusUtil.register(this);
        binding = FragmentSongRecommendBinding.bind(rootView);
        recommendViewVM = new ViewModelProvider(requireActivity()).get(AiMusicRecommendViewVM.class);
        aiMusicMainViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class);
        mAdapter = new MusicModeAdapter();
        snapHelper = new PagerSnapHelper();
        recyclerViewScrollerDetection = new RecyclerViewScrollerDetection();
        binding.recyView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyView.setAdapter(mAdapter);
        binding.recyView.setItemAnimator(null);
        snapHelper.attachToRecyclerView(binding.recyView);
        recyclerViewScrollerDetection.setCurrentListener(new OnSnapHelperCurrentListener() {
            @Override
            public void setActive(View itemView, int position, View lastView, int lastViewPosition) {
                // Positions outside the adapter data are logged and ignored, so none of the player
                // or paging steps below run for them.
                if (position < 0 || position >= mAdapter.getData().size()) {
                    LogUtil.w("test==>setActive无效的位置：" + position + ", 数据大小：" + mAdapter.getData().size());
                    return;
                }
                mAdapter.setDefUIToPosition(position);
                mAdapterItemView = itemView;
                // Clears both lyric lines on the new page; because the lines are empty,
                // updateLruToAdapterUi also stamps the debounce time, so lyric writes pause for
                // 600 ms after a page change.
                updateLruToAdapterUi("", "");
                LogUtil.d("test==>recyclerViewScrollerDetection setActive position:" + position + " previousPosition:" + lastViewPosition);
                // A failure while reading the gradient is swallowed so the player and paging steps
                // below still run.
                try {
                    aiMusicMainViewModel.bgGradientLiveData.postValue(mAdapter.getData().get(position).getBgGradient());
                } catch (Exception ignore) {
                }
                if (playerService != null) {
                    List<AiMusicInfoBean> dataBeanList = playerService.getPlayList().first;
                    if (dataBeanList != null && !dataBeanList.isEmpty()) {
                        // Adapter positions can cover repeated copies of the play list, so the
                        // player index is taken modulo its size and the track is selected without
                        // starting playback; with 10 songs in both lists, position 23 selects
                        // track 3 and sets loop count 23 / 10 = 2.
                        int realPosition = position % dataBeanList.size();
                        aiMusicMainViewModel.skipToTrackIndexUnPlay(realPosition);
                        int loopCunt = mAdapter.getRealDataList().isEmpty() ? 0 : position / mAdapter.getRealDataList().size();
                        mAdapter.setLoopCount(loopCunt);
                        LogUtil.d("test==>推荐滑动==》realPosition:" + realPosition + " position:" + position + " loopCunt:" + loopCunt);
                    }
                }
                // Reaching the last item or the fourth from last requests the next page; with 20
                // items that is position 19 or 16.
                int maxPosition = mAdapter.getData().size() - 1;
                if (position == maxPosition || position == mAdapter.getData().size() - 4) {
                    getRecommendMusicList();
                }
                // At the last item, once the view model reports no more data, the real list is
                // reset to the player's play list and appended again, so scrolling runs on into
                // another loop of the same songs.
                if (position == maxPosition) {
                    if(recommendViewVM.isNoMoreData()){
                        mAdapter.setRealDataList(playerService.getPlayList().first);
                        mAdapter.addData(mAdapter.getRealDataList());
                    }
                }
            }

            @Override
            public void disActive(View itemView, int position) {
                LogUtil.d("test==>recyclerViewScrollerDetection detachedPosition:" + position);
            }
        });
        recyclerViewScrollerDetection.attachToSnapHelper(snapHelper);
        recyclerViewScrollerDetection.addOnScrollListener(binding.recyView);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on an item itself opens the container activity with argument 1.
                AiMusicFragmentContainerActivity.startActivity(requireActivity(), 1);
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A second click on the same child within 500 ms is dropped.
                if (isFastClick(view)) return;
                if(view.getId() == R.id.iv_more){
                    // The service instance is fetched again before opening the play list sheet;
                    // with no instance the click is ignored.
                    playerService = AiMusicPlayerService.getInstance();
                    if(playerService == null) return;
                    FragmentActivity activity = requireActivity();
                    PlayListBottomDialog playListBottomDialog = new PlayListBottomDialog(activity, false);
                    playListBottomDialog.showDialog();
                }else if (view.getId() == R.id.iv_say) {
                    FragmentActivity activity = requireActivity();
                    new CommentBottomDialog(activity, SongRecommendFragment.this,SongRecommendFragment.this, mMusicId).showDialog();
                }else if (view.getId() == R.id.iv_share) {
                    AiMusicInfoBean infoBean = AiMusicPlayerService.getInstance().getCurrentTrackLiveData().getValue();
                    if (infoBean == null) return;
                    ShareUtils.shareSong(requireActivity(), infoBean.getId(), infoBean.getTitle(), infoBean.getFileUrl());
                }else if (view.getId() == R.id.iv_like || view.getId() == R.id.fl_like) {
                    AiMusicDetailResult.DataBean dataBean = aiMusicMainViewModel.musicDetailLiveData.getValue();
                    if (dataBean == null || dataBean.isFavorite()) {
                        aiMusicMainViewModel.removeLike(mMusicId);
                    } else {
                        aiMusicMainViewModel.addLike(mMusicId);
                    }
                }
            }
        });
    }

    /**
     * Creates the dialog once and reuses it; each call installs a listener whose confirm and
     * cancel both only dismiss it, then shows the dialog and sets title, message and confirm text.
     */
    private void showMusicVipDialog(String title, String content) {
        if (vipDialog == null) {
            vipDialog = new AiMusicVipDialog(requireActivity());
        }
        vipDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                vipDialog.dismissDialog();
            }

            @Override
            public void onCancel() {
                vipDialog.dismissDialog();
            }
        });
        vipDialog.showDialog();
        vipDialog.setTitle(title);
        vipDialog.setMessage(content, true);
        vipDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_6));
    }

    /**
     * Debounces clicks per view: the last accepted click time is kept in a tag keyed by the view's
     * own id, and a click under 500 ms after it returns true without moving the tag. With clicks
     * at 1000, 1300 and 1600 ms, the second is fast and the third is accepted and becomes the new
     * reference. A view with no tag counts as last clicked at 0.
     */
    public static boolean isFastClick(View v) {
        long current = System.currentTimeMillis();
        Object tag = v.getTag(v.getId());
        long last = tag == null ? 0L : (Long) tag;
        if (current - last < 500L) {
            return true;
        } else {
            v.setTag(v.getId(), current);
            return false;
        }
    }

    @Override
    protected void initData(Context context) {
        observe();
    }

    /**
     * Registers the LiveData observers with the fragment as lifecycle owner. The player observers
     * are added later, through listenPlayerStatus, once isServiceBoundLiveData reports true.
     */
    private void observe(){
        // A song sent from chat is moved to the front of the list and played, then cleared in the
        // view model; the null check skips the cleared value.
        aiMusicMainViewModel.chatRecommendFirstSongLiveData.observe(this, infoBean -> {
            if (infoBean == null) {
                return;
            }
            playChatSongAsRecommendFirst(infoBean);
            aiMusicMainViewModel.clearChatSongInRecommendFirst();
        });
        // Writes the like state and like, comment and share counts of a new detail into the
        // snapped item view, then copies them into the adapter item at the player's current track
        // index and into the player's current track. Nothing happens before a page has been
        // snapped.
        aiMusicMainViewModel.musicDetailLiveData.observe(this, dataBean -> {
            if(dataBean == null || mAdapterItemView == null) return;
            currentMusicDetail = dataBean;
            ImageView ivLike = mAdapterItemView.findViewById(R.id.iv_like);
            TextView tvLikeNum = mAdapterItemView.findViewById(R.id.tv_like_num);
            TextView tvSayNum = mAdapterItemView.findViewById(R.id.tv_say_num);
            TextView tvShareNum = mAdapterItemView.findViewById(R.id.tv_share_num);
            ivLike.setSelected(dataBean.isFavorite());
            tvLikeNum.setText(MusicModeAdapter.getDisPlayStringNum(dataBean.getFavoriteCount()));
            tvSayNum.setText(MusicModeAdapter.getDisPlayStringNum(dataBean.getCommentCount()));
            tvShareNum.setText(MusicModeAdapter.getDisPlayStringNum(dataBean.getShareCount()));
            // The player's track index is used directly as the adapter index; any exception here,
            // such as an index outside the data, is logged and the observer carries on.
            try{
                AiMusicInfoBean infoBean = mAdapter.getData().get(playerService.getCurrentTrackIndex());
                infoBean.setLike(dataBean.isFavorite()?1:0);
                infoBean.setFavoriteCount(dataBean.getFavoriteCount());
                infoBean.setCommentCount(dataBean.getCommentCount());
                infoBean.setPlayCount(dataBean.getPlayCount());
                mAdapter.getData().set(playerService.getCurrentTrackIndex(), infoBean);
                syncDataToPlayerList(playerService.getCurrentTrackIndex());
                LogUtil.d(TAG+"test==>musicDetailLiveData infoBean:" + infoBean.isLike()+ " favoriteCount:"+ dataBean.getFavoriteCount());
            }catch (Exception e){
                LogUtil.e(e.getMessage());
            }
            //收藏、评论、播放、分享数量
            if(playerService != null){
                AiMusicInfoBean infoBean = playerService.getCurrentTrackLiveData().getValue();
                if(infoBean != null){
                    // Returns early when all four counts already match, so the player's list is
                    // only rewritten when a count has changed.
                    if(infoBean.getFavoriteCount() == dataBean.getFavoriteCount() &&
                            infoBean.getCommentCount() == dataBean.getCommentCount() &&
                            infoBean.getPlayCount() == dataBean.getPlayCount() &&
                            infoBean.getShareCount() == dataBean.getShareCount()){
                        return;
                    }
                    infoBean.setFavoriteCount(dataBean.getFavoriteCount());
                    infoBean.setCommentCount(dataBean.getCommentCount());
                    infoBean.setPlayCount(dataBean.getPlayCount());
                    infoBean.setShareCount(dataBean.getShareCount());
                    playerService.updateAiMusicInfoBeanToPlayList(infoBean, playerService.getCurrentTrackIndex());
                }
            }
        });
        // When the service becomes bound, the fragment takes its instance, loads data if the
        // recommend list is still empty, and attaches the player observers.
        aiMusicMainViewModel.isServiceBoundLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isBind) {
                if(isBind){
                    playerService = AiMusicPlayerService.getInstance();
                    checkToGetDataForUI();
                    listenPlayerStatus();
                }
            }
        });
        // A page with an empty adapter is treated as the first: it becomes the play list through
        // playRecommendSong with index -1, keeping the earlier play or pause state, or forcing
        // play when MusicModeFragment.isNeedPlayWhenLoadDataFinish is set. Any later page is
        // appended to the player's list as recommend data. In both cases the page is enriched
        // before it reaches the adapter.
        recommendViewVM.recommendMusicListLivaData.observe(this, new Observer<List<AiMusicInfoBean>>() {
            @Override
            public void onChanged(List<AiMusicInfoBean> dataBeans) {
                if (dataBeans == null) return;
                if(mAdapter.getData().isEmpty()){
                    playerService = AiMusicPlayerService.getInstance();
                    // A null playing value or a missing service counts as not playing; then audio
                    // focus is released before the list is replaced and the player is paused after
                    // it.
                    boolean isPlaying = playerService != null ? playerService.getIsPlayingLiveData().getValue() : false;
                    isPlaying = isPlaying || MusicModeFragment.isNeedPlayWhenLoadDataFinish;
                    if (playerService != null) {
                        if(!isPlaying) {
                            playerService.unRequestAudioFocus();
                        }
                        aiMusicMainViewModel.playRecommendSong(dataBeans, -1);
                        if(isPlaying) {
                            playerService.play();
                        } else {
                            playerService.pause();
                        }
                    }
                    try{
                        aiMusicMainViewModel.bgGradientLiveData.postValue(dataBeans.get(0).getBgGradient());
                    }catch (Exception ignore){}
                }else{
                    aiMusicMainViewModel.addToPlayList(dataBeans, PlayListDataFromWhere.RECOMMEND_SONG);
                }
                // Songs reach the adapter only in this callback, carrying their extra info;
                // afterwards the full adapter data, not just this page, is pushed to the player
                // with index -1.
                aiMusicMainViewModel.getExtraInfo(dataBeans, new OnSongExtraInfoCallBack() {
                    @Override
                    synchronized public void onSongExtraInfo(List<AiMusicInfoBean> songExtraInfo) {
                        mAdapter.addData(songExtraInfo);
                        syncDataToPlayerList(-1);
                    }
                });
            }
        });
    }

    /**
     * Pushes the adapter data, repeated loops included, into the player's list via
     * updatePlayListOnly, passing the index through: -1 from the page and list callbacks, the
     * current track index from the detail observer. Does nothing without a service.
     */
    synchronized private void syncDataToPlayerList(int index){
        if(playerService != null){
            playerService.updatePlayListOnly(mAdapter.getData(), index);
        }
    }

    /**
     * Puts the chat song at the head of the recommend list and plays it. The rest of the base list
     * follows with copies of the same song removed, the adapter and its real list become this
     * single loop, and the scroll tracker and view are rewound to 0 before playRecommendSong
     * starts at index 0. Background, mMusicId and detail then switch to the new song. A null song,
     * or one without a file URL, is ignored.
     */
    private void  playChatSongAsRecommendFirst(AiMusicInfoBean targetSong) {
        if (targetSong == null || TextUtils.isEmpty(targetSong.getFileUrl()) || mAdapter == null) {
            return;
        }
        if (playerService == null) {
            playerService = AiMusicPlayerService.getInstance();
        }
        List<AiMusicInfoBean> newList = new ArrayList<>();
        newList.add(targetSong);
        List<AiMusicInfoBean> baseList = getCurrentRecommendBaseList();
        for (AiMusicInfoBean itemData : baseList) {
            if (itemData != null && !isSameSong(itemData, targetSong)) {
                newList.add(itemData);
            }
        }
        mAdapter.setList(newList);
        mAdapter.setRealDataList(new ArrayList<>(newList));
        mAdapter.setLoopCount(0);
        // Cleared so the next lyric or detail write takes its item view from the scroller
        // detection instead of the page shown before the swap.
        mAdapterItemView = null;
        if(recyclerViewScrollerDetection != null) {
            recyclerViewScrollerDetection.reSetPreviousPosition();
            recyclerViewScrollerDetection.position = 0;
        }
        if(binding != null) {
            binding.recyView.scrollToPosition(0);
        }
        aiMusicMainViewModel.playRecommendSong(newList, 0);
        playerService = AiMusicPlayerService.getInstance();
        if (playerService != null) {
            playerService.play();
        }
        aiMusicMainViewModel.bgGradientLiveData.postValue(targetSong.getBgGradient());
        mMusicId = targetSong.getId();
        aiMusicMainViewModel.getMusicDetail(mMusicId);
        LogUtil.d(TAG + "test==>chat song move to recommend first, id=" + targetSong.getId() + ", size=" + newList.size());
    }

    /**
     * Chooses the list the chat song is merged into and always returns a fresh copy: the player's
     * list when it is non-empty and holds recommend data, else the adapter's real list when
     * non-empty, else the adapter data.
     */
    private List<AiMusicInfoBean> getCurrentRecommendBaseList() {
        if (playerService != null
                && aiMusicMainViewModel.getDataFromWhereByPlayList() == PlayListDataFromWhere.RECOMMEND_SONG
                && playerService.getPlayList() != null
                && playerService.getPlayList().first != null
                && !playerService.getPlayList().first.isEmpty()) {
            return new ArrayList<>(playerService.getPlayList().first);
        }
        if (mAdapter.getRealDataList() != null && !mAdapter.getRealDataList().isEmpty()) {
            return new ArrayList<>(mAdapter.getRealDataList());
        }
        return new ArrayList<>(mAdapter.getData());
    }

    /**
     * Compares by the strongest key both songs carry: ids when both are positive, else file URLs
     * when both are non-empty, else title and creator name together. Ids 5 and 0 with the same URL
     * count as the same song; a null song never matches.
     */
    private boolean isSameSong(AiMusicInfoBean first, AiMusicInfoBean second) {
        if (first == null || second == null) {
            return false;
        }
        if (first.getId() > 0 && second.getId() > 0) {
            return first.getId() == second.getId();
        }
        if (!TextUtils.isEmpty(first.getFileUrl()) && !TextUtils.isEmpty(second.getFileUrl())) {
            return TextUtils.equals(first.getFileUrl(), second.getFileUrl());
        }
        return TextUtils.equals(first.getTitle(), second.getTitle())
                && TextUtils.equals(first.getCreatorName(), second.getCreatorName());
    }

    private void listenPlayerStatus(){
        if(playerService == null) return;
        // Observers from an earlier bind are removed first, so binding again leaves one observer
        // of each kind.
        playerService.getCurrentTrackLiveData().removeObservers(this);
        playerService.getCurrentTrackIndexLiveData().removeObservers(this);
        playerService.getCurrentPositionLiveData().removeObservers(this);
        playerService.getCurrentPlayListLiveData().removeObservers(this);
        // Each new track becomes mMusicId and its detail is requested; a null track throws inside
        // the try and is ignored.
        playerService.getCurrentTrackLiveData().observe(this, new Observer<AiMusicInfoBean>() {
            @Override
            public void onChanged(AiMusicInfoBean newData) {
                try{
                    mMusicId = newData.getId();
                    aiMusicMainViewModel.getMusicDetail(mMusicId);
                }catch (Exception ignore){}
            }
        });
        playerService.getCurrentTrackIndexLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer newIndex) {
                // play mode 1 keeps the current item, so the list is not scrolled
                if(aiMusicMainViewModel.getCurMusicPlayMode()==1)return;
                // Maps the player's index back to a position in the current loop: loop 2 with 10
                // real songs and index 3 gives 23. The list scrolls only when that differs from
                // the snapped position and lies within the data.
                Integer realPosition = mAdapter.getLoopCount() * mAdapter.getRealDataList().size() + newIndex;
                if(realPosition != recyclerViewScrollerDetection.position && realPosition >= 0 && realPosition < mAdapter.getData().size()) scrollerDetectionScroll(realPosition);
            }
        });
        // Receives the playback position in ms, which drives the lyric lines and, once past the
        // first second, checks that the shown page matches the playing song. A null value, or one
        // above Integer.MAX_VALUE that Math.toIntExact rejects, throws and is only printed.
        playerService.getCurrentPositionLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long newDuration) {
                try{
                    int durationTime = Math.toIntExact(newDuration);
                    updateLrcUi(durationTime);
                    if(durationTime > 1000){
                        checkCurPlayerMusicIsCurItem();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // When the player's list holds recommend songs and its last id differs from the adapter's
        // last id, the list is enriched, replaces the adapter data, is pushed back to the player,
        // and the view scrolls to the player's index. An empty new list or an empty adapter is
        // ignored.
        playerService.getCurrentPlayListLiveData().observe(this, new Observer<List<AiMusicInfoBean>>() {
            @Override
            public void onChanged(List<AiMusicInfoBean> newList) {
                if(newList == null || newList.isEmpty()) return;
                List<AiMusicInfoBean> currentList = mAdapter.getData();
                PlayListDataFromWhere dataFromWhere = aiMusicMainViewModel.getDataFromWhereByPlayList();
                long newLastId = newList.get(newList.size()-1).getId();
                if(currentList.isEmpty()) return;
                long currentLastId = currentList.get(currentList.size()-1).getId();
                if(dataFromWhere == PlayListDataFromWhere.RECOMMEND_SONG && newLastId != currentLastId){
                    aiMusicMainViewModel.getExtraInfo(newList, new OnSongExtraInfoCallBack() {
                        @Override
                        public void onSongExtraInfo(List<AiMusicInfoBean> songExtraInfo) {
                            mAdapter.setList(songExtraInfo);
                            syncDataToPlayerList(-1);
                            scrollerDetectionScroll(playerService.getCurrentTrackIndex());
                            LogUtil.d("test===》getCurrentPlayListLiveData：SongOtherMusicFragment 更新recommend song list size:"+newList.size());
                            LogUtil.d("test==>推荐滑动==》onSongExtraInfo");
                        }
                    });
                }
            }
        });
    }

    /**
     * Repairs the view when the playing song differs from the snapped item: the adapter is rebuilt
     * as loop count plus one copies of the play list, the real list set to that list, and the view
     * scrolled to loop count times size plus current index. With loop 1, 8 songs and index 2, that
     * gives 16 items and position 10. Runs only while the fragment is resumed.
     */
    private void checkCurPlayerMusicIsCurItem(){
        if(!this.isShowing) return;
        AiMusicInfoBean viewInfoBean = mAdapter.getData().get(recyclerViewScrollerDetection.position);
        AiMusicInfoBean playerInfoBean = playerService.getCurrentTrackLiveData().getValue();
        if(playerInfoBean!=null && viewInfoBean.getId() != playerInfoBean.getId()){
            LogUtil.i("test====>" +TAG+" 对比当前播放歌曲与当前UI显示歌曲信息，切换UI:"+ viewInfoBean.getId());
            int loopCunt = mAdapter.getLoopCount();
            List<AiMusicInfoBean> list = new ArrayList<>();
            for(int i = loopCunt; i >= 0; i--){
                list.addAll(playerService.getPlayList().first);
            }
            mAdapter.setList(list);
            mAdapter.setRealDataList(playerService.getPlayList().first);
            int index = mAdapter.getLoopCount() * mAdapter.getRealDataList().size()+playerService.getCurrentTrackIndex();
            scrollerDetectionScroll(index);
            LogUtil.d("test==>推荐滑动==》checkCurPlayerMusicIsCurItem");
        }
    }

    /**
     * Programmatic scrolls go through the scroller detection, not straight to the RecyclerView.
     */
    private void scrollerDetectionScroll(int index){
        recyclerViewScrollerDetection.scrollToPosition(index);
    }

    @Override
    public void onPause() {
        super.onPause();
        isShowing = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isShowing = true;
        checkToGetDataForUI();
        if(playerService != null){
            playerService.checkToGetAudioFocus();
        }
    }

    /**
     * A null or empty LiveData value counts as nothing loaded yet and triggers a page request.
     */
    private void checkToGetDataForUI(){
        if(recommendViewVM.recommendMusicListLivaData.getValue() == null ||
                recommendViewVM.recommendMusicListLivaData.getValue().isEmpty()){
            getRecommendMusicList();
        }
    }

    /**
     * With an empty adapter the view model is first told this is a new load via setNewData; the
     * page itself is requested only when a service instance exists.
     */
    private void getRecommendMusicList(){
        if(mAdapter.getData().isEmpty()){
            recommendViewVM.setNewData();
        }
        if(playerService == null){
            playerService = AiMusicPlayerService.getInstance();
        }
        if(playerService != null){
            recommendViewVM.getRecommendMusicList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(recyclerViewScrollerDetection != null){
            recyclerViewScrollerDetection.detachToSnapHelper();
        }
        EventBusUtil.unRegister(this);
    }

    /**
     * Returns false only when the held detail has parsed lyrics and matches the playing song's id,
     * which lets lyrics be drawn. With no service, a time of zero or less, or no detail, it
     * returns true without fetching; on an id mismatch or missing lyrics it drops the held detail
     * and requests detail for the playing song.
     */
    private boolean checkToReGetMusicDetail(int durationTime){
        if(playerService == null || durationTime <= 0 || currentMusicDetail == null) return true;
        long currentServiceMusicId = playerService.getCurrentTrackLiveData().getValue().getId();
        if(currentMusicDetail.getParsedTimedLyrics() != null && currentMusicDetail.getId() == currentServiceMusicId) return false;
        currentMusicDetail=null;
        aiMusicMainViewModel.getMusicDetail(currentServiceMusicId);
        LogUtil.d("test====>"+TAG+" 对比当前播放歌曲与当前获取到的歌曲详情信息，获取歌曲详情:"+currentServiceMusicId + " durationTime:"+durationTime);
        return true;
    }

    /**
     * Shows the lyric line for the playback time moved 600 ms ahead and cut to whole seconds: 4500
     * ms becomes 5100 ms, second 5, so the last line starting at or before 5 s is shown with the
     * one after it. Before the first line starts, the first two lines are shown; a detail without
     * lyrics clears both lines.
     */
    private void updateLrcUi(int durationTime){
        if(currentMusicDetail == null){
            currentMusicDetail=aiMusicMainViewModel.musicDetailLiveData.getValue();
        }
        if(checkToReGetMusicDetail(durationTime)) {
            return;
        }
        if(currentMusicDetail == null) return;
        long posTime=durationTime+600L;
        long posToS=posTime/1000;
        List<TimedLyricBean> timedLyricBeans=currentMusicDetail.getParsedTimedLyrics();
        if(timedLyricBeans == null||timedLyricBeans.isEmpty()){
            updateLruToAdapterUi("","");
        }else{
            String curLrc="";
            String nextLrc="";
            TimedLyricBean curLrcBean=null;
            TimedLyricBean nextLrcBean=null;
            int curInt=findNearestLyricIndex(timedLyricBeans, posToS);
            if(curInt>=0 && curInt<timedLyricBeans.size()){
                curLrcBean = timedLyricBeans.get(curInt);
                if((curInt+1) < timedLyricBeans.size()){
                    nextLrcBean = timedLyricBeans.get(curInt+1);
                }
            }
            // Defaults to the first two lines; with a single line, reading the second throws after
            // the first is set, which leaves the next line empty.
            try{
                curLrc = timedLyricBeans.get(0).getWord();
                nextLrc = timedLyricBeans.get(1).getWord();
            }catch (Exception e){}
            if(curLrcBean != null){
                curLrc=curLrcBean.getWord();
            }
            if(nextLrcBean != null){
                nextLrc=nextLrcBean.getWord();
            }
            updateLruToAdapterUi(curLrc, nextLrc);
        }
    }

    /**
     * Binary search over lyrics ordered by start second, returning the largest index whose start
     * is at or before t, or -1. With starts 0, 4, 9 and t = 5, mid 1 (4 ≤ 5) records 1 and moves
     * right, mid 2 (9 > 5) moves left, and 1 is returned.
     */
    private int findNearestLyricIndex(List<TimedLyricBean> lyrics, long t) {
        int left = 0;
        int right = lyrics.size() - 1;
        int nearestIndex = -1;
        while (left <= right) {
            int mid = left + (right - left) / 2;
            if (lyrics.get(mid).getStartS() <= t) {
                nearestIndex = mid; // 记录当前满足条件的最大下标
                left = mid + 1; // 继续向右查找，寻找更大的满足条件的startS值
            } else {
                right = mid - 1; // 继续向左查找
            }
        }
        // 没有满足条件的值时为 -1
        return nearestIndex;
    }

    /**
     * Writes two lyric lines into the snapped item view. Any call within 600 ms of the last empty
     * write is dropped, so the empty write from a page change holds off lyrics briefly. A
     * non-empty write also refreshes the like icon when the held detail matches the current track.
     * With no item view known, the one held by the scroller detection is used.
     */
    private void updateLruToAdapterUi(String curLrc, String nextLrc) {
        if(System.currentTimeMillis() - setEmptyLrcTimeTag < 600L) return; //设置歌词防抖
        if(curLrc.isEmpty() && nextLrc.isEmpty()){
            setEmptyLrcTimeTag = System.currentTimeMillis();
        }else {
            if (currentMusicDetail != null && currentMusicDetail.getId() == playerService.getCurrentTrack().getId()) {
                if (mAdapterItemView != null) {
                    ImageView ivLike = mAdapterItemView.findViewById(R.id.iv_like);
                    ivLike.setSelected(currentMusicDetail.isFavorite());
                }
            }
        }
        if(mAdapterItemView == null){
            mAdapterItemView = recyclerViewScrollerDetection.getCurrentItemView();
        }
        if(mAdapterItemView != null) {
            TextView tvPlayingLine = mAdapterItemView.findViewById(R.id.tv_playing_line);
            TextView tvNextLine = mAdapterItemView.findViewById(R.id.tv_next_line);
            tvPlayingLine.setText(curLrc);
            tvNextLine.setText(nextLrc);
        }
    }

}
