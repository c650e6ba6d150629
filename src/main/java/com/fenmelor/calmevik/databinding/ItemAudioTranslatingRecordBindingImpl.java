/*
 * Concrete binding for item_audio_translating_record that shows one DataDao, sending its original
 * content to an unnamed text view and its create time to tvTime. Views are collected into a
 * six-slot array. Two dirty bits track a changed variable (0x1) and a full invalidation (0x2), and
 * executeBindings writes both strings whenever either bit is set. setData and setVariable only
 * mark the data bit and request a rebind, so the text changes later in executeBindings, not at the
 * call.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemAudioTranslatingRecordBindingImpl extends ItemAudioTranslatingRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 go to id-only views, while slots 0 to 2, read below as the root, tvTime and
        // mboundView2, are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.right, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
    }
    @NonNull
    private final com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout mboundView0;
    /**
     * Text view in slot 2 that shows data.originalContent.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemAudioTranslatingRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: three mapped ids plus slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAudioTranslatingRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes tvTime, which shows data.createTime.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout) bindings[0];
        // Tags are cleared on the three views that carry expressions, and setRootTag then ties
        // this binding to root.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit, so the first pass fills both texts even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 18 is also the id this class passes to notifyPropertyChanged for data, and any other id
        // returns false and changes nothing.
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.network.result.AudioTranslationResult.DataDao) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmelor.calmevik.network.result.AudioTranslationResult.DataDao Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps an already pending invalidate bit, and the flag is set under the same
            // lock executeBindings uses to read and clear it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags together, so a setData arriving during this pass leaves
            // a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataOriginalContent = null;
        java.lang.String dataCreateTime = null;
        com.fenmelor.calmevik.network.result.AudioTranslationResult.DataDao data = mData;


        // 0x3 matches either bit; for example, after setData alone the flags are 0x1, 0x1 & 0x3 is
        // 1, and both getters are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both strings stay null, and null is written to both views.
                if (data != null) {
                    // read data.originalContent
                    dataOriginalContent = data.getOriginalContent();
                    // read data.createTime
                    dataCreateTime = data.getCreateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataOriginalContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataCreateTime);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
