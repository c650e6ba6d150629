/*
 * Shows a bottom sheet that lists either the current play queue or the stored play history, and
 * keeps the row of the playing song marked. ViewModel LiveData drives it: the playing-song
 * observers move the highlight, and the history query result replaces the list and switches the
 * sheet to history mode. SHOW_TAG records which list is shown and decides what removing a row
 * does. Tapping a row either sends one control code through EventBus, or first writes the queue
 * and start index back to the ViewModel and then sends another.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.HistoryPlayListAdapter;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.base.PlayListSong;
import com.fenmelor.calmevik.room.MyDataBase;
import com.fenmelor.calmevik.room.PlayListSongDao;
import com.fenmelor.calmevik.ui.music.MusicActivity;
import com.fenmelor.calmevik.ui.music.MusicCommonViewModel;
import com.fenmelor.calmevik.util.ArrayListToJsonArray;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.base.OnItemRemoveListener;
import com.calmevik.common.util.CustomViewToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

//播放列表以及历史播放记录Dialog
public class HistoryBottomSheetDialog {

    BottomSheetDialog bottomSheetDialog;
    private Context context;
    private MusicCommonViewModel mMusicCommonViewModel;
    /**
     * 0 while the play queue is shown, as set by showDialog and the queue tab; 1 once a history
     * query result has been loaded.
     */
    private int SHOW_TAG = 0;

    private String playingSongId = "";
    private HistoryPlayListAdapter adapter;
    private List<PlayListSong> beans = new ArrayList<>();

    private TextView tvNumber;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * init must run before initData, because the observers call onPlayingChange and setBeans,
     * which use the adapter and tvNumber that init creates. The context is cast to
     * AppCompatActivity for the observers, so any other kind of context throws ClassCastException.
     */
    public HistoryBottomSheetDialog(Context context, MusicCommonViewModel musicCommonViewModel) {
        this.context = context;
        this.mMusicCommonViewModel = musicCommonViewModel;
        init();
        initData();
    }

    private void initData() {
        // A JSON object without a string "itemid" is logged and ignored, so the highlight stays as
        // it was.
        mMusicCommonViewModel.getPlayingSongInfo().observe((AppCompatActivity) context, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject jsonObject) {
                try {
                    String id = (String) jsonObject.get("itemid");
                    onPlayingChange(id);
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }
            }
        });
        mMusicCommonViewModel.getPlayingSongId().observe((AppCompatActivity) context, new Observer<String>() {
            @Override
            public void onChanged(String songId) {
                onPlayingChange(songId);
            }
        });
        mMusicCommonViewModel.getPlayListSongDates().observe((AppCompatActivity) context, new Observer<List<PlayListSong>>() {
            @Override
            public void onChanged(List<PlayListSong> playListSongs) {
                // An empty result keeps the previous static list; the dialog shows the query
                // result itself.
                if (playListSongs.size() != 0) {
                    MusicActivity.mPlayListSongs = playListSongs;
                }
                if (bottomSheetDialog != null) {
                    // Any query result, even an empty one, replaces the shown list and puts the
                    // sheet into history mode.
                    setBeans(playListSongs);
                    onPlayingChange(mMusicCommonViewModel.getPlayingSongId().getValue());
                    SHOW_TAG = 1;
                }
            }
        });
        // The DAO is used only when a row is removed in history mode.
        playListSongDao = MyDataBase.getMyDataBase().mPlayListSongDao();
    }


    /**
     * 当前播放歌曲改变时调用
     */
    private void onPlayingChange(String songId) {
        // A null id, such as an unset LiveData value, leaves the current highlight unchanged.
        if (songId == null) {
            return;
        }
        playingSongId = songId;
        adapter.setPlayingSongId(playingSongId);
        adapter.setPlayingIndex(getPlayingIndex(playingSongId));
    }

    /**
     * Returns the position of the first row whose item id equals songId, or 0 when no row matches,
     * so an unknown song marks the first row.
     */
    private int getPlayingIndex(String songId) {
        for (int i = 0; i < adapter.getBeans().size(); i++) {
            if (adapter.getBeans().get(i).getItemid().equals(songId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Replaces the shown list and updates the count label, for example "12首歌曲" for twelve rows. It
     * then re-applies the remembered playing id, so the highlight index is computed again for the
     * new rows. A null list changes nothing.
     */
    public void setBeans(List<PlayListSong> songs) {
        if (songs == null) {
            return;
        }
        beans = songs;
        adapter.setBeans(songs);
        tvNumber.setText(beans.size() + "首歌曲");
        if (playingSongId != null && !playingSongId.isEmpty()) {
            onPlayingChange(playingSongId);
        }
    }

    private PlayListSongDao playListSongDao;
    private TextView tvPlayingList;
    private TextView tvPlayHistory;

    private void init() {
        bottomSheetDialog = new BottomSheetDialog(context, R.style.TrasnsparentBottomSheetDialog);
        View mView = View.inflate(context, R.layout.dialog_music_play_history, null);
        bottomSheetDialog.setContentView(mView);
        // The peek height is raised to dp_500, so the sheet opens that tall instead of at the
        // default peek.
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet));
        bottomSheetBehavior.setPeekHeight((int) context.getResources().getDimension(R.dimen.dp_500));
        RecyclerView recyHistory = mView.findViewById(R.id.recy_history);
        recyHistory.setLayoutManager(new LinearLayoutManager(context));
        recyHistory.setAdapter(adapter = new HistoryPlayListAdapter(context, beans, R.layout.item_music_play_history));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the song that is already playing sends control code 5001 only. Any other
                // row makes the shown list the new queue, with the tapped position as its index,
                // and then sends 5005.
                if (playingSongId != null && playingSongId.equals(beans.get(position).getItemid())) {
                    publishMusicControlToAIUIService(5001);
                } else {
                    mMusicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray3(beans));
                    mMusicCommonViewModel.getPlayListIndex().setValue(position);
                    publishMusicControlToAIUIService(5005);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        adapter.setOnItemRemoveListener(new OnItemRemoveListener() {
            @Override
            public void onItemRemoveClick(View view, int position) {
                switch (SHOW_TAG) {
                    case 0:
                        // Queue mode edits the adapter's list in place, then writes the whole list
                        // back to the ViewModel as the new queue.
                        adapter.getBeans().remove(position);
                        adapter.notifyDataSetChanged();
                        int currentPlayIndex =0;
                        try {
                            // An unset index unboxes null and throws; the catch leaves
                            // currentPlayIndex at 0.
                            currentPlayIndex = mMusicCommonViewModel.getPlayListIndex().getValue();
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        // Removing a row above the playing one, or the playing row itself unless it
                        // is the first, moves the stored index back by one.
                        if (position < currentPlayIndex || (currentPlayIndex == position && position > 0)) {
                            // For example, with index 3, removing row 1 or row 3 stores 2 and
                            // removing row 5 keeps 3; with index 0, removing row 0 keeps 0.
                            mMusicCommonViewModel.getPlayListIndex().setValue(currentPlayIndex - 1);
                        }
                        // The highlight is found again by song id, not by the stored index.
                        adapter.setPlayingIndex(getPlayingIndex(playingSongId));

                        mMusicCommonViewModel.getPlayList().setValue(ArrayListToJsonArray.toJsonArray3(adapter.getBeans()));
                        CustomViewToastUtil.show("移除成功");
                        break;
                    case 1:
                        // History mode deletes the database row by item id on a new thread, then
                        // posts to the RecyclerView so that the list change runs on the UI thread.
                        final PlayListSong removedSong = adapter.getBeans().get(position);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                playListSongDao.deleteBySongId(removedSong.getItemid());
                                recyHistory.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Removing by object rather than by position still removes
                                        // the right row if the list shifted while the delete ran.
                                        adapter.getBeans().remove(removedSong);
                                        adapter.notifyDataSetChanged();
                                        adapter.setPlayingIndex(getPlayingIndex(playingSongId));
                                        CustomViewToastUtil.show("移除成功");
                                    }
                                });
                            }
                        }).start();
                        break;
                }
            }
        });
        bottomSheetDialog.setOnDismissListener(onDismissListener);
        tvNumber = mView.findViewById(R.id.tv_number);
        tvPlayingList = mView.findViewById(R.id.tv_playing_list);
        tvPlayingList.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                tvPlayHistory.setTextColor(context.getResources().getColor(R.color.text_ff333333));
                tvPlayingList.setTextColor(context.getResources().getColor(R.color.purple_149cff));
                // The queue tab reloads the list from the ViewModel's JSON queue and marks the
                // playing song again.
                setBeans(ArrayListToJsonArray.jsonArray2List(mMusicCommonViewModel.getPlayList().getValue()));
                onPlayingChange(mMusicCommonViewModel.getPlayingSongId().getValue());
                SHOW_TAG = 0;
            }
        });
        tvPlayHistory = mView.findViewById(R.id.tv_play_history);
        tvPlayHistory.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                tvPlayHistory.setTextColor(context.getResources().getColor(R.color.purple_149cff));
                tvPlayingList.setTextColor(context.getResources().getColor(R.color.text_ff333333));
                // The history tab only starts the query; the getPlayListSongDates observer fills
                // the list and sets SHOW_TAG to 1 when the result arrives.
                mMusicCommonViewModel.queryPlayListSongs();
            }
        });
    }


    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        // The dialog already exists at this point, so the listener is applied to it directly as
        // well as kept in the field.
        bottomSheetDialog.setOnDismissListener(onDismissListener);
    }

    /**
     * Each show resets the sheet to queue mode, whichever tab was open before.
     */
    public void showDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
            setBeans(ArrayListToJsonArray.jsonArray2List(mMusicCommonViewModel.getPlayList().getValue()));
            onPlayingChange(mMusicCommonViewModel.getPlayingSongId().getValue());
            SHOW_TAG = 0;
        }
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    private void publishMusicControlToAIUIService(int ctrlType) {
        // Posts a MessageWrap with the fixed code 5243135 and the control type to the default
        // EventBus; any subscriber to MessageWrap receives it.
        EventBus.getDefault().post(new MessageWrap(5243135, ctrlType));
    }


}
