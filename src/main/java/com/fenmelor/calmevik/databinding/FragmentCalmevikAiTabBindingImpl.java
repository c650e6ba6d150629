/*
 * Concrete binding for fragment_calmevik_ai_tab that attaches one click listener to five views.
 * setOnClick stores the listener, sets dirty bit 0x1 and requests a rebind; the constructor and
 * invalidateAll set bit 0x2 instead. executeBindings later takes and clears the flags under the
 * object lock. If either bit is set, it assigns the current listener to goChat, ivVip,
 * layoutGptChat, layoutNewModelChat and tvBigTest.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class FragmentCalmevikAiTabBindingImpl extends FragmentCalmevikAiTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 6 through 14 of the array mapBindings fills. Slots 0 to 5 hold
        // the root and the listener views, which are found through binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recy_gpt_chat_theme, 6);
        sViewsWithIds.put(R.id.iv_ai_chat_logo, 7);
        sViewsWithIds.put(R.id.tv_tool_title1, 8);
        sViewsWithIds.put(R.id.tv_tool_description1, 9);
        sViewsWithIds.put(R.id.iv_new, 10);
        sViewsWithIds.put(R.id.iv_new_chat_logo, 11);
        sViewsWithIds.put(R.id.tv_tool_title2, 12);
        sViewsWithIds.put(R.id.tv_tool_description2, 13);
        sViewsWithIds.put(R.id.recy_function_list, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCalmevikAiTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCalmevikAiTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field type in the parent constructor's order, so goChat comes
        // from slot 3 and tvBigTest from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        this.goChat.setTag(null);
        this.ivVip.setTag(null);
        this.layoutGptChat.setTag(null);
        this.layoutNewModelChat.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBigTest.setTag(null);
        // Stores this binding on the root so a later lookup of that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. Bit 0x2 means every binding must be reapplied, and
                // executeBindings tests it together with bit 0x1.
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
        // 38 is the binding id of the onClick variable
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
        // The listener reaches the views only when the requested executeBindings pass runs, not
        // here.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock means a setOnClick arriving after this point
            // sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // 0x3 covers both the onClick bit and the invalidate-all bit. A null onClick is passed on
        // as well, clearing each view's listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.goChat.setOnClickListener(onClick);
            this.ivVip.setOnClickListener(onClick);
            this.layoutGptChat.setOnClickListener(onClick);
            this.layoutNewModelChat.setOnClickListener(onClick);
            this.tvBigTest.setOnClickListener(onClick);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
