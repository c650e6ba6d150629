/*
 * Shows a three-column grid of playlists, 20 per page. When the view model's current category is
 * null it shows recommended playlists; otherwise it shows that category's playlists. Each category
 * value resets the list and page and fetches page 1, and scrolling to the last cell fetches the
 * next page from the same source. Pull-to-refresh is enabled only for the recommended view. Both
 * sources share one success callback that appends to beans or marks the end. Tapping a playlist
 * stores it as the view model's current playlist, which the details screen observes, and opens
 * that screen.
 */
package com.fenmelor.calmevik.ui.music;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.PlaylistByCategoryAdapter;
import com.fenmelor.calmevik.base.BaseMusicControlFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentClassificationSongsBinding;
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

public class ClassificationSongsFragment extends BaseMusicControlFragment {
    private FragmentClassificationSongsBinding binding;
    private PlaylistByCategoryAdapter playlistByCategoryAdapter;
    /**
     * Playlists loaded so far; the grid adapter holds this list, and it is cleared in place on
     * every reset.
     */
    private List<TmeKugouPlaylist> beans = new ArrayList<>();
    /**
     * Page most recently asked for; it is reset to 1 and advanced before each scroll request.
     */
    private int pageCurrent = 1;
    /**
     * Category being shown; null means the recommended playlists.
     */
    private TmeKugouCategory mTmeKugouCategory;
    private SwipeRefreshLayout srl_my_refresh;
    /**
     * Set when a page comes back empty; both fetch methods then return without a request until a
     * reset clears it.
     */
    private boolean isEndData = false;

    /**
     * 订阅方法为MAIN会在主线程（UI线程）被执行，订阅方法为ThreadMode.ASYNC时永远不会在主线程执行！
     * 因为要更新UI所以只能放在主线程
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap msg) {
        // Only code 5000 carries playing-song data; here it refreshes the control bar alone, as
        // the grid has no playing row.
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
            // All values are read before the control bar is touched, so a missing key or a
            // non-string value skips the update.
            String itemid = (String) mJsonObject.get("itemid");
            String songname = (String) mJsonObject.get("songname");
            String singernames = (String) mJsonObject.get("singernames");
            String album_img = (String) mJsonObject.get("album_img");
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
        binding = FragmentClassificationSongsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // The observer set in initData uses the adapter and refresh layout created in initView;
        // LiveData delivers to it only after the view lifecycle starts, when both exist.
        initData();
        initView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        //取消EventBus注册
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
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

        //实际歌详列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.recyClassification.setLayoutManager(gridLayoutManager);
        playlistByCategoryAdapter = new PlaylistByCategoryAdapter(beans, R.layout.item_recommended_playlist_center);
        binding.recyClassification.setAdapter(playlistByCategoryAdapter);
        playlistByCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The playlist is stored before the details screen opens; that screen reloads only
                // when the id differs from the one it last showed.
                musicCommonViewModel.getCurrentTmeKugouPlaylist().setValue(playlistByCategoryAdapter.getBeans().get(position));
                //设置标志为未true,表示不是推荐页点击进入的
                if (musicCommonViewModel.getIsThemeCategory().getValue()==null||
                        !musicCommonViewModel.getIsThemeCategory().getValue()) {
                    // Set only when the theme-category value is null or false; this screen never
                    // sets it back to false.
                    ClassificationSongsDetailsFragment.isFromClassificationSongFragment = true;
                }
                MusicFragmentContentActivity.staMusicFragmentContentActivity(getActivity(), 3);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        //监听滚动到底部刷新
        binding.recyClassification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                // 最后可见的itemPosition
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();

                // Example: 20 playlists loaded and the last visible position is 19 while idle, so
                // pageCurrent goes from 1 to 2 and page 2 of the current source is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition == (totalItemCount - 1) && visibleItemCount > 0) {
                    Log.d("test", "到底了");
                    //加载下一页
                    pageCurrent++;
                    if (mTmeKugouCategory == null) {
                        kugouGetRecommendPlaylists(pageCurrent);
                    } else {
                        kugouGetPlaylistByCategory(mTmeKugouCategory.getCategory_id(), pageCurrent);

                    }
                }
            }
        });

        //下拉刷新
        srl_my_refresh = binding.swipeRefreshLayout;
        srl_my_refresh.setColorSchemeColors(Color.parseColor("#00ff00"), Color.parseColor("#00ff00"));
        //设置进度圈背景颜色，这里应该和RecyclerView背景色一致
        srl_my_refresh.setProgressBackgroundColorSchemeColor(Color.parseColor("#ffffff"));
        srl_my_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //更新数据
                beans.clear();
                isEndData = false;
                pageCurrent = 1;
                playlistByCategoryAdapter.setBeans(beans);
                // Always reloads recommended playlists, which matches the only state where refresh
                // is enabled: a null category.
                kugouGetRecommendPlaylists(pageCurrent);
                //两秒后关闭刷新动画
                srl_my_refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srl_my_refresh.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }

    /**
     * Shared by both fetch methods and not tied to a page number, so each non-empty reply is
     * appended in arrival order.
     */
    private Function1 succeedFunction = new Function1<TmeKugouPlaylistList, Unit>() {
        @Override
        public Unit invoke(TmeKugouPlaylistList tmeKugouPlaylistList) {
            if (tmeKugouPlaylistList.getPlaylists().size()==0){
                isEndData = true;
                ToastUtils.show("没有更多数据了");
            }else {
                beans.addAll(tmeKugouPlaylistList.getPlaylists());
                playlistByCategoryAdapter.setBeans(beans);
            }
            return null;
        }
    };

    private void initData() {
        // Each emitted value resets and reloads from page 1, even if it is the same category
        // again.
        musicCommonViewModel.getCurrentCategory().observe(getViewLifecycleOwner(), new Observer<TmeKugouCategory>() {
            @Override
            public void onChanged(TmeKugouCategory tmeKugouCategory) {
                //更新数据
                mTmeKugouCategory = tmeKugouCategory;
                //重置参数
                beans.clear();
                isEndData = false;
                pageCurrent = 1;
                playlistByCategoryAdapter.setBeans(beans);

                if (tmeKugouCategory == null) {
                    //打开下拉刷新功能
                    srl_my_refresh.setEnabled(true);
                    //跟新为查询热歌推荐
                    kugouGetRecommendPlaylists(pageCurrent);
                } else {
                    //关闭下拉刷新功能
                    srl_my_refresh.setEnabled(false);
                    kugouGetPlaylistByCategory(tmeKugouCategory.getCategory_id(), pageCurrent);
                }
            }
        });
    }

    /**
     * 获取热歌推荐
     *
     * @param page
     */
    private void kugouGetRecommendPlaylists(int page) {
        if (isEndData){
            return;
        }
        // Asks for 20 playlists per page; replies go to succeedFunction and errors to
        // errorFunction.
        musicCommonViewModel.getmTMERemote().kugouGetRecommendPlaylists(page, 20, succeedFunction, errorFunction);
    }

    /**
     * 获取分类歌单
     *
     * @param category_id
     * @param page
     */
    private void kugouGetPlaylistByCategory(String category_id, int page) {
        if (isEndData){
            return;
        }
        // Same paging and callbacks as the recommended fetch, filtered by the category id.
        musicCommonViewModel.getmTMERemote().kugouGetPlaylistByCategory(category_id, page, 20, succeedFunction, errorFunction);
    }
}
