/*
 * Finds the views of the summary content layout and hands them to the abstract binding; the layout
 * has no variables or observable fields to bind. A static table maps each view id to a slot index,
 * mapBindings fills a 14-slot array from the root, and the private constructor passes slots 1 to
 * 13 to the superclass. A single dirty flag tracks pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class FragmentAiBrainSummaryContentBindingImpl extends FragmentAiBrainSummaryContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root NestedScrollView, so view ids take slots 1 to 13, giving the
        // 14 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_section_title, 1);
        sViewsWithIds.put(R.id.iv_collect, 2);
        sViewsWithIds.put(R.id.tv_text_content, 3);
        sViewsWithIds.put(R.id.layout_content_empty, 4);
        sViewsWithIds.put(R.id.tv_content_empty_title, 5);
        sViewsWithIds.put(R.id.tv_content_empty_desc, 6);
        sViewsWithIds.put(R.id.ll_speech_list, 7);
        sViewsWithIds.put(R.id.layout_mind_zoom, 8);
        sViewsWithIds.put(R.id.iv_mind_zoom_in, 9);
        sViewsWithIds.put(R.id.iv_mind_zoom_out, 10);
        sViewsWithIds.put(R.id.web_view_mind_map, 11);
        sViewsWithIds.put(R.id.ll_chapter_list, 12);
        sViewsWithIds.put(R.id.ll_todo_list, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentAiBrainSummaryContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAiBrainSummaryContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[11]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared first; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty field already starts with all bits set, and this call also schedules the first
        // executeBindings after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for a full rebind, because the class holds no
                // variable fields that would need more bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since the class has no variable fields to assign.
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
            // Clearing under the same lock that hasPendingBindings uses makes it report false once
            // this batch has run; no view updates follow.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
