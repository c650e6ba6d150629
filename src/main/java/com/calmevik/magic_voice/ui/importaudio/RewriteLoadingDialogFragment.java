/*
 * A blurred loading dialog whose OK button closes it. show(activity) adds it under a fixed tag,
 * and it gets its own fragment-scoped AiTransSettingViewModel.
 */
package com.calmevik.magic_voice.ui.importaudio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.base.BaseDialogFragment;
import com.calmevik.magic_voice.databinding.DialogRewriteLoadingBinding;
import com.calmevik.magic_voice.ui.importaudio.view_model.AiTransSettingViewModel;

public class RewriteLoadingDialogFragment extends BaseDialogFragment {
    private DialogRewriteLoadingBinding binding;
    private AiTransSettingViewModel mViewModel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogRewriteLoadingBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVM();
        initView();

    }

    private void initVM() {
        // Scoped to this fragment, so each dialog instance has its own view model, not the
        // activity's.
        mViewModel = new ViewModelProvider(this).get(AiTransSettingViewModel.class);
    }

    private void initView() {
        initBlurView(binding.blurView);
        // Replaces the view lifecycle owner set in onCreateView with the fragment itself.
        binding.setLifecycleOwner(this);
        binding.setOnClick(new MyOnClickEvent());
    }

    public void show(@NonNull FragmentActivity activity) {
       // The fixed tag lets the fragment manager find this dialog by name.
       show(activity.getSupportFragmentManager(), "RewriteLoadingDialogFragment");
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.btn_ok) {
                    // Closing this way does not throw if the activity has already saved its state.
                    dismissAllowingStateLoss();
            }
        }
    }
}
