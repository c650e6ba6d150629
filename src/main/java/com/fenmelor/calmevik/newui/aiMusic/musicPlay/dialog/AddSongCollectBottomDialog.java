/*
 * Shows a bottom sheet listing the user's song collections so one song, given by its id, can be
 * added to a chosen collection or to a newly created one. The constructor builds the sheet and
 * list in init(), then initData() requests the collections and attaches two LiveData observers.
 * Tapping a collection adds the song and closes the sheet. Tapping the top row opens
 * AiMusicNewCollectionDialog, and when the ViewModel reports the new collection through addResult,
 * the song is added to it and the sheet closes. Every close path goes through dismiss(), which
 * detaches both observers before closing the sheet.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay.dialog;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogAddSongCollectBinding;
import com.fenmelor.calmevik.network.result.AiMusicCollectionsResult;
import com.fenmelor.calmevik.newui.aiMusic.my.CollectionsAdapter;
import com.fenmelor.calmevik.newui.aiMusic.my.dialog.AiMusicNewCollectionDialog;
import com.fenmelor.calmevik.newui.aiMusic.my.vm.MusicCollectionsViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;

import java.util.List;

public class AddSongCollectBottomDialog implements OnItemClickListener {

    private final FragmentActivity mContext;
    private DialogAddSongCollectBinding mBinding;
    private BottomSheetDialog bottomSheetDialog;
    private CollectionsAdapter mAdapter;

    private final long musicId;
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared with anything
     * else that asks this activity for MusicCollectionsViewModel.
     */
    private final MusicCollectionsViewModel viewModel;

    /**
     * Non-null only while a new-collection dialog opened from this sheet is pending;
     * addResultObserver uses it as a gate so results it did not start are ignored.
     */
    private AiMusicNewCollectionDialog dialog;
    private DialogInterface.OnDismissListener onDismissListener;
    private Observer<Pair<Boolean, AiMusicCollectionsResult.DataBean>> addResultObserver;
    private Observer<List> contentListObserver;

    public AddSongCollectBottomDialog(FragmentActivity context, long musicId) {
        this.mContext = context;
        this.musicId = musicId;
        this.viewModel = new ViewModelProvider(mContext).get(MusicCollectionsViewModel.class);

        init();

        // Must run after init(), because the list observer writes straight into mAdapter.
        initData();
    }

    private void init() {
        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.TrasnsparentBottomSheetDialog);
        final View contentView = View.inflate(mContext, R.layout.dialog_add_song_collect, null);
        mBinding = DialogAddSongCollectBinding.bind(contentView);
        bottomSheetDialog.setContentView(contentView);
        mBinding.recyMyCollect.setNestedScrollingEnabled(true);
        // Cancelling by back press or an outside tap goes through dismiss(), so the observers are
        // detached on that path too.
        bottomSheetDialog.setOnCancelListener(d -> dismiss());
        bottomSheetDialog.setOnShowListener(dialog -> {
            // 获取 BottomSheet 视图
            BottomSheetDialog bsd = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = bsd.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
            if (bottomSheet == null) return;

            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            // 2. 设置高度 - 屏幕的三分之二
            int halfScreenHeight = Resources.getSystem().getDisplayMetrics().heightPixels * 2 / 3;

            // 3. 视图加载后调整高度
            bottomSheet.post(() -> {
                // Posting defers the measurement until the sheet has been laid out; measuring
                // earlier would read a height of 0.
                int contentHeight = bottomSheet.getMeasuredHeight();

                if (contentHeight > halfScreenHeight) {
                    // 内容超过屏幕三分之二，固定高度
                    ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
                    params.height = halfScreenHeight;
                    bottomSheet.setLayoutParams(params);

                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    // 内容未超过屏幕三分之二，自适应高度
                    ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    bottomSheet.setLayoutParams(params);

                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                // Applied in both branches, so the sheet always opens fully expanded and cannot be
                // dragged or collapsed.
                behavior.setSkipCollapsed(true);
                behavior.setFitToContents(true);
                behavior.setDraggable(false);
            });
        });

        mBinding.tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismiss();
            }
        });

        mAdapter = new CollectionsAdapter();
        mBinding.recyMyCollect.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyMyCollect.setAdapter(mAdapter);
        final View footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_ai_music_collect, null, false);
        // Added as a header, so the create-collection row sits above the list of collections.
        mAdapter.addHeaderView(footerView);
        footerView.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog = new AiMusicNewCollectionDialog();
                final Bundle bundle = new Bundle();
                // The type argument 0 is passed as-is to the new-collection dialog.
                bundle.putInt("type", 0);
                dialog.setArguments(bundle);
                dialog.setOnActionClickListener(s -> {
                    // The create result does not come back here; it arrives later through
                    // viewModel.addResult and is handled in initData().
                    viewModel.createPlayList(s);
                });
                dialog.show(mContext.getSupportFragmentManager(), "AiMusicNewCollectionDialog");
            }
        });
        mAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        // LiveData hands its latest value to an observer when it is attached, so data loaded
        // before observe() below still reaches the adapter.
        viewModel.loadData(false);
        contentListObserver = dataBean -> {
            mAdapter.setList(dataBean);
        };
        viewModel.contentList.observe(mContext, contentListObserver);
        addResultObserver = pair -> {
            // Reacts only to a successful result while this sheet's own create dialog is open; a
            // failed result leaves the create dialog open.
            if (dialog != null && pair != null) {
                if (pair.first) {
                    dialog.dismissAllowingStateLoss();
                    dialog = null;

                    AiMusicCollectionsResult.DataBean dataBean = pair.second;
                    if (dataBean != null) {
                        // The song goes into the collection just created, and the type check gives
                        // the boolean flag the ViewModel expects.
                        viewModel.addMusicToPlayList(dataBean.getId(), musicId, dataBean.getType() == 0);
                    }
                    dismiss();
                }
            }
        };
        viewModel.addResult.observe(mContext, addResultObserver);
    }

    /**
     * The listener is handed straight to the sheet; it is set only if the sheet already exists.
     */
    public void setDismissListener(DialogInterface.OnDismissListener dialogInterface) {
        this.onDismissListener = dialogInterface;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.setOnDismissListener(dialogInterface);
        }
    }

    public void showDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    public void dismiss() {
        // The observers are bound to the activity's lifecycle, so they must be removed here or
        // they would keep firing after this sheet closes.
        if (contentListObserver != null && viewModel != null) {
            viewModel.contentList.removeObserver(contentListObserver);
            contentListObserver = null;
        }
        if (addResultObserver != null && viewModel != null) {
            viewModel.addResult.removeObserver(addResultObserver);
            addResultObserver = null;
        }
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        final AiMusicCollectionsResult.DataBean dataBean = mAdapter.getItem(position);
        viewModel.addMusicToPlayList(dataBean.getId(), musicId, dataBean.getType() == 0);
        dismiss();
    }
}
