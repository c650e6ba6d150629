/*
 * Shows the everyday recommendation list, fetched once through musicCommonViewModel's remote, and
 * lets the user play all, play one, or add one to the shared play list. initData reads the playing
 * song id from the view model and starts the request. The reply replaces recommendSongs and hands
 * it to the adapter, and upDateUI then writes the count and highlights the playing row. Play
 * events posted on EventBus with code 5000 update the highlight and the control bar while the view
 * exists. Playback is requested by writing the play list and index into the view model and then
 * publishing a control code.
 */
package com.fenmelor.calmevik.ui.music;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.TmeKugouAlbumSongAdapter;
import com.fenmelor.calmevik.base.BaseMusicControlFragment;
import com.fenmelor.calmevik.base.FragmentType;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentRecommendBinding;
import com.fenmelor.calmevik.util.ArrayListToJsonArray;
import com.iflytek.aiui.player.players.TmeKugouAlbumSong;
import com.iflytek.aiui.player.players.TmeKugouEverydaySong;
import com.calmevik.common.base.OnAddPlaySongClickListener;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.CustomViewToastUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFragment extends BaseMusicControlFragment {

    private FragmentRecommendBinding mBinding;
    private TmeKugouAlbumSongAdapter tmeKugouAlbumSongAdapter;
    /**
     * Id of the song reported as playing; it is seeded from the view model in initData and
     * replaced by each 5000 event.
     */
    private String playingSongId = "";
    /**
     * Replaced by the list from each reply rather than filled in place, so the adapter receives
     * the new reference through setBeans.
     */
    private List<TmeKugouAlbumSong> recommendSongs = new ArrayList<>();

    /**
     * Runs on the main thread, and only code 5000 is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            case 5000: //播放事件
                getPlayingSongInfoToUpdateUI(message.getmJsonObject());
                break;
        }
    }

    /**
     * 获取现正在播放的歌曲信息来更新UI
     */
    private void getPlayingSongInfoToUpdateUI(JSONObject mJsonObject) {
        try {
            // A missing key or a non-string value throws, and the catch below then skips the
            // highlight and the control-bar update together.
            String songId = (String) mJsonObject.get("itemid");
            String songname = (String) mJsonObject.get("songname");
            String singernames = (String) mJsonObject.get("singernames");
            String album_img = (String) mJsonObject.get("album_img");

            playingSongId = songId;
            tmeKugouAlbumSongAdapter.setPlayingSongId(playingSongId);
            // Songs that are not in this list get index -1, so no row stays highlighted.
            if (getPlayingIndex(recommendSongs, playingSongId) != -1) {
                tmeKugouAlbumSongAdapter.setPlayingIndex(getPlayingIndex(recommendSongs, playingSongId));
            } else {
                tmeKugouAlbumSongAdapter.setPlayingIndex(-1);
            }

            upDateMusicControlBar(album_img, songname, singernames, songId);

        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);

        mBinding = FragmentRecommendBinding.inflate(inflater, container, false);
        View root = mBinding.getRoot();

        initData();
        initView();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a recommendation reply arriving after the view is destroyed returns
        // early.
        mBinding = null;
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        //全部播放
        mBinding.ivPlay.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Nothing happens before the recommendations arrive; after that, the full list
                // becomes the play list from index 0 and code 5005 is sent.
                if (recommendSongs.size() > 0) {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(recommendSongs));
                    musicCommonViewModel.getPlayListIndex().setValue(0);
                    publishMusicControlToAIUIService(5005);
                    CustomViewToastUtil.show("已将所有歌曲添加到播放列表");
                }
            }
        });

        //返回
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().onBackPressed();
            }
        });

        //底部音乐控制栏
        mBinding.getRoot().findViewById(R.id.ll_music_control).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Tapping the control bar publishes message 6000 with FragmentType.MUSIC_DETAILS
                // through publishMessageToMusicActivity.
                publishMessageToMusicActivity(6000, FragmentType.MUSIC_DETAILS);
            }
        });

        //recy
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recySongs.setLayoutManager(linearLayoutManager);
        tmeKugouAlbumSongAdapter = new TmeKugouAlbumSongAdapter(getActivity(), recommendSongs, R.layout.item_classification_songs);
        mBinding.recySongs.setAdapter(tmeKugouAlbumSongAdapter);
        tmeKugouAlbumSongAdapter.setOnAddPlaySongClickListener(new OnAddPlaySongClickListener() {
            @Override
            public void onAddSongClick(View view, int position) {
                // With no play list yet, the add button starts one from all recommendations,
                // positioned at the tapped row, and sends 5005; otherwise only the tapped song is
                // passed to addSongToPlayList.
                if (musicCommonViewModel.getPlayList().getValue() == null) {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(recommendSongs));
                    musicCommonViewModel.getPlayListIndex().setValue(position);
                    publishMusicControlToAIUIService(5005);
                } else {
                    addSongToPlayList(tmeKugouAlbumSongAdapter.getBeans().get(position), musicCommonViewModel.getPlayList().getValue());
                }
            }
        });
        tmeKugouAlbumSongAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the row that is already playing sends 5001 unless
                // MusicActivity.isFirstStart is set; any other row replaces the play list with the
                // adapter's songs and starts at the tapped position.
                if (playingSongId.equals(tmeKugouAlbumSongAdapter.getBeans().get(position).getSong_id()) &&
                        !MusicActivity.isFirstStart) {
                    publishMusicControlToAIUIService(5001);
                } else {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(tmeKugouAlbumSongAdapter.getBeans()));
                    musicCommonViewModel.getPlayListIndex().setValue(position);
                    publishMusicControlToAIUIService(5005);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        //绑定控制栏
        initMusicControlBar(mBinding.getRoot());
    }

    private void initData() {
        // Falls back to a view model scoped to the application instance when none is set yet, so
        // the playing id and the remote below have one to read.
        if (musicCommonViewModel == null) {
            musicCommonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(MusicCommonViewModel.class);
        }
        // Seeds the highlight from the view model's current value, so the playing row can be
        // marked as soon as the list loads, before any 5000 event.
        playingSongId = musicCommonViewModel.getPlayingSongId().getValue();

        //获取推荐歌曲
        kugouGetRecommendSongs();
    }

    /**
     * 个性化推荐
     */
    private void kugouGetRecommendSongs() {
        try {
            musicCommonViewModel.getmTMERemote().kugouGetEverydayRecommend(new Function1<TmeKugouEverydaySong, Unit>() {
                @Override
                public Unit invoke(TmeKugouEverydaySong tmeKugouAlbumSongList) {
                    // The reply can arrive after onDestroyView; with no binding, the result is
                    // discarded.
                    if (mBinding == null) {
                        return null;
                    }
                    // 上次请求可能返回了null列表
                    if (recommendSongs != null) {
                        // Empties the previous list before the reference is replaced by the list
                        // from the new reply.
                        recommendSongs.clear();
                    }
                    recommendSongs = tmeKugouAlbumSongList.getSongs();
                    // A null song list becomes an empty one, so the size checks and the adapter
                    // always receive a list.
                    if (recommendSongs == null) {
                        recommendSongs = new ArrayList<>();
                    }
                    // A null or empty result shows an empty list.
                    if (recommendSongs == null || recommendSongs.size() == 0) {
                        // An empty reply still reaches the adapter, so old rows disappear, but
                        // upDateUI is skipped and the count text keeps its previous value.
                        tmeKugouAlbumSongAdapter.setBeans(recommendSongs);
                        Log.d("test", "没有数据");
                        return null;
                    }
                    tmeKugouAlbumSongAdapter.setBeans(recommendSongs);
                    upDateUI();

                    return null;
                }
            }, errorFunction);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新UI
     */
    private void upDateUI() {
        // Works only on a loaded list: it writes the count, then highlights the playing row when
        // playingSongId is non-empty.
        if (recommendSongs != null && recommendSongs.size() != 0) {
            mBinding.tvSongNumber.setText(recommendSongs.size() + "首歌曲");

            // 标记当前播放的item
            if (playingSongId.isEmpty()) return;
            tmeKugouAlbumSongAdapter.setPlayingSongId(playingSongId);
            if (getPlayingIndex(recommendSongs, playingSongId) != -1) {
                tmeKugouAlbumSongAdapter.setPlayingIndex(getPlayingIndex(recommendSongs, playingSongId));
            } else {
                tmeKugouAlbumSongAdapter.setPlayingIndex(-1);
            }
        }
    }

    /**
     * 获取正在播放歌曲列表中的歌曲的所在位置
     */
    private int getPlayingIndex(List<TmeKugouAlbumSong> list, String songId) {
        // Returns the first index whose song id equals songId, else -1; for ids [x, y] and songId
        // y it gives 1.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSong_id().equals(songId)) {
                return i;
            }
        }
        return -1;
    }
}
