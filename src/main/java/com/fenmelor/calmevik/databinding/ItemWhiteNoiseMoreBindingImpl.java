/*
 * Binds a SleepPlayMusicBean to the item_white_noise_more views, writing only the bean's name into
 * tvName. The card, background, playing animation and use views are exposed as fields but are not
 * set here. setData and invalidateAll set bits in mDirtyFlags under a lock and call requestRebind.
 * executeBindings then takes and clears the bits and refreshes the text. The bean is not observed,
 * so changes inside a bean that is already set need another setData or invalidateAll before they
 * appear.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemWhiteNoiseMoreBindingImpl extends ItemWhiteNoiseMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views get fixed slots 2 to 6: card_view, iv_bg, iv_playing, v_use and txt_use.
        // Slots 0 and 1, the root and the name text, are located by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_playing, 4);
        sViewsWithIds.put(R.id.v_use, 5);
        sViewsWithIds.put(R.id.txt_use, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWhiteNoiseMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the five id entries above plus the root and tvName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemWhiteNoiseMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor wants cardView, ivBg, ivPlaying, tvName, txtUse and vUse, so slots
        // 2, 3, 4, 1, 6 and 5 are passed in that order. Swapping them would cast the wrong view.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Clears the binding markers only on the two tag-located views, the root and tvName.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial flags with 0x2. One bit is enough, since both
                // bits fall under the 0x3 mask.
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
        // Only id 18, the same id setData reports, is accepted, and other ids return false. A
        // value of another type fails the cast with ClassCastException.
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean Data) {
        // The bean is stored first, so the pass that requestRebind schedules sees it.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing observable is registered, so this never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setData that arrives mid-pass
        // sets fresh bits and triggers its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean data = mData;

        // Example: after setData(bean), the flags are 0x1, which passes the 0x3 mask, so
        // bean.getName() is read. With a null bean, the name stays null and the text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
