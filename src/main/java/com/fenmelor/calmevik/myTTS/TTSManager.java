/*
 * Wraps an Android TextToSpeech engine that speaks only text containing Chinese characters and
 * reports playback through listeners. Construction starts asynchronous setup, and the init
 * callback applies configureTTS and reports to OnInitListener. stopSpeak and destroy shut the
 * engine down, and a later speak rebuilds it, parking the text until the new engine is ready. The
 * progress listener keeps isTTSWorking in step with playback and relays events to OnTTSListener.
 */
package com.fenmelor.calmevik.myTTS;

import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import com.fenmelor.calmevik.MyApplication;
import com.calmevik.common.util.LogUtil;

import java.util.Locale;
import java.util.Set;

public class TTSManager {
    public static final String MY_ZH = "cn";
    public static final String MY_ZH2 = "zh";
    public static final String MY_EN = "en";
    /**
     * Static, so one rate is shared by every instance. It is read only in configureTTS, so a
     * change applies at the next configure. 1.0 is normal speed.
     */
    public static float TTS_RATE = 1.0F;
    private TextToSpeech textToSpeech;
    private OnTTSListener onTTSListener;
    private OnInitListener onInitListener;
    private boolean isTTSWorking = false;
    /**
     * configureTTS compares this with MY_ZH by exact, case-sensitive equals, so only "cn" gets the
     * Chinese locale, and "zh" or anything else gets English. It must not be null.
     */
    private String tagLanguage = MY_ZH;
    private boolean isNeedWaitingReady = false;
    private String needWaitingReadyTTSStr = "";

    public TTSManager(OnInitListener onInitListener) {
        this.onInitListener = onInitListener;
        initTextToSpeech();
    }

    public void setTagLanguage(String language) {
        this.tagLanguage = language;
        configureTTS();
    }

    public boolean isTTSWorking() {
        return isTTSWorking;
    }

    private void initTextToSpeech() {

        textToSpeech = new TextToSpeech(MyApplication.getInstance(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                // destroy may have run before this callback fired; the field is then null and
                // setup stops here.
                if (textToSpeech == null) {
                    return;
                }
                // Locale.US only checks that the engine can load a language; configureTTS then
                // replaces it with the locale chosen from tagLanguage.
                int result = textToSpeech.setLanguage(Locale.US);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    LogUtil.d("test===>语言不支持");
                    if (onInitListener != null) {
                        onInitListener.onInitFailed();
                    }
                } else {
                    LogUtil.d("test===>初始化成功");
                    configureTTS();
                    if (onInitListener != null) {
                        onInitListener.onInitSuccess();
                    }
                    // Replays text parked while the engine was rebuilt. The replay runs through
                    // the private speak, which clears the flag, so the text plays once.
                    if (isNeedWaitingReady) {
                        speak(needWaitingReadyTTSStr);
                    }
                }
            } else {
                LogUtil.d("test===>TTS 初始化失败");
                if (onInitListener != null) {
                    onInitListener.onInitFailed();
                }
            }
        });

        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                LogUtil.d("test===>开始播放" + utteranceId);
                isTTSWorking = true;
                if (onTTSListener != null) {
                    onTTSListener.onTTSStart();
                }
            }

            @Override
            public void onDone(String utteranceId) {
                LogUtil.d("test===>播放完成" + utteranceId);
                isTTSWorking = false;
                if (onTTSListener != null) {
                    onTTSListener.onTTSEnd();
                }
            }

            @Override
            public void onError(String utteranceId) {
                LogUtil.d("test===>播放出错" + utteranceId);
                isTTSWorking = false;
                if (onTTSListener != null) {
                    onTTSListener.onTTSFailed();
                }
            }
        });

    }

    public void speak(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        // Only text with at least one ideograph in U+4E00..U+9FA5 is spoken. For example, "hello"
        // is dropped with no callback, while "hello" plus one such ideograph is spoken whole.
        if (isChineseText(text)) {
            speak(text, "utteranceId_" + System.currentTimeMillis());
        }
    }

    private boolean isChineseText(String text) {
        // matches() needs the whole string to match, hence the surrounding .*. The (?s) flag
        // lets '.' also match line terminators, so text containing a line break can match.
        return text.matches("(?s).*[\\u4e00-\\u9fa5]+.*");
    }

    private void speak(String text, String utteranceId) {
        // The field is null after destroy, so the engine is rebuilt and the text parked for its
        // init callback. The speak below then targets the new engine before it reports ready.
        if (textToSpeech == null) {
            initTextToSpeech();
            isNeedWaitingReady = true;
            needWaitingReadyTTSStr = text;
        } else {
            isNeedWaitingReady = false;
            needWaitingReadyTTSStr = "";
        }
        if (text == null || text.isEmpty()) {
            return;
        }
        // QUEUE_FLUSH drops whatever is queued or playing, so each call cuts off the previous one.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    public void stopSpeak() {
        // Acts only while an utterance is playing. It shuts the whole engine down, so the next
        // speak rebuilds it, and it fires onTTSEnd itself.
        if (textToSpeech != null && isTTSWorking) {
            destroy();
            isTTSWorking = false;
            if (onTTSListener != null) {
                onTTSListener.onTTSEnd();
            }
        }
    }

    public void destroy() {
        if (textToSpeech != null) {
            //释放资源
            textToSpeech.stop();
            textToSpeech.shutdown();
            // Nulling the field lets speak see that a new engine is needed and makes a pending
            // init callback stop early; repeat calls do nothing.
            textToSpeech = null;
        }
    }


    public void configureTTS() {
        if (textToSpeech == null) {
            LogUtil.e("test===>textToSpeech==>textToSpeech为空");
            return;
        }
        Locale locale;
        if (tagLanguage.equals(MY_ZH)) {
            locale = Locale.CHINESE;
        } else {
            locale = Locale.ENGLISH;
        }
        int setLanguageResult = textToSpeech.setLanguage(locale);
        if (setLanguageResult == TextToSpeech.LANG_MISSING_DATA || setLanguageResult == TextToSpeech.LANG_NOT_SUPPORTED) {
            System.out.println("当前语言不支持");
        }

        Set<Voice> voices = textToSpeech.getVoices();
        if (voices == null) {
            LogUtil.d("test===>voices==>语言列表数据为空");
            return;
        }
        LogUtil.d("test===>voices==>" + voices.size());
        for (Voice voice : voices) {
            LogUtil.d("test===>Voice==>地区Locale:" + voice.getLocale() + " || voice.getName:" + voice.getName());
        }

        boolean hasFoundTagVoice = false;
        // Takes the first voice whose lower-cased name contains tagLanguage anywhere. getVoices
        // returns a Set, so when several voices match, the pick follows its iteration order.
        for (Voice voice : voices) {
            // 比较 Voice 名称中是否包含语言标识
            if (voice.getName().toLowerCase().contains(tagLanguage.toLowerCase())) {
                textToSpeech.setVoice(voice);
                hasFoundTagVoice = true;
                LogUtil.d("test===>Voice==>第一轮兜底适配，查找语言音色");
                break;
            }
        }

        if (!hasFoundTagVoice && tagLanguage.equals(MY_ZH)) {
            for (Voice voice : voices) {
                // 比较 Voice 名称中是否包含中文标识
                if (voice.getName().toLowerCase().contains(MY_ZH2.toLowerCase())) {
                    textToSpeech.setVoice(voice);
                    hasFoundTagVoice = true;
                    LogUtil.d("test===>Voice==>第二轮兜底适配，查找语言音色");
                    break;
                }
            }
        }

        // 如果没有找到匹配的语音，使用默认语音（但不强制转换语言）
        if (!hasFoundTagVoice) {
            // Fires on each unmatched configure, during init even before onInitSuccess. The locale
            // chosen above stays, and no voice is set.
            if (onInitListener != null) {
                onInitListener.onSetVoiceError();
            }
            LogUtil.d("test===>Voice==>未找到匹配的语音，使用默认语音");
        }

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        textToSpeech.setSpeechRate(TTS_RATE);
        LogUtil.i("test===>Voice==>语速:" + TTS_RATE + " ==》厂商：" + manufacturer + " ==》手机型号：" + model);
    }

    public void setOnTTSListener(OnTTSListener onTTSListener) {
        this.onTTSListener = onTTSListener;
    }

    public interface OnTTSListener {
        void onTTSStart();

        void onTTSEnd();

        void onTTSFailed();
    }

    public interface OnInitListener {
        void onInitSuccess();

        void onInitFailed();

        void onSetVoiceError();
    }
}
