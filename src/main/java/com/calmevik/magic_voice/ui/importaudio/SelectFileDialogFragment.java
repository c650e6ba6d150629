/*
 * A bottom sheet listing four import sources. A tap maps the row position to a file type, writes
 * it to the activity-scoped ImportFileViewModel and closes the sheet. The option list is built in
 * initView and published through the view model's optionList.
 */
package com.calmevik.magic_voice.ui.importaudio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.adapter.SelectFileAdapter;
import com.calmevik.magic_voice.bean.SelectFileBean;
import com.calmevik.magic_voice.databinding.DialogSelectFileBinding;
import com.calmevik.magic_voice.ui.importaudio.view_model.ImportFileViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelectFileDialogFragment extends BottomSheetDialogFragment {
    private DialogSelectFileBinding binding;
    /**
     * Created with the fragment, using item_select_file for each row.
     */
    private final SelectFileAdapter mAdapter = new SelectFileAdapter(R.layout.item_select_file);
    private ImportFileViewModel mViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is created, for the BottomSheetDialog style to
        // apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSelectFileBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVM();
        initView();
    }

    private void initVM() {
        // Activity scope delivers the chosen file type to the host activity. requireActivity
        // throws if the fragment is detached.
        mViewModel = new ViewModelProvider(requireActivity()).get(ImportFileViewModel.class);
    }

    private void initView() {
        binding.setVm(mViewModel);

        binding.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //第1、2项对应同一种文件类型
            int tab;
            // Example: positions 0 to 3 map to types 0, 2, 2 and 3, so type 1 is never sent.
            if (position == 1 || position == 2) {
                tab = 2;
            } else {
                tab = position;
            }
            mViewModel.setFileType(tab);
            dismissAllowingStateLoss();
        });
        binding.setAdapter(mAdapter);
        // The order here fixes the positions used in the click handler, so reordering entries
        // changes which file type each one sends.
        List<SelectFileBean> list = new ArrayList<>();
        list.add(new SelectFileBean(R.drawable.ic_select_file_1, getString(R.string.ai_voiceTimport_4), true));
        list.add(new SelectFileBean(R.drawable.ic_select_file_3, getString(R.string.ai_voiceTimport_6), true));
        list.add(new SelectFileBean(R.drawable.ic_select_file_2_2, getString(R.string.ai_voiceTimport_5), false));
        list.add(new SelectFileBean(R.drawable.ic_select_file_4, getString(R.string.ai_voiceTimport_7), true));
        // The option list is rebuilt and published each time the view is created.
        mViewModel.optionList.setValue(list);

    }
}
