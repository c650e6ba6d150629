/*
 * Inflates the my-song-menu layout and holds its binding only between onCreateView and
 * onDestroyView. The data and view setup methods it calls are empty, so the screen shows just the
 * layout.
 */
package com.fenmelor.calmevik.ui.music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentMySongMenuBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的歌单
 */
public class MySongMenuFragment extends Fragment {

    private FragmentMySongMenuBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMySongMenuBinding.inflate(inflater, container, false);//获得FragmentMySongMenuBinding对象
        FrameLayout root = binding.getRoot();
        initData();
        initView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment does not keep the destroyed view hierarchy.
        binding = null;
    }
    /**
     * Posts a String-carrying MessageWrap on the default EventBus under the given code.
     */
    private void publishMessageToMusicActivity(int eventCode, String  obj) {
        EventBus.getDefault().post(new MessageWrap(eventCode,obj));
    }

    /**
     * 初始化数据
     */
    private void initData() {

    }

    private void initView() {

    }
}
