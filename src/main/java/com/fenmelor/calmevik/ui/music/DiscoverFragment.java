/*
 * Builds the music "discover" screen with four lists: recommended playlists in a three-column
 * grid, daily recommended songs, songs from the first chart, and horizontally scrolling theme
 * categories. Each list keeps the full fetched data in a field while its adapter shows only the
 * first 6, 3 or 4 items; themes are shown uncapped. Loading starts only when the shared view
 * model's init signal emits 100, and each request's callback fills its adapter. EventBus messages
 * with code 5000 carry the now-playing song, which marks the matching row in the recommended or
 * chart list and updates the control bar. Clicks either write the chosen data into the shared view
 * model and publish a screen code, or set the playlist and index and send a control code to the
 * player service.
 */
package com.fenmelor.calmevik.ui.music;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.GetTopCategoryAdapter;
import com.fenmelor.calmevik.adapter.KugouGetSongsByTopAdapter;
import com.fenmelor.calmevik.adapter.RecommendPlaylistsAdapter;
import com.fenmelor.calmevik.adapter.TmeKugouAlbumSongAdapter;
import com.fenmelor.calmevik.base.BaseMusicControlFragment;
import com.fenmelor.calmevik.base.FragmentType;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentDiscoverBinding;
import com.fenmelor.calmevik.util.ArrayListToJsonArray;
import com.iflytek.aiui.player.players.TmeKugouAlbumSong;
import com.iflytek.aiui.player.players.TmeKugouCategory;
import com.iflytek.aiui.player.players.TmeKugouPlaylist;
import com.calmevik.common.base.OnAddPlaySongClickListener;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现业务
 */
public class DiscoverFragment extends BaseMusicControlFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid while the view exists.
     */
    private FragmentDiscoverBinding binding;

    private RecommendPlaylistsAdapter recommendPlaylistsAdapter;    // 推荐歌单
    private TmeKugouAlbumSongAdapter tmeKugouAlbumSongAdapter;  // 每日推荐歌曲
    private KugouGetSongsByTopAdapter kugouGetSongsByTopAdapter;   // 酷狗根据榜单ID获取乐曲
    private GetTopCategoryAdapter getTopCategoryAdapter; // 主题播放分类

    /**
     * Starts empty, so no row is marked as playing until a 5000 message arrives. Click handlers
     * compare it with the clicked song to decide between toggling playback and starting a new
     * song.
     */
    private String playingSongId = "";
    /**
     * These full lists live on the fragment, not the view, so they survive view recreation.
     * initView then shows cached data at once instead of empty sections.
     */
    private List<TmeKugouPlaylist> kugouPlaylistList = new ArrayList<>();   // 歌单列表
    /**
     * Click positions index into this full list directly. That is correct because the adapter
     * shows exactly its first three items in the same order.
     */
    private List<TmeKugouAlbumSong> recommendSongs = new ArrayList<>(); // 推荐列表
    private List<TmeKugouAlbumSong> kugouTopList = new ArrayList<>();   // 榜单歌曲列表
    private List<TmeKugouCategory> tmeKugouCategoryList = new ArrayList<>();

    /**
     * Delivered on the main thread because it touches adapters. The subscription only exists
     * between onCreateView and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            case 5000:  // 获取当前播放乐曲信息
                getPlayingSongInfoToUpdateUI(message.getmJsonObject());
                break;
            default:
                break;
        }
    }

    /**
     * If any of the outer reads throws, the whole update is skipped, including the control bar.
     * Recommended songs take priority over chart songs. For example, if the song is at index 1 of
     * recommendSongs and index 3 of kugouTopList, the recommended adapter gets 1 and the chart
     * adapter gets -1, so only one row is marked.
     */
    private void getPlayingSongInfoToUpdateUI(JSONObject jsonObject) {
        try {
            String itemid = (String) jsonObject.get("itemid");
            String songname = (String) jsonObject.get("songname");
            String singernames = (String) jsonObject.get("singernames");
            String album_img = (String) jsonObject.get("album_img");
            try {
                itemid = (String) jsonObject.get("itemid");
                album_img = (String) jsonObject.get("album_img");
                songname = (String) jsonObject.get("songname");
                singernames = (String) jsonObject.get("singernames");
            } catch (JSONException | ClassCastException e) {
                e.printStackTrace();
            }

            // Stored before the index lookups below, which search for this id.
            playingSongId = itemid;
            // 刷新主界面显示的播放状态
            tmeKugouAlbumSongAdapter.setPlayingSongId(itemid);
            kugouGetSongsByTopAdapter.setPlayingSongId(playingSongId);   // 主界面刷新，相对应乐曲显示正在播放中
            if (getPlayingIndex(recommendSongs, playingSongId) != -1) {    // 防止某个乐曲在推荐和热歌同时存在
                kugouGetSongsByTopAdapter.setPlayingIndex(-1);
                // The index comes from the full list, not the displayed prefix, so it can exceed
                // the number of visible rows.
                tmeKugouAlbumSongAdapter.setPlayingIndex(getPlayingIndex(recommendSongs, playingSongId));
            } else if (getPlayingIndex(kugouTopList, playingSongId) != -1){
                tmeKugouAlbumSongAdapter.setPlayingIndex(-1);
                kugouGetSongsByTopAdapter.setPlayingIndex(getPlayingIndex(kugouTopList, playingSongId));
            } else {
                tmeKugouAlbumSongAdapter.setPlayingIndex(-1);
                kugouGetSongsByTopAdapter.setPlayingIndex(-1);
            }
            // Runs in every successful case, even when the song is in neither visible list.
            upDateMusicControlBar(album_img, songname, singernames, itemid);
        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        EventBus.getDefault().register(this);
        binding = FragmentDiscoverBinding.inflate(inflater, container, false);
        FrameLayout root = binding.getRoot();
        // Obtained from the application-scoped ViewModelProvider, so every screen using it shares
        // the same playlist, category and login state.
        if (musicCommonViewModel == null) musicCommonViewModel =
                new ViewModelProvider(MyApplication.getInstance()).get(MusicCommonViewModel.class);
        // The observer is tied to the view lifecycle, so LiveData delivers only once the view is
        // started. This is after initView has created the adapters that initData's callbacks write
        // to. A recreated view receives the last value again, so data reloads if it is still 100.
        musicCommonViewModel.getInitTMEMusicRemoteSucceed().observe(getViewLifecycleOwner(), integer -> {
            if (integer == 100) {   // 主活动初始化TMEMusicRemote成功，请求界面数据
                initData();
            }
        });
        initView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        // 推荐歌单
        GridLayoutManager playlistLayoutManager = new GridLayoutManager(getActivity(), 3){
            @Override
            public boolean canScrollVertically() {
                // 禁止可垂直滑动，让recyclerView的高度达到最大
                return false;
            }
        };
        // Vertical scrolling is disabled in the layout manager, so the list measures all its rows
        // and the outer container does the scrolling.
        binding.recyRecommendedPlaylist.setLayoutManager(playlistLayoutManager);
        List<TmeKugouPlaylist> playlistsToShow = new ArrayList<>();
        // Caps the grid at six items, which is two rows of three. On first creation the list is
        // still empty, and the request callback fills it later.
        if (kugouPlaylistList.size() > 6) {
            playlistsToShow.addAll(kugouPlaylistList.subList(0,6));
        } else {
            playlistsToShow.addAll(kugouPlaylistList);
        }
        recommendPlaylistsAdapter = new RecommendPlaylistsAdapter(playlistsToShow,
                R.layout.item_recommended_playlist);
        binding.recyRecommendedPlaylist.setAdapter(recommendPlaylistsAdapter);

        // The clicked item is read from the adapter's beans, so it matches what is shown. The
        // listener marks the screen as a playlist rather than a theme, stores the playlist, resets
        // the static flag, and then starts the content activity with 9.
        recommendPlaylistsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                musicCommonViewModel.getIsThemeCategory().setValue(false);
                musicCommonViewModel.getCurrentTmeKugouPlaylist().setValue(recommendPlaylistsAdapter.getBeans().get(position));
                ClassificationSongsDetailsFragment.isFromClassificationSongFragment = false;
                MusicFragmentContentActivity.staMusicFragmentContentActivity(getActivity(), 9);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // 推荐歌曲
        LinearLayoutManager songsLayoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                // 禁止可垂直滑动，让recyclerView的高度达到最大
                return false;
            }
        };
        songsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyRecommendedSongs.setLayoutManager(songsLayoutManager);
        List<TmeKugouAlbumSong> recommendSongsToShow = new ArrayList<>();
        if (recommendSongs.size() > 3) {
            recommendSongsToShow.addAll(recommendSongs.subList(0,3));
        } else {
            recommendSongsToShow.addAll(recommendSongs);
        }
        tmeKugouAlbumSongAdapter = new TmeKugouAlbumSongAdapter(getActivity(), recommendSongsToShow,
                R.layout.item_recommended_songs);
        binding.recyRecommendedSongs.setAdapter(tmeKugouAlbumSongAdapter);

        // With no playlist yet, the whole recommended list becomes the playlist, starting at the
        // tapped row. Otherwise only the tapped song is appended to the existing playlist.
        tmeKugouAlbumSongAdapter.setOnAddPlaySongClickListener(new OnAddPlaySongClickListener() {
            @Override
            public void onAddSongClick(View view, int pos) {
                if (musicCommonViewModel.getPlayList().getValue() == null) {    // 播放列表为空
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(recommendSongs));
                    musicCommonViewModel.getPlayListIndex().setValue(pos);
                    publishMusicControlToAIUIService(5005);
                } else {
                    addSongToPlayList(tmeKugouAlbumSongAdapter.getBeans().get(pos),
                            musicCommonViewModel.getPlayList().getValue());
                }
            }
        });

        // A tap on the playing song sends 5001 unless MusicActivity.isFirstStart is set. Otherwise
        // the full recommended list replaces the playlist with the tapped position as its index,
        // and 5005 is sent.
        tmeKugouAlbumSongAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 首次启动时不把同一乐曲当作正在播放处理
                if (playingSongId.equals(recommendSongs.get(position).getSong_id()) && !MusicActivity.isFirstStart) {
                    publishMusicControlToAIUIService(5001);    // 若同一个位置点击则暂停/停止
                } else {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(recommendSongs));
                    musicCommonViewModel.getPlayListIndex().setValue(position);
                    publishMusicControlToAIUIService(5005);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        // 榜单歌曲
        LinearLayoutManager topSongLayoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                // 禁止可垂直滑动，让recyclerView的高度达到最大
                return false;
            }
        };
        topSongLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyTopSongs.setLayoutManager(topSongLayoutManager);
        List<TmeKugouAlbumSong> topListToShow = new ArrayList<>();
        if (kugouTopList.size() > 4) {
            topListToShow.addAll(kugouTopList.subList(0,4));
        } else {
            topListToShow.addAll(kugouTopList);
        }
        kugouGetSongsByTopAdapter = new KugouGetSongsByTopAdapter(getActivity(), topListToShow,
                R.layout.item_top_songs);
        binding.recyTopSongs.setAdapter(kugouGetSongsByTopAdapter);

        // Same rule as the recommended list, applied to the full chart list. For example, tapping
        // row 2 sets the playlist to all of kugouTopList with index 2.
        kugouGetSongsByTopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 首次启动时不把同一乐曲当作正在播放处理
                if (playingSongId.equals(kugouTopList.get(position).getSong_id()) && !MusicActivity.isFirstStart) {
                    publishMusicControlToAIUIService(5001);    // 若同一个位置点击则暂停/停止
                } else {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(kugouTopList));
                    musicCommonViewModel.getPlayListIndex().setValue(position);
                    publishMusicControlToAIUIService(5005);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        // 主题播放
        LinearLayoutManager themeLayoutMangager = new LinearLayoutManager(getActivity());
        themeLayoutMangager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyTheme.setLayoutManager(themeLayoutMangager);
        // The adapter receives the current list object, and kugouGetTopCategory later replaces it
        // through setBeans.
        getTopCategoryAdapter = new GetTopCategoryAdapter(tmeKugouCategoryList,
                R.layout.item_recommended_playlist);
        binding.recyTheme.setAdapter(getTopCategoryAdapter);

        // Marks the screen as a theme before storing the category, so the classification screen
        // can tell which kind it received.
        getTopCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                musicCommonViewModel.getIsThemeCategory().setValue(true);
                musicCommonViewModel.getCurrentCategory().setValue(getTopCategoryAdapter.getBeans().get(position));
                publishMessageToMusicActivity(6000, FragmentType.CLASSIFICATION_SONGS);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // 按钮
        binding.llStartASR.setOnClickListener(onClickEvent);
        binding.llDayRecommend.setOnClickListener(onClickEvent);
        binding.llNewSong.setOnClickListener(onClickEvent);
        binding.llGuessYourLike.setOnClickListener(onClickEvent);
        binding.llSongMenu.setOnClickListener(onClickEvent);
        binding.ivMoreRecommendedPlaylist.setOnClickListener(onClickEvent);
        binding.ivMoreRecommendedSongs.setOnClickListener(onClickEvent);
        binding.ivMoreTopSongs.setOnClickListener(onClickEvent);
        binding.ivMoreTheme.setOnClickListener(onClickEvent);
        binding.ivMoreTheme.setVisibility(View.GONE);
        // Looked up by id from the root rather than through the binding. The same listener opens
        // the music details screen when it is tapped.
        binding.getRoot().findViewById(R.id.ll_music_control).setOnClickListener(onClickEvent);

        // 初始化音乐控制条相关控件和事件
        initMusicControlBar(binding.getRoot());

        // Only sets loginRequest to 100. Observers of the shared view model act on it.
        binding.tvTestLogin.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                musicCommonViewModel.getLoginRequest().setValue(100);
            }
        });
    }

    /**
     * Each case either runs a local action or publishes a code, 6000 with a FragmentType or 7000
     * with a text, to the music activity.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View view) {
            switch (view.getId()) {
                case R.id.ll_start_ASR:
                    publishMessageToMusicActivity(7000,"开启语音识别");
                    break;
                case R.id.ll_day_recommend:
                    publishMessageToMusicActivity(6000, FragmentType.DAY_RECOMMEND);
                    break;
                case R.id.ll_new_song:
                    publishMessageToMusicActivity(6000, FragmentType.NEW_SONG);
                    break;
                case R.id.ll_guess_your_like:
                    guessYourLike();
                    break;
                case R.id.ll_song_menu:
                    // Cleared before navigating, so a category left over from a theme tap is not
                    // reused.
                    musicCommonViewModel.getCurrentCategory().setValue(null);   // 选中默认全部分类
                    publishMessageToMusicActivity(6000, FragmentType.CLASSIFICATION_SONGS);
                    break;
                case R.id.iv_more_recommended_playlist:
                    musicCommonViewModel.getCurrentCategory().setValue(null);   // 选中默认全部分类
                    publishMessageToMusicActivity(6000, FragmentType.CLASSIFICATION_SONGS);
                    break;
                case R.id.iv_more_recommended_songs:
                    publishMessageToMusicActivity(6000, FragmentType.RECOMMEND);
                    break;
                case R.id.iv_more_top_songs:
                    publishMessageToMusicActivity(6000, FragmentType.TOP_SONG);
                    break;
                case R.id.iv_more_theme:
                    publishMessageToMusicActivity(6000, FragmentType.THEME_CLASSIFICATION_DETAILS);
                    break;
                case R.id.ll_music_control:
                    publishMessageToMusicActivity(6000, FragmentType.MUSIC_DETAILS);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The four requests are independent and are all sent at once. Each fills its own section when
     * its callback runs, and failures go to errorFunction.
     */
    private void initData() {
        kugouGetRecommendPlaylists(1);
        kugouGetRecommendSongs();
        kugouGetTopList();
        kugouGetTopCategory();
    }

    /**
     * Requests 20 playlists per page, keeps all of them and shows six. For example, 20 results
     * give 6 shown, and kugouPlaylistList holds all 20 for a later rebuilt view.
     */
    private void kugouGetRecommendPlaylists(int page) {
        // musicCommonViewModel可能为空，需要再次获取
        if (musicCommonViewModel == null) musicCommonViewModel =
                new ViewModelProvider(MyApplication.getInstance()).get(MusicCommonViewModel.class);

        // Each callback returns null because the remote API's callback type needs a return value.
        musicCommonViewModel.getmTMERemote().kugouGetRecommendPlaylists(page, 20, (playlist) -> {
            List<TmeKugouPlaylist> tmeKugouPlaylists = new ArrayList<>();
            if (playlist.getPlaylists().size() > 6) {
                tmeKugouPlaylists.addAll(playlist.getPlaylists().subList(0,6));
            } else {
                tmeKugouPlaylists.addAll(playlist.getPlaylists());
            }
            // Saved after the copy above, so the adapter gets a separate list while the field
            // holds the source list.
            kugouPlaylistList = playlist.getPlaylists();
            recommendPlaylistsAdapter.setBeans(tmeKugouPlaylists);
            return null;
        }, errorFunction);
    }

    private void kugouGetRecommendSongs() {
        // Replaces the field outright, so later clicks and guessYourLike index the new list.
        musicCommonViewModel.getmTMERemote().kugouGetEverydayRecommend((everydaySong) -> {
            recommendSongs = everydaySong.getSongs();
            // An empty or null list shows an empty list, as the other sections do. A failure goes
            // to errorFunction.
            if (recommendSongs == null || recommendSongs.size() == 0) { // 结果为空则显示空列表
                tmeKugouAlbumSongAdapter.setBeans(new ArrayList<>());
                Log.i("test", "kugouGetRecommendSongs结果为空");
                return null;
            }

            // Built again here because the adapter list made in initView was copied from the
            // older, possibly empty field.
            List<TmeKugouAlbumSong> recommendSongsToShow = new ArrayList<>();
            if (recommendSongs.size() > 3) {
                recommendSongsToShow.addAll(recommendSongs.subList(0,3));
            } else {
                recommendSongsToShow.addAll(recommendSongs);
            }
            tmeKugouAlbumSongAdapter.setBeans(recommendSongsToShow);

            // Only restores the playing mark when a song is already known. Otherwise the adapter
            // keeps its defaults.
            if (!playingSongId.isEmpty()) {
                tmeKugouAlbumSongAdapter.setPlayingSongId(playingSongId);
                if (getPlayingIndex(recommendSongs, playingSongId) != -1) {
                    tmeKugouAlbumSongAdapter.setPlayingIndex(getPlayingIndex(recommendSongs,playingSongId));
                } else {
                    tmeKugouAlbumSongAdapter.setPlayingIndex(-1);
                }
            }
            return null;
        }, errorFunction);
    }

    private void kugouGetTopList() {
        // Takes the first top of the first group and chains straight into fetching its first page.
        // The chart list therefore depends on two requests in sequence.
        musicCommonViewModel.getmTMERemote().kugouGetTopList((groupList) -> {
            String top_id = groupList.getGroups().get(0).getTops().get(0).getTop_id(); // 默认取第一个分组的第一个榜单
            kugouGetSongsByTop(top_id, 1);  // 获取默认top_id的歌曲
            return null;
        }, errorFunction);
    }

    private void kugouGetSongsByTop(String top_id, int page) {
        // Fetches 20 songs from the chart and shows four. Unlike the recommended callback, it sets
        // the playing id and index even when nothing is playing yet, and in that case the index
        // ends up -1.
        musicCommonViewModel.getmTMERemote().kugouGetSongsByTop(top_id, page, 20, (songList) -> {
            kugouTopList = songList.getSongs();
            List<TmeKugouAlbumSong> topListToShow = new ArrayList<>();
            if (kugouTopList.size() > 4) {
                topListToShow.addAll(kugouTopList.subList(0,4));
            } else {
                topListToShow.addAll(kugouTopList);
            }
            kugouGetSongsByTopAdapter.setBeans(topListToShow);
            kugouGetSongsByTopAdapter.setPlayingSongId(playingSongId);
            if (getPlayingIndex(kugouTopList, playingSongId) != -1) {
                kugouGetSongsByTopAdapter.setPlayingIndex(getPlayingIndex(kugouTopList, playingSongId));
            } else {
                kugouGetSongsByTopAdapter.setPlayingIndex(-1);
            }
            return null;
        }, errorFunction);
    }

    // 获取主题播放分类
    private void kugouGetTopCategory() {
        musicCommonViewModel.getmTMERemote().kugouGetTopCategory((categoryList) -> {
            // The groups are shown in full, and the field is replaced so a rebuilt view reuses
            // them.
            tmeKugouCategoryList = categoryList.getGroups();
            getTopCategoryAdapter.setBeans(tmeKugouCategoryList);
            return null;
        }, errorFunction);
    }

    private void guessYourLike() {
        // Guessing draws from the daily recommendations, so it does nothing until they have loaded
        // with at least one song.
        if (recommendSongs == null || recommendSongs.size() == 0) {
            Log.e("test", "猜不猜你喜欢啥");
            return;
        }

        // Draws uniformly from the full list, not just the three shown. For example, 30 songs give
        // an index from 0 to 29.
        int indexOfRandom = new Random().nextInt(recommendSongs.size());
        // If the draw hits the song already playing, only code 5003 is sent and the playlist is
        // left unchanged.
        if (playingSongId.equals(recommendSongs.get(indexOfRandom).getSong_id())) {
            publishMusicControlToAIUIService(5003);    // 随机到正在播放的乐曲
        } else {
            musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(recommendSongs));
            musicCommonViewModel.getPlayListIndex().setValue(indexOfRandom);
            publishMusicControlToAIUIService(5005);
        }
        // The details screen opens after either branch, so the user always lands on it.
        publishMessageToMusicActivity(6000, FragmentType.MUSIC_DETAILS);
    }

    /**
     * Returns the index of the first song whose id equals songId, or -1 for a null list or no
     * match. For example, ids [a, b, b] with b give 1.
     */
    private int getPlayingIndex(List<TmeKugouAlbumSong> songList, String songId) {
        if (songList == null) {
            return -1;
        }
        int result = -1;
        for (int i = 0; i < songList.size(); ++i) {
            // The call is made on each song's id, not on songId, so an empty songId simply finds
            // no match unless a song has an empty id.
            if (songList.get(i).getSong_id().equals(songId)) {
                result = i;
                break;
            }
        }
        return result;
    }

}
