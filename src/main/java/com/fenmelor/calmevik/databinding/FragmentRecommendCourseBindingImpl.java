/*
 * Concrete binding for fragment_recommend_course. It maps six views by id into slots 1 to 6, keeps
 * the FrameLayout root from slot 0, and hands the six views to the parent constructor. No layout
 * expression is evaluated: setOnClick only stores the listener, executeBindings only clears the
 * flags, and onFieldChange reports no observed field.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class FragmentRecommendCourseBindingImpl extends FragmentRecommendCourseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.banner_home, 2);
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentRecommendCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root and 1 to 6 from sViewsWithIds. The constructor below passes
        // slot 5 (tabLayout) before slot 4 (txtTitle) to match the parent's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, which matches onFieldChange returning false for every
        // input.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.to.aboomy.pager2banner.Banner) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the full-invalidation bit; the pass that follows just zeroes it
                // again.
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
        // 38 is the only variable id this layout accepts; any other id returns false.
        if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        // Stores the listener without setting a dirty bit, notifying or requesting a rebind; since
        // executeBindings does nothing with it, no view changes when it is set.
        this.mOnClick = OnClick;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is what makes hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
