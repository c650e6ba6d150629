/*
 * Shows a three-column grid of sound items for the type taken from the "type" argument, and turns
 * taps into play or pause messages posted on the event bus with code 2003. The adapter's
 * selectedPosition marks the playing item: tapping it again clears the mark, and tapping another
 * item moves the mark there. The fragment also listens on the same bus between registering in
 * initView and unregistering in onDestroy. Code 2002 reloads the list, and a 2003 pause message
 * from another type, or with type -1, clears the mark.
 */
package com.fenmelor.calmevik.ui.sleephelp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentWhiteNoiseBinding;
import com.fenmelor.calmevik.ui.sleephelp.adapter.WhiteNoiseMoreAdapter;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.fenmelor.calmevik.ui.sleephelp.bean.WhiteNoiseMusicPlay;
import com.fenmelor.calmevik.ui.sleephelp.vm.WhiteNoiseVM;
import com.calmevik.common.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentWhiteNoise extends BaseFragment {
    private FragmentWhiteNoiseBinding binding;
    private WhiteNoiseVM viewModel;
    private WhiteNoiseMoreAdapter mAdapter;
    private int mType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(WhiteNoiseVM.class);
    }

    @Override
    public void initView(View view) {
        binding = FragmentWhiteNoiseBinding.bind(view);
        binding.setLifecycleOwner(this);
        mBinding = binding;
        binding.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mAdapter = new WhiteNoiseMoreAdapter();
        binding.setAdapter(mAdapter);
        // -1 when the argument is missing. The value is stamped on each play message so that
        // onMessage can tell this fragment's messages from those of other types.
        mType = requireArguments().getInt("type", -1);
        viewModel.whiteNoiseType.setValue(mType);
        binding.setVm(viewModel);
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.recyclerView.setItemAnimator(null);
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            SleepPlayMusicBean mBean = mAdapter.getItem(position);
            int id = view1.getId();
            if (id == R.id.card_view) {
                WhiteNoiseMusicPlay whiteNoiseMusicPlay = new WhiteNoiseMusicPlay();
                whiteNoiseMusicPlay.setType(mType);
                whiteNoiseMusicPlay.setImgUrl(mBean.getBgImgUrl());
                whiteNoiseMusicPlay.setAudioUrl(mBean.getAudioUrl());
                // Example: with item 2 marked, tapping item 2 sets the mark to -1 and sends
                // playOrPause true. Tapping item 4 instead marks 4 and sends playOrPause false.
                // Both send pause false.
                if (mAdapter.selectedPosition == position) {
                    mAdapter.selectedPosition = -1;
                    whiteNoiseMusicPlay.setPlayOrPause(true);
                    whiteNoiseMusicPlay.setPause(false);
                } else {
                    mAdapter.selectedPosition = position;
                    whiteNoiseMusicPlay.setPlayOrPause(false);
                    whiteNoiseMusicPlay.setPause(false);
                }
                EventBusUtil.postMessage(new MessageWrap(2003, whiteNoiseMusicPlay));
                // A full rebind redraws both the old and the new marked cell. Because the item
                // animator was removed above, this runs without change animation.
                mAdapter.notifyDataSetChanged();
            } else if (id == R.id.txt_use) {
                // Posts a 2003 message before moving on. For type 1 the view model resolves the
                // list, and the observer in initData opens the player; other types open the player
                // straight away with the adapter's data.
                EventBusUtil.postMessage(new MessageWrap(2003, new WhiteNoiseMusicPlay("", "", false, true, -1)));
                if (mType == 1) {
                    SleepPlayMusicBean currentBean = mAdapter.getItem(position);
                    viewModel.getWhiteNoiseList(currentBean);
                } else {
                    SleepMusicPlayActivity.startSleepMusicPlayAtc(requireContext(), position, true, mAdapter.getData());
                }
            }
        });
        EventBusUtil.register(this);
    }

    @Override
    public void initData(Context context) {
        viewModel.loadData(false);
        // Registered after loadData and tied to the view lifecycle. The pair's first value is the
        // start index and its second is the list passed to the player.
        viewModel.whiteNoiseMusicListDataPair.observe(getViewLifecycleOwner(), pair -> SleepMusicPlayActivity.startSleepMusicPlayAtc(requireContext(), pair.first, true, pair.second));
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_white_noise;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            case 2002:
                viewModel.loadData(false);
                break;
            case 2003:
                WhiteNoiseMusicPlay object = (WhiteNoiseMusicPlay) message.getObject();
                // Clears the mark only for pause messages whose type differs from mType or is -1.
                // Example: with mType 1, a paused message of type 2 clears the mark, while a
                // paused message of type 1 keeps it. The fragment's own tap messages carry pause
                // false.
                if ((object.getType() != mType || object.getType() == -1) && object.isPause()) {
                    mAdapter.selectedPosition = -1;
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
