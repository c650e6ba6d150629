/*
 * Shows a screen with a black immersion bar whose click handler either closes it or opens
 * CommitAiRecommendationOfficerActivity. onCreate inflates the binding, hands it the handler and
 * stores it in the base class's mBinding.
 */
package com.fenmelor.calmevik.ui.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityGetAiRecommendationOfficerBinding;
import com.calmevik.common.base.OnClickLongTimeEvent;

public class GetAiRecommendationOfficerActivity extends BaseActivity {
	private ActivityGetAiRecommendationOfficerBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityGetAiRecommendationOfficerBinding.inflate(getLayoutInflater());
		binding.setOnClick(new MyOnClickLongTimeEvent());
		setContentView(binding.getRoot());
		initImmersionBar(0, Color.BLACK, false);
		mBinding = binding;
		binding.setLifecycleOwner(this);

	}

	@Override
	protected void loadView() {
		super.loadView();
	}

	@Override
	protected void loadData() {
		super.loadData();

	}

	@Override
	protected boolean userTransparentImmersionBar() {
		return false;
	}

	/**
	 * Clicks go through OnClickLongTimeEvent, which calls singleClick; ids other than the back
	 * icon and the next button are ignored.
	 */
	public class MyOnClickLongTimeEvent extends OnClickLongTimeEvent {
		@Override
		public void singleClick(View v) {
			switch (v.getId()) {
				case R.id.iv_back:
					finish();
					break;
				case R.id.btn_next:
					// The next screen is stacked on top of this one, so going back from it returns
					// here.
					Intent intent = new Intent(GetAiRecommendationOfficerActivity.this, CommitAiRecommendationOfficerActivity.class);
					startActivity(intent);
					break;
				default:
					break;
			}
		}
	}

}
