/*
 * Implements the tutorial detail binding. It maps nine views, passes slots 1 to 6 to the base
 * class and keeps the root plus the title and content text views itself. data, onClick and a full
 * rebind own bits 0x1, 0x2 and 0x4 in mDirtyFlags, and setters set their bit under the instance
 * lock and request a rebind. executeBindings takes and clears the bits, then runs two separate
 * blocks. One writes the bean's text and the other sets the click listener, each only when its own
 * bit or the full-rebind bit is present.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ActivityRecommendCourseDetailBindingImpl extends ActivityRecommendCourseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view but the root is found by id; the numbers are its slot in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_collect, 3);
        sViewsWithIds.put(R.id.ll_collect, 4);
        sViewsWithIds.put(R.id.ll_use, 5);
        sViewsWithIds.put(R.id.tv_web, 6);
        sViewsWithIds.put(R.id.txt_title, 7);
        sViewsWithIds.put(R.id.txt_content, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Written from data in executeBindings and not exposed by the base class. These views take
     * slots 7 and 8.
     */
    @NonNull
    private final android.widget.TextView txtTitle;
    @NonNull
    private final android.widget.TextView txtContent;

    public ActivityRecommendCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, and 1 to 8 follow sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRecommendCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.to.aboomy.pager2banner.Banner) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag after mapping.
        this.mboundView0.setTag(null);
        this.txtTitle = (android.widget.TextView) bindings[7];
        this.txtContent = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both masks in executeBindings, so the first pass writes the text
                // and the listeners together.
                mDirtyFlags = 0x4L;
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
        // A value of the wrong type for data or onClick throws ClassCastException at the cast in
        // its branch.
        if (BR.data == variableId) {
            setData((com.calmevik.galaxy.bean.AiTutorialBean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calmevik.galaxy.bean.AiTutorialBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.galaxy.bean.AiTutorialBean data = mData;
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x5 means data or a full rebind. For example, setData alone leaves 0x1, which passes
        // here but fails the 0x6 test below, so the listeners stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null bean yields null for both strings, so the text views are cleared rather than
            // left with old text.
            java.lang.String dataTitle = data != null ? data.getTitle() : null;
            java.lang.String dataContent = data != null ? data.getContent() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, dataContent);
        }
        // 0x6 means onClick or a full rebind. The same listener, possibly null, goes to the back
        // button and to both button rows.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivBack.setOnClickListener(onClick);
            this.llCollect.setOnClickListener(onClick);
            this.llUse.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
