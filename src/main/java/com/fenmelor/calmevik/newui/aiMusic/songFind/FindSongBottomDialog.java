/*
 * Shows a bottom sheet of actions for one song: add it to a collection, share it, or download it.
 * The constructor stores the activity and the song, builds and wires the sheet in init, and then
 * fetches a DownloadViewModel scoped to the activity. The download handler reads downloadViewModel
 * only when clicked, which is after the constructor has finished, so it is already set. Each
 * action starts its work and then dismisses the sheet. Download progress callbacks post their
 * toasts through runOnUiThread.
 */
package com.fenmelor.calmevik.newui.aiMusic.songFind;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogFindSongBinding;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.download.DownloadListener;
import com.fenmelor.calmevik.newui.aiMusic.download.DownloadViewModel;
import com.fenmelor.calmevik.newui.aiMusic.download.MusicFileUtils;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.dialog.AddSongCollectBottomDialog;
import com.fenmelor.calmevik.newui.aiMusic.my.ShareUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;

/**
 * 查找歌曲点击 更多功能弹窗
 */
public class FindSongBottomDialog {
    private FragmentActivity mContext;
    private BottomSheetDialog bottomSheetDialog;
    private DialogFindSongBinding mBinding;
    private AiMusicInfoBean infoBean;  // 保存歌曲信息
    private DialogInterface.OnDismissListener onDismissListener;

    // 使用 ViewModel
    private final DownloadViewModel downloadViewModel;

    /**
     * init runs before downloadViewModel is assigned. This works because the field is read only
     * inside the download click handler.
     */
    public FindSongBottomDialog(FragmentActivity context, AiMusicInfoBean item) {
        this.mContext = context;
        this.infoBean = item;  // 保存歌曲信息
        init();

        // Scoping to the activity gives the same DownloadViewModel instance to every owner in that
        // activity, so a started download is held there rather than by this short-lived dialog.
        ViewModelProvider viewModelProvider = new ViewModelProvider(context);
        downloadViewModel = viewModelProvider.get(DownloadViewModel.class);
    }

    private void init() {
        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.TrasnsparentBottomSheetDialog);
        View dialogView = View.inflate(mContext, R.layout.dialog_find_song, null);
        mBinding = DialogFindSongBinding.bind(dialogView);
        mBinding.llAddSong.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The collection sheet receives only the song id. This sheet is dismissed right
                // after it opens.
                new AddSongCollectBottomDialog(mContext, infoBean.getId()).showDialog();
                dismiss();
            }
        });
        mBinding.llShareSong.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Sharing passes the song's id, title and remote file URL.
                ShareUtils.shareSong(mContext, infoBean.getId(), infoBean.getTitle(), infoBean.getFileUrl());
                dismiss();
            }
        });
        // The target file path is built from the activity, the song id as a string and the title.
        // The remaining bean fields are passed along, apparently as stored metadata.
        mBinding.llDownSong.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // 直接调用 ViewModel，不需要传 Activity
                downloadViewModel.addDownload(
                        infoBean.getId(),
                        infoBean.getTitle(),
                        infoBean.getFileUrl(),
                        MusicFileUtils.getLocalMusicSharePath(mContext,String.valueOf(infoBean.getId()),infoBean.getTitle()),
                        infoBean.getCoverUrl(),
                        infoBean.getStyleNames(),
                        infoBean.getModelName(),
                        infoBean.getCreatorName(),
                        infoBean.getBgGradient(),
                        infoBean.getCoverUrlLarge(),
                        infoBean.getPlayCount(),
                        infoBean.getFavoriteCount(),
                        infoBean.getPlayCount(),
                        infoBean.getLyricsUrl(),
                        new DownloadListener() {
                            @Override
                            public void onStartDownLoad() {
                                // runOnUiThread runs the toast at once if already on the main
                                // thread, otherwise it posts it there. The listener holds mContext
                                // after the sheet is dismissed.
                                mContext.runOnUiThread(() -> {
                                    ToastUtils.showIconAndTextToast(mContext.getString(R.string.aiMusic_home_73), R.drawable.ic_music_white_done);
                                });
                            }

                            @Override
                            public void onDownloading() {
                                // Unlike the start callback, this callback and the completion
                                // callback below show the error icon.
                                mContext.runOnUiThread(() -> {
                                    ToastUtils.showIconAndTextToast(mContext.getString(R.string.aiMusic_home_74), R.drawable.ic_music_error);
                                });
                            }

                            @Override
                            public void onDownloadCompleted() {
                                mContext.runOnUiThread(() -> {
                                    ToastUtils.showIconAndTextToast(mContext.getString(R.string.aiMusic_home_75), R.drawable.ic_music_error);
                                });
                            }
                        }
                );
                // The sheet closes right after the request is queued. Progress reaches the user
                // only through the listener toasts.
                dismiss();
            }
        });
        bottomSheetDialog.setContentView(dialogView);
    }

    /**
     * The sheet exists from construction on, so the listener is applied immediately. It is also
     * kept in onDismissListener.
     */
    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.setOnDismissListener(listener);
        }
    }

    public void showDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }
}
