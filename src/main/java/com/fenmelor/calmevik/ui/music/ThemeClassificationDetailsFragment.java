/*
 * Shows the songs of the playlist held in musicCommonViewModel's current-playlist LiveData,
 * loading them 20 per page from the remote and appending each page to beans, the same list object
 * the adapter shows. A change of playlist id resets paging and requests page 1. Scrolling to the
 * last row requests the next page until an empty page sets isEndData. The play-all button, row
 * taps and the add button hand songs to the shared play list and publish control codes. A 5000
 * event updates the playing id, the highlighted row and the control bar.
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
import com.fenmelor.calmevik.databinding.FragmentThemeClassificationDetailsBinding;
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

public class ThemeClassificationDetailsFragment extends BaseMusicControlFragment {
    private FragmentThemeClassificationDetailsBinding binding;
    private SongsOfPlaylistAdapter songsOfPlaylistAdapter;
    /**
     * Compared with a tapped row's song id to decide between toggling play and replacing the play
     * list.
     */
    private String playingSongId = "";
    /**
     * Shared by reference with songsOfPlaylistAdapter, and grows page by page for the current
     * playlist only.
     */
    private List<TmeKugouPlaylistSong> beans = new ArrayList<>();
    private String playlist_id = "";
    /**
     * Number of the last page successfully appended; reset to 0 when a new playlist arrives.
     */
    private int pageCurrent = 1;
    /**
     * Set by an empty page; stops further requests until a different playlist resets it.
     */
    private boolean isEndData = false;

    // 5000: play status of the currently playing song
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        if (messageWrap.getEventCode() == 5000) {
            getPlayingSongInfoToUpdateUI(messageWrap.getmJsonObject());
        }

    }

    private void getPlayingSongInfoToUpdateUI(JSONObject jsonObject) {
        try {
            String itemid = (String) jsonObject.get("itemid");
            String songname = (String) jsonObject.get("songname");
            String singerNames = (String) jsonObject.get("singernames");
            String img = (String) jsonObject.get("album_img");
            playingSongId = itemid;
            songsOfPlaylistAdapter.setPlayingSongId(itemid);
            // A song not in the pages loaded so far, e.g. one on page 3 while only two pages are
            // fetched, gives -1 and no row is highlighted.
            if (getPlayingIndex(beans, playingSongId) != -1) {
                songsOfPlaylistAdapter.setPlayingIndex(getPlayingIndex(beans, playingSongId));
            } else {
                songsOfPlaylistAdapter.setPlayingIndex(-1);
            }
            upDateMusicControlBar(img, songname, singerNames, itemid);
        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        binding = FragmentThemeClassificationDetailsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // initData registers its observer before initView creates the adapter. LiveData delivers
        // only once the view lifecycle is started, by which time initView has run.
        initData();
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling binding lets upDateUI ignore a page reply that arrives after the view is gone.
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        initBlurView(binding.blurView);

        binding.ivPlay.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Only songs already loaded are queued, e.g. 40 after two pages; an empty list
                // does nothing.
                if (beans.size() > 0) {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray2(beans));
                    musicCommonViewModel.getPlayListIndex().setValue(0);
                    // 5005: play the given list
                    publishMusicControlToAIUIService(5005);
                    CustomViewToastUtil.show("已将所有歌曲添加到播放列表");
                }
            }
        });
        initMusicControlBar(binding.getRoot());
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().onBackPressed();
            }
        });
        binding.getRoot().findViewById(R.id.ll_music_control).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                MusicFragmentContentActivity.staMusicFragmentContentActivity(getActivity(), 4);
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recySongs.setLayoutManager(manager);
        // The adapter receives beans itself, so appending to beans and calling setBeans refreshes
        // the same data.
        songsOfPlaylistAdapter = new SongsOfPlaylistAdapter(getActivity(),
                beans, R.layout.item_classification_songs);
        binding.recySongs.setAdapter(songsOfPlaylistAdapter);
        songsOfPlaylistAdapter.setOnAddPlaySongClickListener(new OnAddPlaySongClickListener() {
            @Override
            public void onAddSongClick(View view, int pos) {//添加播放列表
                // With no shared play list yet, all loaded songs become the play list starting at
                // pos. Otherwise only the chosen song is handed to addSongToPlayList with the
                // existing list.
                if (musicCommonViewModel.getPlayList().getValue() == null) {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray2(beans));
                    musicCommonViewModel.getPlayListIndex().setValue(pos);
                    publishMusicControlToAIUIService(5005);
                } else {
                    addSongToPlayList(songsOfPlaylistAdapter.getBeans().get(pos), musicCommonViewModel.getPlayList().getValue());
                }
            }
        });
        songsOfPlaylistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//播放歌曲
                // 5001: play/pause the current song
                if (playingSongId.equals(songsOfPlaylistAdapter.getBeans().get(position).getSong_id()) && !MusicActivity.isFirstStart) {
                    publishMusicControlToAIUIService(5001);
                } else {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray2(songsOfPlaylistAdapter.getBeans()));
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
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();
                // A request fires only when scrolling settles with the last row visible. A repeat
                // for the same page is dropped by the page check in getSongsOfPlaylist.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == totalItemCount - 1 && visibleItemCount > 0) {
                    Log.d("test", "到底了");
                    getSongsOfPlaylist(playlist_id, pageCurrent + 1);

                }
            }

        });

    }

    private void initData() {
        musicCommonViewModel.getCurrentTmeKugouPlaylist().observe(getViewLifecycleOwner(), new Observer<TmeKugouPlaylist>() {
            @Override
            public void onChanged(TmeKugouPlaylist tmeKugouPlaylist) {
                // Re-emitting the same playlist id keeps the loaded pages. A new id clears beans
                // and sets pageCurrent to 0, so the request below is for page 1 and passes the
                // page check.
                if (!TextUtils.equals(playlist_id, tmeKugouPlaylist.getPlaylist_id())) {
                    beans.clear();
                    isEndData = false;
                    pageCurrent = 0;
                    songsOfPlaylistAdapter.setBeans(beans);
                    playlist_id = tmeKugouPlaylist.getPlaylist_id();
                    getSongsOfPlaylist(playlist_id, pageCurrent + 1);
                    updateTopUI(tmeKugouPlaylist);
                }
            }
        });
    }

    private void updateTopUI(TmeKugouPlaylist tmeKugouPlaylist) {
        binding.tvBigText.setText(tmeKugouPlaylist.getPlaylist_name());
        binding.tvTips2.setText(tmeKugouPlaylist.getIntro());
        // The play count must be an integer string, because parseInt throws on anything else.
        int count = Integer.parseInt(tmeKugouPlaylist.getPlay_count());
        binding.hotNumber.setText(AppUtil.int2FloatString(count) + "万");

        String url_img = tmeKugouPlaylist.getPic();
        Glide.with(getActivity()).load(url_img)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivTopBg);
    }

    private void getSongsOfPlaylist(String playlist_id, int page) {
        if (isEndData) return;
        // Example: with pageCurrent 2, a reply for page 3 is taken. A second reply for page 3, or
        // any reply for the previous playlist_id, is ignored.
        musicCommonViewModel.getmTMERemote().kugouGetSongsOfPlaylist(playlist_id, page, 20, new Function1<TmeKugouPlaylistSongList, Unit>() {
            @Override
            public Unit invoke(TmeKugouPlaylistSongList tmeKugouPlaylistSongList) {
                // Only the next page of the current playlist is taken; stale or repeated pages are dropped.
                if (page != pageCurrent + 1 || !TextUtils.equals(playlist_id, ThemeClassificationDetailsFragment.this.playlist_id)) {
                    return null;
                }
                // An empty page marks the end but leaves pageCurrent unchanged.
                if (tmeKugouPlaylistSongList.getSongs().size() == 0) {
                    isEndData = true;
                    ToastUtils.show("没有更多数据了");
                } else {
                    // pageCurrent advances only here, so after page 1 brings 20 songs beans holds
                    // 20 and the next scroll asks for page 2. On an errorFunction reply
                    // pageCurrent stays put and the same page is asked again.
                    pageCurrent = page;
                    beans.addAll(tmeKugouPlaylistSongList.getSongs());
                    songsOfPlaylistAdapter.setBeans(beans);
                    upDateUI();
                }
                return null;
            }
        }, errorFunction);
    }

    private void upDateUI() {
        // Skips the count when the view is gone or nothing is loaded, leaving the previous text.
        if (binding == null || beans == null || beans.size() == 0) {
            return;
        }
        binding.tvSongNumber.setText(beans.size() + "首歌曲");
    }

    /**
     * Linear scan returning the first index whose song id equals playingSongId, or -1. Each song
     * id must be non-null, because equals is called on it.
     */
    private int getPlayingIndex(List<TmeKugouPlaylistSong> beans, String playingSongId) {
        int result = -1;
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getSong_id().equals(playingSongId)) {
                result = i;
                return result;
            }
        }
        return result;
    }
}
