/*
 * Bottom dialog that lists sleep music and passes each tap to an outside listener. The constructor
 * sets up a vertical list backed by SleepMusicDialogAdapter. It fills the list with the given
 * tracks, or with six built-in tracks when none are given, then applies the starting index and
 * playing flag. The click lambda reads the listener field at click time, so
 * setOnSleepMusicSelectedListener can be called after construction.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.dialog;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.SleepMusicListBean;
import com.calmevik.common.appV2.AppV2BaseBottomDialog;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SleepMusicListDialog extends AppV2BaseBottomDialog {
    private static final String TAG = "SleepMusicListDialog";

    private final SleepMusicDialogAdapter adapter = new SleepMusicDialogAdapter();
    private OnSleepMusicSelectedListener listener;

    public SleepMusicListDialog(Activity activity, List<SleepMusicListBean.DataBean> list) {
        this(activity, list, -1, false);
    }

    public SleepMusicListDialog(Activity activity, List<SleepMusicListBean.DataBean> list, int selectedIndex, boolean isPlaying) {
        super(activity, R.layout.dialog_sleep_music_list2, R.id.v_sleep_dialog_scrim, "睡眠音乐列表弹窗");
        View llPanelContent = getRootContentView().findViewById(R.id.ll_panel_content);
        // The panel gets a click handler that only logs, so taps on its empty area are handled
        // there.
        if (llPanelContent != null) {
            llPanelContent.setOnClickListener(v -> LogUtil.d("SleepMusicListDialogtest==>CalmevikAi-3.1.0：点击睡眠音乐列表弹窗空白区域，不关闭弹窗"));
        }

        setPaddingBottom(getRootContentView());

        RecyclerView recyclerView = getRootContentView().findViewById(R.id.rv_music);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // The index is applied after resolveList, so with the fallback list an index of 0 refers
        // to the first built-in track.
        int defaultSelectedIndex = selectedIndex;
        List<SleepMusicListBean.DataBean> dataList = resolveList(list);
        adapter.setData(dataList);
        adapter.setCurrentState(defaultSelectedIndex, isPlaying);
        // By the time this runs, the adapter has already updated its selection and playing state.
        adapter.setOnMusicClickListener((item, position,musicPlaying) -> {
            LogUtil.d("SleepMusicListDialogtest==>CalmevikAi-3.1.0：点击睡眠音乐 position=" + position + ", playing=" + musicPlaying + ", musicName=" + item.getMusicName());
            if (listener != null) {
                listener.onMusicSelected(item, position, musicPlaying);
            }
        });
    }

    public void setOnSleepMusicSelectedListener(OnSleepMusicSelectedListener listener) {
        this.listener = listener;
    }

    // Falls back to a built-in list when no music data is supplied
    private List<SleepMusicListBean.DataBean> resolveList(List<SleepMusicListBean.DataBean> list) {
        // A non-empty list is returned as given; null or empty input falls through to the built-in
        // list.
        if (list != null && !list.isEmpty()) {
            return list;
        }
        List<SleepMusicListBean.DataBean> dataList = new ArrayList<>();
        String[] musicNames = new String[]{"窗外雨声", "春雨", "森林鸟鸣", "海浪声", "夏夜虫鸣", "冥想白噪音"};
        for (int i = 0; i < musicNames.length; i++) {
            SleepMusicListBean.DataBean dataBean = new SleepMusicListBean.DataBean();
            // Ids and sort keys both start at 1, one more than the name's index.
            dataBean.setId(i + 1);
            dataBean.setMusicName(musicNames[i]);
            dataBean.setSort(i + 1);
            dataList.add(dataBean);
        }
        return dataList;
    }

    public interface OnSleepMusicSelectedListener {
        void onMusicSelected(SleepMusicListBean.DataBean item, int position, boolean musicPlaying);
    }
}
