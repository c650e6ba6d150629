/*
 * Shows one skill category in detail: its name, description and header image, and below them its
 * title groups in an outer list whose rows hold inner lists of entries. The category id comes from
 * the hosting activity's intent extra int_id, defaulting to 1, and is passed to the
 * fragment-scoped SkillCommonViewModel. The first item of the returned list drives both the outer
 * adapter and the header. Tapping a child view in an inner list sends that view's tag text to
 * AiuiEngine for NLP, and a Bluetooth disconnect closes the screen.
 */
package com.fenmelor.calmevik.ui.skill;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentSkillDetailsBinding;
import com.fenmelor.calmevik.network.result.SkillContentListResult;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.ToastUtils;

public class CalmevikSkillDetailsFragment extends BaseFragment {

    private RecyclerView recyclerViewOuter;
    private SkillDetailsOuterAdapter outerAdapter;
    private FragmentSkillDetailsBinding binding;
    private SkillCommonViewModel viewModel;
    /**
     * The default of 1 matches the fallback used when the intent has no int_id extra.
     */
    private int classifyId = 1;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            if ( v.getId() == R.id.iv_back ) {
                getActivity().finish();
            }
        }
    };

    /**
     * Set on the outer adapter through setInnerOnChildItemClickListener. It expects the clicked
     * view's tag to be a String, and it does not use position.
     */
    private OnItemChildClickListener innerItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            AiuiEngine.MSG_sendTextForNlp( (String) view.getTag() );
        }
    };


    @Override
    protected void initView(View view) {
        initBinding( view );

        binding.ivBack.setOnClickListener( onClickEvent );

        initRecy();
    }

    @Override
    protected void initData(Context context) {
        initObserver();
        Intent intent = this.getActivity().getIntent();
        classifyId = intent.getIntExtra("int_id", 1 );
        viewModel.getSkillContentListByClassifyId( classifyId );

    }

    private void initBinding(View view) {
        binding = FragmentSkillDetailsBinding.bind( view );
        // This view model is scoped to the application instance rather than to the fragment, so
        // the connection state it reports is shared across screens.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);

        viewModel = new ViewModelProvider(this).get(SkillCommonViewModel.class);
    }

    private void initObserver() {
        // Observed with the fragment itself as owner, not the view lifecycle. Any non-null
        // disconnected device finishes the activity.
        bluetoothDeviceViewModel.onDisConnected.observe(this, bleDevice -> {
            if (bleDevice != null) {
                getActivity().finish();
            }
        });

        viewModel.classifySkillLiveData.observe(getViewLifecycleOwner(), skillContentList -> {
            // Only index 0 is read. The result must therefore hold at least one category, and that
            // category at least one title group, because updateUi reads its first title's image
            // URL.
            outerAdapter.setList(skillContentList.get(0).getSkillTitleList());
            updateUi( skillContentList.get(0) );
        } );

    }

    private void updateUi(SkillContentListResult.DataDTO skillContent) {
        binding.tvClassifyName.setText( skillContent.getClassifyName() );
        binding.tvClassifyDescribe.setText( skillContent.getClassifyDescribe() );
        GlideUtil.loadImg(binding.getRoot(), skillContent.getSkillTitleList().get(0).getTitleUrl(), binding.ivTitleUrl );
    }

    private void initRecy() {

        recyclerViewOuter = binding.recyclerViewOuter;

        recyclerViewOuter.setLayoutManager(new LinearLayoutManager(getActivity()));

        outerAdapter = new SkillDetailsOuterAdapter();
        outerAdapter.setInnerOnChildItemClickListener( innerItemChildClickListener );
        recyclerViewOuter.setAdapter(outerAdapter);

        outerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ToastUtils.show( position+"" );
            }
        });

        outerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_skill_details;
    }
}
