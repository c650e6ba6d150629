/*
 * Shows one list page. initView binds a vertical LinearLayoutManager, a new
 * AiChatRecommendCouserTabAdapter and a RecommendCourseTabViewModel into the layout's binding
 * variables, leaving the layout to connect them. initData does no work of its own.
 */
package com.fenmelor.calmevik.ui.chat;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.AiChatRecommendCouserTabAdapter;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentRecommendCourseTabBinding;
import com.fenmelor.calmevik.ui.chat.view_model.RecommendCourseTabViewModel;

public class RecommendCourseTabFragment extends BaseFragment {
	private FragmentRecommendCourseTabBinding binding;
	private AiChatRecommendCouserTabAdapter mAdapter;
	private RecommendCourseTabViewModel viewModel;


	@Override
	protected int layoutId() {
		return R.layout.fragment_recommend_course_tab;
	}


	@Override
	protected void initView(View root) {
		binding = FragmentRecommendCourseTabBinding.bind(root);
		mBinding = binding;
		binding.setLifecycleOwner(this);

		binding.setLayoutManager(new LinearLayoutManager(getContext()));
		mAdapter = new AiChatRecommendCouserTabAdapter();
		binding.setAdapter(mAdapter);
		// ViewModelProvider(this) scopes the view model to this fragment, so each tab page gets
		// its own instance, which survives configuration changes.
		viewModel = new ViewModelProvider(this).get(RecommendCourseTabViewModel.class);
		binding.setVm(viewModel);
	}

	@Override
	protected void initData(Context context) {

	}

}
