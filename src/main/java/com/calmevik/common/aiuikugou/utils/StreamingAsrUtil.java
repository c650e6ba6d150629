/*
 * Keeps a static, sequence-ordered map of partial dictation results shared by every call, which is
 * why processing is synchronized. Each call extracts the first candidate word of every ws entry
 * and applies any replacement range. It stores the words under sn and returns the concatenation of
 * all kept parts.
 */
package com.calmevik.common.aiuikugou.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * 流式听写结果拼接。每条结果有序号 sn，词在 ws[].cw[0].w 中；pgs 为 "apd" 时追加，
 * 为 "rpl" 时先删掉 rg 范围 [起, 止] 内的旧结果再放入。ls 为 true 表示一句话结束，之后重新开始。
 */
public class StreamingAsrUtil {
    /**
     * A TreeMap orders parts by sn, so joining its values follows the speech order whatever order
     * results arrive in.
     */
    private static final Map<Integer, String> results = new TreeMap<>();

    /**
     * Adds one result and returns the whole sentence so far, e.g. "今天" then "今天天气".
     */
    public static synchronized String processIATResult(JSONObject iatResult) {
        if (iatResult == null) {
            return "";
        }
        StringBuilder words = new StringBuilder();
        JSONArray ws = iatResult.getJSONArray("ws");
        if (ws != null) {
            for (int i = 0; i < ws.size(); i++) {
                JSONArray cw = ws.getJSONObject(i).getJSONArray("cw");
                if (cw != null && !cw.isEmpty()) {
                    String w = cw.getJSONObject(0).getString("w");
                    if (w != null) {
                        words.append(w);
                    }
                }
            }
        }
        if ("rpl".equals(iatResult.getString("pgs"))) {
            JSONArray rg = iatResult.getJSONArray("rg");
            // A rg that is missing or doesn't have exactly two elements removes nothing. With
            // parts {1:"今天", 2:"天汽"}, a result with sn 3, pgs "rpl", rg [2,2] and words "天气" drops
            // part 2 and returns "今天天气".
            if (rg != null && rg.size() == 2) {
                for (int sn = rg.getIntValue(0); sn <= rg.getIntValue(1); sn++) {
                    results.remove(sn);
                }
            }
        }
        // A missing sn reads as 0, and a repeated sn overwrites the earlier part.
        results.put(iatResult.getIntValue("sn"), words.toString());
        StringBuilder sentence = new StringBuilder();
        for (String part : results.values()) {
            sentence.append(part);
        }
        // The map is cleared only after the sentence is built, so the last result still returns
        // the full sentence.
        if (iatResult.getBooleanValue("ls")) {
            results.clear();
        }
        return sentence.toString();
    }
}
