/*
 * Implements the fragment_role_custom binding. It maps the layout's views into a seventeen-slot
 * array, hands them to the base class, and attaches the onClick handler to six views. Changes are
 * tracked in mDirtyFlags: setOnClick sets bit 0 and invalidateAll sets bit 1. executeBindings
 * reads and clears the bits under the object's lock, then reapplies the listeners if either bit
 * was set. The lock guards only the flags, while requestRebind schedules the actual pass.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.OnClickEvent;

public class FragmentRoleCustomBindingImpl extends FragmentRoleCustomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to array slots 7 to 16. mapBindings fills slots 0 to 6 from the views'
        // binding tags; those are the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_head, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
        sViewsWithIds.put(R.id.layout_info, 10);
        sViewsWithIds.put(R.id.et_name, 11);
        sViewsWithIds.put(R.id.tv_count, 12);
        sViewsWithIds.put(R.id.tv_voice_name, 13);
        sViewsWithIds.put(R.id.iv_go, 14);
        sViewsWithIds.put(R.id.iv_set_bg, 15);
        sViewsWithIds.put(R.id.my_space, 16);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRoleCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length, covering slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRoleCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Space) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags on the tag-mapped views once they are resolved. setRootTag then
        // records this binding on the root view.
        this.ivAvatar.setTag(null);
        this.ivBack.setTag(null);
        this.ivConfirm.setTag(null);
        this.layoutGetTone.setTag(null);
        this.layoutSetBg.setTag(null);
        this.llClean.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the listeners even if onClick is never
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, so a pending 0x1 is dropped. The 0x3 mask
                // in executeBindings still matches, so the listeners are still applied.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the variable id of onClick
        if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            // Any id other than onClick's is left unhandled and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable OnClickEvent OnClick) {
        // The field is set before the flag, so a pass triggered by the flag reads the new handler.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A setter that runs
            // during the pass then sets fresh bits and earns another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;

        // For example, flags are 0x2 right after construction and 0x1 after setOnClick, and both
        // match 0x3. When the flags are 0, the listeners are left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // The same handler, used as the View.OnClickListener, goes to all six views. A null
            // handler removes their listeners.
            this.ivAvatar.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivConfirm.setOnClickListener(onClick);
            this.layoutGetTone.setOnClickListener(onClick);
            this.layoutSetBg.setOnClickListener(onClick);
            this.llClean.setOnClickListener(onClick);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
