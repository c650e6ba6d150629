/*
 * Bottom sheet where the user picks one of up to three voice assistants, one of its styles from a
 * two-column grid, and a wake-up nickname, then saves them for the connected device. onCreate
 * wires the views, then initData requests the assistant list and registers three observers on the
 * shared AiBoxViewModel. When the list arrives, the icons and the first assistant's styles are
 * shown and the first assistant is selected. If a device is connected, its saved choice is also
 * requested, and that reply moves the selection and fills in the name. Confirm sends an
 * InsertUserDeviceVoiceAssistant request. A non-null submit result stores the wake word, applies
 * the voice and dismisses the dialog, and dismissing removes the observers.
 */
package com.fenmelor.calmevik.newui.aibox;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogRobotSelectBinding;
import com.fenmelor.calmevik.network.request.InsertUserDeviceVoiceAssistant;
import com.fenmelor.calmevik.network.result.VoiceAssistantListResult;
import com.fenmelor.calmevik.service.AIUIService;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.aiuikugou.utils.FileNameTextWatcher;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

public class RobotSelectDialog extends BottomSheetDialog {
    private DialogRobotSelectBinding binding;
    private AiBoxViewModel aiBoxViewModel;
    private RobotTypeAdapter robotTypeAdapter;
    private FileNameTextWatcher textWatcher;

    private int selectedVoiceAssistantId = -1;// 语音助手ID
    private int selectedVoiceAssistantTypeId = -1;// 语音助手风格id
    /**
     * Index in the assistant list of the chosen assistant, or -1 before any choice; confirm
     * refuses to submit while it is -1.
     */
    private int selectedVoiceAssistantPosition = -1;

    public RobotSelectDialog(Context context, int theme, AiBoxViewModel aiBoxViewModel) {
        super(context, theme);
        this.aiBoxViewModel = aiBoxViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.dialog_robot_select, null);
        binding = DialogRobotSelectBinding.bind(view);
        setContentView(binding.getRoot());
        binding.ivRobot1.setOnClickListener(onClickEvent);
        binding.ivRobot2.setOnClickListener(onClickEvent);
        binding.ivRobot3.setOnClickListener(onClickEvent);
        binding.btnConfirm.setOnClickListener(onClickEvent);
        binding.ivClean.setOnClickListener(onClickEvent);

        robotTypeAdapter = new RobotTypeAdapter();
        binding.recyviewRobotType.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyviewRobotType.setAdapter(robotTypeAdapter);
        // Tapping a style marks it and sets btnConfirm selected, which is the flag confirm checks
        // before submitting.
        robotTypeAdapter.setOnItemClickListener((adapter, view1, i) -> {
            robotTypeAdapter.setSelectedPosition(i);
            binding.btnConfirm.setSelected(true);
        });
        textWatcher = new FileNameTextWatcher(binding.etSetName);
        textWatcher.setOnTextChanged(new FileNameTextWatcher.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After every edit, the clear icon is shown only while the name field is
                // non-empty.
                resetData();
            }
        });
        binding.etSetName.addTextChangedListener(textWatcher);
        initData();
        // The view model outlives this dialog, so its observers are removed on dismiss to stop old
        // dialogs from reacting to later values.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                removeObserver();
            }
        });
    }


    /**
     * 根据输入内容显示或隐藏清除按钮
     */
    private void resetData() {
        if (binding.etSetName.getText().toString().isEmpty()) {
            binding.ivClean.setVisibility(View.GONE);
        } else {
            binding.ivClean.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // The request is sent before observing; if the LiveData already holds a list, the new
        // observer also receives that list at once.
        aiBoxViewModel.getVoiceAssistantList();
        observe();
    }

    private void observe() {
        aiBoxViewModel.voiceAssistantListLiveData.observe(this, (voiceAssistantListResult) -> {
            if (voiceAssistantListResult != null) {
                updateVoiceAssistantDataForUI(voiceAssistantListResult);
                updateVoiceAssistantTypeDataForUI(aiBoxViewModel.voiceAssistantListLiveData.getValue().get(0).getVoiceAssistantStyleList());//默认选中第一个
                // The saved choice is asked for only with a connection; its reply, handled by the
                // voiceAssistantMutableLiveData observer, can replace the default first-assistant
                // selection made just below.
                if (BluetoothDeviceViewModel.isConnected()) {//如果有连接状态
                    // 获取设备连接状态，获取用户选择的语音助手
                    aiBoxViewModel.getUserDeviceVoiceAssistant(BluetoothDeviceViewModel.connectingDevice.getMac(), BluetoothDeviceViewModel.connectingDevice.getName());
                }
                setSelectedVoiceAssistantPositionUI(0);//刚进来,默认选中第一个语音助手
            }
        });

        // Clearing first keeps a result left from an earlier submit from being delivered to the
        // new observer and closing this dialog at once.
        aiBoxViewModel.submitResultLiveData.setValue(null);
        aiBoxViewModel.submitResultLiveData.observe(this, (submitResult) -> {
            if (submitResult != null) {
                String setNickNameString = binding.etSetName.getText().toString().trim();
                DidoUserManager.getInstance().setWakeUpWord(setNickNameString);
                // The second half of the pair is passed to AIUIService.setVCNRobot as the voice to
                // use.
                AIUIService.setVCNRobot(submitResult.second);
                dismiss();
                ToastUtils.show(submitResult.first.getData());
            }
        });

        aiBoxViewModel.voiceAssistantMutableLiveData.observe(this, (voiceAssistantDto) -> {
            if (voiceAssistantDto != null) {
                // 获取语音助手ID
                selectedVoiceAssistantId = voiceAssistantDto.getAssistantId();
                selectedVoiceAssistantTypeId = voiceAssistantDto.getAssistantStyleId();
                // Maps the saved assistant id to its list index; if no entry matches, the index is
                // -1 and the selection call below only logs.
                setSelectedVoiceAssistantPositionUI(getSelectedPositionByAssistantId(voiceAssistantDto.getAssistantId()));
                String userNickName = voiceAssistantDto.getAssistantUserNickname();
                // setText fires the text watcher, so the clear icon follows the restored name.
                binding.etSetName.setText(userNickName);
                DidoUserManager.getInstance().setWakeUpWord(userNickName);
            }
        });
    }

    private void removeObserver(){
        aiBoxViewModel.voiceAssistantListLiveData.removeObservers(this);
        aiBoxViewModel.submitResultLiveData.removeObservers(this);
        aiBoxViewModel.voiceAssistantMutableLiveData.removeObservers(this);
    }

    private void updateVoiceAssistantDataForUI(List<VoiceAssistantListResult.DataDTO> voiceAssistantList) {
        // Icons are loaded only when exactly three assistants come back; with any other count the
        // three image views are left as they were.
        if (voiceAssistantList.size() == 3) {
            GlideUtil.loadImg(binding.getRoot(), voiceAssistantList.get(0).getIcon(), binding.ivRobot1);
            GlideUtil.loadImg(binding.getRoot(), voiceAssistantList.get(1).getIcon(), binding.ivRobot2);
            GlideUtil.loadImg(binding.getRoot(), voiceAssistantList.get(2).getIcon(), binding.ivRobot3);
        }
    }

    private void updateVoiceAssistantTypeDataForUI(List<VoiceAssistantListResult.DataDTO.VoiceAssistantStyleListDTO> voiceAssistantStyleList) {
        // An empty style list leaves the adapter showing its previous styles.
        if (voiceAssistantStyleList.size() > 0) {
            robotTypeAdapter.setList(voiceAssistantStyleList);
        }
    }

    /**
     * Highlights one of the three icons and shows that assistant's styles, preselecting the style
     * whose id equals selectedVoiceAssistantTypeId. For example, position 1 selects only ivRobot2,
     * loads assistant 1's styles, and if one of them matches that id, marks it and applies its
     * type value. Position -1 only logs.
     */
    private void setSelectedVoiceAssistantPositionUI(int position) {
        if (position == -1) {
            LogUtil.e("test==>未获取到选中 语音助手ID标识");
            return;
        }
        switch (position) {
            case 0:
                binding.ivRobot1.setSelected(true);
                binding.ivRobot2.setSelected(false);
                binding.ivRobot3.setSelected(false);
                break;
            case 1:
                binding.ivRobot1.setSelected(false);
                binding.ivRobot2.setSelected(true);
                binding.ivRobot3.setSelected(false);
                break;
            case 2:
                binding.ivRobot1.setSelected(false);
                binding.ivRobot2.setSelected(false);
                binding.ivRobot3.setSelected(true);
                break;
        }
        // Changing the assistant clears confirm, so the user has to tap a style again before
        // submitting, even when one was preselected.
        binding.btnConfirm.setSelected(false);
        selectedVoiceAssistantPosition = position;
        List<VoiceAssistantListResult.DataDTO.VoiceAssistantStyleListDTO> voiceAssistantStyleList = aiBoxViewModel.voiceAssistantListLiveData.getValue().get(position).getVoiceAssistantStyleList();
        robotTypeAdapter.setList(voiceAssistantStyleList);
        int selectedPositionByAssistantStyleId = getSelectedPositionByAssistantStyleId(selectedVoiceAssistantTypeId, voiceAssistantStyleList);
        if (selectedPositionByAssistantStyleId != -1) {
            // The matched style's type value is applied to AIUIService right away, before the user
            // confirms.
            AIUIService.setVCNRobot(voiceAssistantStyleList.get(selectedPositionByAssistantStyleId).getTypeValue());
            robotTypeAdapter.setSelectedPosition(selectedPositionByAssistantStyleId);
        }
    }

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_robot1:// 选中 第一个语音助手
                    // Skips the tap when the list has not arrived or has no entry at this index.
                    if (!hasAssistantAt(0)) break;
                    updateVoiceAssistantTypeDataForUI(aiBoxViewModel.voiceAssistantListLiveData.getValue().get(0).getVoiceAssistantStyleList());
                    setSelectedVoiceAssistantPositionUI(0);
                    break;
                case R.id.iv_robot2:// 选中 第二个语音助手
                    if (!hasAssistantAt(1)) break;
                    updateVoiceAssistantTypeDataForUI(aiBoxViewModel.voiceAssistantListLiveData.getValue().get(1).getVoiceAssistantStyleList());
                    setSelectedVoiceAssistantPositionUI(1);
                    break;
                case R.id.iv_robot3:// 选中 第三个语音助手
                    if (!hasAssistantAt(2)) break;
                    updateVoiceAssistantTypeDataForUI(aiBoxViewModel.voiceAssistantListLiveData.getValue().get(2).getVoiceAssistantStyleList());
                    setSelectedVoiceAssistantPositionUI(2);
                    break;
                case R.id.btn_confirm:// 确定
                    // Confirm acts only while btnConfirm is selected, that is, after a style tap
                    // since the last assistant change.
                    if (binding.btnConfirm.isSelected()) {
                        if (BluetoothDeviceViewModel.isConnected()) {
                            String deviceMac = BluetoothDeviceViewModel.connectingDevice.getMac();
                            String productName = BluetoothDeviceViewModel.connectingDevice.getName();
                            Integer voiceAssistantId = -1;
                            Integer voiceAssistantStyleId = -1;
                            if (selectedVoiceAssistantPosition == -1) {
                                ToastUtils.show("未选语音助手");
                                return;
                            }
                            // The assistant's list id is sent; the saved choice is matched back
                            // against this same id through getAssistantId.
                            voiceAssistantId = aiBoxViewModel.voiceAssistantListLiveData.getValue().get(selectedVoiceAssistantPosition).getId();
                            if (robotTypeAdapter.getSelectedPosition() == -1) {
                                ToastUtils.show("未选语音助手中风格");
                                return;
                            }
                            voiceAssistantStyleId = robotTypeAdapter.getData().get(robotTypeAdapter.getSelectedPosition()).getId();
                            String typeValue = robotTypeAdapter.getData().get(robotTypeAdapter.getSelectedPosition()).getTypeValue();
                            String setNickNameString = binding.etSetName.getText().toString().trim();
                            InsertUserDeviceVoiceAssistant insertUserDeviceVoiceAssistant = new InsertUserDeviceVoiceAssistant(deviceMac, productName, voiceAssistantId, voiceAssistantStyleId, setNickNameString);
                            // typeValue goes to the view model together with the request body.
                            aiBoxViewModel.insertUserDeviceVoiceAssistant(insertUserDeviceVoiceAssistant, typeValue);
                        } else {
                            // Without a connection nothing is sent, and the dialog stays open.
                            LogUtil.e("test==>设备未连接");
                        }
                    }
                    break;
                case R.id.iv_clean:// 清空
                    // Emptying the field fires the watcher, which hides the clear icon.
                    binding.etSetName.setText("");
                    break;
            }
        }
    };

    /**
     * True only when the list has loaded and has an entry at the given index.
     */
    private boolean hasAssistantAt(int position) {
        List<VoiceAssistantListResult.DataDTO> list = aiBoxViewModel.voiceAssistantListLiveData.getValue();
        return list != null && list.size() > position;
    }

    /**
     * Linear search returning the index of the first assistant whose id equals the given id, or -1
     * when nothing matches or the list is null.
     */
    private int getSelectedPositionByAssistantId(int id) {
        List<VoiceAssistantListResult.DataDTO> voiceAssistantListResultDTOs = aiBoxViewModel.voiceAssistantListLiveData.getValue();
        if (voiceAssistantListResultDTOs != null) {
            List<VoiceAssistantListResult.DataDTO> voiceAssistantList = aiBoxViewModel.voiceAssistantListLiveData.getValue();
            for (VoiceAssistantListResult.DataDTO dataDTO : voiceAssistantList) {
                if (dataDTO.getId() == id) {
                    return voiceAssistantListResultDTOs.indexOf(dataDTO);
                }
            }
        }
        return -1;
    }

    /**
     * Same search over a style list: the index of the first style with a matching id, or -1 when
     * the list is null or holds no such id.
     */
    private int getSelectedPositionByAssistantStyleId(int id, List<VoiceAssistantListResult.DataDTO.VoiceAssistantStyleListDTO> voiceAssistantStyleList) {
        if (voiceAssistantStyleList != null) {
            for (VoiceAssistantListResult.DataDTO.VoiceAssistantStyleListDTO dataDTO : voiceAssistantStyleList) {
                if (dataDTO.getId() == id) {
                    return voiceAssistantStyleList.indexOf(dataDTO);
                }
            }
        }
        return -1;
    }


}
