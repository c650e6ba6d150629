/*
 * Lists AI voice functions fetched through an activity-scoped ToolsClassifyViewModel and opens a
 * different screen for each tapped item, chosen by its numeric id. The screen stays open only
 * while a Bluetooth link is up. Each onResume checks BleManager for
 * BluetoothDeviceViewModel.connectingDevice, and both a failed check and event code 400 show the
 * cd_main_1 toast and finish. BluetoothDeviceViewModel and CommonViewModel come from the
 * application scope and are shared with other screens. Device notification bytes from the shared
 * model are forwarded to updateUIOnNotify.
 */
package com.fenmelor.calmevik.ui.device;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.CalmevikAiVoiceFunctionListAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityVoiceAssistantBinding;
import com.fenmelor.calmevik.network.result.AiTranscriptionTranslationListResult;
import com.fenmelor.calmevik.newui.aishop.ToolsClassifyViewModel;
import com.fenmelor.calmevik.newui.mine.AITranslateVideoActivity;
import com.fenmelor.calmevik.ui.translate.AudioTranslatingRecordActivity;
import com.calmevik.common.util.Constant;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.ui.vincent_diagram.CreativeDrawingActivity;
import com.calmevik.magic_voice.ui.home.MagicVoiceHomeActivityCopyNew;
import com.calmevik.magic_voice.ui.importaudio.ImportFileActivity;
import com.calmevik.magic_voice.ui.tts.TTSRobotActivityV2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceAssistantActivity extends BaseActivity {
    private final String TAG = "VoiceAssistantActivity";
    private ActivityVoiceAssistantBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private ToolsClassifyViewModel viewModel;
    private CalmevikAiVoiceFunctionListAdapter mFunctionAdapter;
    private String languageFragmentIcon;
    private String languageFragmentTitle;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap msg) {
        // super runs first so the base class still handles every code before 400 is checked here.
        super.onGetMessage(msg);
        if (msg.getEventCode() == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVoiceAssistantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        // Overwrites the inherited commonViewModel with the application-scoped instance, so this
        // screen shares its state with other screens.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        // Activity-scoped, so the fetched function list lives only as long as this screen.
        viewModel = new ViewModelProvider(this).get(ToolsClassifyViewModel.class);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // The request is issued before the adapter exists; its result arrives through the
        // mAiTranscriptionLiveData observer from initData, which is not called before the activity
        // is STARTED, by which time the adapter is set.
        viewModel.getAiTranscriptionTranslationList();
        RecyclerView recyFunctionList = binding.recyFunctionList;
        recyFunctionList.setLayoutManager(new LinearLayoutManager(this));
        mFunctionAdapter = new CalmevikAiVoiceFunctionListAdapter();
        recyFunctionList.setAdapter(mFunctionAdapter);
        mFunctionAdapter.setOnChangeListener(new CalmevikAiVoiceFunctionListAdapter.OnChangeListener() {
            @Override
            public void onChange(AiTranscriptionTranslationListResult.DataBean.ListBean s) {
                doFunctionItemOnClick(s);
            }
        });
    }

    private void doFunctionItemOnClick(AiTranscriptionTranslationListResult.DataBean.ListBean dataBeans) {
        // Ids 1 to 7 open fixed screens directly. Id 1 opens video translation with
        // IS_START_FROM_DEVICE true and IS_START_DEVICE_DETAILS_FACE 2, and id 3 opens the magic
        // voice home at entry index 0. Ids 6 and 7 both open CreativeDrawingActivity, with true
        // and false respectively.
        if (dataBeans.getId() == 1) {
            Intent intent = new Intent(this, AITranslateVideoActivity.class);

            intent.putExtra(Constant.IS_START_FROM_DEVICE, true);
            intent.putExtra(Constant.IS_START_DEVICE_DETAILS_FACE, 2);
            startActivity(intent);
        } else if (dataBeans.getId() == 2) {
            Intent intent = new Intent(this, AudioTranslatingRecordActivity.class);
            startActivity(intent);
        } else if (dataBeans.getId() == 3) {
            Intent intent = new Intent(this, MagicVoiceHomeActivityCopyNew.class);
            intent.putExtra(Constant.IS_START_FROM_DEVICE, true);
            intent.putExtra(Constant.MAGIC_VOICE_HOME_ACTIVITY_ENTRY_INDEX, 0);
            startActivity(intent);
        } else if (dataBeans.getId() == 4) {
            ImportFileActivity.startImportFileActivity(this);
        } else if (dataBeans.getId() == 5) {
            TTSRobotActivityV2.startTTSRobotActivity(this);
        } else if (dataBeans.getId() == 6) {
            CreativeDrawingActivity.intentToCreativeDrawing(this, true);
        } else if (dataBeans.getId() == 7) {
            CreativeDrawingActivity.intentToCreativeDrawing(this, false);
        } else {
            // Only 8, 13, 14 and 15 are routed further; any other id, such as 0, 9 to 12 or above
            // 15, does nothing.
            if (dataBeans.getId() == 8 || dataBeans.getId() == 13 || dataBeans.getId() == 14 || dataBeans.getId() == 15) {
                goTagViewById(dataBeans.getId(), dataBeans);
            }
        }
    }

    private void goTagViewById(int id, AiTranscriptionTranslationListResult.DataBean.ListBean dataBean) {
        // The item id does not map to fragment_tag one to one. 13 sends tag 14, 14 sends tag 15
        // along with the item title, and 15 sends tag 13; id 8 goes to the language screen
        // instead.
        switch (id) {
            case 8:
                // Kept in fields because goLanguageFragment takes no arguments and reads them from
                // there.
                languageFragmentIcon = dataBean.getIcon();
                languageFragmentTitle = dataBean.getTitle();
                goLanguageFragment();
                break;
            case 13:
                Intent intent = new Intent(this, FragmentContentActivity.class);
                intent.putExtra("fragment_tag", 14);
                startActivity(intent);
                break;
            case 14:
                intent = new Intent(this, FragmentContentActivity.class);
                intent.putExtra("title", dataBean.getTitle());
                intent.putExtra("fragment_tag", 15);
                startActivity(intent);
                break;
            case 15:
                intent = new Intent(this, FragmentContentActivity.class);
                intent.putExtra("fragment_tag", 13);
                startActivity(intent);
                break;
        }

    }

    private void goLanguageFragment() {
        Intent intent = new Intent(this, FragmentContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", languageFragmentTitle);
        bundle.putString("icon", languageFragmentIcon);
        // Title, icon and fragment_tag 4 travel in one Bundle added with putExtras.
        bundle.putInt("fragment_tag", 4);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initData() {
        observeLiveData();
        viewModel.mAiTranscriptionLiveData.observe(this, new Observer<List<AiTranscriptionTranslationListResult.DataBean>>() {
            @Override
            public void onChanged(List<AiTranscriptionTranslationListResult.DataBean> dataBeans) {
                // An empty list is ignored, so whatever the adapter already shows stays on screen.
                if (dataBeans.isEmpty()) {
                    return;
                }
                mFunctionAdapter.setList(dataBeans);
            }
        });
    }

    private void initEvent() {
        // Back just finishes; nothing else is cleaned up here.
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from any launched screen after the device has
        // disconnected closes this one with a toast.
        if (!BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void observeLiveData() {
        // Every notification packet from the shared model is passed unchanged to updateUIOnNotify
        // on the main thread.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                updateUIOnNotify(bytes);
            }
        });
    }

    private void updateUIOnNotify(byte[] data) {
        // Index 1 requires each packet to hold at least two bytes, or the read throws
        // ArrayIndexOutOfBoundsException.
        byte deviceKeyNotify = data[1];
    }
}
