/*
 * Shows a paged list of songs from the first chart returned by the remote music service and lets
 * the user start playback from it. initData asks for the chart groups. That callback takes the
 * first top id, resets paging and requests page 1. Each page callback appends its songs (20
 * requested per page) to beans, which is passed to the adapter. Scrolling to the last row while
 * idle requests the next page until an empty page comes back. Playing-song events from EventBus
 * update the highlighted row, the control bar and the header image, and the subscription lasts
 * from onCreateView to onDestroyView.
 */
package com.fenmelor.calmevik.ui.music;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.TopSongAdapter;
import com.fenmelor.calmevik.base.BaseMusicControlFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentTopSongsBinding;
import com.fenmelor.calmevik.util.ArrayListToJsonArray;
import com.iflytek.aiui.player.players.TmeKugouAlbumSong;
import com.iflytek.aiui.player.players.TmeKugouAlbumSongList;
import com.iflytek.aiui.player.players.TmeKugouGroupList;
import com.calmevik.common.base.OnAddPlaySongClickListener;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.CustomViewToastUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TopSongFragment extends BaseMusicControlFragment {

    private FragmentTopSongsBinding binding;
    /**
     * Id of the chart whose songs are listed, taken in kugouGetTopList and reused for every later
     * page request.
     */
    private String mTopId;
    private TopSongAdapter topSongAdapter;
    /**
     * Songs loaded so far, in page order; row positions from the adapter index into this same
     * order when building the play list.
     */
    private List<TmeKugouAlbumSong> beans = new ArrayList<>();
    /**
     * Last page appended; a response is kept only when its page is exactly one past this, so a
     * second in-flight request for the same page is dropped instead of appended twice.
     */
    private int pageCurrent = 1;
    /**
     * Set once an empty page comes back, which stops scroll loading until the chart list is
     * reloaded.
     */
    private boolean isEndData = false;
    /**
     * Id of the song now playing, seeded from the view model and replaced on event 5000; it drives
     * the row highlight and decides what an item tap does.
     */
    private String playingSongId = "";

    private List<TmeKugouAlbumSong> kugouTopList = new ArrayList<>();
    /**
     * Runs on the main thread for every posted MessageWrap; only code 5000 is handled, and other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        int code = message.getEventCode();
        switch (code){
            case 5000:
                getPlayingSongInfoToUpdateUI(message.getmJsonObject());
                break;
        }
    }
    /**
     * All four keys are read before anything is changed, so a missing key (JSONException) or a
     * non-string value (ClassCastException) aborts the update after printing the trace and leaves
     * the previous highlight in place.
     */
    private void getPlayingSongInfoToUpdateUI(JSONObject obj){
        try {
            String playingSongId = (String) obj.get("itemid");
            String playingSongName = (String) obj.get("songname");
            String singerName = (String) obj.get("singernames");
            String  mAlbumImg= (String) obj.get("album_img");
            this.playingSongId = playingSongId;
            //设置正在播放的歌的编号
            topSongAdapter.setPlayingSongId(playingSongId);
            //设置正在播放的歌的位置
            if(getPlayingIndex(beans,this.playingSongId)!=-1){
                topSongAdapter.setPlayingIndex(getPlayingIndex(beans,this.playingSongId));
            }else{
                topSongAdapter.setPlayingIndex(-1);
            }
            upDateMusicControlBar(mAlbumImg,playingSongName,singerName,playingSongId);
            // The header background follows the playing song's cover with a cross-fade.
            Glide.with(getActivity()).load(mAlbumImg)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.ivTopBg);
        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so events reach the fragment only while its
        // view exists.
        EventBus.getDefault().register(this);
        binding = FragmentTopSongsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        initData();
        initView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the page callback can tell the view is gone and skip its UI updates.
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        initBlurView(binding.blurView);
        binding.ivPlay.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Play-all replaces the shared play list with every loaded song and starts at
                // index 0; nothing happens before the first page arrives.
                if(beans.size()>0){
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(beans));
                    musicCommonViewModel.getPlayListIndex().setValue(0);
                    publishMusicControlToAIUIService(5005);
                    CustomViewToastUtil.show("已将所有歌曲添加到播放列表");
                }
            }
        });
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().onBackPressed();
            }
        });

        binding.getRoot().findViewById(R.id.ll_music_control).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                MusicFragmentContentActivity.staMusicFragmentContentActivity(getActivity(),4);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recySongs.setLayoutManager(linearLayoutManager);
        topSongAdapter = new TopSongAdapter(getActivity(), beans, R.layout.item_show_top_list);
        binding.recySongs.setAdapter(topSongAdapter);

        //添加歌曲到播放列表的点击事件
        topSongAdapter.setOnAddPlaySongClickListener(new OnAddPlaySongClickListener() {
            @Override
            public void onAddSongClick(View view, int pos) {
                // With no play list yet, the loaded songs become the list, starting at the tapped
                // row; otherwise only the tapped song is added to the existing list.
                if(musicCommonViewModel.getPlayList().getValue()==null) {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(beans));
                    musicCommonViewModel.getPlayListIndex().setValue(pos);
                    publishMusicControlToAIUIService(5005);
                }else {
                    //往正在播放的列表中添加歌曲
                    addSongToPlayList(topSongAdapter.getBeans().get(pos), musicCommonViewModel.getPlayList().getValue());
                }
            }
        });
        topSongAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //判断该歌曲是否是正在播放的歌曲
                if (playingSongId != null && playingSongId.equals(topSongAdapter.getBeans().get(position).getSong_id())) {
                    if (!MusicActivity.isFirstStart) {
                        publishMusicControlToAIUIService(5001);
                    }else {
                        musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(topSongAdapter.getBeans()));
                        musicCommonViewModel.getPlayListIndex().setValue(position);
                        publishMusicControlToAIUIService(5005);
                    }
                } else {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(topSongAdapter.getBeans()));
                    musicCommonViewModel.getPlayListIndex().setValue(position);
                    publishMusicControlToAIUIService(5005);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        binding.recySongs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //获取最后一个显示的条目的索引
                LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisiblePosition = mLinearLayoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads only when scrolling stops with the last adapter row visible: with 20
                    // rows loaded, totalItemCount is pre-decremented from 20 to 19, so
                    // lastVisiblePosition must be 19.
                    if(lastVisiblePosition == --totalItemCount && childCount > 0 && !isEndData){//如果最后一条显示的位置 等于 加载所有更多的的总长度
                        Log.d("test","到底了");
                        kugouGetSongsByTop(mTopId,pageCurrent + 1);
                    }
                }
            }
        });
        initMusicControlBar(binding.getRoot());
    }
     
    private void initData() {
        // Seeding from the view model lets upDateUI highlight the playing row before any 5000
        // event arrives.
        playingSongId= musicCommonViewModel.getPlayingSongId().getValue();

        kugouGetTopList();
    }

    private void kugouGetTopList() {
        musicCommonViewModel.getmTMERemote().kugouGetTopList(new Function1<TmeKugouGroupList, Unit>() {
            @Override
            public Unit invoke(TmeKugouGroupList tmeKugouGroupList) {
                // Only the first top of the first group is used.
                mTopId = tmeKugouGroupList.getGroups().get(0).getTops().get(0).getTop_id();
                beans.clear();
                isEndData = false;
                // Zero, so that the request for page 1 passes the curPage == pageCurrent + 1 check
                // in the page callback.
                pageCurrent = 0;
                topSongAdapter.setBeans(beans);
                kugouGetSongsByTop(mTopId ,pageCurrent + 1);
                return null;
            }
        }, errorFunction);
    }
    private void kugouGetSongsByTop(String topId, int curPage) {
        musicCommonViewModel.getmTMERemote().kugouGetSongsByTop(topId, curPage, 20, new Function1<TmeKugouAlbumSongList, Unit>() {
            @Override
            public Unit invoke(TmeKugouAlbumSongList tmeKugouAlbumSongList) {
                // The response can arrive after onDestroyView; with binding null, nothing is
                // touched.
                if (binding == null) {
                    return null;
                }
                if (tmeKugouAlbumSongList.getSongs().size()==0){
                    isEndData = true;
                    ToastUtils.show("没有更多数据了");
                }else if (curPage == pageCurrent + 1) {
                    pageCurrent = curPage;
                    beans.addAll(tmeKugouAlbumSongList.getSongs());
                    topSongAdapter.setBeans(beans);
                    upDateUI();
                }
                return null;
            }
        }, errorFunction);
    }

    /**
     * Shows the song count (for example "40首歌曲" after two full pages), then reapplies the playing
     * highlight against the grown list; the highlight step is skipped while no song id is known.
     */
    private void upDateUI(){
        if(beans==null||beans.size()==0){
            return;
        }
        binding.tvSongNumber.setText(beans.size()+"首歌曲");
        if(playingSongId == null || playingSongId.isEmpty())
            return;
        //设置正在播放的歌的编号
        topSongAdapter.setPlayingSongId(playingSongId);
        //设置正在播放的歌的位置
        if(getPlayingIndex(beans,playingSongId)!=-1){
            topSongAdapter.setPlayingIndex(getPlayingIndex(beans,playingSongId));
        }else{
            topSongAdapter.setPlayingIndex(-1);
        }
    }
    /**
     * Linear search by song_id where the first match wins; it returns -1 for an empty list or when
     * no id matches.
     */
    private int getPlayingIndex(List<TmeKugouAlbumSong> beans, String ID) {
        for(int i=0;i<beans.size();i++){
            if(beans.get(i).getSong_id().equals(ID)){
                return i;
            }
        }
        return -1;
    }
}
