/*
 * Implements the page-3 binding: it locates the layout's views, records in a bit set which inputs
 * changed, copies view model data into the text views and puts the click listener on the four
 * rows. Setters and LiveData change callbacks only set dirty bits and request a rebind.
 * executeBindings later takes and clears those bits in one synchronized step and refreshes just
 * the views whose inputs changed. The view model's three LiveData holders occupy observed slots 0,
 * 1 and 2, and each pass re-registers them so a replaced view model or holder is followed.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class FragmentWelcomePage3BindingImpl extends FragmentWelcomePage3Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only tv_gender is located by its resource id; the other bound views are located through
    // layout tags, and 8 is its slot in the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_gender, 8);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it before any pass
   * runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentWelcomePage3BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a nine-slot array, indexes 0 to 8, with views from the inflated hierarchy.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentWelcomePage3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of observed LiveData slots; the array indexes decide which view lands in
    // which field, for example slot 2 becomes llBirthday and slot 8, found by id, becomes
    // tvGender.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[6]
        , (ScrollView) bindings[0]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[7]
        );
    // Clears the tags that located these views during mapping; tvGender is left out because it was
    // found by id, not by tag.
    this.llBirthday.setTag(null);
    this.llGender.setTag(null);
    this.llHeight.setTag(null);
    this.llWeight.setTag(null);
    this.scrollPage3.setTag(null);
    this.tvBirthday.setTag(null);
    this.tvHeight.setTag(null);
    this.tvWeight.setTag(null);
    setRootTag(root);
    // Schedules a first full pass so the views are filled even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 lies inside every mask tested in executeBindings (0x29, 0x2a, 0x2c, 0x30), so
        // the next pass recomputes every view.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is still owed; the value is zero only after executeBindings has
        // taken the bits.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // 63 is the id of the "vm" variable, 38 the id of "onClick"
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (63 == variableId) {
      setVm((com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel) variable);
    }
    else if (38 == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else {
      // Any other id returns false, telling the caller this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x8 is in the birthday, height and weight masks, so a new view model makes all three
      // LiveData holders be re-read and re-registered, while the row listeners are left alone.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }
  public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      // Bit 0x10 appears only in mask 0x30, so a new listener reassigns the four row listeners and
      // recomputes no text.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the base
    // class the change needs a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeVmBodyBirthdayLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeVmBodyHeightLD((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeVmBodyWeightLD((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmBodyBirthdayLD(androidx.lifecycle.MutableLiveData<java.lang.String> VmBodyBirthdayLD, int fieldId) {
    // Only fieldId 0, which a LiveData observer reports for a new value, sets bit 0x1; any other
    // id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmBodyHeightLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmBodyHeightLD, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmBodyWeightLD(androidx.lifecycle.MutableLiveData<java.lang.Float> VmBodyWeightLD, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits and causes another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel vm = mVm;
    java.lang.String vmBodyBirthdayLDGettValue = null;
    android.view.View.OnClickListener onClick = mOnClick;
    java.lang.String stringValueOfVmBodyHeightLDGetValue = null;
    java.lang.Float vmBodyWeightLDGetValue = null;
    java.lang.Integer vmBodyHeightLDGetValue = null;
    java.lang.String stringValueOfVmBodyWeightLDGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmBodyBirthdayLD = null;
    androidx.lifecycle.MutableLiveData<java.lang.Float> vmBodyWeightLD = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> vmBodyHeightLD = null;

    // 0x2f is the union of the three text masks, so all view model reads are skipped when only the
    // listener changed.
    if ((dirtyFlags & 0x2fL) != 0) {


        if ((dirtyFlags & 0x29L) != 0) {

                if (vm != null) {
                    // read vm.bodyBirthdayLD
                    vmBodyBirthdayLD = vm.getBodyBirthdayLD();
                }
                // When vm or its holder is null this passes null and drops the observer on slot 0;
                // otherwise the observer moves to the current holder.
                updateLiveDataRegistration(0, vmBodyBirthdayLD);


                if (vmBodyBirthdayLD != null) {
                    // read vm.bodyBirthdayLD.getValue()
                    vmBodyBirthdayLDGettValue = vmBodyBirthdayLD.getValue();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {


                if (vm != null) {
                    // read vm.bodyHeightLD
                    vmBodyHeightLD = vm.getBodyHeightLD();
                }
                updateLiveDataRegistration(1, vmBodyHeightLD);


                if (vmBodyHeightLD != null) {
                    // read vm.bodyHeightLD.getValue()
                    vmBodyHeightLDGetValue = vmBodyHeightLD.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.bodyHeightLD.getValue())
            java.lang.Integer vmBodyHeightLDGetValueJavaLangInteger = vmBodyHeightLDGetValue;
            int vmBodyHeightLDGetValueAndroidxDatabindingViewDataBindingSafeUnboxVmBodyHeightLDGetValue = 0;

            // safeUnbox turns a missing height into 0, so with no view model tvHeight shows "0"; a
            // holder containing 175 shows "175".
            vmBodyHeightLDGetValueAndroidxDatabindingViewDataBindingSafeUnboxVmBodyHeightLDGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmBodyHeightLDGetValueJavaLangInteger);

            // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vm.bodyHeightLD.getValue()))
            stringValueOfVmBodyHeightLDGetValue = java.lang.String.valueOf(vmBodyHeightLDGetValueAndroidxDatabindingViewDataBindingSafeUnboxVmBodyHeightLDGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {


                if (vm != null) {
                    // read vm.bodyWeightLD
                    vmBodyWeightLD = vm.getBodyWeightLD();
                }
                updateLiveDataRegistration(2, vmBodyWeightLD);


                if (vmBodyWeightLD != null) {
                    // read vm.bodyWeightLD.getValue()
                    vmBodyWeightLDGetValue = vmBodyWeightLD.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.bodyWeightLD.getValue())
            java.lang.Float vmBodyWeightLDGetValueJavaLangFloat = vmBodyWeightLDGetValue;
            float vmBodyWeightLDGetValueAndroidxDatabindingViewDataBindingSafeUnboxVmBodyWeightLDGetValue = 0f;

            // A missing weight unboxes to 0f and shows "0.0"; a value of 62.5f shows "62.5".
            vmBodyWeightLDGetValueAndroidxDatabindingViewDataBindingSafeUnboxVmBodyWeightLDGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmBodyWeightLDGetValueJavaLangFloat);

            // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vm.bodyWeightLD.getValue()))
            stringValueOfVmBodyWeightLDGetValue = java.lang.String.valueOf(vmBodyWeightLDGetValueAndroidxDatabindingViewDataBindingSafeUnboxVmBodyWeightLDGetValue);
        }
    }
    if ((dirtyFlags & 0x30L) != 0) {

        // All four rows share one listener, llGender included even though its text is not bound
        // here; a null listener removes their handler.
        this.llBirthday.setOnClickListener(onClick);
        this.llGender.setOnClickListener(onClick);
        this.llHeight.setOnClickListener(onClick);
        this.llWeight.setOnClickListener(onClick);
    }
    if ((dirtyFlags & 0x29L) != 0) {

        // A null birthday string goes straight to setText, unlike height and weight, which always
        // get a number.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, vmBodyBirthdayLDGettValue);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeight, stringValueOfVmBodyHeightLDGetValue);
    }
    if ((dirtyFlags & 0x2cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, stringValueOfVmBodyWeightLDGetValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm.bodyBirthdayLD
      flag 1 (0x2L): vm.bodyHeightLD
      flag 2 (0x4L): vm.bodyWeightLD
      flag 3 (0x8L): vm
      flag 4 (0x10L): onClick
      flag 5 (0x20L): null
    flag mapping end*/
}
