/*
 * Collects a song title, lyrics, a music style, an AI model and, for new songs, a male or female
 * voice, then spends points to request song creation. The launching intent picks the mode: type 1
 * creates a new song and preselects the first style and model, while type 2 revises an existing
 * one and restores the style, model and title it was given. Style, model, points and creation
 * results arrive through LiveData on AiSongViewModel, and the observers write the chosen ids into
 * fields that the generate button checks. A successful creation opens AiMusicMyActivity, posts
 * event 197 and closes this screen.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityGenerateSongsBinding;
import com.fenmelor.calmevik.newui.aiMusic.my.AiMusicMyActivity;
import com.fenmelor.calmevik.newui.fm.FmExitDialog;
import com.calmevik.common.appV2.AppAiMusicV2ActionDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.network.result.PointsHomeResult;
import com.calmevik.galaxy.ui.vincent_diagram.CoinPayDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenerateSongsActivity extends BaseActivity {
    private final String TAG = GenerateSongsActivity.class.getSimpleName();
    private ActivityGenerateSongsBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CommonViewModel commonViewModel;
    private AiSongViewModel viewModel;
    private GenerateAdapter generateAdapter;
    private ChatAdapter adapter;
    private GenerateModelAdapter generateModelAdapter;
    private FmExitDialog FmExitDialog;
    /**
     * Intent extra keys read in onCreate: style id, model id, lyrics type, lyrics text and song
     * title.
     */
    public static final String MUSIC_STYLE = "music_style";
    public static final String MUSIC_MODEL = "music_model";
    public static final String LYRICS_TYPE = "lyrics_type";
    public static final String LYRICS_TV = "lyrics_tv";
    public static final String LYRICS_TITLE = "lyrics_title";
    /**
     * A value of -1 means no model is chosen yet; the generate button refuses to continue while
     * either this or styleCategoryId is still -1.
     */
    private int aiModelId = -1;
    private int vocalType = 1;//1=男生，2=女生
    private int styleCategoryId = -1;
    private int lyricsType;
    private String lyricsData;
    private String lyricsTitle;
    /**
     * Points cost of creation, taken from the rights entry with id 1 at the moment generate is
     * tapped; it stays -1 when no such entry exists.
     */
    private int mRightsAmount = -1;
    private ImageView view;


    /**
     * All intent extras are read before initView, initData and initEvent run, because the LiveData
     * observers and click handlers branch on lyricsType and compare against the incoming ids. In
     * revise mode the voice picker and coin icon are hidden and the title is prefilled. In create
     * mode male starts selected, matching the default vocalType of 1. The points label is hidden
     * in both modes, although the points observer still updates its text.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGenerateSongsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        lyricsType = getIntent().getIntExtra(LYRICS_TYPE, 1);//1生成歌曲，2修改歌词歌曲
        lyricsData = getIntent().getStringExtra(LYRICS_TV);
        lyricsTitle = getIntent().getStringExtra(LYRICS_TITLE);
        styleCategoryId = getIntent().getIntExtra(MUSIC_STYLE, -1);
        aiModelId = getIntent().getIntExtra(MUSIC_MODEL, -1);
        if (lyricsType == 2) {
            binding.songEditAi.setVisibility(View.VISIBLE);
            binding.generTimbreLl.setVisibility(View.GONE);
            binding.generDaibiIv.setVisibility(View.GONE);
            binding.generatePoints.setVisibility(View.GONE);
            binding.tvTitle.setText(getString(R.string.aiMusic_home_87));
            binding.generateText.setText(getString(R.string.aiMusic_home_40));
            if (!TextUtils.isEmpty(lyricsTitle)) {
                binding.etInput.setText(lyricsTitle);
            }

        } else {
            binding.generateText.setText(getString(R.string.aiMusic_onebtn_18));
            binding.songEditAi.setVisibility(View.GONE);
            binding.generTimbreLl.setVisibility(View.VISIBLE);
            binding.generDaibiIv.setVisibility(View.VISIBLE);
            binding.generatePoints.setVisibility(View.GONE);
            binding.generMale.setSelected(true);
            binding.generFemale.setSelected(false);
        }


        initView();
        initData();
        initEvent();

    }

    @Override
    public void onResume() {
        // Points are fetched again on each resume so the balance is current after returning from a
        // purchase or another screen; viewModel is safe to use here because onCreate has already
        // created it.
        super.onResume();
        viewModel.getPoint();

    }

    private void initView() {
        // commonViewModel is scoped to the application object, so all activities using that owner
        // share one instance, while AiSongViewModel is scoped to this activity.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        viewModel = new ViewModelProvider(this).get(AiSongViewModel.class);
        generateAdapter = new GenerateAdapter();
        LinearLayoutManager generatManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.generateRy.setLayoutManager(generatManager);
        binding.generateRy.setAdapter(generateAdapter);

        generateModelAdapter = new GenerateModelAdapter();
        LinearLayoutManager modelManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.generateModelRy.setLayoutManager(modelManager);
        binding.generateModelRy.setAdapter(generateModelAdapter);

        // Asks only for categories whose type code is "style"; results come back through
        // mMusicalStyleLiveData, and models come back through mModelLiveData.
        Map<String, String> params = new HashMap<>();
        params.put("categoryTypeCode", "style");
        viewModel.getMusicalStyle(params);
        viewModel.getSongModel();
    }

    private void initData() {
        if (!TextUtils.isEmpty(lyricsData)) {
            binding.songLyricsTv.setText(lyricsData);
        }
        viewModel.mCreationPointsData.observe(this, new Observer<PointsHomeResult.DataBean>() {
            @Override
            public void onChanged(PointsHomeResult.DataBean dataBean) {
                // Shows the cost of the rights entry with id 1, which is -1 when the list has no
                // such entry.
                int point = getRightsAmountById(1, dataBean);
                binding.generatePoints.setText(String.valueOf(point));
            }
        });

        viewModel.mMusicalStyleLiveData.observe(this, it -> {
            // The adapter gets the list before the null or empty check, so it also receives an
            // empty or null list.
            generateAdapter.setMusicalStyleList(this, it);
            if (lyricsType == 2) {
                if (it != null && !it.isEmpty()) {
                    // Revise mode keeps the incoming styleCategoryId and only highlights its row;
                    // if the id is not in the list the position becomes -1.
                    generateAdapter.currentPos = getMusicStyle(it);
                    generateAdapter.notifyDataSetChanged();
                }
            } else if (lyricsType == 1) {
                if (it != null && !it.isEmpty()) {
                    generateAdapter.currentPos = 0;
                    generateAdapter.notifyDataSetChanged();
                    // Create mode selects the first style and overwrites styleCategoryId, so any
                    // MUSIC_STYLE extra is ignored.
                    styleCategoryId = it.get(0).getId();
                }
            }

        });

        generateAdapter.setListener(new GenerateAdapter.MyCustomListener() {
            @Override
            public void onItemClick(MusicalStyleDataBean.DataBean bean, int position) {
                if (generateAdapter != null) {
                    // Tapping a style moves the highlight and updates the id that is sent with the
                    // creation request.
                    generateAdapter.currentPos = position;
                    generateAdapter.notifyDataSetChanged();
                    styleCategoryId = bean.getId();
                }
            }

            @Override
            public void onItemAddClick() {

            }
        });
        // Same selection rules as the style list: revise mode looks up the incoming aiModelId, and
        // create mode takes the first model's id.
        viewModel.mModelLiveData.observe(this, it -> {
            generateModelAdapter.setModelList(this, it);
            if (lyricsType == 2) {
                if (it != null && !it.isEmpty()) {
                    generateModelAdapter.currentPos = getAiModelId(it);
                    generateModelAdapter.notifyDataSetChanged();
                }
            } else if (lyricsType == 1) {
                if (it != null && !it.isEmpty()) {
                    generateModelAdapter.currentPos = 0;
                    generateModelAdapter.notifyDataSetChanged();
                    aiModelId = it.get(0).getId();
                }
            }
        });
        generateModelAdapter.setListener(new GenerateModelAdapter.MyCustomListener() {
            @Override
            public void onItemClick(SongModelDataBean.DataBean bean, int position) {
                if (generateModelAdapter != null) {
                    generateModelAdapter.currentPos = position;
                    generateModelAdapter.notifyDataSetChanged();
                    aiModelId = bean.getId();
                }
            }

            @Override
            public void onItemAddClick() {

            }
        });
        viewModel.mLyricsCreationLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean it) {
                // Only a true result navigates; a false value leaves the user on this screen.
                if (it) {
                    Intent intent = new Intent(GenerateSongsActivity.this, AiMusicMyActivity.class);
                    startActivity(intent);
                    // Event code 197 is broadcast before finishing so that other screens can react
                    // to the new song.
                    EventBusUtil.postMessage(new CommonMessageWrap(197, ""));
                    finish();
                }
            }
        });
    }

    /**
     * Linear scan that returns the index of the first model whose id equals aiModelId, or -1. For
     * ids [3, 7, 9] and aiModelId 7 the result is 1.
     */
    private int getAiModelId(List<SongModelDataBean.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == aiModelId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same lookup for styles against styleCategoryId, returning the first match or -1.
     */
    private int getMusicStyle(List<MusicalStyleDataBean.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == styleCategoryId) {
                return i;
            }
        }
        return -1;
    }

    // 计算文本字符数（英文/数字计 1，中文计 2）
    private int calculateCharacterCount(String text) {
        // Null and empty text both count as 0.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        int count = 0;
        for (char c : text.toCharArray()) {
            // Each UTF-16 char is tested alone, so only chars from U+4E00 to U+9FA5 count 2, and
            // each half of a surrogate pair counts 1. For example, "ab" followed by one Chinese
            // character gives 1 + 1 + 2 = 4.
            if (String.valueOf(c).matches("[\\u4e00-\\u9fa5]")) {
                // 中文
                count += 2;
            } else {
                // 英文、数字等其他字符
                count += 1;
            }
        }
        return count;
    }

    // 截断到最大字符数
    private String truncateToMaxCount(String text, int maxCount) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        StringBuilder result = new StringBuilder();
        int currentCount = 0;

        for (char c : text.toCharArray()) {
            int charValue = String.valueOf(c).matches("[\\u4e00-\\u9fa5]") ? 2 : 1;

            // Stops at the first char that would go past the limit and keeps nothing after it.
            // With maxCount 5, "ab" plus two Chinese characters keeps "ab" and the first one
            // (count 4), because the second would make 6.
            if (currentCount + charValue > maxCount) {
                break;
            }

            result.append(c);
            currentCount += charValue;
        }

        return result.toString();
    }

    /**
     * Registered as a field initializer, which runs during construction, because registration must
     * happen before the activity is started. The edited lyrics come back in the "newEdit" extra
     * and replace the shown lyrics.
     */
    private ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            // 获取返回的数据
            Intent data = result.getData();
            if (data != null) {
                String newEdit = data.getStringExtra("newEdit");
                binding.songLyricsTv.setText(newEdit);
            }
        }
    });
    /**
     * Receives lyrics rewritten by the AI chat screen through the same "newEdit" extra and the
     * same target view as the manual editor.
     */
    private ActivityResultLauncher<Intent> aiChatResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            // 获取返回的数据
            Intent data = result.getData();
            if (data != null) {
                String newEdit = data.getStringExtra("newEdit");
                binding.songLyricsTv.setText(newEdit);
            }
        }
    });

    private void initEvent() {
        // The back arrow and the system back action both open the same confirmation, and only its
        // positive button closes the screen.
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showExitDialog(getString(R.string.cd_sleep_78), getString(R.string.aiMusic_home_99));
            }
        });
        // The enabled callback takes over every back press on this screen, so back never finishes
        // the activity directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                showExitDialog(getString(R.string.cd_sleep_78), getString(R.string.aiMusic_home_99));

            }
        });
        binding.generMale.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The two voice buttons are kept mutually exclusive by setting both selected
                // states on each tap.
                binding.generMale.setSelected(true);
                binding.generFemale.setSelected(false);
                vocalType = 1;//男
            }
        });
        binding.generFemale.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                binding.generFemale.setSelected(true);
                binding.generMale.setSelected(false);
                vocalType = 2;
            }
        });
        binding.songEdit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(GenerateSongsActivity.this, SongAdjustmentActivity.class);
                // The lyrics go out as a CharSequence, so any styling in the view's text is kept;
                // the result returns through resultLauncher.
                intent.putExtra("songEdit", binding.songLyricsTv.getText());
                resultLauncher.launch(intent);
            }
        });
        binding.songEditAi.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(GenerateSongsActivity.this, AiMusicChatActivity.class);
                intent.putExtra("aiContent", binding.songLyricsTv.getText().toString());
                // Sends the current lyrics as plain text, with lyrics_again set to 2, to the AI
                // chat screen; the reply returns through aiChatResultLauncher.
                intent.putExtra("lyrics_again", 2);
                aiChatResultLauncher.launch(intent);
            }
        });
        binding.aiGenerate.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // A title that is blank after trimming blocks generation before any other check.
                if (TextUtils.isEmpty(binding.etInput.getText().toString().trim())) {
                    ToastUtils.show(getString(R.string.sound_style_19));
                    return;
                }
                if (lyricsType == 2) {
                    // Revise mode needs a style, a model and non-empty lyrics, but no voice,
                    // because the voice picker is hidden here.
                    if (styleCategoryId != -1 && aiModelId != -1 && !TextUtils.isEmpty(binding.songLyricsTv.getText())) {//判断参数是否完整
                        //判断是否需要使用点数。
                        PointsHomeResult.DataBean dataBean = viewModel.mCreationPointsData.getValue();
                        if (dataBean != null) {
                            int currentBalance = dataBean.getCoinsBalance().getBalance();//用用户的点数对比
                            mRightsAmount = getRightsAmountById(1, dataBean);
                            // A cost of -1 skips the balance check and goes straight to
                            // confirmation. With a balance of 30 and a cost of 50 the purchase
                            // dialog opens; with a balance of 50 and a cost of 50 the confirmation
                            // opens.
                            if (mRightsAmount != -1 && currentBalance < mRightsAmount) {
                                showCoinBuyDialog();
                            } else {
                                showDialog(String.valueOf(mRightsAmount));
                            }
                        }
                    } else {
                        ToastUtils.show(getString(R.string.aiMusic_home_104));
                    }
                } else {
                    // Create mode also requires a voice type; the points handling below is the
                    // same as in revise mode.
                    if (styleCategoryId != -1 && aiModelId != -1 && vocalType != -1 && !TextUtils.isEmpty(binding.songLyricsTv.getText())) {//判断参数是否完整
                        //判断是否需要使用点数。
                        PointsHomeResult.DataBean dataBean = viewModel.mCreationPointsData.getValue();
                        if (dataBean != null) {
                            int currentBalance = dataBean.getCoinsBalance().getBalance();//用用户的点数对比
                            mRightsAmount = getRightsAmountById(1, dataBean);
                            if (mRightsAmount != -1 && currentBalance < mRightsAmount) {
                                showCoinBuyDialog();
                            } else {
                                showDialog(String.valueOf(mRightsAmount));
                            }
                        }
                    } else {
                        ToastUtils.show(getString(R.string.aiMusic_home_104));
                    }
                }

            }
        });
    }

    /**
     * Returns the rightsAmount of the first entry whose id matches, or -1 when the list is null,
     * empty or has no match; every caller here passes id 1.
     */
    private int getRightsAmountById(int id, PointsHomeResult.DataBean dataBean) {
        List<PointsHomeResult.DataBean.CoinsRightsBean> coinsRights = dataBean.getCoinsRights();
        if (coinsRights != null && !coinsRights.isEmpty()) {
            for (PointsHomeResult.DataBean.CoinsRightsBean bean : coinsRights) {
                if (bean.getId() == id) {
                    return bean.getRightsAmount();
                }
            }
        }
        return -1; // 如果没找到，返回默认值
    }

    /**
     * The negative button only dismisses the dialog; the positive button finishes the activity
     * without saving anything.
     */
    private void showExitDialog(String s, String content) {
        new AppAiMusicV2ActionDialog.Builder(this)
                .setTitle(s)
                .setMessage(content)
                .setNegativeText(getString(R.string.cancel))
                .setPositiveText(getString(R.string.cd_main_53))
                .setOnNegativeClick(() -> {
                    // 点击取消按钮后不做处理
                })
                .setOnPositiveClick(() -> {
                    finish();

                })
                .build()
                .show();
    }

    /**
     * Shown when the balance is below the creation cost; the buy button only posts event code 194
     * for another screen to handle.
     */
    private void showCoinBuyDialog() {

        CoinPayDialog luckDrawResultDialog = new CoinPayDialog(this);
        luckDrawResultDialog.setTextData(getString(R.string.aiMusic_home_29), getString(R.string.exchange_97), getString(R.string.exchange_98));
        //设置购买金币的回调
        luckDrawResultDialog.setOnCoinBuyListener(new CoinPayDialog.OnCoinBuyListener() {
            @Override
            public void onBuyClick() {
                //发送通知跳转
                EventBusUtil.postMessage(new CommonMessageWrap(194, ""));
            }
        });
        luckDrawResultDialog.showDialog();
    }

    /**
     * Confirms the spend and shows the cost as text, which can read "-1" when no rights entry was
     * found.
     */
    private void showDialog(String points) {

        UsePointsDialog luckDrawResultDialog = new UsePointsDialog(this);
        luckDrawResultDialog.setTextData(getString(R.string.aiMusic_home_29), getString(R.string.aiMusic_home_41), points);
        //设置确认使用点数的回调
        luckDrawResultDialog.setOnCoinBuyListener(new UsePointsDialog.OnCoinBuyListener() {
            @Override
            public void onBuyClick() {
                // Revise mode sends null as the voice type, while create mode sends the selected
                // vocalType. The title is trimmed but the lyrics are sent as displayed, and the
                // outcome arrives later through mLyricsCreationLiveData.
                if (lyricsType == 2) {
                    viewModel.lyricsCreationSong(new LyricsCreationSongRequest(styleCategoryId, null, 1, binding.etInput.getText().toString().trim(), binding.songLyricsTv.getText().toString(), aiModelId));
                } else {
                    viewModel.lyricsCreationSong(new LyricsCreationSongRequest(styleCategoryId, vocalType, 1, binding.etInput.getText().toString().trim(), binding.songLyricsTv.getText().toString(), aiModelId));
                }
            }
        });
        luckDrawResultDialog.showDialog();
    }

    /**
     * Only calls the superclass; the observers are tied to this activity's lifecycle, so they stop
     * on their own.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
