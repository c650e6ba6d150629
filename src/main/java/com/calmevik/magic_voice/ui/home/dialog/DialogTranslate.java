/*
 * Full-screen bottom dialog that shows languages from LanguageViewModel in a three-column grid.
 * Tapping a language marks it selected, passes its ContentBean to onConfirmStringListener and
 * closes the dialog. The context must be an Activity that is also a ViewModelStoreOwner, because
 * init and initBlurView cast it to both. The list is requested once in onCreate and arrives
 * through LiveData observed on the supplied LifecycleOwner between onStart and onStop.
 */
package com.calmevik.magic_voice.ui.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.adapter.MagicVoiceChooseLanguageAdapter;
import com.calmevik.magic_voice.bean.ContentBean;
import com.calmevik.magic_voice.databinding.DialogTranslateBinding;
import com.calmevik.magic_voice.ui.home.view_model.LanguageViewModel;

import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.List;

//选择语言弹窗
public class DialogTranslate extends Dialog {
    private DialogTranslateBinding binding;
    private LanguageViewModel mViewModel;

    /**
     * Cast both to ViewModelStoreOwner and to Activity, so passing a plain Context fails at
     * runtime.
     */
    private Context mContext;
    /**
     * Owner for the LiveData observation; the adapter receives updates only while this owner is at
     * least started.
     */
    private LifecycleOwner mLifecycleOwner;
    private MagicVoiceChooseLanguageAdapter mAdapter;
    private GridLayoutManager manager;
    /**
     * Held in a field so onStop removes the same instance that onStart added.
     */
    private Observer<List<ContentBean>> mListObserver;

    public OnConfirmStringListener onConfirmStringListener;

    public DialogTranslate(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context);
        this.mContext = context;
        this.mLifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Scoped to the activity, so this dialog shares the ViewModel instance and its list with
        // the activity's other users.
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) mContext).get(LanguageViewModel.class);
        binding = DialogTranslateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
        initBlurView();
        // initData goes last because its observer writes into mAdapter, which initView creates.
        initData();
    }

    private void initView() {
        mAdapter = new MagicVoiceChooseLanguageAdapter();
        manager = new GridLayoutManager(getContext(), 3);
        binding.setAdapter(mAdapter);
        binding.setLayoutManager(manager);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ContentBean contentBean = (ContentBean) adapter.getData().get(position);
            // Refreshes the grid only when the selection actually changes.
            if (mAdapter.selectPosition != position) {
                mAdapter.selectPosition = position;
                mAdapter.notifyDataSetChanged();
            }
            if (onConfirmStringListener != null) {
                // Called even when the user taps the language that was already selected.
                onConfirmStringListener.onConfirm(contentBean);
            }
            // Dismissing triggers onStop, which detaches the list observer.
            dismissDialog();
        });
    }

    private void initData() {
        // The observer is registered with the passed owner, not with the dialog, so it is
        // registered in onStart and removed in onStop.
        mListObserver = new Observer<List<ContentBean>>() {
            @Override
            public void onChanged(List<ContentBean> contentBeans) {
                mAdapter.setList(contentBeans);
            }
        };
        // If the list is set before onStart adds the observer, LiveData still delivers its latest
        // value once the observer is attached.
        mViewModel.getLanguageList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // LiveData rejects an observer already attached to a different owner, but the same
        // observer with the same owner can be added again on the next show.
        mViewModel.getCommonList().observe(mLifecycleOwner, mListObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.getCommonList().removeObserver(mListObserver);
    }

    //设置是否可取消
    private void setDismiss() {
        // Unlike DialogShare, this dialog lets the back key and outside taps close it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void setAttributes() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        // No dim, so the blur view alone provides the backdrop.
        attributes.dimAmount = 0f;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void setClickListener() {

    }

    public void setOnConfirmStringListener(OnConfirmStringListener onConfirmStringListener) {
        this.onConfirmStringListener = onConfirmStringListener;
    }

    private void initBlurView() {
        // Blurs the activity content behind the dialog at radius 20, using the window background
        // to clear each frame.
        View decorView = ((Activity) mContext).getWindow().getDecorView();
        ViewGroup root = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        binding.blurView.setupWith(root, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20);
    }

    /**
     * This runs when a listener is set, not on dismiss. The list observer is removed in onStop.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
