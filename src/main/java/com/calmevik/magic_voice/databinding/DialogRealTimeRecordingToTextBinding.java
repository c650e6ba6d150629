/*
 * Declares the typed view references and the bindable view-model variable for the data-binding
 * layout of the real-time recording-to-text dialog; a subclass holds the wiring that fills the
 * views. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id and a
 * binding component, which is the default one unless the caller passes another. Each bind overload
 * goes through ViewDataBinding.bind. Both paths return the concrete subclass that data binding's
 * mapper creates for this layout. After creation, setVm supplies the view model whose values the
 * subclass copies into the views when bindings run.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy;
import com.calmevik.magic_voice.widget.WaveView;

import eightbitlab.com.blurview.BlurView;

/**
 * 实时录音转文字
 */
public abstract class DialogRealTimeRecordingToTextBinding extends ViewDataBinding {
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final AppCompatImageButton ibBack;

    @NonNull
    public final AppCompatTextView ivComplete;

    @NonNull
    public final AppCompatImageView ivRecording;

    @NonNull
    public final ConstraintLayout llControl;

    @NonNull
    public final ConsecutiveScrollerLayout scrollLayout;

    @NonNull
    public final ConstraintLayout shadowOption;

    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final AppCompatTextView txtLanguage;

    @NonNull
    public final WaveView waveView;

    /**
     * The current view model; setVm in the subclass writes it, and getVm and the subclass's
     * binding pass read it, so a null value leaves bound text null.
     */
    @Bindable
    protected MagicVoiceHomeViewModelCopy mVm;

    /**
     * _localFieldCount is the number of observable values the subclass tracks; the subclass passes
     * 1, for the language-name LiveData.
     */
    protected DialogRealTimeRecordingToTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BlurView blurView, ConstraintLayout constraint, AppCompatEditText etContent,
            AppCompatImageButton ibBack, AppCompatTextView ivComplete, AppCompatImageView ivRecording,
            ConstraintLayout llControl, ConsecutiveScrollerLayout scrollLayout, ConstraintLayout shadowOption,
            TextView tvTimer, AppCompatTextView txtLanguage, WaveView waveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.constraint = constraint;
        this.etContent = etContent;
        this.ibBack = ibBack;
        this.ivComplete = ivComplete;
        this.ivRecording = ivRecording;
        this.llControl = llControl;
        this.scrollLayout = scrollLayout;
        this.shadowOption = shadowOption;
        this.tvTimer = tvTimer;
        this.txtLanguage = txtLanguage;
        this.waveView = waveView;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind, so views update on the
     * next frame rather than within this call.
     */
    public abstract void setVm(@Nullable MagicVoiceHomeViewModelCopy vm);

    @Nullable
    public MagicVoiceHomeViewModelCopy getVm() {
        return mVm;
    }

    @NonNull
    public static DialogRealTimeRecordingToTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, which is null unless one has been set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the given binding component, which provides the BindingAdapters.
     * @param bindingComponent The binding adapters that will be used by data binding in this
     * layout.
     */
    @NonNull
    @Deprecated
    public static DialogRealTimeRecordingToTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and asks the mapper for the binding class registered
        // to this layout id; the mapper must know this layout or no binding is produced.
        return ViewDataBinding.<DialogRealTimeRecordingToTextBinding>inflateInternal(inflater, R.layout.dialog_real_time_recording_to_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogRealTimeRecordingToTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the given binding component, which provides the BindingAdapters.
     * @param bindingComponent The binding adapters that will be used by data binding in this
     * layout.
     */
    @NonNull
    @Deprecated
    public static DialogRealTimeRecordingToTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Same as the three-argument form but never attaches, because no parent is given.
        return ViewDataBinding.<DialogRealTimeRecordingToTextBinding>inflateInternal(inflater, R.layout.dialog_real_time_recording_to_text, null, false, bindingComponent);
    }

    public static DialogRealTimeRecordingToTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the view using the given binding component, which provides the BindingAdapters.
     * @param bindingComponent The binding adapters that will be used by data binding in this
     * layout.
     */
    @Deprecated
    public static DialogRealTimeRecordingToTextBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // ViewDataBinding.bind returns the base type, so the result is cast; it works only when
        // the view's tag marks it as this layout's root.
        return (DialogRealTimeRecordingToTextBinding)bind(bindingComponent, view, R.layout.dialog_real_time_recording_to_text);
    }
}
