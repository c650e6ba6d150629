/*
 * Lets the user pick a voice for a role and tune its speed, tone and volume. Startup reads roleId
 * from the activity intent and fetches the role. That result triggers the sound list, and the
 * group matching the role's gender fills the adapter. A row tap selects the row and plays its
 * sample, and the confirm icon saves the choice. The settings icon fetches custom values into a
 * dialog for preview and saving. A successful save reloads the role, which reloads the sounds and
 * resubmits the selection. One player model drives both the row animation and the dialog's play
 * status.
 */
package com.fenmelor.calmevik.newui.aishop.role;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.DialogRoleVoiceSettingBinding;
import com.fenmelor.calmevik.databinding.FragmentRoleVoiceSetBinding;
import com.fenmelor.calmevik.network.request.UpdateRoleRequest;
import com.fenmelor.calmevik.network.request.UpdateSoundCustomRequest;
import com.fenmelor.calmevik.network.result.ChatRoleSoundsResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.RoleDetailsResult;
import com.fenmelor.calmevik.network.result.SameResult;
import com.fenmelor.calmevik.network.result.SoundCustomResult;
import com.fenmelor.calmevik.newui.aishop.role.vm.CallingVM;
import com.calmevik.common.BaseApp;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.common.widget.ItemSpacingDecoration;
import com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel;

import java.util.List;

public class RoleVoiceSetFragment extends BaseFragment {

    private RoleVoiceAdapter mAdapter;
    private FragmentRoleVoiceSetBinding binding;
    private CallingVM viewModel;
    private DialogRoleVoiceSettingBinding voiceSettingBinding;
    /**
     * Non-null only while a settings dialog exists, because the dismiss listener resets it to
     * null. The player observers check this before they touch dialog views.
     */
    private CommonDialog voiceSettingDialog;
    /**
     * Replaced each time role details arrive. Its gender picks the sound group shown and its
     * soundId picks the first selection.
     */
    private RoleDetailsResult.DataBean role;
    /**
     * Taken from the intent extra "roleId", and 0 when the extra is absent.
     */
    private int roleId;

    private ExoPlayerAudioModel exoPlayerAudioModel;
    @Override
    protected int layoutId() {
        return R.layout.fragment_role_voice_set;
    }

    @Override
    protected void initView(View view) {
        // Creates the binding, the view model and the player before the listeners below use them.
        initBinding(view);
        mAdapter = new RoleVoiceAdapter();
        binding.recy.addItemDecoration(new ItemSpacingDecoration(requireContext(), 0, 0, 0, 20));
        binding.recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recy.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_set) {
                    // Stops any sample that is playing before the fetch. The position travels with
                    // the request, so the soundCustom observer can find the same row again.
                    exoPlayerAudioModel.stop();
                    //弹窗
                    viewModel.getSoundCustom(mAdapter.getData().get(position).getId(), roleId, position);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //点击选中
                mAdapter.setSelectPosition(position);
                //播放声音
                exoPlayerAudioModel.stop();
                // The previous sample is stopped first, so only the newly selected sound's example
                // URL plays.
                exoPlayerAudioModel.play(mAdapter.getData().get(position).getSoundExampleUrl());
                exoPlayerAudioModel.playAudio();//播放音频
            }
        });
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().finish();
            }
        });

        binding.ivConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                //发送请求
                confirmSelect(true);
            }
        });
    }
    /**
     * Read by the updateRole observer to decide whether to toast and close the activity. The
     * confirm button sets it to true, and the automatic resubmit after a reload sets it to false.
     */
    private boolean isNeedBack = false;
    private void confirmSelect(boolean isNeedBack) {
        this.isNeedBack = isNeedBack;
        // Builds the request from the current role and the sound at the adapter's selected index.
        // The confirm button stays disabled until the updateRole result re-enables it.
        UpdateRoleRequest request = new UpdateRoleRequest();
        request.setRoleId(role.getId());
        request.setSoundId(mAdapter.getData().get(mAdapter.getSelectPosition()).getId());//选中的id
        viewModel.updateRole(request);
        binding.ivConfirm.setEnabled(false);
    }

    /**
     * True until the first non-empty sound list arrives. That first load selects the role's saved
     * sound, and every later load resubmits the current selection instead.
     */
    private boolean isFrist = true;

    @Override
    protected void initData(Context context) {
        initObserver();
        // Starts the chain role details, then all sounds; the observers registered just above
        // handle each result.
        getIntent();
    }

    private void initObserver() {
        //获取所有音色，设置默认音色
        viewModel.roleSoundsLiveData.observe(this, new Observer<List<ChatRoleSoundsResult.DataBean>>() {
            @Override
            public void onChanged(List<ChatRoleSoundsResult.DataBean> chatRoleSounds1) {
                if (chatRoleSounds1 == null || chatRoleSounds1.isEmpty()) {
                    return;
                }
                try {
                    //防止出现一些未知异常
                    List<ChatRoleSoundsResult.DataBean.ChatRoleSoundsBean> chatRoleSounds = chatRoleSounds1.get(role.getGender()).getChatRoleSounds();
                    mAdapter.setList(chatRoleSounds);
                    if (isFrist) {
                        isFrist = false;
                        for (ChatRoleSoundsResult.DataBean.ChatRoleSoundsBean item : mAdapter.getData()) {
                            // Selects the first row whose id equals the saved soundId. If no row
                            // matches, selectPosition keeps its earlier value, which is 0 at
                            // start.
                            if (role.getSoundId() == item.getId()) {
                                mAdapter.setSelectPosition(mAdapter.getData().indexOf(item));
                                break;
                            }
                        }
                    } else {
                        // Later loads come from the reload after a custom setting is saved. The
                        // still-selected sound is sent again with isNeedBack false, so the screen
                        // stays open.
                        confirmSelect(false);
                    }
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                    ToastUtils.show("服务端异常数据" + e.toString());
                }
            }
        });
        //选择音色
        viewModel.updateRoleLiveData.observe(this, result -> {
            // result.first is the success flag. On success, message 184 is published with an empty
            // payload.
            if (result.first) {
                //更新成功
                CommonMessageWrap.publishMessage(184, "");
                if (isNeedBack) {
                    ToastUtils.show(getString(R.string.fd_main_28));
                    getActivity().finish();
                }
            }
            // Re-enabled whether or not the update succeeded, which undoes the disable in
            // confirmSelect.
            binding.ivConfirm.setEnabled(true);
        });
        //试听音色
        viewModel.soundViewLiveData.observe(this, new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult result) {
                // A null result or any code other than 200 resets the dialog button to idle (0),
                // so it can be tapped again.
                if (result != null && result.getCode() == 200) {
                    //播放
                    exoPlayerAudioModel.play(result.getData());
                    exoPlayerAudioModel.playAudio();
                } else {
                    if (voiceSettingDialog != null) {
                        updatePlayStatus(0);
                    }
                }
            }
        });
        exoPlayerAudioModel.mPlaybackState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 3) {//3 准备完成
                    LogUtil.d("test==>ExoPlayer播放准备完成！！！");
                    if (voiceSettingDialog != null) {
                        // Readiness moves the dialog to the playing status (2) before isPlaying
                        // reports anything.
                        updatePlayStatus(2);
                    }
                }
            }
        });
        exoPlayerAudioModel.isPlaying.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (voiceSettingDialog != null) {
                    // While the dialog exists, playback on maps to status 2 and playback off maps
                    // to status 0.
                    if (aBoolean) {
                        updatePlayStatus(2);
                    } else {
                        updatePlayStatus(0);
                    }
                }
                // The row animation follows the player only when no dialog is showing, so a dialog
                // preview does not animate the selected row.
                if (voiceSettingDialog == null || !voiceSettingDialog.isShowing()) {
                    mAdapter.setPlayAnimation(aBoolean);
                }
            }
        });
        //更新音色自定义
        viewModel.updateSoundCustomLiveData.observe(this, new Observer<Pair<Boolean, SameResult>>() {
            @Override
            public void onChanged(Pair<Boolean, SameResult> booleanStringPair) {
                if (booleanStringPair.first) {
                    //更新成功
                    viewModel.getRoleById();//获取更新后的结果
                }
            }
        });
        //获取根据id获取当前角色数据
        viewModel.roleDetailsLiveData.observe(this, new Observer<RoleDetailsResult.DataBean>() {
            @Override
            public void onChanged(RoleDetailsResult.DataBean dataBean) {
                if (dataBean != null) {
                    // The role is replaced before the sound request, so the sounds observer uses
                    // the fresh gender and soundId.
                    role = dataBean;
                    viewModel.getAllSound();
                }
            }
        });
        //获取音色自定义
        viewModel.soundCustomLiveData.observe(this, new Observer<Pair<SoundCustomResult.DataBean, Integer>>() {
            @Override
            public void onChanged(Pair<SoundCustomResult.DataBean, Integer> objectObjectPair) {
                if (objectObjectPair != null) {
                    SoundCustomResult.DataBean itemRole = objectObjectPair.first;
                    // second is the adapter position passed from the settings-icon click.
                    ChatRoleSoundsResult.DataBean.ChatRoleSoundsBean roleSoundsBean = mAdapter.getData().get(objectObjectPair.second);

                    showVoiceSettingDialog(itemRole, roleSoundsBean);
                }
            }
        });
    }

    private void initBinding(View view) {
        binding = FragmentRoleVoiceSetBinding.bind(view);
        viewModel = new ViewModelProvider(this).get(CallingVM.class);
        // Both models are scoped to this fragment. The player is initialised with the application
        // object, not the activity.
        exoPlayerAudioModel = new ViewModelProvider(this).get(ExoPlayerAudioModel.class);
        exoPlayerAudioModel.initExoPlayer(BaseApp.app);
    }

    //获取当前选择的数据
    private void getIntent() {
        roleId = getActivity().getIntent().getIntExtra("roleId", 0);
        viewModel.setRoleId(roleId);
        viewModel.getRoleById();//获取当前选择的数据及选中的音色
    }

    private void showVoiceSettingDialog(SoundCustomResult.DataBean itemRole, ChatRoleSoundsResult.DataBean.ChatRoleSoundsBean roleSoundsBean) {
        // Each call inflates a new view and dialog, replacing the previous voiceSettingBinding
        // that updatePlayStatus writes to.
        View inflate = View.inflate(getActivity(), R.layout.dialog_role_voice_setting, null);
        voiceSettingBinding = DialogRoleVoiceSettingBinding.bind(inflate);
        voiceSettingDialog = new CommonDialog(getActivity(), inflate);
        voiceSettingDialog.setWidth(R.dimen.dp_370);
        voiceSettingDialog.setGravity(Gravity.CENTER);
        voiceSettingDialog.showDialog();
        voiceSettingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the field stops the player observers from updating this dialog's views
                // after it closes.
                if (voiceSettingDialog != null) {
                    voiceSettingDialog.dismissDialog();
                    voiceSettingDialog = null;
                }
            }
        });

        voiceSettingBinding.tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                //确定
                int seekbar1 = voiceSettingBinding.seekbar1.getProgress();//语速
                int seekbar2 = voiceSettingBinding.seekbar2.getProgress();//音调
                int seekbar3 = voiceSettingBinding.seekbar3.getProgress();//音量
                //更新
                UpdateSoundCustomRequest request = new UpdateSoundCustomRequest();
                request.setRoleId(role.getId());//发送角色ID
                request.setSoundId(roleSoundsBean.getId());//当前音色ID
                request.setSoundSpeed(seekbar1);
                request.setSoundTone(seekbar2);
                request.setSoundVolume(seekbar3);
                viewModel.updateSoundCustom(request);
                // Dismissing runs the dismiss listener, which clears voiceSettingDialog.
                voiceSettingDialog.dismissDialog();
            }
        });

        voiceSettingBinding.tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                //取消
                voiceSettingDialog.dismissDialog();
            }
        });

        //音色名称
        voiceSettingBinding.tvRoleVoiceName.setText(roleSoundsBean.getTitle());
        // The bars and their labels start from the fetched values, so a speed of 50 sets the first
        // bar to 50 and shows "50%".
        voiceSettingBinding.seekbar1.setProgress(itemRole.getSoundSpeed());
        voiceSettingBinding.seekbar2.setProgress(itemRole.getSoundTone());
        voiceSettingBinding.seekbar3.setProgress(itemRole.getSoundVolume());
        voiceSettingBinding.tvProgress1.setText(itemRole.getSoundSpeed() + "%");
        voiceSettingBinding.tvProgress2.setText(itemRole.getSoundTone() + "%");
        voiceSettingBinding.tvProgress3.setText(itemRole.getSoundVolume() + "%");

        // One shared listener serves all three bars and picks the label to update by the bar's
        // view id.
        voiceSettingBinding.seekbar1.setOnSeekBarChangeListener(seekBarChangeListener);
        voiceSettingBinding.seekbar2.setOnSeekBarChangeListener(seekBarChangeListener);
        voiceSettingBinding.seekbar3.setOnSeekBarChangeListener(seekBarChangeListener);
        //播放按钮
        voiceSettingBinding.btnPlay.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                int seekbar1 = voiceSettingBinding.seekbar1.getProgress();//语速
                int seekbar2 = voiceSettingBinding.seekbar2.getProgress();//音调
                int seekbar3 = voiceSettingBinding.seekbar3.getProgress();//音量
                //试听音乐，展示
                viewModel.getSoundView(roleSoundsBean, seekbar1, seekbar2, seekbar3, "欢迎来到超有料的聊天星球！无论分享日常、吐槽烦恼，还是探索新奇想法，我都在这儿，随时听你畅聊！");
                // Status 1 disables the button until a failed result resets it to 0 or the player
                // reports ready or playing.
                updatePlayStatus(1);
            }
        });
    }

    /**
     * Keeps each percentage label in step with its bar, whether the user or setProgress moved it.
     */
    private final SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (seekBar.getId() == R.id.seekbar1) {
                voiceSettingBinding.tvProgress1.setText(progress + "%");
            } else if (seekBar.getId() == R.id.seekbar2) {
                voiceSettingBinding.tvProgress2.setText(progress + "%");
            } else if (seekBar.getId() == R.id.seekbar3) {
                voiceSettingBinding.tvProgress3.setText(progress + "%");
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    //0默认，1加载中，2播放中
    private void updatePlayStatus(int playbackState) {
        // Sets the label, the button's enabled state and the icon for each status. Status 0
        // re-enables the button, 1 and 2 disable it, and any other value changes nothing.
        switch (playbackState) {
            case 0:
                voiceSettingBinding.tvPlayStatus.setText("试听");
                voiceSettingBinding.btnPlay.setEnabled(true);
                voiceSettingBinding.ivPlayStatus.setImageResource(R.drawable.ic_role_setting_pause);
                break;
            case 1:
                voiceSettingBinding.tvPlayStatus.setText("加载中");
                voiceSettingBinding.btnPlay.setEnabled(false);
                voiceSettingBinding.ivPlayStatus.setImageResource(R.drawable.ic_role_setting_pause);
                break;
            case 2:
                voiceSettingBinding.tvPlayStatus.setText("播放中");
                voiceSettingBinding.btnPlay.setEnabled(false);
                voiceSettingBinding.ivPlayStatus.setImageResource(R.drawable.ic_role_setting_play);
                break;
            default:
                break;
        }
    }
}
