/*
 * Fills a classify-id row from one DataDTO. Two image strings go to loadImg for the logo and the
 * inner image, and the classify name and content go to two text views. setData records the object,
 * marks bit 0x1 and asks for a rebind. executeBindings later takes and clears the bits under the
 * lock and pushes all four values together, because they share one condition. The card and divider
 * are looked up by ID only and never receive values.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemAiChatTabBindingImpl extends ItemAiChatTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card and divider have IDs but no expressions. They take slots 5 and 6, after tagged
        // views 0 to 4, which gives the 7-slot array below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.v_divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemAiChatTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A root whose views are missing or of other types fails in the casts of the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAiChatTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the logo, is handed to the parent as a public field. Slots 0, 1, 3 and 4 stay
        // private, because only this class writes to them.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.ivLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the all bit 0x2, replacing the all-ones start value so the
        // first executeBindings writes every view.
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
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.network.result.GetChatGptClassifyIdListResult.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmelor.calmevik.network.result.GetChatGptClassifyIdListResult.DataDTO Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setData arriving mid-pass sets a new bit and
            // triggers another pass, instead of being wiped.
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.network.result.GetChatGptClassifyIdListResult.DataDTO data = mData;
        java.lang.String dataImg = null;
        java.lang.String dataClassifyName = null;
        java.lang.String dataContent = null;
        java.lang.String dataClassifyImg = null;

        // Mask 0x3 covers bit 0x1 from setData and bit 0x2 from invalidateAll. For example, 0x1 &
        // 0x3 = 0x1 and 0x2 & 0x3 = 0x2, so either source rereads all four values.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.img
                    dataImg = data.getImg();
                    // read data.classifyName
                    dataClassifyName = data.getClassifyName();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.classifyImg
                    dataClassifyImg = data.getClassifyImg();
                }
        }
        // The same mask guards the reads and the writes, so the views change only when the locals
        // above were refreshed from data.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.loadImg(this.ivLogo, dataClassifyImg);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.loadImg(this.mboundView1, dataImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataClassifyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataContent);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
