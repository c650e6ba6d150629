/*
 * Mirrors ItemMusicModeBindingImpl line for line for the same layout id: the same id-to-slot
 * table, the same 22-slot mapBindings call and the same argument order into ItemMusicModeBinding,
 * so both expose identical fields. Only the class differs, which lets the data-binding runtime
 * create this one instead. With no variables, each rebind just clears the dirty flag.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemMusicModeBindingSw600dpImpl extends ItemMusicModeBinding  {

    /**
     * Stays null because no included binding layouts need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table must match ItemMusicModeBindingImpl's slot for slot, since the constructor
        // below reads the same indices. For example, iv_more maps to 21, so bindings[21] becomes
        // ivMore.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_music_pic, 1);
        sViewsWithIds.put(R.id.view_mask, 2);
        sViewsWithIds.put(R.id.view_mask_gray, 3);
        sViewsWithIds.put(R.id.ll_music_message, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_author, 6);
        sViewsWithIds.put(R.id.tv_playing_line, 7);
        sViewsWithIds.put(R.id.tv_next_line, 8);
        sViewsWithIds.put(R.id.ll_function_ui, 9);
        sViewsWithIds.put(R.id.fl_like, 10);
        sViewsWithIds.put(R.id.iv_like, 11);
        sViewsWithIds.put(R.id.tv_like_num, 12);
        sViewsWithIds.put(R.id.iv_say, 13);
        sViewsWithIds.put(R.id.tv_say_num, 14);
        sViewsWithIds.put(R.id.iv_share, 15);
        sViewsWithIds.put(R.id.tv_share_num, 16);
        sViewsWithIds.put(R.id.space_more, 17);
        sViewsWithIds.put(R.id.fl_ai_vip, 18);
        sViewsWithIds.put(R.id.iv_ai_vip, 19);
        sViewsWithIds.put(R.id.fl_more, 20);
        sViewsWithIds.put(R.id.iv_more, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMusicModeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot, 21, plus one. Slot 0 holds the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemMusicModeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type behind its slot. For example, slot 1 is iv_music_pic
        // and must be an AppCompatImageView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Space) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that located the root during mapping; setRootTag below then attaches
        // this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 0x1 is the only bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is synchronized because executeBindings clears the flag under the same
            // lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered for observation, so no change can make the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
