// Stand-in for the iFlytek AIUI SDK (com.iflytek.aiui): the cloud voice service is not reachable. The
// agent reports STATE_IDLE once created and follows its commands with the events the SDK sends: a
// wake-up reports EVENT_WAKEUP (4) and turns it to STATE_WORKING, starting and stopping its
// recorder report events 11 and 12 (it hears nothing), and a text command is answered, a second
// later as over the network, with an understanding result ("sub":"nlp") that carries the
// command's text, no skill and an answer saying so.
package com.iflytek.aiui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class AIUIAgent {
    private AIUIListener listener;
    private int sid;

    private AIUIAgent(AIUIListener listener) {
        this.listener = listener;
    }

    public static AIUIAgent createAgent(Context context, String params, AIUIListener listener) {
        AIUIAgent agent = new AIUIAgent(listener);
        agent.post(new AIUIEvent(AIUIConstant.EVENT_STATE, AIUIConstant.STATE_IDLE, 0, "", null));
        return agent;
    }

    public void sendMessage(AIUIMessage message) {
        switch (message.msgType) {
            case AIUIConstant.CMD_WAKEUP:
                post(new AIUIEvent(4, message.arg1, 0, "", null)); // EVENT_WAKEUP
                post(new AIUIEvent(AIUIConstant.EVENT_STATE, AIUIConstant.STATE_WORKING, 0, "", null));
                break;
            case AIUIConstant.CMD_START_RECORD:
                post(new AIUIEvent(11, 0, 0, "", null));
                break;
            case AIUIConstant.CMD_STOP_RECORD:
                post(new AIUIEvent(12, 0, 0, "", null));
                break;
            case AIUIConstant.CMD_WRITE:
                if (message.params != null && message.params.contains("data_type=text") && message.data != null) {
                    AIUIEvent answer = understanding(new String(message.data, StandardCharsets.UTF_8), message.params);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> deliver(answer), 1000);
                }
                break;
            default:
                break;
        }
    }

    /** The result of understanding a text: nlp.text is the JSON of an intent with the text and no service. */
    private AIUIEvent understanding(String text, String params) {
        Bundle data = new Bundle();
        data.putString("sid", "stand-in-" + (++sid));
        String tag = params.replaceFirst("^.*\\btag=([^,]*).*$", "$1");
        data.putString("tag", tag.equals(params) ? "" : tag);
        try {
            JSONObject answer = new JSONObject().put("text", "(stand-in AIUI: no skill for \"" + text + "\")").put("type", "T");
            JSONObject intent = new JSONObject().put("intent", new JSONObject().put("text", text).put("rc", 4).put("answer", answer));
            JSONObject nlp = new JSONObject().put("nlp", new JSONObject().put("text", intent.toString()));
            data.putByteArray("0", nlp.toString().getBytes(StandardCharsets.UTF_8));
            JSONObject info = new JSONObject().put("data", new org.json.JSONArray().put(
                    new JSONObject().put("params", new JSONObject().put("sub", "nlp"))));
            return new AIUIEvent(AIUIConstant.EVENT_RESULT, 0, 0, info.toString(), data);
        } catch (JSONException e) {
            return new AIUIEvent(AIUIConstant.EVENT_ERROR, 10000, 0, e.getMessage(), null);
        }
    }

    private void post(AIUIEvent event) {
        new Handler(Looper.getMainLooper()).post(() -> deliver(event));
    }

    private void deliver(AIUIEvent event) {
        if (listener != null) {
            listener.onEvent(event);
        }
    }

    public void destroy() {
        listener = null;
    }
}
