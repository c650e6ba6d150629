/*
 * Abstract binding for the fragment_info layout that holds fourteen final view references and a
 * bindable click listener, all filled by a subclass through the protected constructor. The static
 * inflate and bind methods delegate to ViewDataBinding, which creates the concrete binding for
 * R.layout.fragment_info; the overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final CircleImageView ivPhoto;
    @NonNull
    public final LinearLayout llAccount;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llBirthday;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final LinearLayout llPhoto;
    @NonNull
    public final LinearLayout llSex;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvTitle;
    /**
     * Read by getOnClick and written by the subclass's setOnClick, which decides when the views
     * receive it.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register;
     * each view argument is stored unchanged in the field of the same name.
     */
    protected FragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, CircleImageView ivPhoto, LinearLayout llAccount, LinearLayout llAddress,
        LinearLayout llBirthday, LinearLayout llName, LinearLayout llPhoto, LinearLayout llSex,
        TextView tvAccount, TextView tvAddress, TextView tvBirthday, TextView tvName, TextView tvSex,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivPhoto = ivPhoto;
        this.llAccount = llAccount;
        this.llAddress = llAddress;
        this.llBirthday = llBirthday;
        this.llName = llName;
        this.llPhoto = llPhoto;
        this.llSex = llSex;
        this.tvAccount = tvAccount;
        this.tvAddress = tvAddress;
        this.tvBirthday = tvBirthday;
        this.tvName = tvName;
        this.tvSex = tvSex;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract so that the concrete binding can mark itself dirty and push the listener onto its
     * views.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout parameters unless attachToRoot is true; with false, the
        // inflated view is returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, null, false, component);
    }
    @NonNull
    public static FragmentInfoBinding bind(@NonNull View view) {
        // Binds an already inflated view, which must come from fragment_info because the lookup
        // uses that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding created for this layout id is a FragmentInfoBinding.
        return (FragmentInfoBinding)bind(component, view, R.layout.fragment_info);
    }
}
