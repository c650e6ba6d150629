/*
 * Screen for extending an existing song from a chosen point: it loads the source song's details,
 * its lyrics and the style list through AiSongViewModel. The user picks a style and drags a
 * waveform slider to a cut point. The preview plays the source audio until that point. The slider
 * position becomes continueAt and also moves the lyric highlight. Before a request is sent, the
 * points balance is checked against the price of right id 1. A successful creation opens
 * AiMusicMyActivity and closes this screen.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityExpansionBinding;
import com.fenmelor.calmevik.newui.aiMusic.my.AiMusicMyActivity;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.newui.fm.FmExitDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.network.result.PointsHomeResult;
import com.calmevik.galaxy.ui.vincent_diagram.CoinPayDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExpansionActivity extends BaseActivity {
    private final String TAG = ExpansionActivity.class.getSimpleName();
    /**
     * Intent extra key for the source song id; a missing extra is read as 0 in onCreate.
     */
    public static final String MUSICID = "musicId";
    /**
     * Intent extra key for a preselected style id; without it styleCategoryId stays -1.
     */
    public static final String MUSIC_STYLE = "music_style";
    private ActivityExpansionBinding binding;
    // -1 表示尚未选择风格
    private int styleCategoryId = -1;
    /**
     * Cut point set from the slider value when dragging ends, truncated to an int (37.8 becomes
     * 37). The preview button rejects 0 as "no point chosen".
     */
    private int continueAt = 0;
    /**
     * Title of the source song, passed on as the request title.
     */
    private String musicTitle;
    private CommonViewModel commonViewModel;
    private AiSongViewModel viewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private LyricAdapter lyricAdapter;
    private List<LyricItem> lyricItems;
    private GenerateAdapter generateAdapter;
    private boolean isPalying = false;
    /**
     * Audio URL of the source song; while it is empty the preview button does not start playback.
     */
    private String musicPalyUrl;
    // 当前歌曲总时长
    private double totalDuration;
    /**
     * Price of right id 1, looked up on each expansion tap; -1 when no such right exists.
     */
    private int mRightsAmount = -1;
    private Long musicId;
    /**
     * Created on first use and reused for every later exit prompt.
     */
    private FmExitDialog FmExitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExpansionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing id falls back to 0, and that value is still used for the detail query and the
        // request.
        musicId = getIntent().getLongExtra(MUSICID,0);
        styleCategoryId = getIntent().getIntExtra(MUSIC_STYLE,-1);

        // Keeps isPalying in step with the shared player service; observing with this activity as
        // owner ties the updates to its lifecycle.
        AiMusicPlayerService.getInstance().getIsPlayingLiveData().observe(this, it -> {
            isPalying = it;
        });
        // initView must run first because it creates viewModel and generateAdapter, which initData
        // and initEvent both use.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the points data again each time the screen comes back to the front, so the
        // balance check reads a recent value.
        viewModel.getPoint();
    }

    private void initView() {
        // CommonViewModel is scoped to the application and shared with other screens;
        // AiSongViewModel is scoped to this activity only.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        viewModel = new ViewModelProvider(this).get(AiSongViewModel.class);
        // ✅ 初始化歌词列表
        binding.rvLyric.setLayoutManager(new LinearLayoutManager(this));
        lyricAdapter = new LyricAdapter();
        binding.rvLyric.setAdapter(lyricAdapter);

        generateAdapter = new GenerateAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.ryStyle.setLayoutManager(manager);
        binding.ryStyle.setAdapter(generateAdapter);
        // Asks only for categories whose type code is "style".
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("categoryTypeCode", "style");
        viewModel.getMusicalStyle(queryMap);

        Map<String, Long> queryMap2 = new HashMap<>();
        queryMap2.put("musicId",musicId);
        viewModel.getMusicDetail(queryMap2);
    }

    private void initData() {
        // Only a true result acts: it opens the user's song list, posts an event bus message and
        // finishes this screen.
        viewModel.mExpansionCreationLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    Intent intent = new Intent(ExpansionActivity.this, AiMusicMyActivity.class);
                    startActivity(intent);
                    EventBusUtil.postMessage(new CommonMessageWrap(197, ""));
                    finish(); // 关闭当前 Activity
                }
            }
        });

        viewModel.mMusicDetail.observe(this, new Observer<MusicDetailsResult.DataBean>() {
            @Override
            public void onChanged(MusicDetailsResult.DataBean musicDetailBean) {

                // A null detail leaves every field and label unchanged.
                if(musicDetailBean != null) {
                    musicTitle = musicDetailBean.getTitle();
                    String lyricsUrl = musicDetailBean.getLyricsUrl();
                    musicPalyUrl = musicDetailBean.getFileUrl();
                    binding.musicTitle.setText(musicDetailBean.getTitle());
                    // The song duration sets the slider range and, formatted, the total time
                    // label.
                    binding.waveMaskSlider.setTotalDuration(musicDetailBean.getDuration());
                    String currentFormattedTime = WaveMaskSliderView.formatTime( musicDetailBean.getDuration());
                    binding.musicTimeTv.setText(currentFormattedTime);
                    GlideUtil.loadRoundedImg(binding.expansionMusicIv,musicDetailBean.getCoverUrl(),binding.expansionMusicIv,25);
                    // Shows the name of the first category value with code "style"; any later ones
                    // are ignored.
                    List<MusicDetailsResult.DataBean.CategoryValuesBean> categoryValues = musicDetailBean.getCategoryValues();
                    if (categoryValues != null && !categoryValues.isEmpty()) {
                        for (MusicDetailsResult.DataBean.CategoryValuesBean value : categoryValues) {
                            if ("style".equals(value.getCategoryCode())) {
                                binding.musicStyleTv.setText(value.getName());
                                break;
                            }
                        }
                    }
                    // Lyrics load only when a URL is present; without them updateLyricHighlight
                    // does nothing.
                    if (!TextUtils.isEmpty(lyricsUrl)) {
                        loadLyrics(lyricsUrl);
                    }
                }
            }
        });

        // When styles arrive, the selection is restored from styleCategoryId, so a style passed in
        // the intent shows as selected. If no id matches, -1 selects nothing.
        viewModel.mMusicalStyleLiveData.observe(this, data -> {
            generateAdapter.setMusicalStyleList(this, data);
            generateAdapter.currentPos = getMusicStyle(data);
            generateAdapter.notifyDataSetChanged();
        });

        // A tap moves the selection and records the style id, which replaces the -1 "no style"
        // state checked by the expansion button.
        generateAdapter.setListener(new GenerateAdapter.MyCustomListener() {
            @Override
            public void onItemClick(MusicalStyleDataBean.DataBean bean, int pos) {
                if (generateAdapter != null) {
                    generateAdapter.currentPos = pos;
                    generateAdapter.notifyDataSetChanged();
                    styleCategoryId = bean.getId();
                }
            }

            @Override
            public void onItemAddClick() {
            }
        });

        // While dragging, the value in seconds drives the elapsed time label and the lyric
        // highlight. Only the value at release becomes continueAt.
        binding.waveMaskSlider.setOnValueChangedListener(new WaveMaskSliderView.OnValueChangedListener() {
            @Override
            public void onValueChanged(double value) {
                // 格式化时间
                String currentFormattedTime = WaveMaskSliderView.formatTime(value);
                // 更新UI
                binding.tvCurrentTime.setText(currentFormattedTime);
                updateLyricHighlight(value);
            }

            @Override
            public void onValueEnd(double value) {
                continueAt = (int) value;
            }
        });

        // The preview stops when the reported position equals continueAt, and the play button is
        // unselected to match.
        AiMusicPlayerManager.getInstance(this).setOnProgressListener(new AiMusicPlayerManager.OnProgressListener() {
            @Override
            public void onProgressUpdate(int currentPos, int totalDuration) {
                // 播放到续写位置时停止
                if (currentPos == continueAt) {
                    AiMusicPlayerManager.getInstance(ExpansionActivity.this).stop();
                    binding.aiPlayType.setSelected(false);
                }
            }
        });
    }



    /**
     * Maps styleCategoryId to its list index, e.g. id 12 in the third entry gives 2; returns -1
     * when absent, including while no style is chosen.
     */
    private int getMusicStyle(List<MusicalStyleDataBean.DataBean> dataBeanList) {
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (dataBeanList.get(i).getId() == styleCategoryId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Parsing is asynchronous and the results are applied on the UI thread, where the adapter and
     * these fields are read. A failed parse leaves the lyrics unset.
     */
    private void loadLyrics(String lrcUrl) {
        // 异步加载并解析
        LrcParser.parseFromUrl(lrcUrl, new LrcParser.ParseCallback() {
            @Override
            public void onParseSuccess(LrcParser.ParseResult result) {
                runOnUiThread(() -> {
                    lyricItems = result.getLyricItems();     // 可直接用于 UI 展示
                    totalDuration = result.getTotalDuration();
                    lyricAdapter.setData(lyricItems);
                });
            }

            @Override
            public void onParseFailed(String error) {
            }
        });
    }

    /**
     * 根据进度更新当前高亮歌词
     */
    private void updateLyricHighlight(double currentTimeInSeconds) {
        // Skipped until lyrics load; seconds become milliseconds for the adapter, e.g. 12.5
        // becomes 12500.
        if (lyricItems != null && !lyricItems.isEmpty()) {
            lyricAdapter.setHighlightByTime((long) (currentTimeInSeconds *1000));
        }
    }


    private void initEvent() {

        // The back icon and the system back action below both ask for confirmation instead of
        // leaving at once.
        binding.ivBack.setOnClickListener(new OnClickEvent() {

            @Override
            public void singleClick(View v) {
                showExitDialog(getString(R.string.cd_sleep_78), getString(R.string.aiMusic_home_99));
            }
        });

        // Enabled from the start and bound to this activity's lifecycle, so it replaces the
        // default back behaviour while the screen is shown.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitDialog(getString(R.string.cd_sleep_78), getString(R.string.aiMusic_home_99));
            }
        });

        // Toggles the preview. With no cut point it shows a hint. When the button is selected it
        // stops playback. Otherwise it starts the source audio after posting two event bus
        // messages.
        binding.aiPlayType.setOnClickListener(new OnClickEvent() {
                                                  @Override
                                                  public void singleClick(View v) {

                                                      if (continueAt == 0) {
                                                          ToastUtils.show(getString(R.string.aiMusic_home_107));
                                                          return;
                                                      }

                                                      // The button's selected state doubles as the playing
                                                      // flag for the preview.
                                                      if (binding.aiPlayType.isSelected()) {
                                                          binding.aiPlayType.setSelected(false);
                                                          AiMusicPlayerManager.getInstance(ExpansionActivity.this).stop();
                                                      } else {
                                                          if (!TextUtils.isEmpty(musicPalyUrl)) {
                                                              binding.aiPlayType.setSelected(true);
                                                              //切换别的音频页面先关闭其他音乐,重置播放状态
                                                              EventBusUtil.postMessage(new CommonMessageWrap(210, ""));
                                                              EventBusUtil.postMessage(new CommonMessageWrap(198, ""));
                                                              AiMusicPlayerManager.getInstance(ExpansionActivity.this).playAudio(musicPalyUrl);
                                                          }
                                                      }

                                                  }
                                              }
        );

        // Expansion needs loaded lyrics, a highlighted line that is not the last one, and a chosen
        // style. With 10 lines, a highlight of -1 or 9 is rejected, but 4 passes.
        binding.tvAiExpansion.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (lyricAdapter == null || lyricAdapter.getLyricItems() == null) {
                    return;
                }
                if (lyricAdapter.getCurrentHighlightPosition() == -1 || lyricAdapter.getCurrentHighlightPosition() >= (lyricAdapter.getLyricItems().size() - 1)
                ) {
                    ToastUtils.show(getString(R.string.aiMusic_home_107));
                    return;
                }
                if (styleCategoryId == -1) {
                    ToastUtils.show(getString(R.string.aiMusic_home_104));
                } else {
                    // If the points data has not arrived yet, the tap does nothing.
                    PointsHomeResult.DataBean customPointsBean =  viewModel.mCreationPointsData.getValue();
                    if (customPointsBean != null) {
                        int customPointsSum = customPointsBean.getCoinsBalance().getBalance();
                        // With price 50, a balance of 30 opens the purchase dialog and a balance
                        // of 80 opens the confirm dialog showing "50". A missing price (-1) skips
                        // the comparison and goes to the confirm dialog.
                        mRightsAmount = getRightsAmountById(1, customPointsBean);
                        if (mRightsAmount != -1 && customPointsSum < mRightsAmount) {
                            showCoinBuyDialog();
                        } else {
                            showDialog(String.valueOf(mRightsAmount));
                        }
                    }
                }
            }
        });

    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }


    /**
     * Returns the amount of the first right whose id matches; returns -1 for a null, empty or
     * non-matching list.
     */
    private int getRightsAmountById(int id, PointsHomeResult.DataBean customPointsBean) {
        List<PointsHomeResult.DataBean.CoinsRightsBean> rights = customPointsBean.getCoinsRights();
        if (rights == null || rights.isEmpty()) {
            return -1; // 未找到时返回默认值
        }
        for (PointsHomeResult.DataBean.CoinsRightsBean right : rights) {
            if (right.getId() == id) {
                return right.getRightsAmount(); // 返回匹配项的 rightsAmount
            }
        }
        return -1; // 未找到时返回默认值
    }

    /**
     * The listener and texts are set again on every call. Confirm finishes the activity; cancel
     * only dismisses the dialog.
     */
    private void showExitDialog(String title, String message) {
        if (FmExitDialog == null) {
            FmExitDialog = new FmExitDialog(this);
        }
        FmExitDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                FmExitDialog.dismissDialog();
            }

            @Override

            public void onConfirm() {

                finish();
            }
        });
        FmExitDialog.showDialog();
        FmExitDialog.setTitle(title);
        FmExitDialog.setMessage(message,true);
        FmExitDialog.setConfirmTxt(getString(R.string.cd_main_53));
        FmExitDialog.setCancelTxt(getString(R.string.cancel));
    }


    /**
     * The buy action only posts an event bus message; this screen stays open.
     */
    private void showCoinBuyDialog() {
        CoinPayDialog coinPayDialog = new CoinPayDialog(this);
        coinPayDialog.setTextData(getString(R.string.aiMusic_home_29), getString(2132018306), getString(2132018307));
        coinPayDialog.setOnCoinBuyListener(new CoinPayDialog.OnCoinBuyListener() {
            @Override
            public void onBuyClick() {
                EventBusUtil.postMessage(new CommonMessageWrap(194, ""));
            }
        });
        coinPayDialog.showDialog();
    }

    /**
     * On confirm, the adapter's unhighlighted lyric text becomes the prompt, sent with source type
     * 3, the cut point, the source id and the style. Nothing is sent when that text is empty.
     */
    private void showDialog(String amount) {
        UsePointsDialog dialog = new UsePointsDialog(this);
        dialog.setTextData(getString(R.string.aiMusic_home_29), getString(R.string.aiMusic_home_41), String.valueOf(amount));
        dialog.setOnCoinBuyListener(new UsePointsDialog.OnCoinBuyListener() {
            @Override
            public void onBuyClick() {
                String unhighlightedText = lyricAdapter.getUnhighlightedText();
                if (!TextUtils.isEmpty(unhighlightedText)) {
                    viewModel.ExpansionSong(new ExpansionSongRequest(unhighlightedText, musicTitle, 3, continueAt, musicId,styleCategoryId));
                }
            }
        });
        dialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player obtained through getInstance when this screen is destroyed.
        AiMusicPlayerManager.getInstance(this).release();
    }
}
