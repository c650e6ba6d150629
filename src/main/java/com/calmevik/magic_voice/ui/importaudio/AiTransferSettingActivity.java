/*
 * A settings screen for the rewrite job, where the user picks a level (0, 1 or 2), a length, a
 * language and a style. The LiveData in AiTransSettingViewModel drives the view: each observer
 * redraws a widget when its value changes. Clicks and dialog callbacks write back into the view
 * model. The manage-style dialog opens as soon as the screen is created. On save, the config is
 * stored, posted on the event bus, serialized to JSON and returned to the caller as the activity
 * result.
 */
package com.calmevik.magic_voice.ui.importaudio;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.base.BaseActivity;
import com.calmevik.magic_voice.bean.ContentBean;
import com.calmevik.magic_voice.databinding.ActivityAiTransferSettingBinding;
import com.calmevik.magic_voice.ui.home.dialog.DialogTranslate;
import com.calmevik.magic_voice.ui.home.view_model.LanguageViewModel;
import com.calmevik.magic_voice.ui.importaudio.view_model.AiTransSettingViewModel;
import com.socks.library.KLog;

import java.util.Objects;

public class AiTransferSettingActivity extends BaseActivity {

    private ActivityAiTransferSettingBinding binding;
    private DialogTranslate dialogTranslate;
    private DidoCommonDialog deleteCommonDialog;
    private AiTransSettingViewModel mViewModel;
    private LanguageViewModel mLanguageViewModel;
    /**
     * Intent extra that defaults to true. When false, the title-bar back arrow is hidden and the
     * system back press is swallowed.
     */
    public static final String KEY_CAN_BACK = "can_back";

    private RewriteLoadingDialogFragment dialogFragment;
    private boolean mCanBack;
    /**
     * Maps radio buttons to levels: low is 0, medium is 1, high is 2. Any other id leaves the
     * level unchanged.
     */
    private RadioGroup.OnCheckedChangeListener mListener = (group, checkedId) -> {
        if (checkedId == R.id.rb_low) {
            mViewModel.setLevel(0);
        } else if (checkedId == R.id.rb_medium) {
            mViewModel.setLevel(1);
        } else if (checkedId == R.id.rb_high) {
            mViewModel.setLevel(2);
        }
    };

    /**
     * Shared through data binding, so any bound compound button is bold while checked and normal
     * otherwise.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = (buttonView, isChecked) -> {
        if (isChecked) {
            buttonView.setTypeface(null, Typeface.BOLD);
        } else {
            buttonView.setTypeface(null, Typeface.NORMAL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAiTransferSettingBinding.inflate(getLayoutInflater());
        // Both view models are scoped to this activity, so they keep their state across
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(AiTransSettingViewModel.class);
        mLanguageViewModel = new ViewModelProvider(this).get(LanguageViewModel.class);
        binding.setVm(mViewModel);
        binding.setLifecycleOwner(this);
        binding.setOnClick(new MyOnClickEvent());
        binding.setOnCheck(mOnCheckedChangeListener);
        setContentView(binding.getRoot());
        initWhiteNavigationBar();
        initView();
        initObserver();
        // mBinding is a field inherited from BaseActivity. It is assigned only after setup
        // completes.
        mBinding = binding;
        // Runs on every onCreate, including recreation, so the style picker reopens each time.
        showManageStyleDialog();
    }

    private void initView() {
        mCanBack = getIntent().getBooleanExtra(KEY_CAN_BACK, true);
        binding.titleBar.setBackVisible(mCanBack);
        // The seek bar reports its value untyped. It is cast to Integer, so the bar must report
        // integers or a ClassCastException follows.
        binding.mySeekBar.setOnConfirmListener(length -> mViewModel.setLength((Integer) length));
        binding.titleBar.setOnBackClickListener(view -> finish());
        binding.rgGrade.setOnCheckedChangeListener(mListener);

        // Starts the language load. The chosen default arrives later through the defaultLanguage
        // observer in initObserver.
        mLanguageViewModel.getLanguageList();
    }

    @Override
    public void onBackPressed() {
        if (mCanBack) {
            super.onBackPressed();
        }
    }

    private void initObserver() {
        mViewModel.getLength().observe(this, length -> binding.mySeekBar.setGrade(length));
        mViewModel.getLevel().observe(this, level -> {
            // The group listener is detached while the radio buttons are updated from the view
            // model, so that setChecked does not call setLevel again and loop.
            binding.rgGrade.setOnCheckedChangeListener(null);
            String msg = "";
            // Level 0 hides both the medium row and the high group. Level 1 shows only the medium
            // row. Level 2 shows both. Any other value leaves the message empty and the visibility
            // unchanged.
            if (level == 0) {
                binding.rbLow.setChecked(true);
                msg = getString(R.string.ai_voiceTai_12);
                binding.slMedium.setVisibility(View.GONE);
                binding.groupHigh.setVisibility(View.GONE);
            } else if (level == 1) {
                binding.rbMedium.setChecked(true);
                msg = getString(R.string.ai_voiceTai_14);
                binding.slMedium.setVisibility(View.VISIBLE);
                binding.groupHigh.setVisibility(View.GONE);
            } else if (level == 2) {
                binding.rbHigh.setChecked(true);
                msg = getString(R.string.ai_voiceTai_79);
                binding.slMedium.setVisibility(View.VISIBLE);
                binding.groupHigh.setVisibility(View.VISIBLE);
            }
            binding.rgGrade.setOnCheckedChangeListener(mListener);
            binding.tvMsg1.setText(msg);

        });

        mViewModel.showRewriteDialog.observe(this, isShow -> {
            if (isShow) {
                // One loading fragment is created lazily and reused for every show. Hiding
                // dismisses it with state loss allowed, so it also works after
                // onSaveInstanceState.
                if (dialogFragment == null) {
                    dialogFragment = new RewriteLoadingDialogFragment();
                }
                dialogFragment.showDialog(this, dialogFragment);
            } else {
                if (dialogFragment != null) {
                    dialogFragment.dismissAllowingStateLoss();
                }
            }
        });

        mViewModel.getSettingConfig().observe(this, config -> {
            // The hint shows the selected style's description. When that is empty, it falls back
            // to a default text, which for level 2 differs from the one used for levels 0 and 1.
            String styleName = config.getStyle().getDes();
            String defaultName = "";
            if (config.getLevel() == 2) {
                defaultName = getString(com.calmevik.magic_voice.R.string.ai_voiceTai_81);
            } else {
                defaultName = getString(com.calmevik.magic_voice.R.string.ai_voiceTai_54);
            }
            String label = TextUtils.isEmpty(styleName) ? defaultName : styleName;
            binding.tvGoCustom.setHint(label);
        });

        mViewModel.getCustomStyleVisibleLD().observe(this, visible -> {
        });
        mViewModel.toastMsg.observe(this, str -> {
            ToastUtils.show(this, str);
        });
        mViewModel.toastMsgRes.observe(this, res -> {
            ToastUtils.show(getString(res));
        });
        mLanguageViewModel.defaultLanguage.observe(this, languageBean -> {
            mViewModel.setLanguage(languageBean);
        });
    }

    /**
     * The caller receives the whole config as Gson JSON under the key "config" with RESULT_OK.
     */
    private void saveAndExit() {
        Gson gson = new Gson();
        String json = gson.toJson(mViewModel.getSettingConfigValue());
        Intent intent = new Intent();
        intent.putExtra("config", json);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showManageStyleDialog() {
        // A new fragment is built on every call. Confirming a style only sets it in the view model
        // and saves nothing.
        ManageStyleDialogFragment dialogFragment = new ManageStyleDialogFragment();
        dialogFragment.setOnConfirmStringListener(config -> {
            mViewModel.setStyle((ContentBean) config);
        });
        dialogFragment.showDialog(this,dialogFragment);
    }

    /**
     * 显示自定义风格弹窗，用于添加/修改风格
     */
    private void showCustomStyleDialog(ContentBean style, boolean addOrEditor, int position) {
        CustomStyleDialogFragment dialogFragment = new CustomStyleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CustomStyleDialogFragment.KEY_STYLE, style);
        dialogFragment.setArguments(bundle);
        dialogFragment.setOnConfirmStringListener(config -> {
            ContentBean newStyle = (ContentBean) config;
            // When the dialog returns a style equal to the one it was given, and that style is
            // already in the list, the list is left alone. In every case the returned style
            // becomes the selected one.
            if (Objects.equals(style, newStyle) && isExistSameStyle(style)) {

            } else {
                if (addOrEditor) {
                    // In add mode the id is reset to -1 before it goes to addOrEditStyle. The save
                    // handler treats -1 as "no style" and refuses to save at level 1 or 2.
                    newStyle.setId(-1);
                }
                mViewModel.addOrEditStyle(newStyle, position);
            }
            mViewModel.setStyle(newStyle);
        });
        dialogFragment.showDialog(this, dialogFragment);
    }

    private boolean isExistSameStyle(ContentBean bean) {
        // Matching uses ContentBean.equals. requireNonNull throws if the style list has not been
        // loaded yet.
        for (ContentBean temp : Objects.requireNonNull(mViewModel.styleList.getValue())) {
            if (Objects.equals(bean, temp)) {
                return true;
            }
        }
        return false;
    }

    private void showDialogTranslate() {
        if (dialogTranslate == null) {
            // The dialog is created once and reused, but the listener is set again on each call.
            // Confirming a language updates both the label and the view model.
            dialogTranslate = new DialogTranslate(this, this);
        }
        dialogTranslate.setOnConfirmStringListener(config -> {
            ContentBean languageBean = (ContentBean) config;
            KLog.d("选中language = " + languageBean.getTitle());
            binding.txtChooseLanguage.setText(languageBean.getTitle());
            mViewModel.setLanguage(languageBean);
        });
        initDialogImmersionBar(dialogTranslate, 0, R.color.common_bg_white, true, true);
        dialogTranslate.showDialog();
    }

    public void showDeleteDialog(int fileId, int position) {
        if (deleteCommonDialog == null) {
            deleteCommonDialog = new DidoCommonDialog(this);
        }
        // The confirm action captures this call's fileId and position. Because the dialog is
        // reused, each call replaces the previous listener.
        deleteCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                mViewModel.deleteStyle(fileId, position);
            }

            @Override
            public void onCancel() {
            }
        });
        deleteCommonDialog.showDialog();
        // The styling and texts are set after showDialog on every call.
        deleteCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        deleteCommonDialog.setTitle(getString(R.string.ai_voiceTai_55));
        deleteCommonDialog.setMessage("", true);
        deleteCommonDialog.setContentVisibility(false);
        deleteCommonDialog.setConfirmTxt(getString(R.string.ai_voiceTfolder_7));
        deleteCommonDialog.setCancelTxt(getString(R.string.ai_voiceTfolder_6));
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_manage_style) {
                showManageStyleDialog();
            } else if (id == R.id.btn_save) {
                Integer level = mViewModel.getLevel().getValue();
                // Levels 1 and 2 need a real style. With id -1 the save is blocked with a toast,
                // and nothing is stored or returned. Level 0 passes with any style.
                if ((Objects.equals(level, 1) || Objects.equals(level, 2)) && mViewModel.getSettingConfigValue().getStyle().getId() == -1) {
                    ToastUtils.show(AiTransferSettingActivity.this, getString(R.string.ai_voiceTai_34));
                    return;
                }

                // Stores the config first, then broadcasts it with code -1, then returns it to the
                // caller and finishes.
                mViewModel.saveConfig();
                EventBusUtil.postMessage(new CommonMessageWrap(-1, mViewModel.getSettingConfigValue()));
                saveAndExit();
            } else if (id == R.id.txt_choose_language) {
                showDialogTranslate();
            } else if (id == R.id.tv_go_custom) {
                showManageStyleDialog();
            }
        }
    }

    /**
     * Shortens text to fit maxLength, which is passed to TextUtils.ellipsize as a pixel width
     * measured with the edit text's paint, not as a character count. The single ellipsis character
     * is then replaced by three dots. Null or empty text gives "".
     */
    public CharSequence ellipsize(String text, EditText editText, int maxLength) {
        return !TextUtils.isEmpty(text) ? TextUtils.replace(TextUtils.ellipsize(text, editText.getPaint(),
            maxLength, TextUtils.TruncateAt.END), new String[]{"…"}, new String[]{"..."}) : "";
    };
}
