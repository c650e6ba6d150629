/*
 * Builds the fixed list of four reply tones, each pairing a label with a background drawable. Each
 * call returns a new list, so the caller can change its copy without affecting other callers.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.calling;

import com.fenmelor.calmevik.R;

import java.util.ArrayList;
import java.util.List;

public final class CalmevikAiReplyToneDataProvider {

    private CalmevikAiReplyToneDataProvider() {
    }

    public static List<CalmevikAiReplyToneItem> createToneList() {
        List<CalmevikAiReplyToneItem> tones = new ArrayList<>();
        tones.add(new CalmevikAiReplyToneItem("沉稳直率", R.drawable.bg_calmevik_ai_reply_tone_blue));
        tones.add(new CalmevikAiReplyToneItem("温和知性", R.drawable.bg_calmevik_ai_reply_tone_purple));
        tones.add(new CalmevikAiReplyToneItem("轻快活力", R.drawable.bg_calmevik_ai_reply_tone_green));
        tones.add(new CalmevikAiReplyToneItem("亲切自然", R.drawable.bg_calmevik_ai_reply_tone_orange));
        return tones;
    }
}
