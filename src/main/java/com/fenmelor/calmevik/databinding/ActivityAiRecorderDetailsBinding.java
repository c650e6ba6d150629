/*
 * Declares the view handles and bindable variables for the AI recorder details layout, along with
 * factory methods that inflate or bind it. The constructor receives each view already located and
 * stores it in a public final field. The four abstract setters are left to a layout-specific
 * subclass, while the getters simply return the protected fields. The inflate overloads lead to
 * ViewDataBinding.inflateInternal with R.layout.activity_ai_recorder_details, and the bind
 * overloads lead to ViewDataBinding.bind; both use DataBindingUtil's default component when the
 * caller gives none.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.recorder.AiRecorderDetailsViewModel;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.common.base.OnClickEvent;

public abstract class ActivityAiRecorderDetailsBinding extends ViewDataBinding {
    /**
     * Each view field is final and is assigned exactly once, by the constructor, from views the
     * subclass has already located.
     */
    @NonNull
    public final AppCompatButton btnBottom;
    @NonNull
    public final ConsecutiveScrollerLayout consecutiveView;
    @NonNull
    public final FrameLayout flToolbar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivTips;
    @NonNull
    public final ImageView ivTitleRight1;
    @NonNull
    public final ImageView ivTitleRight2;
    @NonNull
    public final LinearLayout llError;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final LinearLayout llTag;
    @NonNull
    public final LinearLayout llTitleRight;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final RecyclerView recyTodoContent;
    @NonNull
    public final TextView tvAbstract;
    @NonNull
    public final TextView tvContentTitle;
    @NonNull
    public final TextView tvErrorMessage;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType1;
    @NonNull
    public final TextView tvType2;
    /**
     * The bindable fields are protected so the subclass setters can write them; the getters below
     * read them without triggering any binding.
     */
    @Bindable
    protected OnClickEvent mOnClick;
    @Bindable
    protected RecyclerView.LayoutManager mLayoutManager;
    @Bindable
    protected BaseQuickAdapter mAdapter;
    @Bindable
    protected AiRecorderDetailsViewModel mVm;
    /**
     * _localFieldCount tells the base class how many observable slots to reserve;
     * ActivityAiRecorderDetailsBindingImpl passes 1, for the view model's live list.
     */
    protected ActivityAiRecorderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnBottom, ConsecutiveScrollerLayout consecutiveView, FrameLayout flToolbar,
        ImageView ivBack, ImageView ivTips, ImageView ivTitleRight1, ImageView ivTitleRight2,
        LinearLayout llError, LinearLayout llLoading, LinearLayout llTag, LinearLayout llTitleRight,
        LottieAnimationView lottieAnimationView, RecyclerView recyTodoContent, TextView tvAbstract,
        TextView tvContentTitle, TextView tvErrorMessage, TextView tvTitle, TextView tvType1, TextView tvType2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBottom = btnBottom;
        this.consecutiveView = consecutiveView;
        this.flToolbar = flToolbar;
        this.ivBack = ivBack;
        this.ivTips = ivTips;
        this.ivTitleRight1 = ivTitleRight1;
        this.ivTitleRight2 = ivTitleRight2;
        this.llError = llError;
        this.llLoading = llLoading;
        this.llTag = llTag;
        this.llTitleRight = llTitleRight;
        this.lottieAnimationView = lottieAnimationView;
        this.recyTodoContent = recyTodoContent;
        this.tvAbstract = tvAbstract;
        this.tvContentTitle = tvContentTitle;
        this.tvErrorMessage = tvErrorMessage;
        this.tvTitle = tvTitle;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
    }
    /**
     * Abstract, so the subclass decides which dirty bit each variable sets and when the views
     * refresh.
     */
    public abstract void setOnClick(@Nullable OnClickEvent onClick);
    @Nullable
    public OnClickEvent getOnClick() {
        return mOnClick;
    }

    public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);
    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public abstract void setAdapter(@Nullable BaseQuickAdapter adapter);
    @Nullable
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setVm(@Nullable AiRecorderDetailsViewModel vm);
    @Nullable
    public AiRecorderDetailsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityAiRecorderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiRecorderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The caller supplies the component; inflateInternal inflates this layout under root as
        // attachToRoot directs and returns the binding cast to this type.
        return ViewDataBinding.<ActivityAiRecorderDetailsBinding>inflateInternal(inflater, R.layout.activity_ai_recorder_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAiRecorderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiRecorderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and false, so the inflated tree is returned detached.
        return ViewDataBinding.<ActivityAiRecorderDetailsBinding>inflateInternal(inflater, R.layout.activity_ai_recorder_details, null, false, component);
    }
    public static ActivityAiRecorderDetailsBinding bind(@NonNull View view) {
        // Attaches a binding to a view tree that was already inflated from this layout, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAiRecorderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from activity_ai_recorder_details, the
        // layout id passed to the base bind.
        return (ActivityAiRecorderDetailsBinding)bind(component, view, R.layout.activity_ai_recorder_details);
    }
}
