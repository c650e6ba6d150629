/*
 * Concrete binding for fragment_info that observes no fields and holds one variable, a click
 * listener, which it sets on the back icon and the six row layouts. Setting the listener marks bit
 * 0x1 and requests a rebind; executeBindings then applies it to all seven views at once.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class FragmentInfoBindingImpl extends FragmentInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 8–14 are views found by id; slots 0–7 are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_photo, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_account, 11);
        sViewsWithIds.put(R.id.tv_sex, 12);
        sViewsWithIds.put(R.id.tv_birthday, 13);
        sViewsWithIds.put(R.id.tv_address, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is registered for observation, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // The seven clickable views and the root were located by tag; their tags are cleared once
        // the references are held.
        this.ivBack.setTag(null);
        this.llAccount.setTag(null);
        this.llAddress.setTag(null);
        this.llBirthday.setTag(null);
        this.llName.setTag(null);
        this.llPhoto.setTag(null);
        this.llSex.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; it matches mask 0x3 in executeBindings, just as
                // the listener bit does.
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
        // Id 38 is the id setOnClick reports through notifyPropertyChanged; every other id returns
        // false.
        if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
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
            // The flags are taken and cleared under the lock, so a listener change during this
            // pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Example: after construction dirtyFlags is 0x2, and 0x2 & 0x3 is non-zero, so the current
        // listener, possibly null, is set on all seven views; a null listener removes any earlier
        // one. ivPhoto, the text views and the root never receive it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(onClick);
            this.llAccount.setOnClickListener(onClick);
            this.llAddress.setOnClickListener(onClick);
            this.llBirthday.setOnClickListener(onClick);
            this.llName.setOnClickListener(onClick);
            this.llPhoto.setOnClickListener(onClick);
            this.llSex.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
