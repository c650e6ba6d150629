/*
 * Concrete binding for item_music_mode, with no variables or expressions. The static table maps
 * each view id to a slot, and mapBindings walks the tree once to fill a 22-slot array. The private
 * constructor then hands those slots to ItemMusicModeBinding's fields. The dirty-flag methods keep
 * the ViewDataBinding rebind cycle running, but executeBindings has nothing to apply, so a rebind
 * only clears the flag.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemMusicModeBindingImpl extends ItemMusicModeBinding  {

    /**
     * No included layouts are tracked, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 21 and slot 0 is the root, which is why mapBindings is asked for 22
        // entries. For example, fl_ai_vip maps to 18, so bindings[18] becomes flAiVip, the first
        // view passed to the superclass.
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

    public ItemMusicModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The constructor is split in two so the mapBindings array exists before super is called,
        // letting the private constructor read its slots in the super arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemMusicModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. A slot passed in the
        // wrong position would end up in the wrong field or throw ClassCastException.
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
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on root, so a later bind can retrieve it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind once construction is done.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout, since there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write
            // under.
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
        // With zero local fields, nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind, because the layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
