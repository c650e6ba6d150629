package com.fenmelor.calmevik.ui.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;

import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.mySocket.AudioSocketManager;
import com.calmevik.common.network.env.EnvStore;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel;
import com.calmevik.magic_voice.service.MagicVoiceRecordService;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.SpeechSession;
import com.fenmelor.calmevik.adapter.AiTranslateAdapter;
import com.fenmelor.calmevik.adapter.TranslateRecordAdapter;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.network.result.SocketTranslateLanguagesResult.DataBean;
import com.fenmelor.calmevik.ui.recorder.OnLanguageSelectListener;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.fenmelor.calmevik.network.result.TranslationContentResult;
import com.fenmelor.calmevik.ui.translate.socketVersion.SocketFaceToFaceTranslateActivity;
import com.fenmelor.calmevik.util.DidoUserManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** Face to face: one side speaks, the sentence and its translation are shown and kept; the free minutes end in the member centre. */
@RunWith(RobolectricTestRunner.class)
public class SocketFaceToFaceTranslateTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void closeScreens() {
        SpeechSession.close();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signIn() {
        MyApplication app = MyApplication.getInstance();
        // The system configuration the app fetches at start: the replacement takes and speaks PCM.
        SystemConfigResult.DataDTO config = DidoUserManager.getInstance().getSystemConfig();
        config.setAsrFormat("pcm");
        config.setTtsFormat("pcm");
        DidoUserManager.getInstance().saveUser(config);
        // The socket manager is one for the process: a socket an earlier test left would keep this one from connecting.
        AudioSocketManager.getInstance().disconnect();
        ReflectionHelpers.setField(AudioSocketManager.getInstance(), "isConnecting", false);
        Intent service = new Intent(app, MagicVoiceRecordService.class);
        MagicVoiceRecordService recorder = Robolectric.buildService(MagicVoiceRecordService.class, service).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName(app, MagicVoiceRecordService.class), recorder.onBind(service));
    }

    /** As the translate introduction's go button opens it. */
    private static SocketFaceToFaceTranslateActivity open() throws Exception {
        Activity explain = SpeechSession.open(TranslateExplainActivity.class, new Intent(MyApplication.getInstance(), TranslateExplainActivity.class));
        OnClickEvent.lastTime = 0;
        explain.findViewById(R.id.tv_go).performClick();
        SocketFaceToFaceTranslateActivity face = SpeechSession.open(SocketFaceToFaceTranslateActivity.class, Shadows.shadowOf(explain).getNextStartedActivity());
        TranslateViewModel quota = ReflectionHelpers.getField(face, "viewModel");
        assertTrue(AppHost.settleUntil(() -> quota.isUsableLiveData.getValue() != null, 15_000));
        // The top side's tap area and the history button have a size a finger can land on (the wave view took the screen).
        assertTrue(face.findViewById(R.id.top_click_view).getHeight() > 0 && face.findViewById(R.id.iv_history).getHeight() > 0);
        face.findViewById(R.id.top_click_view).performClick();
        return face;
    }

    @Test
    public void aSentenceIsTranslatedShownAndKept() throws Exception {
        SpeechSession.signIn(backend, "13800000031");
        SocketFaceToFaceTranslateActivity face = open();
        // The speaker's side shows what was heard, the other side its translation.
        AiTranslateAdapter shown = ReflectionHelpers.getField(face, "bottomAdapter");
        assertTrue(AppHost.settleUntil(() -> shown.getData().stream().anyMatch(said -> String.valueOf(said.getBottomContent())
                .matches("\\[\\w+] Line 1: audio chunk of \\d+ bytes")), 20_000));
        // Leaving ends the session: the replacement keeps the conversation, which the history lists.
        face.finish();
        SpeechSession.close();
        Activity records = SpeechSession.open(TranslateRecordActivity.class, new Intent(MyApplication.getInstance(), TranslateRecordActivity.class));
        TranslateRecordAdapter list = ReflectionHelpers.getField(records, "adapter");
        assertTrue(AppHost.settleUntil(() -> list.getData().size() == 1, 15_000));
        TranslationContentResult.DataDao conversation = list.getData().get(0);
        Activity details = SpeechSession.open(TranslateDetailsActivity.class,
                new Intent(MyApplication.getInstance(), TranslateDetailsActivity.class).putExtra("data", conversation));
        AppHost.settle(500);
        assertTrue(SpeechSession.texts(details.getWindow().getDecorView()).toString().contains("] Line 1: audio chunk of"));
        // Its recording, the audio the replacement heard, is fetched and loaded: its length known, then played, its clock runs.
        ExoPlayerAudioModel player = ReflectionHelpers.getField(details, "exoPlayerAudioModel");
        assertTrue(AppHost.settleUntil(() -> player.maxProgress.getValue() != null && player.maxProgress.getValue() > 0, 15_000));
        OnClickEvent.lastTime = 0;
        details.findViewById(R.id.iv_set_play).performClick();
        assertTrue(AppHost.settleUntil(() -> player.progress.getValue() != null && player.progress.getValue() > 0, 15_000));
    }

    @Test
    public void theFreeMinutesUsedUpLeadToTheMemberCentre() throws Exception {
        SpeechSession.signIn(backend, "13800000032");
        SocketFaceToFaceTranslateActivity face = open();
        assertTrue(AppHost.settleUntil(() -> ReflectionHelpers.<Boolean>getField(face, "isRecognitionSessionActive"), 20_000));
        // Half an hour of talk on the screen's clock, each minute reported to the replacement (the socket's
        // sender sends a message each 20 ms of real time, its queue takes 100: it is given the time).
        for (int second = 0; second < 1801 && !(ShadowDialog.getLatestDialog() instanceof AppV2ActionDialog); second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            if (second % 10 == 0) {
                Thread.sleep(100);
            }
        }
        Dialog usedUp = ShadowDialog.getLatestDialog();
        assertTrue(usedUp instanceof AppV2ActionDialog);
        usedUp.findViewById(R.id.tv_positive).performClick();
        Intent next = Shadows.shadowOf(face).getNextStartedActivity();
        assertEquals(FragmentContentActivity.class.getName(), next.getComponent().getClassName());
        AppHost.settle(1000);
        // The replacement counted the minutes: opened again, the screen refuses at once.
        face.finish();
        SpeechSession.close();
        SocketFaceToFaceTranslateActivity again = open();
        assertTrue(AppHost.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof AppV2ActionDialog && ShadowDialog.getLatestDialog() != usedUp, 15_000));
    }

    /** A new language pair picked in the dialog: the socket is told the new recognition language. */
    @Test
    public void aNewLanguagePairReachesTheSocket() throws Exception {
        SpeechSession.signIn(backend, "13800000034");
        SocketFaceToFaceTranslateActivity face = open();
        com.fenmelor.calmevik.CommonViewModel common = ReflectionHelpers.getField(face, "commonViewModel");
        assertTrue(AppHost.settleUntil(() -> common.socketTranslateLanguagesMutableLiveData.getValue() != null, 15_000));
        List<DataBean> languages = common.socketTranslateLanguagesMutableLiveData.getValue();
        OnClickEvent.lastTime = 0;
        face.findViewById(R.id.sl_left).performClick();
        OnLanguageSelectListener pick = ReflectionHelpers.getField(ReflectionHelpers.getField(face, "languageSelectDialog"), "onLanguageSelectListener");
        pick.onLanguageSelect(languages.get(2), languages.get(0));
        assertEquals(languages.get(2).getLanguageCode(),
                ReflectionHelpers.getField(ReflectionHelpers.getField(face, "socketFaceToFaceVM"), "mSourceLanguageBoost"));
    }

    /** A socket address mistyped (a space in it) and then corrected: the next connect reaches the replacement. */
    @Test
    public void aCorrectedSocketAddressConnects() throws Exception {
        SpeechSession.signIn(backend, "13800000033");
        MyApplication app = MyApplication.getInstance();
        String token = (String) SharePreferenceUtils.get(app, "token", "");
        AudioSocketManager sockets = AudioSocketManager.getInstance();
        sockets.init("ws://127.0.0.1 /face2face?token=" + token, null);
        sockets.connect();
        sockets.init(EnvStore.getSocketUrl(app) + "face2face?token=" + token, null);
        sockets.connect();
        assertTrue(AppHost.settleUntil(sockets::isConnected, 15_000));
    }
}
