/*
 * Feeds WebIATWS.handleResult a sequence of streamed dictation messages and records what its
 * listener reports. The client is a process-wide singleton, so the test first clears its spoke
 * flag and its sentence map by reflection. It then sends two appended results and one replacing
 * result. The expected order shows one start event before the first text, and after each message
 * the full sentence rebuilt from the results held by sn.
 */
package com.calmevik.common.web_iat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Streaming dictation results build one sentence; a "rpl" result replaces the range it names. */
@RunWith(RobolectricTestRunner.class)
public class WebIATWSTest {

    /**
     * Builds one message as JSON text. For example, result(1, "apd", null, "x", 1) gives
     * {"code":0,"data":{"status":1,"result":{"sn":1,"pgs":"apd","ws":[{"cw":[{"w":"x"}]}]}}}. A
     * null rg leaves out the "rg" key.
     */
    private static String result(int sn, String pgs, String rg, String word, int status) {
        return "{\"code\":0,\"data\":{\"status\":" + status + ",\"result\":{\"sn\":" + sn + ",\"pgs\":\"" + pgs
                + "\"" + (rg == null ? "" : ",\"rg\":" + rg) + ",\"ws\":[{\"cw\":[{\"w\":\"" + word + "\"}]}]}}}";
    }

    @Test
    public void correctedResultReplacesEarlierWordsAndTheFinalStatusIsReported() throws Exception {
        List<String> heard = new ArrayList<>();
        WebIATWS iat = WebIATWS.getInstance();
        iat.clearDiscard();
        // one client for the process, which an earlier page may have left mid-sentence: a new sentence, as a new connection starts one
        Field spoke = WebIATWS.class.getDeclaredField("spoke");
        spoke.setAccessible(true);
        // With spoke false, the next result is treated as the start of speech, which produces the
        // "start" entry.
        spoke.setBoolean(iat, false);
        Field sentence = WebIATWS.class.getDeclaredField("sentence");
        sentence.setAccessible(true);
        ((Map<?, ?>) sentence.get(iat)).clear();
        iat.setOnIATWSRecognizeListener(new WebIATWS.OnIATWSRecognizeListener() {
            @Override
            public void onWebStartSpeaking() {
                heard.add("start");
            }

            @Override
            public void onWebRecordStatus(boolean isRecording) {
            }

            @Override
            public void onWebAsrResult(String text, int status) {
                heard.add(text + "|" + status);
            }
        });

        iat.handleResult(result(1, "apd", null, "今天", 1));
        iat.handleResult(result(2, "apd", null, "田七", 1));
        // This message has rg [2,2], so it replaces the text of sn 2. The sentence becomes sn 1's
        // word followed by sn 3's word, and status 2 is reported with it.
        iat.handleResult(result(3, "rpl", "[2,2]", "天气很好", 2));

        assertEquals(List.of("start", "今天|1", "今天田七|1", "今天天气很好|2"), heard);
        // Releases the singleton's resources, since later tests in the process get the same
        // instance.
        iat.onDestroy();
    }
}
