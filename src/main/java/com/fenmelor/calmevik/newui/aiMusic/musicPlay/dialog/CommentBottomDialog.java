/*
 * Shows a bottom-sheet comment thread for one song: a paged list, an input field with a send
 * button, like toggling and deletion of the user's own comments. The ViewModel is set up with the
 * song id before the views are bound to it, and the first page is requested only after that.
 * Likes, the total count and deletions all go through AiMusicCommentViewVM, and the results come
 * back through LiveData observers that update the title and the adapter rows. While the sheet is
 * shown, a global-layout listener on the window detects the soft keyboard and resizes the sheet to
 * stay above it. dismiss() undoes the listener, the observers and the ViewModel's count and list.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay.dialog;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogAiMusicCommentBinding;
import com.fenmelor.calmevik.network.result.CommentListResult;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.AiMusicCommentAdapter;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.MusicModeAdapter;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.vm.AiMusicCommentViewVM;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.MyCalmevikApp;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;

import java.util.Collections;

public class CommentBottomDialog {

    private final FragmentActivity mContext;
    private BottomSheetDialog bottomSheetDialog;
    private LifecycleOwner owner;
    private DialogAiMusicCommentBinding mBinding;
    private AiMusicCommentViewVM vm;
    private AiMusicCommentAdapter mAdapter;
    private View mEmptyView;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Set only once the sheet is shown; the keyboard handlers return early while it is still null.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * Remembers the last detected keyboard state so the show and hide handlers run once per
     * change, not on every layout pass.
     */
    private boolean isKeyboardShowing = false;
    private DidoCommonDialog didoCommonDialog;

    /**
     * The ViewModel comes from storeOwner while observers use owner, so the two may be different
     * scopes.
     */
    public CommentBottomDialog(FragmentActivity context, LifecycleOwner owner, ViewModelStoreOwner storeOwner, long musicId) {
        this.mContext = context;
        this.owner = owner;
        this.vm = new ViewModelProvider(storeOwner).get(AiMusicCommentViewVM.class);
        // The song id is passed to the ViewModel before binding and before loadData, so the first
        // request targets this song.
        vm.init(musicId);
        init();
        vm.loadData(false);
    }

    private void init() {
        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.TrasnsparentBottomSheetDialog);
        // Called before any content is set, because it only attaches dialog-level listeners and
        // window flags.
        setupBottomSheetBehavior();
        final View contentView = View.inflate(mContext, R.layout.dialog_ai_music_comment, null);
        mBinding = DialogAiMusicCommentBinding.bind(contentView);
        mBinding.setVm(vm);
        // The ViewModel itself handles pull-to-refresh and load-more for the list.
        mBinding.setOnRefreshLoadMoreListener(vm);
        mBinding.setLifecycleOwner(owner);
        mBinding.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AiMusicCommentAdapter();
        mBinding.setAdapter(mAdapter);
        mBinding.rvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling of the list closes the keyboard so the comments are not hidden
                // behind it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    AppUtil.hideKeyboard(mBinding.getRoot());
                }
            }
        });
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_ai_music_empty_view, null, false);
        mAdapter.setEmptyView(mEmptyView);

        mBinding.ivSend.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                final String txt = mBinding.edtComm.getText().toString().trim();
                // Whitespace-only input is rejected with a toast, and the field is left as typed.
                if (TextUtils.isEmpty(txt)) {
                    ToastUtils.show(mContext.getString(com.calmevik.magic_voice.R.string.ai_voiceTai_51));
                    return;
                }
                AppUtil.hideKeyboard(mBinding.getRoot());
                // The field is cleared before the request, so the text is not kept if adding
                // fails.
                mBinding.edtComm.setText("");
                vm.addComment(txt);
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_like) {
                CommentListResult.DataBean.ListBean comment = mAdapter.getItem(position);
                // Only the request is chosen here from the row's current liked state; the row
                // itself changes when commentLikeStatusLD reports back.
                if (!comment.isLiked()) {
                    vm.likeComment(String.valueOf(comment.getId()));
                } else {
                    vm.unlikeComment(String.valueOf(comment.getId()));
                }
            }
        });
        // Read once when the dialog is built; 0 is used when no uid is stored.
        final Integer uid = (Integer) SharePreferenceUtils.get(MyCalmevikApp.getInstance(), "uid", 0);
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            CommentListResult.DataBean.ListBean item = mAdapter.getItem(position);
            // Only comments whose author uid matches the stored one can be deleted; returning true
            // consumes every long press either way.
            if (item.getUid() == uid.intValue()) {
                showDeleteDialog(String.valueOf(item.getId()));
            }
            return true;
        });

        bottomSheetDialog.setContentView(contentView);
        vm.totalNumLD.observe(owner, count -> {
            if (count != null) {
                final String showCount = MusicModeAdapter.getDisPlayStringNum(count);
                // The title shows the formatted count in full-width parentheses after the comments
                // label.
                mBinding.tvComment.setText(mContext.getString(R.string.aiMusic_home_23) + "（" + showCount + "）");
            }
        });
        vm.commentLikeStatusLD.observe(owner, pair -> {
            if (pair != null) {
                // The pair holds the comment id and its new liked state.
                long commentId = pair.first;
                boolean isLiked = pair.second;

                // 在适配器中找到对应的评论并更新状态
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    CommentListResult.DataBean.ListBean comment = mAdapter.getItem(i);
                    if (comment.getId() == commentId) {

                        comment.setLiked(isLiked);

                        // 更新点赞数
                        if (isLiked) {
                            comment.setLikeCount(comment.getLikeCount() + 1);
                        } else {
                            // Unliking never takes the count below 0, so a row already at 0 stays
                            // at 0.
                            comment.setLikeCount(Math.max(0, comment.getLikeCount() - 1));
                        }

                        // 使用payloads参数，只更新特定部分
                        mAdapter.notifyItemChanged(i, "LIKE");
                        break;
                    }
                }
            }
        });

        mBinding.edtComm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String string = editable.toString();
                if (!TextUtils.isEmpty(string.trim())) {
                    // The send icon is tinted one grey when trimmed text is present and another
                    // when the field is empty or blank.
                    mBinding.ivSend.setImageTintList(ColorStateList.valueOf(Color.parseColor("#999999")));
                } else {
                    mBinding.ivSend.setImageTintList(ColorStateList.valueOf(Color.parseColor("#515151")));
                }
            }
        });
    }

    private void setupBottomSheetBehavior() {
        if (bottomSheetDialog != null) {
            // Runs dismiss() on every close, then forwards to the listener given through
            // setDismissListener.
            bottomSheetDialog.setOnDismissListener(dialog -> {
                dismiss();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(dialog);
                }
            });
        }

        if (bottomSheetDialog != null) {
            if (bottomSheetDialog.getWindow() != null) {
                // Asks for the keyboard to be shown and for the window to be resized when it
                // appears.
                bottomSheetDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                );
            }

            bottomSheetDialog.setOnShowListener(dialog -> {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

                    bottomSheetBehavior.setDraggable(false);

                    bottomSheet.post(() -> {
                        // Posted so the expanded state and the keyboard listener are applied after
                        // the sheet has been laid out.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        bottomSheetBehavior.setSkipCollapsed(true); // 禁止折叠
                        bottomSheetBehavior.setFitToContents(true); // 高度适应内容

                        // 监听键盘显示/隐藏
                        setupKeyboardListener(bottomSheetDialog.getWindow().getDecorView());
                    });
                }
            });
        }
    }

    // 监听键盘显示/隐藏
    private void setupKeyboardListener(View rootView) {
        if (rootView == null) return;

        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                // The keyboard height is the part of the window below the visible frame, e.g. a
                // 2400 px root whose visible frame ends at 1500 gives 900 px.
                int keypadHeight = screenHeight - r.bottom;

                // 判断键盘是否显示
                boolean isShowing = keypadHeight > screenHeight * 0.15;

                if (isShowing && !isKeyboardShowing) {
                    isKeyboardShowing = true;
                    onKeyboardShow(keypadHeight);
                } else if (!isShowing && isKeyboardShowing) {
                    isKeyboardShowing = false;
                    onKeyboardHide();
                }
            }
        };

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    // 键盘显示
    private void onKeyboardShow(int keyboardHeight) {
        if (bottomSheetBehavior == null || mBinding == null) return;

        // 获取屏幕高度
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        // Uses the display height, not the root view height used for detection; with 2400 px and a
        // 900 px keyboard, 1500 px remain.
        int availableHeight = screenHeight - keyboardHeight;

        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            // 留出顶部安全区域
            params.height = availableHeight - SizeUtils.dip2px(mContext, 12);
            bottomSheet.setLayoutParams(params);

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    // 键盘隐藏
    private void onKeyboardHide() {
        if (bottomSheetBehavior == null) return;

        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            // 恢复为WRAP_CONTENT自适应内容
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // 触发重新布局
            bottomSheet.requestLayout();

            // 确保BottomSheet展开到合适高度
            bottomSheetBehavior.setFitToContents(true);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void showDeleteDialog(String id) {
        // One confirm dialog is reused, and its listener is replaced on each call so confirming
        // always deletes the most recently chosen comment.
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(mContext);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                vm.deleteComment(id);
            }

            @Override
            public void onCancel() {

            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle(mContext.getString(com.calmevik.common.R.string.ai_callTrans_24));
        // The confirm and cancel labels are set after the dialog is shown.
        didoCommonDialog.setConfirmTxt(mContext.getString(2132018655));
        didoCommonDialog.setCancelTxt(mContext.getString(2132018656));
    }

    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // Called from the sheet's dismiss listener after dismiss() has already run.
        this.onDismissListener = onDismissListener;
    }

    public void showDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    public void dismiss() {
        // 清理全局布局监听器
        if (bottomSheetDialog != null && bottomSheetDialog.getWindow() != null) {
            View rootView = bottomSheetDialog.getWindow().getDecorView();
            if (rootView != null && keyboardLayoutListener != null) {
                // Detaches the keyboard detector so it stops resizing a sheet that is closing.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            }
        }

        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            // With the field nulled, later showDialog() calls do nothing, so each instance can be
            // shown only until its first close.
            bottomSheetDialog = null;
        }

        // removeObservers(owner) detaches every observer registered with that owner on these two
        // LiveData, not only the ones added here.
        vm.totalNumLD.removeObservers(owner);
        vm.commentLikeStatusLD.removeObservers(owner);
        // Resetting the count and list means a later dialog that gets the same ViewModel from the
        // same store owner starts with zero and an empty list.
        vm.totalNumLD.setValue(0);
        vm.commonList.setValue(Collections.emptyList());
    }
}
