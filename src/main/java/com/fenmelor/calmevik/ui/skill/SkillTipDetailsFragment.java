/*
 * Shows a fixed list of two example voice phrases in a vertical list. Its back button posts an
 * EventBus message with code 6000 and TIPS_LIST, and SkillTipsActivity reacts to that message by
 * switching back to the tips list fragment.
 */
package com.fenmelor.calmevik.ui.skill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.TipsDetailsAdapter;
import com.fenmelor.calmevik.base.FragmentType;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentSkillTipDetailsBinding;
import com.calmevik.common.base.OnClickEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SkillTipDetailsFragment extends Fragment {
    /**
     * Valid only between onCreateView and onDestroyView, because it is cleared there so the
     * fragment does not hold on to a destroyed view.
     */
    private FragmentSkillTipDetailsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSkillTipDetailsBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();
        // Runs before initView; initData currently does nothing, so the order only matters if it
        // later prepares data that initView uses.
        initData();
        initView();
        return root;

    }

    private void initView() {
        List<String> data = new ArrayList<>();
        // The phrases are hard-coded, so this screen shows the same two entries whichever tip was
        // tapped to open it.
        data.add("随便听个故事");
        data.add("根据故事名称点播故事");
        TipsDetailsAdapter tipsDetailsAdapter = new TipsDetailsAdapter(getActivity(), data,R.layout.item_tips_details);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyTipsDetails.setLayoutManager(linearLayoutManager);
        binding.recyTipsDetails.setAdapter(tipsDetailsAdapter);

        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Code 6000 is the code that SkillTipsActivity.onGetMessage treats as a fragment
                // switch, taking the target from the message's fragment type.
                publishMessageToSkillTipsActivity(6000, FragmentType.TIPS_LIST);
            }
        });


    }

    private void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared here while the fragment object itself may live on hidden inside
        // SkillTipsActivity.
        binding = null;
    }

    //根据事件码来判断，发送到哪个activity
    private void publishMessageToSkillTipsActivity(int code, FragmentType fragmentType) {
        EventBus.getDefault().post(new MessageWrap(code, fragmentType));
    }
}
