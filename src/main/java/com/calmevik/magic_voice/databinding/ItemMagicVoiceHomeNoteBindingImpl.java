/*
 * Concrete note-row binding that has no variables. The constructor maps the row's views into a
 * nine-slot array, hands them to the abstract parent and marks the binding dirty, and
 * executeBindings only clears that dirty state. Child views are located through the id-to-slot
 * table built once in the static block, while slot 0 is taken as the root swipe layout.
 */
package com.calmevik.magic_voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.R;

public class ItemMagicVoiceHomeNoteBindingImpl extends ItemMagicVoiceHomeNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 map each view id to its index in the bindings array, and the constructor's
        // casts rely on these exact numbers, so changing a slot here means changing the matching
        // cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_des, 3);
        sViewsWithIds.put(R.id.txt_time, 4);
        sViewsWithIds.put(R.id.btn_voice, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.right, 7);
        sViewsWithIds.put(R.id.iv_delete, 8);
    }

    public ItemMagicVoiceHomeNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 9: the root at index 0 plus the eight ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMagicVoiceHomeNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears any tag on the root view before setRootTag is called on that same view.
        swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set here, whereas the field starts with every bit set; either way
                // hasPendingBindings reports true until executeBindings resets the flags to 0.
                mDirtyFlags = 0x1L;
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
        // Every variable id is reported as set and the value is ignored, since this binding holds
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
