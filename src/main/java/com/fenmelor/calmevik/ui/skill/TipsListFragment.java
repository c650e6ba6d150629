/*
 * Shows the skill category list with back and start-voice buttons. Tapping any tip posts an
 * EventBus message with code 6000 and SKILL_TIPS_DETAILS, and SkillTipsActivity then shows the
 * details fragment. The start button opens InteractActivity, and back finishes the hosting
 * activity.
 */
package com.fenmelor.calmevik.ui.skill;

import android.content.Intent;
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
import com.fenmelor.calmevik.adapter.TipsListAdapter;
import com.fenmelor.calmevik.base.FragmentType;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentTipsListBinding;
import com.calmevik.common.aiuikugou.mainFunction.InteractActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnTipItemClickListener;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TipsListFragment extends Fragment {
    /**
     * Cleared in onDestroyView; accessing it after that point throws a NullPointerException.
     */
    private FragmentTipsListBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTipsListBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();
        initData();
        initView();
        return root;
    }

    private void initView() {
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Closes the whole hosting activity, not just this fragment; the list is the root
                // screen there.
                getActivity().finish();
            }
        });
        List<String> data = new ArrayList<>();
        // Two fixed categories; their positions are what reach onTipsOnClick as parentPosition.
        data.add("儿童");
        data.add("音乐");
        TipsListAdapter tipsListAdapter = new TipsListAdapter(getActivity(), data, R.layout.item_skill_tips);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyTips.setLayoutManager(linearLayoutManager);
        binding.recyTips.setAdapter(tipsListAdapter);
        tipsListAdapter.setOnTipItemClickListener(new OnTipItemClickListener() {
            @Override
            public void onTipsOnClick(int parentPosition, int position) {
                // Both indices are shown as passed, and every tip opens the same details screen
                // whatever was tapped.
                ToastUtils.show("点击了第" + parentPosition + "项第" + position + "个");
                // SkillTipsActivity turns this message into setFragment(SKILL_TIPS_DETAILS).
                publishMessageToSkillTipsActivity(6000, FragmentType.SKILL_TIPS_DETAILS);
            }
        });
        binding.btnStartAsr.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Opens a separate activity for interactive recognition instead of switching
                // fragments inside SkillTipsActivity.
                startActivity(new Intent(getActivity(), InteractActivity.class));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    //发送消息到音乐Activity
    private void publishMessageToMusicActivity(int code, String jsonMsg) {
        // This message carries a JSON string instead of a fragment type, so the receiver must read
        // the string form of MessageWrap.
        EventBus.getDefault().post(new MessageWrap(code, jsonMsg));
    }

    //根据事件码来判断，发送到哪个activity
    private void publishMessageToSkillTipsActivity(int code, FragmentType fragmentType) {
        EventBus.getDefault().post(new MessageWrap(code, fragmentType));
    }

    private void initData() {

    }

}
