/*
 * Builds a music home screen with four lists (recommended playlists, daily recommended songs, a
 * top chart and theme categories) and a row of shortcut buttons. When the shared view model's
 * remote-init LiveData reports 100, initData sends four remote requests; their callbacks fill the
 * adapters that initView created earlier, and each adapter shows only a prefix of the full reply,
 * which is kept in a field. Tapping a song copies a full list into the view model's play list and
 * index, then publishes a control code. Shortcuts publish code 6000 with a FragmentType to the
 * hosting activity. Playback updates arrive as EventBus messages with code 5000; the playing song
 * id is recorded and highlighted in whichever song list holds it.
 */
package com.fenmelor.calmevik.newui.aibox;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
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
import com.fenmelor.calmevik.databinding.FragmentAiBoxMusicBinding;
import com.fenmelor.calmevik.ui.music.ClassificationSongsDetailsFragment;
import com.fenmelor.calmevik.ui.music.MusicActivity;
import com.fenmelor.calmevik.ui.music.MusicCommonViewModel;
import com.fenmelor.calmevik.ui.music.MusicFragmentContentActivity;
import com.fenmelor.calmevik.util.ArrayListToJsonArray;
import com.iflytek.aiui.player.players.TmeKugouAlbumSong;
import com.iflytek.aiui.player.players.TmeKugouAlbumSongList;
import com.iflytek.aiui.player.players.TmeKugouCategory;
import com.iflytek.aiui.player.players.TmeKugouEverydaySong;
import com.iflytek.aiui.player.players.TmeKugouGroupList;
import com.iflytek.aiui.player.players.TmeKugouPlaylist;
import com.iflytek.aiui.player.players.TmeKugouPlaylistList;
import com.iflytek.aiui.player.players.TmeKugouTopCategory;
import com.calmevik.common.base.OnAddPlaySongClickListener;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐主页面
 */

public class AiBoxMusicFragment extends BaseMusicControlFragment {

    private FragmentAiBoxMusicBinding binding;
    private RecommendPlaylistsAdapter recommendPlaylistsAdapter;
    private TmeKugouAlbumSongAdapter tmeKugouAlbumSongAdapter;
    private KugouGetSongsByTopAdapter kugouGetSongsByTopAdapter;
    private GetTopCategoryAdapter getTopCategoryAdapter;
    /**
     * Id of the song last reported by a 5000 event. It starts empty, and the loaders treat empty
     * as "nothing playing yet", so nothing is highlighted.
     */
    private String playingSongId = "";
    /**
     * Full replies from the remote calls, kept so that taps and highlight lookups can use every
     * song. The adapters only show the first few items.
     */
    private List<TmeKugouPlaylist> kugouPlaylistList = new ArrayList<>();
    private List<TmeKugouAlbumSong> recommendSongs = new ArrayList<>();
    private List<TmeKugouAlbumSong> kugouTopList = new ArrayList<>();
    private List<TmeKugouCategory> tmeKugouCategoryList = new ArrayList<>();

    /**
     * Runs on the main thread, so adapters can be touched directly. Any event code other than 5000
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        if (message.getEventCode() == 5000) {
            getPlayingSongInfoToUpdateUI(message.getmJsonObject());
        }
    }


    /**
     * Only itemid is used. Song name, singer and image are read but discarded, though a missing
     * key or a non-string value still aborts the whole update through the catch. The recommended
     * list is checked before the top list. If the song is in both, only the recommended list is
     * highlighted and the top list gets -1. The index is the song's position in the full list, not
     * in the shorter displayed prefix.
     */
    private void getPlayingSongInfoToUpdateUI(JSONObject jsonObject) {
        try {
            String playingSongId = (String) jsonObject.get("itemid");
            String songName = (String) jsonObject.get("songname");
            String singerName = (String) jsonObject.get("singernames");
            String img = (String) jsonObject.get("album_img");
            this.playingSongId = playingSongId;
            tmeKugouAlbumSongAdapter.setPlayingSongId(playingSongId);
            kugouGetSongsByTopAdapter.setPlayingSongId(this.playingSongId);
            // For example, recommendSongs ids [a, b, c] with playing id "b" gives index 1 here and
            // -1 for the top list.
            if (getPlayingIndex(recommendSongs, this.playingSongId) != -1) {
                kugouGetSongsByTopAdapter.setPlayingIndex(-1);
                tmeKugouAlbumSongAdapter.setPlayingIndex(getPlayingIndex(recommendSongs, this.playingSongId));
            } else if (getPlayingIndex(kugouTopList, this.playingSongId) != -1) {
                tmeKugouAlbumSongAdapter.setPlayingIndex(-1);
                kugouGetSongsByTopAdapter.setPlayingIndex(getPlayingIndex(kugouTopList, this.playingSongId));
            } else {
                tmeKugouAlbumSongAdapter.setPlayingIndex(-1);
                kugouGetSongsByTopAdapter.setPlayingIndex(-1);
            }

        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Registration is paired with the unregister in onDestroyView, so each created view
        // subscribes exactly once.
        EventBus.getDefault().register(this);
        binding = FragmentAiBoxMusicBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // The view model is scoped to the application object, so any screen that uses this
        // provider shares the same play list, index and current category.
        if (musicCommonViewModel == null) {
            musicCommonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(MusicCommonViewModel.class);
        }
        // LiveData delivers only once the view lifecycle is started, which is after onCreateView
        // returns. By then initView has created every adapter that the initData callbacks use.
        musicCommonViewModel.getInitTMEMusicRemoteSucceed().observe(this.getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 100) {
                    initData();

                }
            }
        });


        initView();

        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not held. Later remote callbacks touch only
        // adapters and fields, never binding.
        binding = null;
        EventBus.getDefault().unregister(this);
    }


    /**
     * The song adapters are built from the field lists, which are still empty here, so every
     * section starts blank. The later setBeans calls in the loaders fill them.
     */
    private void initView() {

        /*
          推荐歌单的RecycleView设置
         */
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recyRecommendedPlaylist.setLayoutManager(gridLayoutManager);
        recommendPlaylistsAdapter = new RecommendPlaylistsAdapter(kugouPlaylistList, R.layout.item_recommended_playlist);
        binding.recyRecommendedPlaylist.setAdapter(recommendPlaylistsAdapter);
        recommendPlaylistsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                musicCommonViewModel.getIsThemeCategory().setValue(false);
                // Reads from the adapter's own beans rather than kugouPlaylistList, so the
                // position always matches one of the displayed items.
                musicCommonViewModel.getCurrentTmeKugouPlaylist().setValue(recommendPlaylistsAdapter.getBeans().get(position));
                ClassificationSongsDetailsFragment.isFromClassificationSongFragment = false;
                MusicFragmentContentActivity.staMusicFragmentContentActivity(getActivity(), 9);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        /*
           推荐点播的RecycleView设置
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyRecommendedSongs.setLayoutManager(linearLayoutManager);

        List<TmeKugouAlbumSong> beans = new ArrayList<>();
        // Shows at most the first three songs. Because the display is a prefix of recommendSongs,
        // an adapter position is also a valid index into the full list.
        if (recommendSongs.size() > 3) {
            beans.addAll(recommendSongs.subList(0, 3));
        } else {
            beans.addAll(recommendSongs);
        }

        tmeKugouAlbumSongAdapter = new TmeKugouAlbumSongAdapter(this.getActivity(), beans, R.layout.item_recommended_songs);
        binding.recyRecommendedSongs.setAdapter(tmeKugouAlbumSongAdapter);
        tmeKugouAlbumSongAdapter.setOnAddPlaySongClickListener(new OnAddPlaySongClickListener() {
            @Override
            public void onAddSongClick(View view, int pos) {
                // With no play list yet, the whole recommended list becomes the play list starting
                // at the tapped song. Otherwise only the tapped song is handed to
                // addSongToPlayList together with the existing list.
                if (musicCommonViewModel.getPlayList().getValue() == null) {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(recommendSongs));
                    musicCommonViewModel.getPlayListIndex().setValue(pos);
                    publishMusicControlToAIUIService(5005);
                } else {

                    addSongToPlayList(tmeKugouAlbumSongAdapter.getBeans().get(pos), musicCommonViewModel.getPlayList().getValue());
                }
            }
        });
        tmeKugouAlbumSongAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the song that is already playing sends 5001 instead of restarting it,
                // except while MusicActivity.isFirstStart is set. In that case the list is always
                // reloaded through 5005.
                if (playingSongId.equals(recommendSongs.get(position).getSong_id())
                        && !MusicActivity.isFirstStart) {
                    publishMusicControlToAIUIService(5001);
                } else {
                    // The full list is stored, not the three shown, so playback can continue past
                    // the displayed songs.
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(recommendSongs));
                    musicCommonViewModel.getPlayListIndex().setValue(position);
                    publishMusicControlToAIUIService(5005);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        /*
          Top的RecycleView设置
         */
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyTopSongs.setLayoutManager(linearLayoutManager2);

        List<TmeKugouAlbumSong> beans2 = new ArrayList<>();
        // Same prefix scheme as the recommended songs, but with four rows.
        if (kugouTopList.size() > 4) {
            beans2.addAll(kugouTopList.subList(0, 4));
        } else {
            beans2.addAll(kugouTopList);
        }

        kugouGetSongsByTopAdapter = new KugouGetSongsByTopAdapter(this.getActivity(), beans2, R.layout.item_top_songs);
        binding.recyTopSongs.setAdapter(kugouGetSongsByTopAdapter);

        kugouGetSongsByTopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Mirrors the recommended-song tap: 5001 for the current song, otherwise the full
                // top list and the tapped index with 5005.
                if (playingSongId.equals(kugouTopList.get(position).getSong_id())
                        && !MusicActivity.isFirstStart) {
                    publishMusicControlToAIUIService(5001);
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


        /*
          精选歌单的RecycleView设置
         */
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this.getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyTheme.setLayoutManager(linearLayoutManager1);
        getTopCategoryAdapter = new GetTopCategoryAdapter(tmeKugouCategoryList, R.layout.item_recommended_playlist);
        binding.recyTheme.setAdapter(getTopCategoryAdapter);
        getTopCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sets the theme flag to true, where the playlist tap sets it to false. The chosen
                // category travels through the view model, while navigation goes through a 6000
                // message rather than a new activity.
                musicCommonViewModel.getIsThemeCategory().setValue(true);
                musicCommonViewModel.getCurrentCategory().setValue(getTopCategoryAdapter.getBeans().get(position));
                publishMessageToMusicActivity(6000,
                        FragmentType.CLASSIFICATION_SONGS);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        binding.llDayRecommend.setOnClickListener(onClickEvent);
        binding.llNewSong.setOnClickListener(onClickEvent);
        binding.llGuessYourLike.setOnClickListener(onClickEvent);
        binding.llSongMenu.setOnClickListener(onClickEvent);
        binding.llSearch.setOnClickListener(onClickEvent);
        binding.ivMoreRecommendedPlaylist.setOnClickListener(onClickEvent);
        binding.ivMoreRecommendedSongs.setOnClickListener(onClickEvent);
        binding.ivMoreTopSongs.setOnClickListener(onClickEvent);
        binding.ivMoreTheme.setOnClickListener(onClickEvent);
        // The listener is attached, but the arrow is hidden, so its case in onClickEvent cannot
        // fire from this view.
        binding.ivMoreTheme.setVisibility(View.GONE);

    }


    /**
     * Sends four independent requests. Their callbacks can arrive in any order because each one
     * updates only its own adapter and field. The top list needs a second, chained request.
     */
    private void initData() {
        kugouGetRecommendPlaylists(1);
        kugouGetRecommendSongs();
        kugouGetTopList();
        kugouGetTopCategory();
    }


    /**
     * 请求推荐歌单（最多显示6个）
     */
    private void kugouGetRecommendPlaylists(int curPage) {
        if (musicCommonViewModel == null) {
            musicCommonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(MusicCommonViewModel.class);
        }
        // Asks for 20 playlists of page curPage. The full reply is kept, but only up to six are
        // shown. For example, 20 results give beans of size 6.
        musicCommonViewModel.getmTMERemote().kugouGetRecommendPlaylists(curPage, 20,
                new Function1<TmeKugouPlaylistList, Unit>() {
                    @Override
                    public Unit invoke(TmeKugouPlaylistList tmeKugouPlaylist) {
                        List<TmeKugouPlaylist> beans = new ArrayList<>();
                        if (tmeKugouPlaylist.getPlaylists().size() > 6) {
                            beans.addAll(tmeKugouPlaylist.getPlaylists().subList(0, 6));
                        } else {
                            beans.addAll(tmeKugouPlaylist.getPlaylists());
                        }
                        kugouPlaylistList = tmeKugouPlaylist.getPlaylists();
                        recommendPlaylistsAdapter.setBeans(beans);
                        return null;
                    }
                }, errorFunction);
    }


    /**
     * 请求每日推荐歌曲，结果为空时显示空列表
     */
    private void kugouGetRecommendSongs() {
        musicCommonViewModel.getmTMERemote().kugouGetEverydayRecommend(new Function1<TmeKugouEverydaySong, Unit>() {
            @Override
            public Unit invoke(TmeKugouEverydaySong tmeKugouEverydaySong) {
                // An empty or null reply shows an empty list, as the other sections do.
                List<TmeKugouAlbumSong> songs = tmeKugouEverydaySong.getSongs();
                // After this line recommendSongs is never null, which guessYourLike and the tap
                // handlers rely on.
                recommendSongs = songs == null ? new ArrayList<TmeKugouAlbumSong>() : songs;
                if (recommendSongs == null || recommendSongs.size() == 0) {
                    tmeKugouAlbumSongAdapter.setBeans(new ArrayList<TmeKugouAlbumSong>());
                    Log.i("test", "kugouGetRecommendSongs结果为空");

                } else {
                    List<TmeKugouAlbumSong> beans = new ArrayList<>();
                    if (recommendSongs.size() > 3) {
                        beans.addAll(recommendSongs.subList(0, 3));
                    } else {
                        beans.addAll(recommendSongs);
                    }
                    tmeKugouAlbumSongAdapter.setBeans(beans);
                    // Restores the highlight if a 5000 event arrived before this reply. An empty
                    // id skips this, so nothing is marked.
                    if (!playingSongId.isEmpty()) {
                        tmeKugouAlbumSongAdapter.setPlayingSongId(playingSongId);
                        if (getPlayingIndex(recommendSongs, playingSongId) != -1) {
                            tmeKugouAlbumSongAdapter.setPlayingIndex(getPlayingIndex(recommendSongs, playingSongId));
                        } else {
                            tmeKugouAlbumSongAdapter.setPlayingIndex(-1);
                        }
                    }
                }
                return null;
            }
        }, errorFunction);
    }


    /**
     * 请求排行榜List
     */
    private void kugouGetTopList() {
        musicCommonViewModel.getmTMERemote().kugouGetTopList(new Function1<TmeKugouGroupList, Unit>() {
            @Override
            public Unit invoke(TmeKugouGroupList tmeKugouGroupList) {
                // Relies on the reply holding at least one group with at least one top. The first
                // top's id picks the chart whose songs are then loaded.
                String topId = tmeKugouGroupList.getGroups().get(0).getTops().get(0).getTop_id();
                kugouGetSongsByTop(topId, 1);
                return null;
            }
        }, errorFunction);
    }


    /**
     * 请求排行榜歌曲
     */
    private void kugouGetSongsByTop(String topId, int curPage) {
        // Requests page curPage of that chart, 20 songs at a time. Only the first four are
        // displayed.
        musicCommonViewModel.getmTMERemote().kugouGetSongsByTop(topId, curPage, 20,
                new Function1<TmeKugouAlbumSongList, Unit>() {
                    @Override
                    public Unit invoke(TmeKugouAlbumSongList tmeKugouAlbumSongList) {
                        kugouTopList = tmeKugouAlbumSongList.getSongs();
                        List<TmeKugouAlbumSong> beans = new ArrayList<>();
                        if (kugouTopList.size() > 4) {
                            beans.addAll(kugouTopList.subList(0, 4));
                        } else {
                            beans.addAll(kugouTopList);
                        }
                        kugouGetSongsByTopAdapter.setBeans(beans);
                        // Unlike the recommended loader, this runs even when playingSongId is
                        // empty. getPlayingIndex then finds no match, and the index is set to -1.
                        kugouGetSongsByTopAdapter.setPlayingSongId(playingSongId);
                        if (getPlayingIndex(kugouTopList, playingSongId) != -1) {
                            kugouGetSongsByTopAdapter.setPlayingIndex(getPlayingIndex(kugouTopList, playingSongId));
                        } else {
                            kugouGetSongsByTopAdapter.setPlayingIndex(-1);
                        }
                        return null;
                    }
                }, errorFunction);
    }


    /**
     * 请求主题分类
     */
    private void kugouGetTopCategory() {
        musicCommonViewModel.getmTMERemote().kugouGetTopCategory(new Function1<TmeKugouTopCategory, Unit>() {
            @Override
            public Unit invoke(TmeKugouTopCategory tmeKugouTopCategory) {
                // The whole group list is shown without trimming, since this list scrolls
                // horizontally.
                tmeKugouCategoryList = tmeKugouTopCategory.getGroups();
                getTopCategoryAdapter.setBeans(tmeKugouCategoryList);
                return null;
            }
        }, errorFunction);
    }


    /**
     * Picks a uniformly random song from the full recommended list, not just the three shown. For
     * example, 10 songs give nextInt(10), a value from 0 to 9. Whatever is picked, the detail
     * screen is opened afterwards.
     */
    private void guessYourLike() {
        // Nothing happens before the daily recommendations have loaded, or when they came back
        // empty.
        if (recommendSongs == null || recommendSongs.size() == 0) {
            Log.e("test", "猜不出你喜欢啥");
            return;
        }
        Random rand = new Random();

        int randomIndex = rand.nextInt(recommendSongs.size());
        // Landing on the song already playing sends 5003 and leaves the play list as it is. This
        // check ignores MusicActivity.isFirstStart, unlike the tap handlers.
        if (playingSongId.equals(recommendSongs.get(randomIndex).getSong_id())) {
            publishMusicControlToAIUIService(5003);
        } else {
            musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(recommendSongs)); //设置播放列表
            musicCommonViewModel.getPlayListIndex().setValue(randomIndex); //设置当前播放歌曲序号
            publishMusicControlToAIUIService(5005); //发送音乐控制指令
        }


        publishMessageToMusicActivity(6000, FragmentType.MUSIC_DETAILS);

    }

    /**
     * Created in a field initializer during construction, so it is already non-null when initView
     * attaches it to the views.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.ll_day_recommend: //每日推荐
                    publishMessageToMusicActivity(6000, FragmentType.DAY_RECOMMEND);
                    break;
                case R.id.ll_new_song: //新歌速递
                    publishMessageToMusicActivity(6000, FragmentType.NEW_SONG);
                    break;
                case R.id.ll_guess_your_like: //猜你喜欢
                    guessYourLike();
                    break;
                case R.id.ll_song_menu: //歌单
                    // Clears any category left by a theme tap (see the category click), so the
                    // classification screen opens without one. The "more playlists" case below
                    // does the same.
                    musicCommonViewModel.getCurrentCategory().setValue(null);
                    publishMessageToMusicActivity(6000, FragmentType.CLASSIFICATION_SONGS);
                    break;
                case R.id.ll_search: //搜索
                    // Opens a separate content activity, like a playlist tap does, instead of
                    // publishing a 6000 message.
                    MusicFragmentContentActivity.staMusicFragmentContentActivity(getActivity(), 11);
                    break;
                case R.id.iv_more_recommended_playlist: //更多推荐歌单
                    musicCommonViewModel.getCurrentCategory().setValue(null);
                    publishMessageToMusicActivity(6000, FragmentType.CLASSIFICATION_SONGS);
                    break;
                case R.id.iv_more_recommended_songs: //更多推荐点播
                    publishMessageToMusicActivity(6000, FragmentType.RECOMMEND);
                    break;
                case R.id.iv_more_top_songs: //更多top
                    publishMessageToMusicActivity(6000, FragmentType.TOP_SONG);
                    break;
                case R.id.iv_more_theme: //更多精选歌单
                    publishMessageToMusicActivity(6000, FragmentType.THEME_CLASSIFICATION_DETAILS);
                    break;
                // Sends code 7000 with a text payload rather than a FragmentType.
                case R.id.ll_start_ASR: //语音识别按钮
                    publishMessageToMusicActivity(7000, "开启语音识别");
                    break;
                case R.id.ll_music_control:
                    publishMessageToMusicActivity(6000, FragmentType.MUSIC_DETAILS);
                    break;


            }
        }
    };

    /**
     * Linear scan that returns the first position whose song id equals id, or -1 when none match
     * or the list is empty. For example, ids [x, y, y] with id "y" returns 1.
     */
    private int getPlayingIndex(List<TmeKugouAlbumSong> beans, String id) {
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getSong_id().equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
