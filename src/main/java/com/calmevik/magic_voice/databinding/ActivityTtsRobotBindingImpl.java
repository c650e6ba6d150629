/*
 * Binds activity_tts_robot to a TTSRobotViewModel and a click listener. The view model's title and
 * content LiveData fill the two edit fields, and one listener is attached to the submit button and
 * three linear layouts. Setters and LiveData changes mark bits in mDirtyFlags and request a
 * rebind. executeBindings takes those bits and updates only the views whose inputs changed. Text
 * flows from LiveData into the fields here; nothing in this class writes edits back.
 */
package com.calmevik.magic_voice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

public class ActivityTtsRobotBindingImpl extends ActivityTtsRobotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Slots 7 to 10 are found by id. Slots 0 to 6 come from binding tags, which the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.robot_banner, 8);
        sViewsWithIds.put(R.id.scroll_layout, 9);
        sViewsWithIds.put(R.id.tv_count, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityTtsRobotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root, six tagged views and four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTtsRobotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields: title in slot 0 and content in slot 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.youth.banner.Banner) bindings[8]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[9]
            , (com.calmevik.common.widget.TitleBar) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.btnSubmit.setTag(null);
        this.etContent.setTag(null);
        this.etInputTitle.setTag(null);
        this.llDel.setTag(null);
        this.llEdit.setTag(null);
        this.llSetting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit present in every mask below. The other bits are 0x1
                // title, 0x2 content, 0x4 vm and 0x8 onClick.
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
        if (BR.vm == variableId) {
            setVm((com.calmevik.magic_voice.ui.tts.view_model.TTSRobotViewModel) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x4 is in both read masks, so a new view model re-reads and re-registers title and content.
     * A null one clears both registrations, and both fields get null text.
     */
    public void setVm(@Nullable com.calmevik.magic_voice.ui.tts.view_model.TTSRobotViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * 0x8 only re-attaches listeners; the text masks 0x15 and 0x16 exclude it.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        // Only a BR._all change marks the title or content dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.lifecycle.MutableLiveData<java.lang.String> VmContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.magic_voice.ui.tts.view_model.TTSRobotViewModel vm = mVm;
        java.lang.String vmTitleGetValue = null;
        java.lang.String vmContentGetValue = null;
        android.view.View.OnClickListener onClick = mOnClick;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmContent = null;

        // 0x17 covers every bit that needs reading the view model; a listener-only change (0x8)
        // skips this block.
        if ((dirtyFlags & 0x17L) != 0) {



                // Example: a title change sets 0x1. Since 0x1 & 0x15 is nonzero and 0x1 & 0x16 is
                // zero, only the title is re-read and only etInputTitle is updated.
                if ((dirtyFlags & 0x15L) != 0) {
                        // read vm != null
                        vmTitle = (vm) != null ? vm.title : null;

                        updateLiveDataRegistration(0, vmTitle);


                        if((dirtyFlags & 0x15L) != 0) {
                                if(vmTitle != null) {
                                        // read vm.title.getValue()
                                        vmTitleGetValue = vmTitle.getValue();
                                }
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        // read vm != null
                        vmContent = (vm) != null ? vm.content : null;

                        updateLiveDataRegistration(1, vmContent);


                        if((dirtyFlags & 0x16L) != 0) {
                                if(vmContent != null) {
                                        // read vm.content.getValue()
                                        vmContentGetValue = vmContent.getValue();
                                }
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // The same listener, or null, goes to all four clickable views, so one handler
            // receives clicks from each of them.
            this.btnSubmit.setOnClickListener(onClick);
            this.llDel.setOnClickListener(onClick);
            this.llEdit.setOnClickListener(onClick);
            this.llSetting.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // re-applying the same value does not reset what the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, vmContentGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputTitle, vmTitleGetValue);
        }
    }
}
