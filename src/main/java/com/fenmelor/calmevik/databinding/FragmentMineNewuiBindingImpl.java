/*
 * Attaches one click listener to the clickable views of the "mine" screen layout and exposes the
 * rest of its views by reference. The public constructor has mapBindings gather the layout's views
 * into a 47-slot array. The private constructor then hands those slots to the superclass and
 * clears the tags on the clickable ones. Setting onClick, directly or through setVariable with id
 * 38, sets a dirty bit and requests a rebind. executeBindings later reads and clears the bits
 * under the instance lock and, if either defined bit is set, gives the current listener to all
 * eighteen clickable views.
 */
package com.fenmelor.calmevik.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.lihang.ShadowLayout;
import com.calmevik.magic_voice.widget.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMineNewuiBindingImpl extends FragmentMineNewuiBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slots 19 to 46 are views reached only by
     * id. Slots 0 to 18 are the root and the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 19);
        sViewsWithIds.put(R.id.tv_phone_number, 20);
        sViewsWithIds.put(R.id.tv_calmevik_ai_vip, 21);
        sViewsWithIds.put(R.id.tv_vip_name, 22);
        sViewsWithIds.put(R.id.tv_vip_time, 23);
        sViewsWithIds.put(R.id.tv_cloud_size, 24);
        sViewsWithIds.put(R.id.tv_transcription_size, 25);
        sViewsWithIds.put(R.id.iv_show_video_pic, 26);
        sViewsWithIds.put(R.id.tv_device_name, 27);
        sViewsWithIds.put(R.id.ll_device, 28);
        sViewsWithIds.put(R.id.ll_device_icon, 29);
        sViewsWithIds.put(R.id.ll_device_name, 30);
        sViewsWithIds.put(R.id.layout_mine_device_power, 31);
        sViewsWithIds.put(R.id.iv_mine_device_icon, 32);
        sViewsWithIds.put(R.id.layout_mine_battery, 33);
        sViewsWithIds.put(R.id.layout_mine_left_battery, 34);
        sViewsWithIds.put(R.id.tv_mine_left_battery, 35);
        sViewsWithIds.put(R.id.tv_mine_left_label, 36);
        sViewsWithIds.put(R.id.layout_mine_right_battery, 37);
        sViewsWithIds.put(R.id.tv_mine_right_battery, 38);
        sViewsWithIds.put(R.id.tv_mine_right_label, 39);
        sViewsWithIds.put(R.id.layout_mine_bin_battery, 40);
        sViewsWithIds.put(R.id.tv_mine_bin_battery, 41);
        sViewsWithIds.put(R.id.iv_bin_battery, 42);
        sViewsWithIds.put(R.id.tv_connect_state, 43);
        sViewsWithIds.put(R.id.ll_settings_container, 44);
        sViewsWithIds.put(R.id.view_red_notify, 45);
        sViewsWithIds.put(R.id.mine_points_tv, 46);
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;

    public FragmentMineNewuiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the array size, one past the highest slot index (46) used in sViewsWithIds; the
        // filled array is passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass field expects, so a layout whose view at a slot
     * has a different type fails here with ClassCastException.
     */
    @SuppressLint("unchecked")
    private FragmentMineNewuiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 before the views is the count of observable local fields, which agrees with
        // onFieldChange never reacting to any field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (android.widget.ImageView) bindings[32]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.calmevik.magic_voice.widget.RoundedImageView) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[45]
            );
        // Clears the tags that mapBindings used to locate these views, so the tag slot is free
        // once the views are found.
        this.frameVideo.setTag(null);
        this.ivPhoto.setTag(null);
        this.ivPlayVideo.setTag(null);
        this.layoutNotify.setTag(null);
        this.layoutShowCloudMenu.setTag(null);
        this.layoutTimeDetail.setTag(null);
        this.layoutVipDetail.setTag(null);
        this.llAbout.setTag(null);
        this.llAllDevice.setTag(null);
        this.llConnect.setTag(null);
        this.llFunc.setTag(null);
        this.llKefu.setTag(null);
        this.llOrder.setTag(null);
        this.llSetting.setTag(null);
        this.llSports.setTag(null);
        this.llVip.setTag(null);
        this.llVipLayout.setTag(null);
        // Slot 0 is the root layout itself; it is kept only here and is not given the click
        // listener.
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minePoints.setTag(null);
        // Stores this binding on the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the listener, even if
        // setOnClick is never called and the listener stays null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 stands for a full refresh and alone passes the 0x3
                // check in executeBindings, so a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 38, the onClick variable. Every other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // The field is written before the rebind is requested, so the pass that follows reads the
        // new listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x1 records that onClick changed. It is ORed in so that a pending full-refresh
            // bit stays set.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 38 changed.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because this layout binds no observable objects, so no field change ever
        // triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them under the lock. A setOnClick that arrives during this
        // pass then sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view below gets the same listener even if setOnClick runs partway
        // through the loop.
        android.view.View.OnClickListener onClick = mOnClick;

        // The 0x3 mask covers both bits. After the constructor the flags are 0x2, and after
        // setOnClick they include 0x1, so either path reaches the assignments; flags of 0 skip
        // them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.frameVideo.setOnClickListener(onClick);
            this.ivPhoto.setOnClickListener(onClick);
            this.ivPlayVideo.setOnClickListener(onClick);
            this.layoutNotify.setOnClickListener(onClick);
            this.layoutShowCloudMenu.setOnClickListener(onClick);
            this.layoutTimeDetail.setOnClickListener(onClick);
            this.layoutVipDetail.setOnClickListener(onClick);
            this.llAbout.setOnClickListener(onClick);
            this.llAllDevice.setOnClickListener(onClick);
            this.llConnect.setOnClickListener(onClick);
            this.llFunc.setOnClickListener(onClick);
            this.llKefu.setOnClickListener(onClick);
            this.llOrder.setOnClickListener(onClick);
            this.llSetting.setOnClickListener(onClick);
            this.llSports.setOnClickListener(onClick);
            this.llVip.setOnClickListener(onClick);
            this.llVipLayout.setOnClickListener(onClick);
            this.minePoints.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
