/*
 * Hosts the two life-suggest pages in a ViewPager, with a two-item segment switch above it and a
 * back button that finishes the host activity. The pager and the switch are kept in step both
 * ways: a swipe updates the selected segment, and a segment tap moves the pager. Both listeners
 * also record the new position in currentLayoutPosition.
 */
package com.fenmelor.calmevik.newui.aishop.life;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentLifeSuggestBinding;
import com.calmevik.common.appV2.AppV2SegmentSwitchView;
import com.calmevik.common.base.OnClickEvent;

import java.util.Arrays;

public class LifeSuggestFragment extends BaseFragment {
    private FragmentLifeSuggestBinding binding;
    // currently selected page: 0 luck test, 1 health tips
    private int currentLayoutPosition = 0;


    @Override
    protected int layoutId() {
        return R.layout.fragment_life_suggest;
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        initSegmentSwitch();
        initViewPager();
        binding.ivBack.setOnClickListener(onClickEvent);

        ((BaseActivity) getActivity()).setPaddingBottom(getActivity(),binding.getRoot());
    }

    private void initViewPager() {
        // Uses this fragment's child fragment manager, so the page fragments are nested in this
        // fragment rather than belonging to the activity.
        LifeFragmentStateAdapter adapter = new LifeFragmentStateAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                currentLayoutPosition = position;
                // Mirrors a swipe onto the switch so the highlighted label matches the page being
                // shown.
                binding.segmentSwitch.setSelectedIndex(position);
            }
        });
    }

    private void initSegmentSwitch() {
        // Label order must match LifeFragmentStateAdapter's page order, because segment index and
        // page position are used interchangeably.
        binding.segmentSwitch.setItems(Arrays.asList(getString(com.calmevik.common.R.string.ai_websoket_4), getString(com.calmevik.common.R.string.ai_websoket_5)));
        binding.segmentSwitch.setOnSegmentChangedListener(new AppV2SegmentSwitchView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int position, String text) {
                currentLayoutPosition = position;
                // Moves the pager only when it is on another page, so a segment change that
                // already matches the shown page causes no extra page change; passing true
                // animates the scroll.
                if(binding.viewPager.getCurrentItem() != position) {
                    binding.viewPager.setCurrentItem(position,true);
                }
            }
        });
    }

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if(id == R.id.iv_back) {
                getActivity().finish();
            }
        }
    };


    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }

    @Override
    protected void initData(Context context) {
        initObserver();
        getIntent();
    }

    private void getIntent() {

    }

    private void initObserver() {

    }

    private void initBinding(View view) {
        binding = FragmentLifeSuggestBinding.bind(view);
    }
}
