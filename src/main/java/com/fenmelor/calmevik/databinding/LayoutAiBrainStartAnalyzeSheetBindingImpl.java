/*
 * Concrete binding for the start-analyze sheet layout: it maps the inflated tree once, by view id,
 * into an array holding the root and eleven child views, and passes the children to the parent
 * constructor. It holds no variables or observed fields, so the binding cycle tracks just a dirty
 * flag. invalidateAll sets the flag and calls requestRebind, which schedules executeBindings to
 * clear it, while hasPendingBindings reports whether it is set.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import com.fenmelor.calmevik.R;

public class LayoutAiBrainStartAnalyzeSheetBindingImpl extends LayoutAiBrainStartAnalyzeSheetBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array; slot 0 is the root and slots 1 to
        // 11 hold these children, which is why mapBindings is sized 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_audio_language, 1);
        sViewsWithIds.put(R.id.tv_audio_language_value, 2);
        sViewsWithIds.put(R.id.tv_audio_language_value_right, 3);
        sViewsWithIds.put(R.id.layout_summary_language, 4);
        sViewsWithIds.put(R.id.tv_summary_language_value, 5);
        sViewsWithIds.put(R.id.tv_summary_language_value_right, 6);
        sViewsWithIds.put(R.id.tv_more_template, 7);
        sViewsWithIds.put(R.id.layout_template, 8);
        sViewsWithIds.put(R.id.tv_template_name, 9);
        sViewsWithIds.put(R.id.tv_template_desc, 10);
        sViewsWithIds.put(R.id.tv_start_ai_analyze, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutAiBrainStartAnalyzeSheetBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutAiBrainStartAnalyzeSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order: for
        // example tvTemplateName is passed last but takes slot 9, and tvTemplateDesc takes slot
        // 10.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that later lookups for the same view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 marks a pending rebind; the field starts with all bits set until this
            // call replaces it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // No variables are held, so any id is accepted and its value dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
