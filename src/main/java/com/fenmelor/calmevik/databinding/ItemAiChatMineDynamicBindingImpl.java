/*
 * Fills one chat row from a GetChatGptUserList.DataDTO: its creation time goes to one text view,
 * its image URL to an image view and its prompt to txtMyPicQuestion. setData stores the item, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings
 * later takes and clears the flags under the object lock and reads the three fields only when data
 * is non-null, so a null item hands null to all three CommonBindingAdapter calls. The views come
 * from mapBindings, which fills a seven-slot array indexed by layout tag or by the sViewsWithIds
 * table.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class ItemAiChatMineDynamicBindingImpl extends ItemAiChatMineDynamicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no bound expression get slots 4 to 6, after the constraint
        // layout at 0 and the three bound views at 1 to 3.
        sViewsWithIds.put(R.id.iv_my_logo, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
        sViewsWithIds.put(R.id.card_view, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemAiChatMineDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 7 so that slot 6, the highest index the private constructor reads,
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAiChatMineDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags drops the markers mapBindings used to find these views, leaving each
        // view's tag free.
        this.constraint.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtMyPicQuestion.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the views are set, to nulls if need be, even if setData
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: 0x2 alone still passes the 0x3 mask in
                // executeBindings, so every view is rebound.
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
        // 18 is the only variable id this row accepts. Any other returns false.
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.network.result.GetChatGptUserList.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.fenmelor.calmevik.network.result.GetChatGptUserList.DataDTO Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 bit; either bit leads to the same full rebind.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 18 that setVariable accepts, so listeners on the data property hear of
        // the change.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setData during binding sets a fresh bit and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mData once into a local keeps all three values from the same item.
        com.fenmelor.calmevik.network.result.GetChatGptUserList.DataDTO data = mData;
        java.lang.String dataImgUrl = null;
        java.lang.String dataPrompt = null;
        java.lang.String dataCreateTime = null;

        // 0x3 covers data and invalidate-all; after only setData the flags are 0x1, and 0x1 & 0x3
        // = 0x1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read Data.imgUrl
                    dataImgUrl = data.getImgUrl();
                    // read Data.prompt
                    dataPrompt = data.getPrompt();
                    // read Data.createTime
                    dataCreateTime = data.getCreateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setText(this.mboundView1, dataCreateTime);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.loadImg(this.mboundView2, dataImgUrl);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setText(this.txtMyPicQuestion, dataPrompt);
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
