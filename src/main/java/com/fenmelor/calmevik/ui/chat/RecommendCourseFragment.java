/*
 * Builds a page with an auto-playing image banner above a tab strip tied to a ViewPager2 whose
 * pages come from AiChatRecommendCouserAdapter. initView creates the click handler and the pager
 * adapter. initData then fills the banner and the five tab labels, and the mediator builds a
 * custom view for each tab. Tapping a tab title scrolls the pager to the index stored in its tag.
 */
package com.fenmelor.calmevik.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.MyBannerImageAdapter;
import com.fenmelor.calmevik.adapter.viewpager_adapter.AiChatRecommendCouserAdapter;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.bean.DataBean;
import com.fenmelor.calmevik.databinding.FragmentRecommendCourseBinding;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.to.aboomy.pager2banner.ScaleInTransformer;

import java.util.ArrayList;

public class RecommendCourseFragment extends BaseFragment {

	private FragmentRecommendCourseBinding binding;
	AiChatRecommendCouserAdapter aiChatRecommendCouserAdapter;
	private MyOnClickEvent myOnClickEvent;
	TabLayoutMediator mediator;

	MyBannerImageAdapter myBannerImageAdapter;


	@Override
	protected int layoutId() {
		return R.layout.fragment_recommend_course;
	}


	@Override
	protected void initView(View root) {
		binding = FragmentRecommendCourseBinding.bind(root);
		binding.setLifecycleOwner(this);
		myOnClickEvent = new MyOnClickEvent();
		binding.setVariable(38, myOnClickEvent);
		mBinding = binding;
		// ViewPager2 holds its pages in an internal RecyclerView at child 0; turning off its
		// overscroll removes the edge glow when swiping past the first or last page.
		View view = binding.viewPager.getChildAt(0);
		if (view instanceof RecyclerView) {
			view.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
		}
		aiChatRecommendCouserAdapter = new AiChatRecommendCouserAdapter(this);
		binding.viewPager.setAdapter(aiChatRecommendCouserAdapter);

	}


	@Override
	protected void initData(Context mContext) {

		useBanner(binding.bannerHome);

		setViewPageData();
	}


	private void useBanner(Banner banner) {
		myBannerImageAdapter = new MyBannerImageAdapter(getActivity(), DataBean.getTestData6());
		banner.setIndicator(new IndicatorView(getActivity()));

		banner.setAutoPlay(true);
		// The scale transformer is attached 300 ms later through the banner's message queue, after
		// the adapter below has already been set.
		banner.postDelayed(new Runnable() {
			@Override
			public void run() {
				banner.addPageTransformer(new ScaleInTransformer());
			}
		}, 300);
		banner.setAdapter(myBannerImageAdapter);
		myBannerImageAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View itemView, int position) {

			}

			@Override
			public void onItemLongClick(View itemView, int position) {


			}
		});
	}


	public void setViewPageData() {
		ArrayList<String> list = new ArrayList<>();
		list.add("全部");
		list.add("创意");
		list.add("图片生成");
		list.add("生产力");
		list.add("索搜引擎");
		// Labels reach the pager adapter before the mediator attaches, because attach reads the
		// adapter's item count to create the tabs.
		aiChatRecommendCouserAdapter.setData(list);


		mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager,
				(tab, position) -> {
					View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_ai_chat_tab_layout, null);
					TextView txt_title = view.findViewById(R.id.txt_title);
					// Only the first tab starts selected, which matches the pager's initial page
					// 0.
					if (position == 0) {
						txt_title.setSelected(true);
					}
					// The index is stored as a string tag and MyOnClickEvent parses it back; for
					// example, tag "2" scrolls to the third page.
					txt_title.setTag(String.valueOf(position));
					txt_title.setOnClickListener(myOnClickEvent);
					txt_title.setText(list.get(position));
					tab.setCustomView(view);
				}
		);
		mediator.attach();
		if (list.size() > 0) {
			// An offscreen limit equal to the label count, five here, keeps every tab's page alive
			// once it has been created; the size check avoids passing 0, which ViewPager2 rejects.
			binding.viewPager.setOffscreenPageLimit(list.size());
		}

	}

	public class MyOnClickEvent extends OnClickEvent {
		@Override
		public void singleClick(View v) {
			switch (v.getId()) {
				case R.id.txt_title: // 导航点击事件
					Integer pos = Integer.parseInt((String) v.getTag());
					binding.viewPager.setCurrentItem(pos, true);
					break;
				default:
					break;
			}
		}
	}


}
