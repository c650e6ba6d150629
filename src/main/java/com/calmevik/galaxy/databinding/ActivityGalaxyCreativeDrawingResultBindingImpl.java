/*
 * Applies the four variables of the creative drawing result screen to its views through the data
 * binding library. Each setter stores its value, sets one bit in mDirtyFlags, notifies observers
 * and requests a rebind. executeBindings then takes and clears the bits and updates only the views
 * whose variable bit, or the invalidate-all bit 0x10, is set. The adapter and layout manager go to
 * the list view, the click listener goes to four clickable views, and the text-to-image flag
 * decides whether the keyword area and one text view are visible.
 */
package com.calmevik.galaxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ActivityGalaxyCreativeDrawingResultBindingImpl extends ActivityGalaxyCreativeDrawingResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding tag go in slots 8 to 12, after the tagged slots 0
        // to 7. This gives the array size of 13 used below.
        sViewsWithIds.put(R.id.fl_toolbar, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_keyword, 10);
        sViewsWithIds.put(R.id.fl_regenerate, 11);
        sViewsWithIds.put(R.id.fl_edit_again, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ActivityGalaxyCreativeDrawingResultBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGalaxyCreativeDrawingResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parent constructor's parameter order. For example,
        // slot 7 is the edit-again button and slot 1 is the back icon.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.btnEditAgain.setTag(null);
        this.btnRegenerate.setTag(null);
        this.clKeyword.setTag(null);
        this.ivBack.setTag(null);
        this.llRandow.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // The list in slot 2 and the text view in slot 3 are kept privately because only this
        // class updates them.
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask tested in executeBindings, so setting it alone
                // refreshes all four groups of views.
                mDirtyFlags = 0x10L;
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
        // Each recognised BR id is forwarded to its typed setter. An unknown id returns false, and
        // a value of the wrong type fails at the cast.
        if (BR.adapter == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.isText2Img == variableId) {
            setIsText2Img((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Each setter sets its own bit: adapter 0x1, layout manager 0x2, listener 0x4 and flag
            // 0x8. Several setter calls made before the next pass are therefore applied together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setIsText2Img(@Nullable java.lang.Boolean IsText2Img) {
        this.mIsText2Img = IsText2Img;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isText2Img);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.chad.library.adapter.base.BaseQuickAdapter mAdapter = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager = null;
        android.view.View.OnClickListener mOnClick = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMIsText2Img = false;
        java.lang.Boolean mIsText2Img = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock before the fields are read. A setter that runs
            // after this point sets its bit again, so its value is applied on the following pass.
            mDirtyFlags = 0;
        }
        mAdapter = this.mAdapter;
        mLayoutManager = this.mLayoutManager;
        mOnClick = this.mOnClick;
        mIsText2Img = this.mIsText2Img;

        // Mask 0x18 is the flag bit plus invalidate-all. After only setIsText2Img(true),
        // dirtyFlags is 0x8, so this branch runs and shows both views, while the masks 0x14, 0x11
        // and 0x12 below all give 0 and nothing else is touched.
        if ((dirtyFlags & 0x18L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset flag hides both views.
            androidxDatabindingViewDataBindingSafeUnboxMIsText2Img = androidx.databinding.ViewDataBinding.safeUnbox(mIsText2Img);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMIsText2Img) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // INVISIBLE is used rather than GONE, so the hidden views keep their space in the
            // layout.
            this.clKeyword.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxMIsText2Img) ? android.view.View.VISIBLE : android.view.View.INVISIBLE));
            this.mboundView3.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxMIsText2Img) ? android.view.View.VISIBLE : android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // All four views share one listener, and a null listener clears their handlers.
            this.btnEditAgain.setOnClickListener(mOnClick);
            this.btnRegenerate.setOnClickListener(mOnClick);
            this.ivBack.setOnClickListener(mOnClick);
            this.llRandow.setOnClickListener(mOnClick);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The adapter is handed to a shared binding helper together with the list view instead
            // of being set here directly.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.mboundView2, mAdapter);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // This is a separate branch, so changing only the layout manager (bit 0x2) leaves the
            // adapter call above untouched.
            this.mboundView2.setLayoutManager(mLayoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): layoutManager
        flag 2 (0x4L): onClick
        flag 3 (0x8L): isText2Img
        flag 4 (0x10L): null
        flag 5 (0x20L): androidxDatabindingViewDataBindingSafeUnboxMIsText2Img ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): androidxDatabindingViewDataBindingSafeUnboxMIsText2Img ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
