/*
 * Shows the songs of one playlist taken from the shared music view model, loading them 20 per page
 * and marking the song that is playing. When the view model's current playlist changes to a
 * different id, the list and page counter are reset and page 1 is requested. Scrolling to the last
 * row requests the next page, and each accepted page is appended to beans, which the adapter also
 * holds. EventBus events with code 5000 move the adapter's highlight and refresh the control bar.
 * Taps write a song list and a start index into the view model before a control code is published
 * to the AIUI service.
 */
package com.fenmelor.calmevik.ui.music;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.SongsOfPlaylistAdapter;
import com.fenmelor.calmevik.base.BaseMusicControlFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentClassificationSongsDetailsBinding;
import com.fenmelor.calmevik.util.ArrayListToJsonArray;
import com.iflytek.aiui.player.players.TmeKugouPlaylist;
import com.iflytek.aiui.player.players.TmeKugouPlaylistSong;
import com.iflytek.aiui.player.players.TmeKugouPlaylistSongList;
import com.calmevik.common.base.OnAddPlaySongClickListener;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.AppUtil;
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

public class ClassificationSongsDetailsFragment extends BaseMusicControlFragment {
    private FragmentClassificationSongsDetailsBinding binding;
    //歌单的正在播放歌曲id
    private String playingSongId = "";
    private SongsOfPlaylistAdapter songsOfPlaylistAdapter;
    /**
     * Songs loaded so far across all accepted pages; this same list is handed to the adapter and
     * used to build playlists for the view model, and it is cleared in place rather than replaced.
     */
    private List<TmeKugouPlaylistSong> beans = new ArrayList<>();
    /**
     * Id of the playlist whose songs are in beans; it starts empty, so the first observed playlist
     * with a non-empty id triggers a load.
     */
    private String playlist_id = "";
    /**
     * Last page appended to beans; a reply for page p is accepted only when p equals pageCurrent +
     * 1.
     */
    private int pageCurrent = 1;
    /**
     * Set once a page comes back empty; getSongsOfPlaylist then sends nothing until a new playlist
     * resets it.
     */
    private boolean isEndData = false;
    //点击分类I列表获取歌曲为true，其他均为false
    public static boolean isFromClassificationSongFragment = false;
    /**
     * 订阅方法为MAIN会在主线程（UI线程）被执行，订阅方法为ThreadMode.ASYNC时永远不会在主线程执行！
     * 因为要更新UI所以只能放在主线程
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap msg) {
        // Only code 5000 carries the playing-song JSON; other codes are ignored by this screen.
        if (msg.getEventCode() == 5000) {
            getPlayingSongInfoToUpdateUI(msg.getmJsonObject());
        }
    }

    /**
     * 获取当前播放的信息用来更新UI
     *
     * @param mJsonObject
     */
    private void getPlayingSongInfoToUpdateUI(JSONObject mJsonObject) {
        try {
            // All four values are read before anything is updated, so a missing key
            // (JSONException) or a non-string value (ClassCastException) leaves both the highlight
            // and the control bar unchanged.
            String itemid = (String) mJsonObject.get("itemid");
            String songname = (String) mJsonObject.get("songname");
            String singernames = (String) mJsonObject.get("singernames");
            String album_img = (String) mJsonObject.get("album_img");
            playingSongId = itemid;
            songsOfPlaylistAdapter.setPlayingSongId(playingSongId);
            // The index is found by matching song_id, e.g. ids [a, b, c] with itemid b give 1; a
            // song that is not in this playlist gives -1, so no row is marked as the playing
            // position.
            if (getPlayingIndex(beans, playingSongId) != -1) {
                songsOfPlaylistAdapter.setPlayingIndex(getPlayingIndex(beans, playingSongId));
            } else {
                songsOfPlaylistAdapter.setPlayingIndex(-1);
            }
            //加载服务器端音乐控制栏
            upDateMusicControlBar(album_img, songname, singernames, itemid);
        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //注册EventBus
        EventBus.getDefault().register(this);
        // initData registers its observer before initView creates the adapter; this works because
        // LiveData delivers values only once the view lifecycle is started, after onCreateView has
        // returned.
        binding = FragmentClassificationSongsDetailsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        initData();
        initView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null after the view is gone; upDateUI checks it so late page replies do not touch the
        // views.
        binding = null;
        //取消EventBus注册
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        //点击播放时发送
        binding.ivPlay.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Does nothing while no song is loaded; otherwise the whole loaded list replaces
                // the view model's playlist, starting at index 0, before playback is requested.
                if (beans.size() > 0) {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray2(beans));
                    musicCommonViewModel.getPlayListIndex().setValue(0);
                    //发送给AIUI服务播放
                    publishMusicControlToAIUIService(5005);
                    CustomViewToastUtil.show("已将所有歌曲添加到播放列表");
                }
            }
        });
        initMusicControlBar(binding.getRoot());//加载UI控制栏
        //返回按钮
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().onBackPressed();
            }
        });
        //音乐控制栏
        binding.getRoot().findViewById(R.id.ll_music_control).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                MusicFragmentContentActivity.staMusicFragmentContentActivity(getActivity(), 4);
            }
        });
        //实际歌曲列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recySongs.setLayoutManager(layoutManager);
        songsOfPlaylistAdapter = new SongsOfPlaylistAdapter(getActivity(), beans, R.layout.item_classification_songs);
        binding.recySongs.setAdapter(songsOfPlaylistAdapter);

        //添加歌曲到列表
        songsOfPlaylistAdapter.setOnAddPlaySongClickListener(new OnAddPlaySongClickListener() {
            @Override
            public void onAddSongClick(View view, int position) {
                //如果播放列表为空，点击后播放歌曲
                if (musicCommonViewModel.getPlayList().getValue() == null) {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray2(beans));
                    musicCommonViewModel.getPlayListIndex().setValue(position);
                    //发送给AIUI服务播放
                    publishMusicControlToAIUIService(5005);
                } else {
                    // With a playlist already present, only the tapped song is passed to
                    // addSongToPlayList together with the current list, and playback is not
                    // restarted.
                    addSongToPlayList(songsOfPlaylistAdapter.getBeans().get(position), musicCommonViewModel.getPlayList().getValue());
                }
            }
        });
        songsOfPlaylistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //判断是否在播放的是点击歌曲,在播放则暂停，否则播放
                if (playingSongId.equals(songsOfPlaylistAdapter.getBeans().get(position).getSong_id()) && !MusicActivity.isFirstStart) {
                    publishMusicControlToAIUIService(5001);
                } else {
                    //替换列表
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray2(songsOfPlaylistAdapter.getBeans()));
                    musicCommonViewModel.getPlayListIndex().setValue(position);
                    //发送给AIUI服务播放
                    publishMusicControlToAIUIService(5005);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        //监听滚动到底部刷新
        binding.recySongs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                // 最后可见的itemPosition
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();

                // Fires only when scrolling stops with the last adapter row visible and at least
                // one child laid out. Example: with 20 songs, last visible position 19 requests
                // page pageCurrent + 1 = 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition == (totalItemCount - 1) && visibleItemCount > 0) {
                    Log.d("test", "到底了");
                    //加载下一页
                    getSongsOfPlaylist(playlist_id,pageCurrent + 1);
                }
            }
        });

    }

    private void initData() {
        musicCommonViewModel.getCurrentTmeKugouPlaylist().observe(getViewLifecycleOwner(), new Observer<TmeKugouPlaylist>() {
            @Override
            public void onChanged(TmeKugouPlaylist tmeKugouPlaylist) {
                //每次进来都会触发，只允许playlist_id变化时执行下面代码
                if (!TextUtils.equals(playlist_id, tmeKugouPlaylist.getPlaylist_id())){
                    //重置参数
                    beans.clear();
                    isEndData = false;
                    // Reset to 0, not 1, so the page 1 request below passes the page ==
                    // pageCurrent + 1 check in the callback and is appended.
                    pageCurrent = 0;
                    songsOfPlaylistAdapter.setBeans(beans);
                    playlist_id = tmeKugouPlaylist.getPlaylist_id();
                    getSongsOfPlaylist(playlist_id,pageCurrent + 1);
                    // The header shows the new playlist at once, before its songs arrive.
                    updateTopUI(tmeKugouPlaylist);
                }
            }
        });

    }

    private void updateTopUI(TmeKugouPlaylist tmeKugouPlaylist) {
        binding.tvBigText.setText(tmeKugouPlaylist.getPlaylist_name());
        binding.tvTips.setText(tmeKugouPlaylist.getIntro());
        //收听次数为空则隐藏
        if (tmeKugouPlaylist.getPlay_count().isEmpty()){
            binding.llPlayNumber.setVisibility(View.GONE);
        }else {
            binding.llPlayNumber.setVisibility(View.VISIBLE);
            // A non-empty count is parsed as an int and shown through AppUtil.int2FloatString with
            // the 万 suffix appended.
            int playCount = Integer.parseInt(tmeKugouPlaylist.getPlay_count());
            binding.hotNumber.setText(AppUtil.int2FloatString(playCount) + "万");
        }

        Glide.with(getActivity()).load(tmeKugouPlaylist.getPic())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivTopBg);
        //加载图片
        Glide.with(getActivity()).load(tmeKugouPlaylist.getPic()).into(binding.ivPic);

        //绑定模糊容器
        initBlurView(binding.blurView);
    }

    private void getSongsOfPlaylist(String playlist_id, int page){
        // Once the end is reached, no request is sent, including those triggered by further bottom
        // scrolls.
        if (isEndData){
            return;
        }
        // Asks for 20 songs per page; errors go to errorFunction.
        musicCommonViewModel.getmTMERemote().kugouGetSongsOfPlaylist(playlist_id, page, 20, new Function1<TmeKugouPlaylistSongList, Unit>() {
            @Override
            public Unit invoke(TmeKugouPlaylistSongList tmeKugouPlaylistSongList) {
                // An empty page marks the end of the list. A non-empty page is appended to beans
                // only when it is the next one, so a failed page is asked again and none is added twice.
                if (tmeKugouPlaylistSongList.getSongs().size()==0){
                    isEndData = true;
                    ToastUtils.show("没有更多数据了");
                }else if (page == pageCurrent + 1) {
                    pageCurrent = page;
                    beans.addAll(tmeKugouPlaylistSongList.getSongs());
                    songsOfPlaylistAdapter.setBeans(beans);
                    // Refreshes the song-count label from the grown list.
                    upDateUI();
                }
                return null;
            }
        }, errorFunction);
    }

    /**
     * 如果数据不为空就更新更新歌单UI
     */
    private void upDateUI() {
        // Without a view, the reply only updates the data; an empty list leaves the label as it
        // was.
        if (binding != null && beans!=null&& beans.size()!=0){
            binding.tvSongNumber.setText(beans.size()+"首歌曲");
        }
    }

    /**
     * 获取传递过来的Playlist正在播放的歌曲
     *
     * @param beans
     * @param itemId
     * @return
     */
    private int getPlayingIndex(List<TmeKugouPlaylistSong> beans, String itemId) {
        // Linear scan from the start; returns the first match, or -1 when nothing matches or the
        // list is empty.
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getSong_id().equals(itemId)) {
                return i;
            }
        }
        return -1;
    }
}
