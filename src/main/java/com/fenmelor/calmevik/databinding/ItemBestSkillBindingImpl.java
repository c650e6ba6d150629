/*
 * Supplies the concrete binding for item_best_skill. The constructor asks mapBindings to walk the
 * inflated tree into a 17-slot array, using sViewsWithIds to place each id-bearing view at a fixed
 * index, then passes the slots to the parent constructor. The layout binds no variables or
 * observables, so the dirty-flag methods only track whether a rebind is pending and
 * executeBindings has no expressions to evaluate.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemBestSkillBindingImpl extends ItemBestSkillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root
        // LinearLayout, so the 16 entries fill slots 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.tv_classifyName, 2);
        sViewsWithIds.put(R.id.tv_classifyDescribe, 3);
        sViewsWithIds.put(R.id.ll_skill1, 4);
        sViewsWithIds.put(R.id.tv_content1, 5);
        sViewsWithIds.put(R.id.tv_titleContent1, 6);
        sViewsWithIds.put(R.id.tv_try1, 7);
        sViewsWithIds.put(R.id.ll_skill2, 8);
        sViewsWithIds.put(R.id.tv_content2, 9);
        sViewsWithIds.put(R.id.tv_titleContent2, 10);
        sViewsWithIds.put(R.id.tv_try2, 11);
        sViewsWithIds.put(R.id.ll_skill3, 12);
        sViewsWithIds.put(R.id.tv_content3, 13);
        sViewsWithIds.put(R.id.tv_titleContent3, 14);
        sViewsWithIds.put(R.id.tv_try3, 15);
        sViewsWithIds.put(R.id.tv_more, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBestSkillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemBestSkillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent parameter order: bindings[3] holds
        // tv_classifyDescribe yet comes before bindings[2], tv_classifyName, because the parent
        // takes tvClassifyDescribe first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has read the tree, then setRootTag stores this
        // binding on the root so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout, as there are no variables to track separately.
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
        // Accepts any variable id without storing anything, since the layout declares none.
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
            // Clearing the flags makes hasPendingBindings return false until invalidateAll sets
            // them again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
