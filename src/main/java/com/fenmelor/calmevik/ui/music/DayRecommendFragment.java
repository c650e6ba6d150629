/*
 * Shows the daily recommended song list fetched through the shared music view model, and turns
 * taps into playback requests to the AIUI service. The fetched list is kept in beans. The adapter,
 * the click handlers and getPlayingIndex all read it, so replacing it in initData changes what
 * every later click queues. Playing-song messages arrive over EventBus and update the highlighted
 * row, the control bar and the blurred top background. The fragment registers with EventBus before
 * building its views and unregisters after the binding is cleared.
 */
package com.fenmelor.calmevik.ui.music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.EverydayRecommendAdapter;
import com.fenmelor.calmevik.base.BaseMusicControlFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentDayRecommendBinding;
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

public class DayRecommendFragment extends BaseMusicControlFragment {

    /**
     * Null after onDestroyView; the fetch callback checks this so it skips work once the view is
     * gone.
     */
    private FragmentDayRecommendBinding binding;
    private EverydayRecommendAdapter adapter;
    /**
     * Stays empty until the first code 5000 message, so no row matches before then.
     */
    private String playingSongId = "";
    /**
     * Starts as an empty list so the adapter and the play-all button work before the fetch
     * returns.
     */
    private List<TmeKugouAlbumSong> beans = new ArrayList<>();

    /**
     * Delivered on the main thread because the handler touches views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            case 5000:
                // 更新视图
                getPlayingSongInfoToUpdateUI(message.getmJsonObject());
                break;

        }
    }

    private void getPlayingSongInfoToUpdateUI(JSONObject jsonObject) {
        try {
            // All four values are read before any state changes. A missing key or a non-string
            // value therefore aborts the whole update and leaves the previous highlight in place.
            String song_id = (String) jsonObject.get("itemid");
            String song_name = (String) jsonObject.get("songname");
            String singer_name = (String) jsonObject.get("singernames");
            String songImgUrl = (String) jsonObject.get("album_img");
            playingSongId = song_id;
            adapter.setPlayingSongId(song_id);
            // An id that is not in the list yields index 0, so the first row is marked.
            adapter.setPlayingIndex(getPlayingIndex(playingSongId));
            upDateMusicControlBar(songImgUrl,song_name,singer_name,song_id);

            Glide.with(getActivity()).load(songImgUrl).transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivTopBg);

        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        binding = FragmentDayRecommendBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        initView();
        initData();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        initBlurView(binding.blurView);
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().onBackPressed();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recySongs.setLayoutManager(manager);
        adapter = new EverydayRecommendAdapter(getActivity(), beans, R.layout.item_day_recommend);
        binding.recySongs.setAdapter(adapter);

        adapter.setOnAddPlaySongClickListener(new OnAddPlaySongClickListener() {
            @Override
            public void onAddSongClick(View view, int pos) {
                // A null value means no playlist has been loaded yet.
                if (musicCommonViewModel.getPlayList().getValue() == null) {
                    // 如果还未载入播放列表，则将整个列表额添加，并令调用播放歌曲
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(beans));
                    musicCommonViewModel.getPlayListIndex().setValue(pos);
                    publishMusicControlToAIUIService(5005);
                } else {
                    // 如果已有播放列表，则直接添加单曲
                    addSongToPlayList(adapter.getBeans().get(pos), musicCommonViewModel.getPlayList().getValue());
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the row that is already playing sends 5001 instead of reloading the
                // list. While MusicActivity.isFirstStart is true, even that row reloads the whole
                // list.
                if (playingSongId.equals(beans.get(position).getSong_id()) && !MusicActivity.isFirstStart) {
                    publishMusicControlToAIUIService(5001);
                } else {
                    // Replaces the playlist with the whole recommended list, starting at the
                    // tapped row.
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(beans));
                    musicCommonViewModel.getPlayListIndex().setValue(position);
                    publishMusicControlToAIUIService(5005);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        binding.ivPlay.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The list is empty before the fetch completes, so the button does nothing then.
                if (beans.size() > 0) {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(beans));
                    musicCommonViewModel.getPlayListIndex().setValue(0);
                    publishMusicControlToAIUIService(5005);
                    CustomViewToastUtil.show("已将所有歌曲添加到播放列表");
                }
            }
        });

        initMusicControlBar(binding.getRoot());
    }

    private void initData() {
        musicCommonViewModel.getmTMERemote().kugouGetEverydayRecommend(new Function1<TmeKugouEverydaySong, Unit>() {
            @Override
            public Unit invoke(TmeKugouEverydaySong tmeKugouEverydaySong) {
                // The callback can arrive after onDestroyView; the null binding stops it from
                // touching views that no longer exist.
                if (binding == null) {
                    return null;
                }
                // Both the field and the adapter must point at the new list, because the click
                // handlers index into beans.
                beans = tmeKugouEverydaySong.getSongs();
                adapter.setBeans(beans);
                upDateUI();
                return null;
            }
        },errorFunction);
    }

    private void upDateUI() {

        // An empty or null result leaves the count label as it was laid out.
        if (beans == null || beans.size()==0){
            return;
        }
        binding.tvSongNumber.setText(beans.size() + "首歌曲");
    }

    /**
     * Scans the list in order and matches by song id. For ids [a, b, c] and id c it returns 2. For
     * an id that is not present it returns 0, the same result as a match in the first row.
     */
    private int getPlayingIndex(String song_id) {
        int res = 0;
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getSong_id().equals(song_id)) {
                res = i;
                break;
            }
        }
        return res;
    }

}
