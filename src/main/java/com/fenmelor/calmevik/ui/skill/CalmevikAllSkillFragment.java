/*
 * Shows a skill browser made of a category list and a second list holding the entries of the
 * chosen category. Both lists are driven by a SkillCommonViewModel scoped to this fragment. Its
 * classify list fills the category adapter with an extra leading entry, and its current skill list
 * fills the entry adapter. Tapping a category marks it as selected and asks the view model to
 * switch the current skills to that category's id.
 */
package com.fenmelor.calmevik.ui.skill;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentAllSkillBinding;
import com.fenmelor.calmevik.network.result.SkillClassifyListResult;
import com.calmevik.common.base.OnClickEvent;

import java.util.ArrayList;
import java.util.List;

public class CalmevikAllSkillFragment extends BaseFragment {

    private FragmentAllSkillBinding binding;
    private SkillCommonViewModel viewModel;

    private AllSkillTypeAdapter allSkillTypeAdapter;
    private AllSkillTipAdapter allSkillTipAdapter;

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            if ( v.getId() == R.id.iv_back ) {
                getActivity().finish();
            }
        }
    };

    /**
     * initBinding must run before the click wiring and initRecy, because both use binding. The
     * view model it creates is also needed later by the category click handler.
     */
    @Override
    protected void initView(View view) {
        initBinding( view );
        binding.ivBack.setOnClickListener( onClickEvent );

        initRecy();
    }

    private void initRecy() {
        allSkillTypeAdapter = new AllSkillTypeAdapter();
        binding.recySkillType.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recySkillType.setAdapter( allSkillTypeAdapter );
        allSkillTypeAdapter.setOnItemClickListener( new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The selection is updated before the data request, so the highlight moves at
                // once; the entry list changes only when currentSkillLiveData emits. Index 0 holds
                // the inserted entry, so choosing it passes the id -1.
                allSkillTypeAdapter.setSelectedPosition( position );

                int classifyId = allSkillTypeAdapter.getData().get(position).getClassifyId();
                viewModel.changeCurrentSkillLiveDataByClassifyId( classifyId );
            }
        } );

        allSkillTipAdapter = new AllSkillTipAdapter();
        binding.recySkillTips.setLayoutManager( new LinearLayoutManager(getActivity()));
        binding.recySkillTips.setAdapter( allSkillTipAdapter );
    }

    @Override
    protected void initData(Context context) {
        initObserver();

        viewModel.getSkillClassifyList();
        viewModel.getSkillContentList();
    }

    private void initBinding(View view) {
        binding = FragmentAllSkillBinding.bind( view );
        viewModel = new ViewModelProvider(this).get( SkillCommonViewModel.class );
    }

    private void initObserver() {
        // Both observers are tied to the view lifecycle, so updates stop when the view is
        // destroyed, even if the fragment itself lives on.
        viewModel.skillClassifyListLiveData.observe(getViewLifecycleOwner(), dataDTOList -> {
            // A copy of the delivered list gets an entry with id -1 at index 0, ahead
            // of the server classifies.
            List<SkillClassifyListResult.DataDTO> typeList = new ArrayList<>( dataDTOList );
            typeList.add(0, new SkillClassifyListResult.DataDTO(-1, "全部技能", "所有技能列表"));
            allSkillTypeAdapter.setList( typeList );
        } );

        viewModel.currentSkillLiveData.observe(getViewLifecycleOwner(), skillContentList -> {
            allSkillTipAdapter.setList( skillContentList );
        } );
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_all_skill;
    }
}
