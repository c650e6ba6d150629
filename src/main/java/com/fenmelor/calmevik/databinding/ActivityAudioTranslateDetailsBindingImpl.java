/*
 * Concrete binding for activity_audio_translate_details. The public constructor has mapBindings
 * walk the inflated tree into an eleven-slot array, using sViewsWithIds to place each view that
 * has an id, and the private constructor hands those slots to the parent's fields. The three
 * variable setters only store values and executeBindings only clears the dirty flags, so no view
 * property is written from the variables here. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under a lock on this.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.floatingwindow.AutoScrollTextView;
import com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel;

public class ActivityAudioTranslateDetailsBindingImpl extends ActivityAudioTranslateDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 belongs to the root, which
        // has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_set_text_size, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.turn_result_scroller, 6);
        sViewsWithIds.put(R.id.et_content, 7);
        sViewsWithIds.put(R.id.center_view, 8);
        sViewsWithIds.put(R.id.et_content_translate, 9);
        sViewsWithIds.put(R.id.bottom_view, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityAudioTranslateDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAudioTranslateDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, and unpacks slots in the
        // order of the parent's parameters, so slot 10 becomes bottomView and slot 8 becomes
        // centerView.
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (View) bindings[8]
            , (AutoScrollTextView) bindings[7]
            , (AutoScrollTextView) bindings[9]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried while its views were being mapped; setRootTag then links
        // this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than OR-ing into them, so during construction this
                // replaces the field's all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller that sets one variable
        // on many bindings can tell it was ignored.
        boolean variableSet = true;
        // 19, 1 and 28 are the generated BR ids of exoViewModel, adapter and layoutManager
        if (19 == variableId) {
            setExoViewModel((ExoPlayerAudioModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((BaseQuickAdapter) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each of the three setters only stores the reference; none sets a dirty bit or requests a
     * rebind.
     */
    public void setExoViewModel(@Nullable ExoPlayerAudioModel ExoViewModel) {
        this.mExoViewModel = ExoViewModel;
    }
    public void setAdapter(@Nullable BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces this with a
     * single bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
