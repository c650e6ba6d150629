/*
 * Shows a three-column grid of playlists loaded 20 per page, from the recommended-playlist remote
 * call when no category is selected and from the children view model's category query otherwise.
 * The selected category arrives through the shared music view model, and each change resets the
 * list, page counter and end flag before requesting page 1. Scrolling to the last item requests
 * the next page. Both the remote success callback and the child-list LiveData append into the same
 * beans list. Clicking a playlist stores it in the shared view model and publishes message 6000
 * naming a details fragment type.
 */
package com.fenmelor.calmevik.ui.music;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.PlaylistByCategoryAdapter;
import com.fenmelor.calmevik.base.BaseMusicControlFragment;
import com.fenmelor.calmevik.base.FragmentType;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentClassificationSongsBinding;
import com.fenmelor.calmevik.network.result.ChildDataListResultResult;
import com.fenmelor.calmevik.newui.aibox.AiBoxChildrenViewModel;
import com.iflytek.aiui.player.players.TmeKugouCategory;
import com.iflytek.aiui.player.players.TmeKugouPlaylist;
import com.iflytek.aiui.player.players.TmeKugouPlaylistList;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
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

public class ChildrenClassificationSongsFragment extends BaseMusicControlFragment {

    /**
     * Backing list for the grid; every result path appends here and then passes it to the adapter
     * through setBeans.
     */
    private List<TmeKugouPlaylist> beans = new ArrayList<TmeKugouPlaylist>();
    private FragmentClassificationSongsBinding binding;
    private PlaylistByCategoryAdapter playlistByCategoryAdapter;
    private TmeKugouCategory mTmeKugouCategory;
    private SwipeRefreshLayout srl_my_refresh;
    private AiBoxChildrenViewModel childrenViewModel;
    /**
     * Page number of the latest request, starting at 1; reset to 1 on category change or refresh
     * and incremented each time scrolling stops on the last item.
     */
    private int pageCurrent = 1;
    /**
     * Set once a page comes back empty; while true both request methods return without calling
     * out. Cleared by the same resets as pageCurrent.
     */
    private boolean isEndData = false;

    /**
     * 接收EventBus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //模式设为主线程
    public void onGetMessage(MessageWrap messageWrap) {
        int eventCode = messageWrap.getEventCode();
        switch (eventCode) {
            // Event code 5000 carries a JSON object describing the playing song; other codes are
            // ignored.
            case 5000:
                getPlayingSongInfoToUpdateUI(messageWrap.getmJsonObject());
                break;
        }
    }

    /**
     * 获取正在播放歌曲的id，并根据id更新musicControl的唱片图片，歌曲名和演唱者名
     */
    private void getPlayingSongInfoToUpdateUI(JSONObject mJsonObject) {
        try {
            // get returns Object, so each field is cast; a missing key throws JSONException and a
            // non-string value throws ClassCastException, both caught below, leaving the control
            // bar unchanged.
            String songId = (String) mJsonObject.get("itemid");
            String songName = (String) mJsonObject.get("songname");
            String songSinger = (String) mJsonObject.get("singernames");
            String picUrl = (String) mJsonObject.get("album_img");
            upDateMusicControlBar(picUrl,songName,songSinger,songId);
        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
        }
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Paired with the unregister in onDestroyView, so messages arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        binding = FragmentClassificationSongsBinding.inflate(inflater, container, false);
        childrenViewModel = new ViewModelProvider(this).get(AiBoxChildrenViewModel.class);
        FrameLayout root = binding.getRoot();
        // initData runs before initView although its observers use the adapter and refresh layout:
        // LiveData delivers only once the view lifecycle is started, after initView has set those
        // fields.
        initData();
        initView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not held by the fragment.
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        binding.tvUpdateTips.setVisibility(View.GONE);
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
                MusicFragmentContentActivity.staMusicFragmentContentActivity(getActivity(),4);
            }
        });




        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.recyClassification.setLayoutManager(gridLayoutManager);
        playlistByCategoryAdapter = new PlaylistByCategoryAdapter(beans, R.layout.item_recommended_playlist_center);
        binding.recyClassification.setAdapter(playlistByCategoryAdapter);
        playlistByCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                //跳转到歌单详情界面
                musicCommonViewModel.getCurrentTmeKugouPlaylist().setValue(playlistByCategoryAdapter.getBeans().get(position));
                if (musicCommonViewModel.getIsThemeCategory().getValue() != null && musicCommonViewModel.getIsThemeCategory().getValue()) {
                    publishMessageToMusicActivity(6000, FragmentType.THEME_CLASSIFICATION_DETAILS);
                } else {
                    // Static flag on the details fragment, set only on the non-theme path.
                    ClassificationSongsDetailsFragment.isFromClassificationSongFragment = true;
                    publishMessageToMusicActivity(6000, FragmentType.CLASSIFICATION_SONGS_DETAILS);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        //用RecyclerView的OnScrollListener接口，当滚动停止时自动执行下一次分页加载的请求
        binding.recyClassification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The cast holds because GridLayoutManager extends LinearLayoutManager. Example:
                // after page 1 there are 20 items, so when scrolling stops with position 19
                // visible, pageCurrent becomes 2 and page 2 is requested from the source matching
                // the current category.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = recyclerView.getAdapter().getItemCount();//全部
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();//可见
                int childCount = recyclerView.getChildCount();//可见
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (lastVisibleItemPosition == itemCount - 1)
                        && childCount > 0) {
                    Log.d("test", "到底了");
                    pageCurrent++;
                    if (mTmeKugouCategory == null) {
                        kugouGetRecommendPlaylists(pageCurrent);
                    } else {
                        kugouGetPlaylistByCategory(mTmeKugouCategory.getCategory_id(), pageCurrent);
                    }
                }
            }
        });

        srl_my_refresh = binding.swipeRefreshLayout;
        //设置转动的圆圈的颜色,可多种颜色变化
        srl_my_refresh.setColorSchemeColors(
                Color.parseColor("#00ff00"), Color.parseColor("#00ff00"));
        //设置圆圈内的背景
        srl_my_refresh.setProgressBackgroundColorSchemeColor(
                Color.parseColor("#ffffff"));
        //设置监听，具体的刷新操作
        srl_my_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always reloads recommendations from page 1; it is enabled only while no
                // category is selected, so this matches the active source.
                beans.clear();
                isEndData = false;
                pageCurrent = 1;
                playlistByCategoryAdapter.setBeans(beans);
                kugouGetRecommendPlaylists(pageCurrent);
                //刷新动画
                srl_my_refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //停止刷新
                        srl_my_refresh.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }

    private void initData() {
        musicCommonViewModel.getCurrentCategory().observe(getViewLifecycleOwner(), new Observer<TmeKugouCategory>() {
            @Override
            public void onChanged(TmeKugouCategory category) {
                // Each change, including to null, discards loaded pages and restarts at page 1
                // from the matching source; pull-to-refresh is enabled only for the null case.
                mTmeKugouCategory = category;
                beans.clear();
                isEndData = false;
                pageCurrent = 1;
                playlistByCategoryAdapter.setBeans(beans);
                if (category == null) {
                    srl_my_refresh.setEnabled(true);
                    kugouGetRecommendPlaylists(pageCurrent);
                } else {
                    srl_my_refresh.setEnabled(false);
                    kugouGetPlaylistByCategory(category.getCategory_id(), pageCurrent);
                }
            }
        });

        // A page cached from an earlier view is not appended again after the reset above.
        final Object cachedPage = childrenViewModel.childSongMoreLiveData.getValue();
        // Category query results arrive here rather than through a callback; an empty page marks
        // the end of data, anything else is appended.
        childrenViewModel.childSongMoreLiveData.observe(getViewLifecycleOwner(), list -> {
            // Compared by reference, so only the exact object present when the observer was added
            // is skipped; any later page, even with equal contents, is appended.
            if (cachedPage != null && list == cachedPage) {
                return;
            }
            List<TmeKugouPlaylist> cList = getKugouPlayList(list);
            if (cList.size() == 0) {
                isEndData = true;
                ToastUtils.show("没有更多数据了");
            } else {
                beans.addAll(cList);
                playlistByCategoryAdapter.setBeans(beans);
            }
        });
    }

    /**
     * Maps child-list entries to playlist objects the adapter can show: audio id becomes the
     * playlist id, name the intro, icon the picture, and every item gets the same fixed playlist
     * name. An empty input yields an empty list, which the observer treats as the end of data.
     */
    private List<TmeKugouPlaylist> getKugouPlayList(List<ChildDataListResultResult.DataDTO> data) {
        List<TmeKugouPlaylist> tmeKugouPlaylists = new ArrayList<>();
        for (ChildDataListResultResult.DataDTO dataDTO : data) {
            TmeKugouPlaylist bean = new TmeKugouPlaylist();
            bean.setPlaylist_id(dataDTO.getAudioId());
            bean.setPlaylist_name("儿童歌单");
            bean.setIntro(dataDTO.getName());
            bean.setPic(dataDTO.getIcon());
            tmeKugouPlaylists.add(bean);
        }
        return tmeKugouPlaylists;
    }

    /**
     * 分页拉取推荐歌单(起始页从1开始)
     */
    private void kugouGetRecommendPlaylists(int pageCurrent) {
        if (isEndData) {
            return;
        }

        // Asks for 20 playlists on the given page; successful results go to succeedFunction, which
        // appends them.
        musicCommonViewModel.getmTMERemote().kugouGetRecommendPlaylists(pageCurrent, 20, succeedFunction, errorFunction);
    }
    /**
     * Created as a field initializer, so it exists before any request. An empty playlists list
     * sets isEndData so later scroll requests stop; otherwise the page is appended and the adapter
     * refreshed.
     */
    private Function1 succeedFunction = new Function1<TmeKugouPlaylistList, Unit>() {
        @Override
        public Unit invoke(TmeKugouPlaylistList tmeKugouPlaylistList) {
            if (tmeKugouPlaylistList.getPlaylists().size() == 0) {
                isEndData = true;
                ToastUtils.show("没有更多数据了");
            } else {
                beans.addAll(tmeKugouPlaylistList.getPlaylists());
                playlistByCategoryAdapter.setBeans(beans);
            }
            return null;
        }
    };

    /**
     * 分页拉取分类下的儿童歌单(起始页从1开始)
     */
    private void kugouGetPlaylistByCategory(String categoryID, int pageCurrent) {
        if (isEndData) return;
        // The category id must be a decimal integer string, or parseInt throws
        // NumberFormatException. Results come back through childSongMoreLiveData observed in
        // initData, not through a return value.
        childrenViewModel.getChildDataListByCategoryId(Integer.parseInt(categoryID),pageCurrent,20);
    }
}
