/*
 * Concrete binding for item_edit_data that shows the EditDataBean's title in tvTitle and its des
 * in txtDes. setData stores the bean and raises dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the object's lock, then writes both strings
 * through CommonBindingAdapter.setText whenever either bit was set. The constructor locates four
 * views and schedules a first full bind.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ItemEditDataBindingImpl extends ItemEditDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only iv_avatar is found by id, into slot 3. Slot 0 is the root LinearLayout, and slots 1
        // and 2 hold the two text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemEditDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEditDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.txtDes.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first pass runs even if setData is never
        // called, and both texts then get null strings.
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
        // Any other id returns false with no side effects. A value that is not an EditDataBean
        // fails the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.calmevik.galaxy.bean.EditDataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calmevik.galaxy.bean.EditDataBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps earlier bits: right after construction the flags are 0x2, and this call
            // makes them 0x3, which the 0x3 mask in executeBindings covers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            // Copying and clearing under one lock lets a setData made during this pass raise its
            // bit again and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.galaxy.bean.EditDataBean data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataDes = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves dataTitle and dataDes null, and those nulls are still passed
                // to setText below.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.des
                    dataDes = data.getDes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setText(this.tvTitle, dataTitle);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setText(this.txtDes, dataDes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
