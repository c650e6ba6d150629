/*
 * Concrete binding for activity_login_bind_phone that keeps the views in step with a
 * LoginXinViewModel and a click handler through a bit set of dirty flags. Setters and the
 * observable-field callback only mark bits, and a rebind is then scheduled. executeBindings later
 * takes and clears the bits under the object lock. Depending on which bits are set, it copies
 * vm.txtPhoneAuthCode into the text of txtGetPhoneAuthCode and attaches the handler to three
 * clickable views. The observable field is registered as local field 0, so changing its value also
 * leads to a new pass.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityLoginBindPhoneBindingImpl extends ActivityLoginBindPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. The root at slot 0 and slots 1 to 3 are absent
    // because mapBindings finds those bound views by tag, and the constructor clears the tags
    // afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ib_back, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_phone_label, 6);
    sViewsWithIds.put(R.id.ll_input_phone, 7);
    sViewsWithIds.put(R.id.et_input_phone, 8);
    sViewsWithIds.put(R.id.tv_auth_code_label, 9);
    sViewsWithIds.put(R.id.ll_auth_code_input, 10);
    sViewsWithIds.put(R.id.et_input_phone_auth_code, 11);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityLoginBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the size of the bindings array, one slot for each index 0 to 11 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast picks a slot by index, matching the map above; for example, bindings[8] is the
    // view put under R.id.et_input_phone. The 1 reserves one observable-field slot, for
    // vm.txtPhoneAuthCode.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvBind.setTag(null);
    this.tvUnCode.setTag(null);
    this.txtGetPhoneAuthCode.setTag(null);
    setRootTag(root);
    // Forces a first binding pass so the views get their initial text and listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the flag neither variable uses. Both masks in executeBindings, 0xb (binary 1011)
        // and 0xc (1100), contain it, so a full invalidation refreshes the text and the listeners.
        mDirtyFlags = 0x8L;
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
    // Any other id returns false so the caller learns this binding has no such variable, and a
    // value of the wrong type throws ClassCastException.
    if (63 == variableId) {
      setVm((com.fenmelor.calmevik.ui.login.LoginXinViewModel) variable);
    }
    else if (38 == variableId) {
      setOnClick((com.calmevik.common.base.OnClickLongTimeEvent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.fenmelor.calmevik.ui.login.LoginXinViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read vm.txtPhoneAuthCode and register it again.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }
  @Override
  public void setOnClick(@Nullable com.calmevik.common.base.OnClickLongTimeEvent OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the observable registered by updateRegistration(0, ...) in
        // executeBindings.
        return onChangeVmTxtPhoneAuthCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmTxtPhoneAuthCode(androidx.databinding.ObservableField<java.lang.String> VmTxtPhoneAuthCode, int fieldId) {
    // fieldId 0 signals a change to the whole field, as ObservableField.set reports it, and
    // returning true makes the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs during this pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmTxtPhoneAuthCodeGet = null;
    com.fenmelor.calmevik.ui.login.LoginXinViewModel vm = mVm;
    com.calmevik.common.base.OnClickLongTimeEvent onClick = mOnClick;
    androidx.databinding.ObservableField<java.lang.String> vmTxtPhoneAuthCode = null;

    if ((dirtyFlags & 0xbL) != 0) {

      if (vm != null) {
        // read vm.txtPhoneAuthCode
        vmTxtPhoneAuthCode = vm.txtPhoneAuthCode;
      }
      // Runs even when vm or its field is null, which drops the previous registration so a
      // replaced view model no longer triggers rebinds.
      updateRegistration(0, vmTxtPhoneAuthCode);

      if (vmTxtPhoneAuthCode != null) {
        // read vm.txtPhoneAuthCode.get()
        vmTxtPhoneAuthCodeGet = vmTxtPhoneAuthCode.get();
      }
    }
    // 0xc covers a new onClick or a full invalidation. All three views share one listener, which
    // must tell them apart by the view it receives.
    if ((dirtyFlags & 0xcL) != 0) {
      this.tvBind.setOnClickListener(onClick);
      this.tvUnCode.setOnClickListener(onClick);
      this.txtGetPhoneAuthCode.setOnClickListener(onClick);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // Receives null when vm or its txtPhoneAuthCode field is null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGetPhoneAuthCode, vmTxtPhoneAuthCodeGet);
    }
  }
  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x8 before any
   * binding pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.txtPhoneAuthCode
      flag 1 (0x2L): vm
      flag 2 (0x4L): onClick
      flag 3 (0x8L): null
    flag mapping end*/
}
