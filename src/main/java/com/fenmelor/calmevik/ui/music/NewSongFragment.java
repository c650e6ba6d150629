/*
 * Shows a paged chart of songs fetched through musicCommonViewModel's remote, 20 per page, and
 * lets the user play all, play one, or add one to the shared play list. Fetching starts in
 * onCreateView and continues each time the list is scrolled to its last row; each page that
 * arrives is appended to beans, which the adapter displays. Play events posted on EventBus with
 * code 5000 move the highlighted row and refresh the control bar while the view exists. Playback
 * is requested by writing the play list and index into the view model and then publishing a
 * control code.
 */
package com.fenmelor.calmevik.ui.music;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.NewSongAdapter;
import com.fenmelor.calmevik.base.BaseMusicControlFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentNewSongBinding;
import com.fenmelor.calmevik.util.ArrayListToJsonArray;
import com.iflytek.aiui.player.players.TmeKugouAlbumSong;
import com.iflytek.aiui.player.players.TmeKugouAlbumSongList;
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

public class NewSongFragment extends BaseMusicControlFragment {

    private FragmentNewSongBinding mBinding;
    private NewSongAdapter newSongAdapter;
    /**
     * Id of the song reported as playing; empty until the first 5000 event, and compared with a
     * tapped row to choose between codes 5001 and 5005.
     */
    private String playingSongId = "";
    /**
     * All songs loaded so far, in page order; the adapter is built over this list and is given it
     * again after each page.
     */
    private List<TmeKugouAlbumSong> beans = new ArrayList<>();
    /**
     * Pages start at 1; the number names the next page to request and advances once that page
     * has arrived.
     */
    private int pageCurrent = 1;
    /**
     * Set once a page comes back empty; after that kugouGetNewSongs returns at once, so scrolling
     * to the bottom no longer sends requests.
     */
    private boolean isEndData = false;
    /**
     * Chart id passed unchanged to every page request.
     */
    private int topId = 1;

    /**
     * Delivered on the main thread, so the adapter and views can be touched directly; codes other
     * than 5000 are ignored.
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
            // Each field is read with get and a cast, so a missing key throws JSONException and a
            // non-string value throws ClassCastException; either way the catch below skips the
            // whole update, control bar included.
            String songId = (String) mJsonObject.get("itemid");
            String songname = (String) mJsonObject.get("songname");
            String singernames = (String) mJsonObject.get("singernames");
            String album_img = (String) mJsonObject.get("album_img");

            playingSongId = songId;
            newSongAdapter.setPlayingSongId(playingSongId);
            // A playing song that is not in this chart gets index -1, so no row is highlighted.
            if (getPlayingIndex(beans, playingSongId) != -1) {
                newSongAdapter.setPlayingIndex(getPlayingIndex(beans, playingSongId));
            } else {
                newSongAdapter.setPlayingIndex(-1);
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

        // Paired with unregister in onDestroyView, so play events reach the fragment only while
        // its view exists.
        EventBus.getDefault().register(this);

        mBinding = FragmentNewSongBinding.inflate(inflater, container, false);
        View root = mBinding.getRoot();

        // initData starts the first page request, and initView builds the adapter over the same
        // beans list that the callback appends to.
        initData();
        initView();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that upDateUI skips the song count once the view is gone.
        mBinding = null;
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        //全部播放
        mBinding.ivPlay.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Does nothing before a page has loaded; otherwise the whole loaded list becomes
                // the play list from index 0 and code 5005 is sent.
                if (newSongAdapter.getBeans().size() > 0) {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(newSongAdapter.getBeans()));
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
                MusicFragmentContentActivity.staMusicFragmentContentActivity(getActivity(), 4);
            }
        });

        //recy
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        mBinding.recySongs.setLayoutManager(linearLayoutManager1);
        newSongAdapter = new NewSongAdapter(getActivity(), beans, R.layout.item_recommended_songs);
        mBinding.recySongs.setAdapter(newSongAdapter);
        newSongAdapter.setOnAddPlaySongClickListener(new OnAddPlaySongClickListener() {
            @Override
            public void onAddSongClick(View view, int position) {
                // With no play list yet, the add button starts one from all loaded songs,
                // positioned at the tapped row, and sends 5005; once a list exists, only the
                // tapped song is passed to addSongToPlayList.
                if (musicCommonViewModel.getPlayList().getValue() == null) {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(beans));
                    musicCommonViewModel.getPlayListIndex().setValue(position);
                    publishMusicControlToAIUIService(5005);
                } else {
                    addSongToPlayList(newSongAdapter.getBeans().get(position), musicCommonViewModel.getPlayList().getValue());
                }
            }
        });
        newSongAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the row that is already playing sends 5001 instead of rebuilding the
                // list, unless MusicActivity.isFirstStart is set; any other row replaces the play
                // list with all loaded songs and starts at the tapped position.
                if (playingSongId.equals(newSongAdapter.getBeans().get(position).getSong_id()) &&
                        !MusicActivity.isFirstStart) {
                    publishMusicControlToAIUIService(5001);
                } else {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(newSongAdapter.getBeans()));
                    musicCommonViewModel.getPlayListIndex().setValue(position);
                    publishMusicControlToAIUIService(5005);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mBinding.recySongs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                //Adapter总数目
                int count = recyclerView.getAdapter().getItemCount();

                //当前正在显示的最后一个item位置
                int lastPosition = layoutManager1.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();

                //判断是否到底了
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition == --count && childCount > 0) {
                    Log.d("test", "到底了");
                    kugouGetNewSongs();
                }
            }
        });

        //绑定控制栏
        initMusicControlBar(mBinding.getRoot());
    }

    private void initData() {

        //获取数据
        upDateUI();
        kugouGetNewSongs();
    }

    /**
     * 获取新歌热门
     */
    private void kugouGetNewSongs() {
        if (isEndData) return;
        // Asks for page pageCurrent of chart topId, 20 songs per page; a non-empty result for
        // that page is appended to beans once.
        final int page = pageCurrent;
        musicCommonViewModel.getmTMERemote().kugouGetNewSongs(topId, page, 20, new Function1<TmeKugouAlbumSongList, Unit>() {
            @Override
            public Unit invoke(TmeKugouAlbumSongList tmeKugouAlbumSongList) {
                // An empty page marks the end of the chart and leaves pageCurrent unchanged.
                if (tmeKugouAlbumSongList.getSongs().size() == 0) {
                    isEndData = true;
                    ToastUtils.show("没有更多数据了");
                } else if (page == pageCurrent) {
                    beans.addAll(tmeKugouAlbumSongList.getSongs());
                    pageCurrent += 1;
                    newSongAdapter.setBeans(beans);
                    upDateUI();
                }
                return null;
            }
        }, errorFunction);
    }

    /**
     * 刷新UI
     */
    private void upDateUI() {
        // initData calls this before any page has arrived, while beans is still empty, so the
        // count text is first set only after a page is appended.
        if (mBinding != null && beans != null && beans.size() != 0) {
            mBinding.tvSongNumber.setText(beans.size() + "首歌曲");
        }
    }

    /**
     * 获取正在播放歌曲列表中的歌曲的所在位置
     */
    private int getPlayingIndex(List<TmeKugouAlbumSong> list, String songId) {
        // Linear scan that returns the first position whose song id equals songId, or -1 when
        // nothing matches or the list is empty; for ids [a, b, c] and songId b it returns 1.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSong_id().equals(songId)) {
                return i;
            }
        }
        return -1;
    }

}
