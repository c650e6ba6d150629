/*
 * Shows two three-column grids of children's playlists, a hot list and an animation list, and
 * routes taps to other music screens. Nothing is requested until the shared MusicCommonViewModel
 * reports 100 through its TME init LiveData. AiBoxChildrenViewModel then fetches the lists, and
 * its two LiveData fields feed the two adapters after each server entry is converted to a
 * TmeKugouPlaylist. Each tap first writes the chosen category or playlist into the shared view
 * model, then sends message 6000 with a FragmentType, so the value is already set when the other
 * screen opens.
 */
package com.fenmelor.calmevik.newui.aibox;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.ChildrenRecommendListsAdapter;
import com.fenmelor.calmevik.base.BaseMusicControlFragment;
import com.fenmelor.calmevik.base.FragmentType;
import com.fenmelor.calmevik.databinding.FragmentAiBoxChildrenBinding;
import com.fenmelor.calmevik.network.result.ChildDataListResult;
import com.fenmelor.calmevik.ui.music.ClassificationSongsDetailsFragment;
import com.fenmelor.calmevik.ui.music.MusicCommonViewModel;
import com.iflytek.aiui.player.players.TmeKugouCategory;
import com.iflytek.aiui.player.players.TmeKugouPlaylist;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AiBoxChildrenFragment extends BaseMusicControlFragment {

    private FragmentAiBoxChildrenBinding binding;
    private AiBoxChildrenViewModel childrenViewModel;
    private CommonViewModel viewModel;
    private MyHandler myHandler;
    /**
     * Starts empty and is handed to both adapters when they are built, so each grid shows nothing
     * until its LiveData delivers data through setBeans.
     */
    private List<TmeKugouPlaylist> kugouPlaylistList = new ArrayList<>();
    private ChildrenRecommendListsAdapter childrenRecommendListsAdapter;
    private ChildrenRecommendListsAdapter childrenRecommendListsAdapter2;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentAiBoxChildrenBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // initViewModel registers observers before initView creates the adapters. This order holds
        // because LiveData only dispatches to the view lifecycle owner once it is started, which
        // is after onCreateView returns, so the observers in observe() never meet a null adapter.
        initViewModel();
        initView();
        return root;
    }

    private void initViewModel() {
        childrenViewModel = new ViewModelProvider(this).get(AiBoxChildrenViewModel.class);
        // musicCommonViewModel comes from the base class. When it is unset, it is taken from the
        // application-scoped ViewModelProvider, so this fragment gets the instance held in that
        // application-wide store.
        if (musicCommonViewModel == null) {
            musicCommonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(MusicCommonViewModel.class);
        }

        //TME初始化成功
        musicCommonViewModel.getInitTMEMusicRemoteSucceed().observe(getViewLifecycleOwner(), integer -> {
            // Only the value 100 starts loading; any other value leaves both grids empty.
            if (integer == 100) {
                initData();
            }
        });
    }

    private void initData() {
        // The request is asynchronous and its result arrives through LiveData. Registering the
        // observers after sending it still catches the result, because LiveData hands its latest
        // value to new observers.
        childrenViewModel.getChildDataList();

        observe();
    }

    private void observe() {
        childrenViewModel.childrenHotLiveData.observe(getViewLifecycleOwner(), beans -> {
            // The first server group is converted before it replaces the hot grid's items; a null
            // list gives an empty grid.
            List<TmeKugouPlaylist> kugouPlaylists = getKugouPlayList(beans);
            childrenRecommendListsAdapter.setBeans(kugouPlaylists);
        });
        childrenViewModel.animationListLiveData.observe(getViewLifecycleOwner(), beans -> {
            List<TmeKugouPlaylist> kugouPlaylists = getKugouPlayList(beans);
            childrenRecommendListsAdapter2.setBeans(kugouPlaylists);
        });
    }

    /**
     * Maps server entries onto TmeKugouPlaylist so the shared adapter and details screen can use
     * them. The audio id becomes the playlist id, the entry name goes into intro, and every item
     * gets the same fixed playlist name. A null or empty beans list gives an empty
     * grid.
     */
    private List<TmeKugouPlaylist> getKugouPlayList(List<ChildDataListResult.DataDTO.ChildDataListDTO> beans) {
        List<TmeKugouPlaylist> newBeans = new ArrayList<>();
        if (beans == null) {
            return newBeans;
        }
        for (ChildDataListResult.DataDTO.ChildDataListDTO bean : beans) {
            TmeKugouPlaylist item = new TmeKugouPlaylist();
            item.setPlaylist_id(bean.getAudioId());
            item.setPlaylist_name("儿童歌单");
            item.setIntro(bean.getName());
            item.setPic(bean.getIcon());
            newBeans.add(item);
        }
        return newBeans;
    }

    private void initObserver() {
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            TmeKugouCategory category = new TmeKugouCategory();
            switch (v.getId()) {
                //儿童热门歌单 更多
                case R.id.iv_more_children_hot_playlist:
                    category.setCategory_id("1");
                    category.setCategory_name("儿童");
                    // The category is stored in the shared view model before the message is
                    // published, so it is already in place when CHILDREN_CLASSIFICATION_SONGS is
                    // requested. The animation button does the same with id "2".
                    musicCommonViewModel.getCurrentCategory().setValue(category);
                    publishMessageToMusicActivity(6000, FragmentType.CHILDREN_CLASSIFICATION_SONGS);
                    break;

                //动画歌单歌 更多
                case R.id.iv_more_animation_playlist:
                    category.setCategory_id("2");
                    category.setCategory_name("动画");
                    musicCommonViewModel.getCurrentCategory().setValue(category);
                    publishMessageToMusicActivity(6000, FragmentType.CHILDREN_CLASSIFICATION_SONGS);
                    break;
            }
        }
    }

    protected void initView() {
        // The data-binding click handler sends both "more" buttons to MyOnClickEvent.singleClick,
        // which picks the category by view id.
        binding.setOnClick(new MyOnClickEvent());

        myHandler = new MyHandler(new WeakReference<>(this));

        //儿童热门歌单
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recyChildrenHotPlaylist.setLayoutManager(gridLayoutManager);
        childrenRecommendListsAdapter = new ChildrenRecommendListsAdapter(kugouPlaylistList);
        binding.recyChildrenHotPlaylist.setAdapter(childrenRecommendListsAdapter);
        childrenRecommendListsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                musicCommonViewModel.getIsThemeCategory().setValue(false);
                // The playlist is read from the adapter's own bean list at the tapped position,
                // not from kugouPlaylistList. It is stored as the current playlist before
                // navigating.
                musicCommonViewModel.getCurrentTmeKugouPlaylist().setValue(childrenRecommendListsAdapter.getBeans().get(position));
                // The static flag and isThemeCategory are both set to false before publishing, so
                // they are already set when CLASSIFICATION_SONGS_DETAILS is requested.
                ClassificationSongsDetailsFragment.isFromClassificationSongFragment = false;
                publishMessageToMusicActivity(6000, FragmentType.CLASSIFICATION_SONGS_DETAILS);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        //动画歌单
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recyAnimationPlaylist.setLayoutManager(gridLayoutManager2);
        // Set up the same way as the hot grid. It is fed by animationListLiveData, and its
        // listener reads from childrenRecommendListsAdapter2.
        childrenRecommendListsAdapter2 = new ChildrenRecommendListsAdapter(kugouPlaylistList);
        binding.recyAnimationPlaylist.setAdapter(childrenRecommendListsAdapter2);
        childrenRecommendListsAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                musicCommonViewModel.getIsThemeCategory().setValue(false);
                musicCommonViewModel.getCurrentTmeKugouPlaylist().setValue(childrenRecommendListsAdapter2.getBeans().get(position));
                ClassificationSongsDetailsFragment.isFromClassificationSongFragment = false;
                publishMessageToMusicActivity(6000, FragmentType.CLASSIFICATION_SONGS_DETAILS);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static class MyHandler extends Handler {
        private AiBoxChildrenFragment fragment;

        public MyHandler(WeakReference<AiBoxChildrenFragment> weakReference) {
            fragment = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    }
}
