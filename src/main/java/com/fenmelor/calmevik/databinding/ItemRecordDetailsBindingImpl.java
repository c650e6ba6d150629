/*
 * Fills item_record_details from a TranslationContentDataListDao: the original content goes into
 * tvTop and the translated content into tvBottom. setData and invalidateAll set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears those bits,
 * reads both strings from the data and writes them to the text views. Bit 0x1 means the data
 * changed and bit 0x2 means everything must be rebound; the text is written whenever either bit is
 * set, so the two text views always update together.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRecordDetailsBindingImpl extends ItemRecordDetailsBinding {

    /**
     * Both tables are null, so the layout includes no other layouts and has no views located by
     * id; mapBindings finds all three views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRecordDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: slot 0 is the root ConstraintLayout, slot 1 becomes tvTop
        // and slot 2 becomes tvBottom, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRecordDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the views.
        this.mboundView0.setTag(null);
        this.tvBottom.setTag(null);
        this.tvTop.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2 and schedules the first bind, so the views
        // are filled even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setData and invalidateAll change and executeBindings
        // reads and resets.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; executeBindings is what resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 18 is the only one accepted and it routes to setData; any other id returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.network.result.TranslationContentResult.DataDao.TranslationContentDataListDao) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmelor.calmevik.network.result.TranslationContentResult.DataDao.TranslationContentDataListDao Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets the data bit without dropping a pending 0x2 bit, so a full rebind that is
            // already queued still happens.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id 18 that setVariable accepts, and then
        // schedules executeBindings.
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
            // The flags are taken and cleared in a single locked step, so a setData arriving
            // during the bind sets them again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataOriginalContent = null;
        java.lang.String dataTranslatedContent = null;
        com.fenmelor.calmevik.network.result.TranslationContentResult.DataDao.TranslationContentDataListDao data = mData;

        // The mask 0x3 covers both bits. For example, flags of 0x1 after setData or 0x2 after
        // invalidateAll both give a nonzero result, and both strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both strings stay null, so the two text views are cleared rather
                // than left holding old text.
                if (data != null) {
                    // read data.originalContent
                    dataOriginalContent = data.getOriginalContent();
                    // read data.translatedContent
                    dataTranslatedContent = data.getTranslatedContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottom, dataTranslatedContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTop, dataOriginalContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
