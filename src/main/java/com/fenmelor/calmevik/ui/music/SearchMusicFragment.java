/*
 * Runs a song search screen: a non-empty keyword typed in the input is sent to kugouComplexSearch
 * on the remote held by the application-wide musicCommonViewModel, and the returned songs fill a
 * list or, when none come back, an empty-result image. Tapping a song either toggles the song
 * already playing or copies the whole result list and the tapped index into the shared view model
 * before asking the service to play it. EventBus messages arrive between onCreateView and
 * onDestroyView; code 5000 records the playing song id and refreshes the control bar. The clear
 * icon follows the input text, shown only while the field is non-empty.
 */
package com.fenmelor.calmevik.ui.music;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.ChildrenRecommendListsAdapter;
import com.fenmelor.calmevik.base.BaseMusicControlFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentSearchMusicBinding;
import com.fenmelor.calmevik.network.result.ChildDataListResult;
import com.fenmelor.calmevik.newui.aibox.AiBoxChildrenViewModel;
import com.fenmelor.calmevik.util.ArrayListToJsonArray;
import com.iflytek.aiui.player.players.TmeKugouAlbumSong;
import com.iflytek.aiui.player.players.TmeKugouPlaylist;
import com.calmevik.common.aiuikugou.utils.FileNameTextWatcher;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchMusicFragment extends BaseMusicControlFragment {
    private AiBoxChildrenViewModel childrenViewModel;
    private FragmentSearchMusicBinding binding;
    private ChildrenRecommendListsAdapter childrenRecommendListsAdapter;
    private CommonViewModel viewModel;
    private SearchMusicAdapter mAdapter;
    private MyHandler myHandler;
    private FileNameTextWatcher textWatcher;
    private List<TmeKugouPlaylist> kugouPlaylistList = new ArrayList<>();
    private ChildrenRecommendListsAdapter childrenRecommendListsAdapter2;
    /**
     * Set from each 5000 event and compared with a tapped song's id to choose between toggling and
     * replacing the play list.
     */
    private String playingSongId = "";

    // 5000: play status of the currently playing song
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        if (messageWrap.getEventCode() == 5000) {
            getPlayingSongInfoToUpdateUI(messageWrap.getmJsonObject());
        }

    }

    /**
     * All four keys are read before anything is assigned, so a missing key (JSONException) or a
     * non-string value (ClassCastException) leaves playingSongId and the control bar as they were.
     */
    private void getPlayingSongInfoToUpdateUI(JSONObject jsonObject) {
        try {
            String itemid = (String) jsonObject.get("itemid");
            String songname = (String) jsonObject.get("songname");
            String singerNames = (String) jsonObject.get("singernames");
            String img = (String) jsonObject.get("album_img");
            playingSongId = itemid;
            upDateMusicControlBar(img, songname, singerNames, itemid);

        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView ties event delivery to the view,
        // which getPlayingSongInfoToUpdateUI and the control bar rely on.
        EventBus.getDefault().register(this);
        binding = FragmentSearchMusicBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        initViewModel();
        initView();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initViewModel() {
        // childrenViewModel is scoped to this fragment, while musicCommonViewModel comes from the
        // application's store, so its play list and remote are shared with other screens; the null
        // check keeps an instance the base class already holds.
        childrenViewModel = new ViewModelProvider(this).get(AiBoxChildrenViewModel.class);
        if (musicCommonViewModel == null) {
            musicCommonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(MusicCommonViewModel.class);
        }
        // Bound to the view lifecycle, so initData runs each time the value 100 is delivered,
        // including the redelivery of the latest value when the view is created again.
        musicCommonViewModel.getInitTMEMusicRemoteSucceed().observe(getViewLifecycleOwner(), integer -> {
            if (integer == 100) {
                initData();
            }
        });

    }

    private void initData() {
        observe();
    }

    /**
     * Maps each child item to one playlist in input order, with the audio id as playlist id, the
     * item name as intro and the icon as picture, under one fixed playlist name; an empty input
     * gives an empty list.
     */
    private List<TmeKugouPlaylist> getKugouPlayList(List<ChildDataListResult.DataDTO.ChildDataListDTO> data) {
        List<TmeKugouPlaylist> list = new ArrayList<>();
        for (ChildDataListResult.DataDTO.ChildDataListDTO childDataListDTO : data) {
            TmeKugouPlaylist tmeKugouPlaylist = new TmeKugouPlaylist();
            tmeKugouPlaylist.setPlaylist_id(childDataListDTO.getAudioId());
            tmeKugouPlaylist.setPlaylist_name("儿童歌单");
            tmeKugouPlaylist.setIntro(childDataListDTO.getName());
            tmeKugouPlaylist.setPic(childDataListDTO.getIcon());
            list.add(tmeKugouPlaylist);
        }
        return list;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    protected void initView() {
        initMusicControlBar(binding.getRoot());
        binding.setOnClick(new MyOnClickEvent());

        myHandler = new MyHandler(new WeakReference<>(this));

        mAdapter = new SearchMusicAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter's data is the song list last given to setList by searchMusic.
                List<TmeKugouAlbumSong> list = (List<TmeKugouAlbumSong>) adapter.getData();
                mAdapter.setPlayingIndex(position);
                // 5001: play/pause the current song, 5005: play the given list
                if (playingSongId.equals(list.get(position).getSong_id()) && !MusicActivity.isFirstStart) {
                    publishMusicControlToAIUIService(5001);
                } else {
                    musicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray(list));
                    musicCommonViewModel.getPlayListIndex().setValue(position);
                    publishMusicControlToAIUIService(5005);
                }
            }
        });
        textWatcher = new FileNameTextWatcher(binding.etInput);
        textWatcher.setOnTextChanged(new FileNameTextWatcher.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Reads the field itself rather than s; both give the same text once editing is
                // done.
                if (binding.etInput.getText().toString().isEmpty()) {
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.etInput.addTextChangedListener(textWatcher);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * handleMessage only reads msg.what; the fragment is taken from the WeakReference once, when
     * the handler is built.
     */
    public static class MyHandler extends Handler {
        private SearchMusicFragment fragment;

        public MyHandler(WeakReference<SearchMusicFragment> weakReference) {
            this.fragment = weakReference.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int i = msg.what;
        }
    }


    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    getActivity().onBackPressed();
                    break;
                case R.id.iv_clear:
                    binding.etInput.setText("");
                    break;
                case R.id.tv_search:
                    // The keyboard is hidden before the check, so it closes even for an empty
                    // keyword; a whitespace-only keyword is not empty and is searched.
                    AppUtil.hideKeyboard(v);
                    String s = binding.etInput.getText().toString();
                    if (!s.isEmpty()) {
                        searchMusic(s);
                        ToastUtils.show("搜索中，请稍等");
                    } else {
                        ToastUtils.show("搜索关键字为空");
                    }
                    break;
            }
        }
    }

    private void searchMusic(String msg) {
        // Two Kotlin callbacks are passed. The success one swaps visibility and replaces the list,
        // and the failure one logs the code and message and shows a toast, leaving earlier results
        // on screen.
        musicCommonViewModel.getmTMERemote().kugouComplexSearch(msg, tmeKugouComplexSearchResult -> {
            List<TmeKugouAlbumSong> songs = tmeKugouComplexSearchResult.getSongs();
            LogUtil.d("test===>歌曲搜索：" + songs);

            // setList below runs in both branches, so an empty result also clears the previous
            // results rather than hiding them only.
            if (songs.size() > 0) {
                binding.ivEmptyResult.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.ivEmptyResult.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }

            mAdapter.setList(songs);
            // Returning null satisfies the Kotlin Unit return type when the function is written in
            // Java.
            return null;
        }, new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer code, String message) {
                LogUtil.d("test===>歌曲搜索失败：" + code + " " + message);
                ToastUtils.show("搜索失败，请稍后重试");
                return null;
            }
        });

    }

    private void observe() {
    }
}
