/*
 * Binds the key-function settings layout. The constructor resolves its 34 views in one pass, and
 * the class holds a single click listener that it applies to twelve of them. The constructor maps
 * the view tree into an array indexed by slot and hands the entries to the parent's fields. It
 * then resets the tags of the views located by slot and calls invalidateAll, so the first
 * executeBindings sets the listener. setOnClick and invalidateAll record dirty bits while holding
 * this object's lock and request a rebind. executeBindings takes and clears those bits under the
 * same lock, and it touches the views only if one of the two bits was set.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class FragmentKeyFunctionSettingV2BindingImpl extends FragmentKeyFunctionSettingV2Binding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, for views located by id. Slots
     * 13 to 33 are filled here; slots 0 to 12 are found another way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.tv_title maps to slot 13, and bindings[13] is later passed on as
        // tvTitle.
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.default_model_layout, 14);
        sViewsWithIds.put(R.id.iv_device_pic, 15);
        sViewsWithIds.put(R.id.click_model_layout, 16);
        sViewsWithIds.put(R.id.ll_click_model_layout, 17);
        sViewsWithIds.put(R.id.layout_sensitivity, 18);
        sViewsWithIds.put(R.id.seekbar_sensitivity, 19);
        sViewsWithIds.put(R.id.tv_sleep_device_tips, 20);
        sViewsWithIds.put(R.id.ll_double_view, 21);
        sViewsWithIds.put(R.id.tv_double_text, 22);
        sViewsWithIds.put(R.id.line_view, 23);
        sViewsWithIds.put(R.id.tv_key_function1, 24);
        sViewsWithIds.put(R.id.ll_triple_view, 25);
        sViewsWithIds.put(R.id.tv_triple_text, 26);
        sViewsWithIds.put(R.id.line_view_triple, 27);
        sViewsWithIds.put(R.id.tv_key_function2, 28);
        sViewsWithIds.put(R.id.ll_long_view, 29);
        sViewsWithIds.put(R.id.tv_long_text, 30);
        sViewsWithIds.put(R.id.tv_long_text_tips, 31);
        sViewsWithIds.put(R.id.line_view_long, 32);
        sViewsWithIds.put(R.id.tv_key_function3, 33);
    }
    /**
     * The root view, in slot 0. It has no public field, so it is kept here so that its tag can be
     * reset.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentKeyFunctionSettingV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the size of the bindings array: slots 0 to 12 for the root and the twelve listener
        // targets, plus slots 13 to 33 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentKeyFunctionSettingV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange has nothing to handle. The array
        // entries must follow the parent constructor's parameter order: bindings[2] becomes
        // btnLeftEarphone, bindings[1] becomes ivBack, and so on.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (com.fenmelor.calmevik.newui.calmevikDeviceV2.SensitivitySeekBarView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            );
        // These thirteen views, the root and the twelve that get listeners, fill slots 0 to 12.
        // Their tags are reset to null here.
        this.btnLeftEarphone.setTag(null);
        this.btnLeftNewEarphone.setTag(null);
        this.btnRightEarphone.setTag(null);
        this.btnRightNewEarphone.setTag(null);
        this.ivBack.setTag(null);
        this.ivLeftDevicePic.setTag(null);
        this.ivRightDevicePic.setTag(null);
        this.layoutDoubleClick.setTag(null);
        this.layoutLongClick.setTag(null);
        this.layoutTripleClick.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClickOperation.setTag(null);
        this.tvTouchOperation.setTag(null);
        // Stores this binding on the root view so that it can be retrieved from that view later.
        setRootTag(root);
        // Marks the binding dirty so that the first pass sets the listener, null included, even if
        // setOnClick is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; 0x2 still meets the 0x3
                // mask, so all twelve views are rebound anyway. For example, 0x1 becomes 0x2, and
                // 0x2 & 0x3 = 0x2, which is non-zero.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it at once.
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
        // 38 is the only variable id this binding accepts. Any other id leaves the state unchanged
        // and returns false.
        if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The field is written before the bit is set, so a pass that sees the bit also sees the
        // new listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            // ORs, so that a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 38 that setVariable matches, so observers of that property hear about
        // the change.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under one lock means a setOnClick that arrives mid-pass
        // sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the snapshot, so it may be newer than the bits; the newer value is the one
        // applied.
        android.view.View.OnClickListener onClick = mOnClick;

        // 0x3 covers both the listener bit and the invalidate bit, so either one reapplies the
        // listener to all twelve views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLeftEarphone.setOnClickListener(onClick);
            this.btnLeftNewEarphone.setOnClickListener(onClick);
            this.btnRightEarphone.setOnClickListener(onClick);
            this.btnRightNewEarphone.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivLeftDevicePic.setOnClickListener(onClick);
            this.ivRightDevicePic.setOnClickListener(onClick);
            this.layoutDoubleClick.setOnClickListener(onClick);
            this.layoutLongClick.setOnClickListener(onClick);
            this.layoutTripleClick.setOnClickListener(onClick);
            this.tvClickOperation.setOnClickListener(onClick);
            this.tvTouchOperation.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
