/*
 * Holds direct references to the views of the Bluetooth box alarm layout: a save button, back and
 * voice-check images and three text views under a FrameLayout root. inflate builds the view tree
 * and passes it to bind, which looks up every child by id and builds the holder only when all
 * seven are found; otherwise it throws naming the absent id. There is no observation or rebinding,
 * and callers read the public fields directly.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentBluetoothBoxAlarmBinding implements ViewBinding {

    /**
     * The layout's root view, returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCheckVoice;

    @NonNull
    public final ImageView ivCheckVoiceSet;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvVoiceShow;

    @NonNull
    public final TextView tvVoiceText;

    private FragmentBluetoothBoxAlarmBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton btnSave, @NonNull ImageView ivBack,
            @NonNull ImageView ivCheckVoice, @NonNull ImageView ivCheckVoiceSet,
            @NonNull TextView tvTime, @NonNull TextView tvVoiceShow, @NonNull TextView tvVoiceText) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.ivBack = ivBack;
        this.ivCheckVoice = ivCheckVoice;
        this.ivCheckVoiceSet = ivCheckVoiceSet;
        this.tvTime = tvTime;
        this.tvVoiceShow = tvVoiceShow;
        this.tvVoiceText = tvVoiceText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBluetoothBoxAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBluetoothBoxAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view itself when asked; passing
        // true for attachToParent with a null parent fails with NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_bluetooth_box_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBluetoothBoxAlarmBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so when a lookup fails and breaks out of the labeled
        // block it still holds the missing view's id; for example, if iv_back is absent, the error
        // names iv_back.
        int id;
        missingId: {
            id = R.id.btn_save;
            AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_check_voice;
            ImageView ivCheckVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckVoice == null) {
                break missingId;
            }

            id = R.id.iv_check_voice_set;
            ImageView ivCheckVoiceSet = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckVoiceSet == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_voice_show;
            TextView tvVoiceShow = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceShow == null) {
                break missingId;
            }

            id = R.id.tv_voice_text;
            TextView tvVoiceText = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new FragmentBluetoothBoxAlarmBinding((FrameLayout) rootView, btnSave, ivBack,
                    ivCheckVoice, ivCheckVoiceSet, tvTime, tvVoiceShow, tvVoiceText);
        }
        // Turns the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
