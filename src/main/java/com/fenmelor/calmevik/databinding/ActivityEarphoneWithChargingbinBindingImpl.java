/*
 * Holds the typed views of the earphone-with-charging-bin screen and applies one click listener to
 * six of them. The constructor lets mapBindings collect the view tree into a 26-slot array, passes
 * typed slots to the superclass, and clears the tags of the six clickable views and the root.
 * setOnClick stores the listener, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * snapshots and clears the flags, and when bit 0x1 or 0x2 is set it reapplies the listener. The
 * flags are read and written only under synchronized(this).
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class ActivityEarphoneWithChargingbinBindingImpl extends ActivityEarphoneWithChargingbinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put places the view with that id at the given index of the bindings array. The
        // constructor reads views back by these indices, so an index changed here must change
        // there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_device_pic, 8);
        sViewsWithIds.put(R.id.l_progress_bar, 9);
        sViewsWithIds.put(R.id.tv_l_battery, 10);
        sViewsWithIds.put(R.id.r_progress_bar, 11);
        sViewsWithIds.put(R.id.tv_r_battery, 12);
        sViewsWithIds.put(R.id.chargingbin_progress_bar, 13);
        sViewsWithIds.put(R.id.tv_chargingbin_battery, 14);
        sViewsWithIds.put(R.id.space_game_model, 15);
        sViewsWithIds.put(R.id.ll_speak_translation_model, 16);
        sViewsWithIds.put(R.id.tv_speak_translation_text, 17);
        sViewsWithIds.put(R.id.switch_speak_translation, 18);
        sViewsWithIds.put(R.id.ll_speak_translation_model_inser, 19);
        sViewsWithIds.put(R.id.tv_enter_translate, 20);
        sViewsWithIds.put(R.id.ll_ai_transcription_model, 21);
        sViewsWithIds.put(R.id.tv_ai_transcription_text, 22);
        sViewsWithIds.put(R.id.switch_ai_transcription, 23);
        sViewsWithIds.put(R.id.ll_ai_transcription_model_inser, 24);
        sViewsWithIds.put(R.id.tv_ai_transcription, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityEarphoneWithChargingbinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length, covering the indices 0 through 25 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityEarphoneWithChargingbinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.Space) bindings[15]
            , (android.widget.Switch) bindings[23]
            , (android.widget.Switch) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            );
        // These views are now held in fields, so the tags used to find them during mapping are
        // cleared.
        this.ivBack.setTag(null);
        this.llEqSet.setTag(null);
        this.llFindDevice.setTag(null);
        this.llGameModel.setTag(null);
        this.llGotoChargingbin.setTag(null);
        this.llKeyFunctionSet.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings applies the listener, even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by 0x2, which
                // alone passes the 0x3 test in executeBindings.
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
        // 38 is the same id that setOnClick reports; any other id changes nothing and returns
        // false.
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
        // Only the flag update is locked; the listener field itself is written outside
        // synchronized.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setter call made during this pass sets a
            // fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x3 covers the listener bit 0x1 and the invalidate bit 0x2. After setOnClick alone, 0x1
        // & 0x3 = 1, so the listeners are reset.
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener goes to all six views; it receives the clicked view and can tell
            // them apart by it.
            this.ivBack.setOnClickListener(onClick);
            this.llEqSet.setOnClickListener(onClick);
            this.llFindDevice.setOnClickListener(onClick);
            this.llGameModel.setOnClickListener(onClick);
            this.llGotoChargingbin.setOnClickListener(onClick);
            this.llKeyFunctionSet.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
