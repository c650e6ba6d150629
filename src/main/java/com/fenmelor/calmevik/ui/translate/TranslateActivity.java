/*
 * Runs a two-sided push-to-talk translation screen. Holding the left or right mic icon records
 * which side is speaking and picks source and target language codes from resource arrays, using
 * the language chosen in the bottom-sheet list for the right side. Translation results arrive
 * through the view model's LiveData as JSON and are parsed with Gson. setMessage then pairs the
 * recognised text with the translation, saves it through the view model and appends it to the
 * RecyclerView. Saved history is loaded from the database at start and replaces the list when
 * non-empty. Recording needs RECORD_AUDIO, requested at creation and again on any press while it
 * is missing.
 */
package com.fenmelor.calmevik.ui.translate;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.LanguageAdapter;
import com.fenmelor.calmevik.adapter.TranslateAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.bean.LanguageBean;
import com.fenmelor.calmevik.bean.TranslateBean;
import com.fenmelor.calmevik.databinding.ActivityTranslateBinding;
import com.fenmelor.calmevik.network.result.TextTranslateResult;
import com.fenmelor.calmevik.network.result.TramslateTengXun;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.base.OnItemVoiceClickListener;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TranslateActivity extends BaseActivity {

    //绑定（View）
    private ActivityTranslateBinding binding;
    private TranslateViewModel viewModel;

    /**
     * Both arrays are indexed by 0 for the fixed left language and by languagesPos for the right
     * side. So each must hold more entries than the largest languagesPos, which is 6 with the six
     * dialog rows.
     */
    private String[] sourceLanguageArray; //语音转（源）语言语种参数数组
    private String[] targetLanguageArray; //语音转（目标）语言语种参数数组

    private String[] iflytekLanguageArray; //讯飞翻译的（目标）语言语种参数数组
    private String[] iflytekSpeakArray; //讯飞翻译的（目标）语言语种含义文字数组

    /**
     * These are defaults only; startSpeech overwrites both on every press before a session begins.
     */
    private String sourceLanguage = "zh";
    private String targetLanguage = "en";
    /**
     * The recognised text and the translation are filled separately. setMessage only builds a
     * message once both are non-empty, and then clears both.
     */
    private String speechResultText = "";
    private String translateTargetText = "";
    /**
     * startSpeech sets this on each press, and setMessage resets it to true after each message.
     */
    private boolean isLeftMessage = true;//消息是否来自左侧（true==>左侧说话，false==>右侧说话）
    private List<TranslateBean> beans = new ArrayList<>(); //消息列表数据
    private boolean isSpeaking = false;//是否正在录音，防止重复开始
    //消息列表
    TranslateAdapter adapter;
    RecyclerView recyclerView;
    //语言弹窗相关
    private int languagesPos = 1; //languagesPos代表第几个语言在使用，对应initLanguage里添加顺序（从1开始）
    private List<LanguageBean> languages = new ArrayList<>();

    /**
     * Only ever set to true, by the permission callback when every requested permission is
     * granted. Each press checks it before starting a session.
     */
    private boolean requiresPermissionSucceed = false;//录音权限是否申请成功

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //视图View绑定
        binding = ActivityTranslateBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(TranslateActivity.this).get(TranslateViewModel.class);
        setContentView(binding.getRoot());
        // initData runs before initView creates adapter and recyclerView, which its observers use.
        // This works because LiveData observers bound to this activity are only called once it is
        // started, after onCreate returns. initData also loads the language arrays that
        // startSpeech indexes.
        initData();
        initView();
        setPaddingBottom(TranslateActivity.this, binding.getRoot());
        // The permission result arrives asynchronously and only then sets
        // requiresPermissionSucceed. A press before it arrives takes the requiresPermission branch
        // again.
        requiresPermission();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        //标题文字设置为国际化文字
        binding.tvTitle.setText(R.string.translate_title);
        binding.btnInput.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
            }
        });
        binding.btnGet.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
            }
        });
        binding.llLanguage.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showLanguageDialog();
            }
        });
        //按住输入左侧语言
        binding.ivLeftSpeak.setOnTouchListener(new View.OnTouchListener() {
            // Every event is consumed, including ACTION_DOWN, which keeps the matching UP or
            // CANCEL coming to this view. Returning false on DOWN would leave stopSpeech uncalled
            // and isSpeaking stuck at true.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only DOWN, UP and CANCEL are acted on. DOWN starts a session; UP or CANCEL ends it.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN://1.按下
                        binding.tvTranslateTip.setVisibility(View.VISIBLE);
                        binding.tvListening.setVisibility(View.VISIBLE);
                        // Without the permission the listening tips are still shown but no session
                        // starts. The later UP hides them, and stopSpeech only resets the flag.
                        if (requiresPermissionSucceed) {
                            startSpeech(true);
                        } else {
                            requiresPermission();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case android.view.MotionEvent.ACTION_UP://2.松开
                        binding.tvTranslateTip.setVisibility(View.GONE);
                        binding.tvListening.setVisibility(View.GONE);
                        stopSpeech();
                        break;
                }
                //返回true代表事件已消费
                return true;
            }
        });

        //按住输入右侧语言
        binding.ivRightSpeak.setOnTouchListener(new View.OnTouchListener() {
            // Mirrors the left button with isLeft false, so the chosen language becomes the source
            // and the first array entry the target.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN://1.按下
                        binding.tvTranslateTip.setVisibility(View.VISIBLE);
                        binding.tvListening.setVisibility(View.VISIBLE);
                        if (requiresPermissionSucceed) {
                            startSpeech(false);
                        } else {
                            requiresPermission();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case android.view.MotionEvent.ACTION_UP://2.松开
                        binding.tvTranslateTip.setVisibility(View.GONE);
                        binding.tvListening.setVisibility(View.GONE);
                        stopSpeech();
                        break;
                }
                //返回true代表事件已消费
                return true;
            }
        });


        //创建RecyclerView
        recyclerView = binding.recyView;
        //创建并设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(TranslateActivity.this);
        recyclerView.setLayoutManager(manager);
        //创建并设置适配器
        adapter = new TranslateAdapter(beans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        adapter.setOnItemVoiceClickListener(new OnItemVoiceClickListener() {
            @Override
            public void onItemVoiceClick(View view, int position) {

            }
        });
    }

    /**
     * 插入消息并更新UI视图
     */
    void setMessage() {
        // Half-finished pairs are guarded against: if either text is still empty, no message is
        // made and the stored half is kept for later.
        if (speechResultText.isEmpty() || translateTargetText.isEmpty()) {
            return;
        }
        Log.d("test", "setMessage: speechResultText:" + speechResultText + " translateTargetText:" + translateTargetText);
        TranslateBean translateBean = new TranslateBean(speechResultText, translateTargetText, isLeftMessage);
        // The message is both persisted through the view model and appended locally, so the list
        // updates without waiting for a database reload.
        viewModel.insertTranslate(translateBean);
        //更新实体
        beans.add(translateBean);
        //更新UI（传递位置刷新最后一行）
        adapter.notifyItemInserted(beans.size() - 1);
        //滑动当前列表到最后的位置
        recyclerView.scrollToPosition(beans.size() - 1);
        //初始化临时变量
        speechResultText = "";
        translateTargetText = "";
        // Resetting to the left-side default means the next message takes its side from the next
        // startSpeech call.
        isLeftMessage = true;
    }


    //转录开始
    private void startSpeech(boolean isLeft) {
        // A second DOWN while a session is active is ignored; stopSpeech on UP or CANCEL clears
        // the flag.
        if (isSpeaking) {
            return;
        }
        //获取源语言语种参数
        if (isLeft) {
            //第一语言转所选语言
            sourceLanguage = sourceLanguageArray[0];
            // Example: with languagesPos 2 (second dialog row), the left side goes from
            // sourceLanguageArray[0] to targetLanguageArray[2]. The right side goes from
            // sourceLanguageArray[2] to targetLanguageArray[0].
            targetLanguage = targetLanguageArray[languagesPos];
        } else {
            //所选语言转第一语言
            sourceLanguage = sourceLanguageArray[languagesPos];
            targetLanguage = targetLanguageArray[0];
        }
        isSpeaking = true;
        isLeftMessage = isLeft;
    }


    // 转录结束
    private void stopSpeech() {
        isSpeaking = false;  // 恢复状态，允许新的语音输入
    }

    private void initData() {
        viewModel.getTextTranslateResultData().observe(this, new Observer<TextTranslateResult>() {
            @Override
            public void onChanged(TextTranslateResult textTranslateResult) {
                // getData() holds a JSON string that Gson maps onto TramslateTengXun; only its
                // target text is used here.
                TramslateTengXun tramslateTengXun = new Gson().fromJson(textTranslateResult.getData(), TramslateTengXun.class);
                //如果返回数据
                Log.d("test", tramslateTengXun.getTargetText());
                translateTargetText = tramslateTengXun.getTargetText();
                //调用插入消息列表（并且重置标识状态）
                setMessage();
            }
        });
        // 从数据库获取聊天记录
        viewModel.getAllTranslateBeanList();
        // 观察数据变化，更新adapter
        viewModel.getAllTranslateBeanData().observe(this, new Observer<List<TranslateBean>>() {
            @Override
            public void onChanged(List<TranslateBean> translateBeans) {
                // Null or empty results are ignored, so with no saved history the list created at
                // field initialisation stays in use.
                if (translateBeans != null && translateBeans.size() > 0) {
                    beans.clear();
                    // beans now refers to the emitted list itself, so later setMessage calls
                    // append to that list. The old list, emptied by clear() just above, is
                    // dropped.
                    beans = translateBeans;
                    adapter.setBeans(beans);
                    // Scrolls to the newest message; the size check above keeps this position from
                    // being -1.
                    recyclerView.scrollToPosition(beans.size() - 1);
                }
            }
        });
        sourceLanguageArray = getResources().getStringArray(R.array.source_language);
        targetLanguageArray = getResources().getStringArray(R.array.target_language);
        iflytekLanguageArray = getResources().getStringArray(R.array.iflytek_language);
        iflytekSpeakArray = getResources().getStringArray(R.array.iflytek_speak);
    }

    //更新右侧语音语言
    private void upDateLanguage() {
        // languagesPos is 1-based and languages is 0-based, hence the minus one. languages is only
        // filled by initLanguage when the dialog opens, and that always happens before a row can
        // be picked.
        binding.tvRightLanguage.setText(languages.get(languagesPos - 1).getName());
        binding.tvRightLanguageTop.setText(languages.get(languagesPos - 1).getName());
    }

    private void showLanguageDialog() {
        View view = View.inflate(TranslateActivity.this, R.layout.dialog_translate_get_language, null);
        // A new dialog and view are built on every open.
        BottomSheetDialog dialog = new BottomSheetDialog(TranslateActivity.this, R.style.TrasnsparentBottomSheetDialog);
        dialog.setContentView(view);
        dialog.show();
        ListView listView = view.findViewById(R.id.list_view);
        // The names are refilled before the adapter is built, so the row order matches the indexes
        // that languagesPos selects.
        initLanguage();
        listView.setAdapter(new LanguageAdapter(TranslateActivity.this, R.layout.item_language_list, languages));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int thisPos, long l) {
                // Row index 0 maps to languagesPos 1, leaving array index 0 for the fixed left
                // language. For example, tapping the third row sets languagesPos to 3.
                languagesPos = (thisPos + 1);
                upDateLanguage();
                dialog.dismiss();
            }
        });
        ImageView ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void initLanguage() {
        // Clearing first keeps the list at six entries when the dialog is reopened. The add order
        // fixes the row positions and so which language-array index each row selects.
        languages.clear();
        languages.add(new LanguageBean(getString(R.string.xml_setting_en)));
        languages.add(new LanguageBean(getString(R.string.translate_japan)));
        languages.add(new LanguageBean(getString(R.string.xml_setting_ru)));
        languages.add(new LanguageBean(getString(R.string.traslate_spanish)));
        languages.add(new LanguageBean(getString(R.string.translate_french)));
        languages.add(new LanguageBean(getString(R.string.xml_setting_ko)));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 请求音频权限
     */
    private void requiresPermission() {
        //没有权限就申请
        XXPermissions.with(this)
                // 申请单个权限
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    // Only a full grant sets requiresPermissionSucceed; a partial grant just logs
                    // and leaves the flag false.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {//all为false代表部分权限未正常授予
                            Log.d("test", "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        Log.d("test", "获取权限成功");
                        requiresPermissionSucceed = true;
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // After a permanent refusal the system no longer shows a prompt, so a
                        // toast explains and the app's permission settings page is opened.
                        // Otherwise a failure toast is shown, and the next press asks again.
                        if (never) {
                            ToastUtils.show(getString(R.string.translate_denied_permissions));
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(TranslateActivity.this, permissions);
                        } else {
                            ToastUtils.show(getString(R.string.translate_get_permission_fail));
                        }
                    }
                });
    }



}
