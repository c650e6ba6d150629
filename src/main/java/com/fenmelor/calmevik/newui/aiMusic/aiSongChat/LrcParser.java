/*
 * Downloads or receives LRC lyric text and turns each timed line into a LyricItem. It sorts the
 * items by start time and derives a total duration in seconds. The result can also be written to
 * JSON and read back. parseFromUrl fetches the text on a new background thread, hands it to
 * parseLrcContent and reports through ParseCallback; parseLrcContent can also be called directly
 * with text already in memory. toJsonString writes every item field, while fromJsonString rebuilds
 * items from the three time and text strings plus the highlight flag. The millisecond values are
 * therefore recomputed by LyricItem rather than read back from the JSON.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//lrc格式解析
public class LrcParser {

    private static final String TAG = "LrcParser";

    // 回调接口
    public interface ParseCallback {
        /**
         * Called with the parsed lyrics once the download returns HTTP 200 and parsing finishes;
         * it runs on the worker thread started by parseFromUrl, not on the caller's thread.
         */
        void onParseSuccess(ParseResult result);
        /**
         * Receives either the HTTP status text for a non-200 response or the exception message
         * prefixed with the failure label.
         */
        void onParseFailed(String error);
    }

    // 解析结果类
    public static class ParseResult {
        private List<LyricItem> lyricItems;
        /**
         * Seconds, computed by parseLrcContent from the last item after sorting; 0.0 when there
         * are no items.
         */
        private double totalDuration;

        public ParseResult(List<LyricItem> lyricItems, double totalDuration) {
            this.lyricItems = lyricItems;
            this.totalDuration = totalDuration;
        }

        public List<LyricItem> getLyricItems() {
            return lyricItems;
        }

        public double getTotalDuration() {
            return totalDuration;
        }
    }

    // 从URL解析LRC文件
    public static void parseFromUrl(String lrcUrl, ParseCallback callback) {
        // All network I/O and parsing happen on this new thread, so the method returns immediately
        // and both callback methods fire off the calling thread.
        new Thread(() -> {
            try {
                URL url = new URL(lrcUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // Both timeouts are 15 seconds; exceeding either throws, which lands in the catch
                // below and is reported as a failure.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);

                int responseCode = conn.getResponseCode();
                // Any status other than 200, including redirects or 204, is treated as a failure
                // and the body is not read.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    StringBuilder content = new StringBuilder();
                    try (InputStream inputStream = conn.getInputStream();
                         BufferedReader reader = new BufferedReader(
                                 new InputStreamReader(inputStream, "UTF-8"))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // readLine strips the line terminators, so each line is re-joined with
                            // a single newline; this normalises CRLF input for the split in
                            // parseLrcContent.
                            content.append(line).append("\n");
                        }
                    } finally {
                        conn.disconnect();
                    }

                    String lrcContent = content.toString();
                    Log.d(TAG, "LRC内容大小: " + lrcContent.length() + " 字符");

                    // 解析LRC内容
                    ParseResult result = parseLrcContent(lrcContent);

                    // 返回结果
                    if (callback != null) {
                        callback.onParseSuccess(result);
                    }
                } else {
                    String errorMsg = "HTTP错误: " + responseCode;
                    Log.e(TAG, errorMsg);
                    if (callback != null) {
                        callback.onParseFailed(errorMsg);
                    }
                }
                conn.disconnect();
            } catch (Exception e) {
                Log.e(TAG, "解析失败: " + e.getMessage(), e);
                if (callback != null) {
                    callback.onParseFailed("解析失败: " + e.getMessage());
                }
            }
        }).start();
    }

    // 解析LRC内容，支持多时间标记
    public static ParseResult parseLrcContent(String lrcContent) {
        List<LyricItem> lyricItems = new ArrayList<>();
        // Text passed in directly may still carry a trailing \r on each line; the trim below
        // removes it before matching.
        String[] lines = lrcContent.split("\n");

        // 正则表达式匹配所有时间标记
        Pattern timePattern = Pattern.compile("\\[(\\d{2}:\\d{2}\\.\\d{2,3})\\]");

        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }

            // 查找所有时间标记
            List<String> timestamps = new ArrayList<>();
            Matcher matcher = timePattern.matcher(line);
            while (matcher.find()) {
                String timestamp = matcher.group(1);
                timestamps.add(timestamp);
            }

            // Example: '[00:12.30]hello[00:15.80]' gives start 00:12.30, end 00:15.80 and content
            // 'hello'. With three or more tags the middle ones play no part in the timing but are
            // still stripped from the text.
            if (timestamps.size() >= 2) {
                // 如果有至少两个时间标记，第一个是开始时间，最后一个是结束时间
                String startTime = timestamps.get(0);
                String endTime = timestamps.get(timestamps.size() - 1); // 使用最后一个作为结束时间

                // 提取纯文本内容（去掉所有时间标记）
                String content = line.replaceAll("\\[\\d{2}:\\d{2}\\.\\d{2,3}\\]", "").trim();

                // Lines that consist only of tags produce no item.
                if (!content.isEmpty()) {
                    LyricItem item = new LyricItem(startTime, endTime, content);
                    lyricItems.add(item);
                    Log.d(TAG, "解析到歌词: " + startTime + " - " + endTime + " : " + content);
                }
            } else if (timestamps.size() == 1) {
                // 只有一个时间标记的情况（传统LRC格式）
                String startTime = timestamps.get(0);
                String content = line.replaceAll("\\[\\d{2}:\\d{2}\\.\\d{2,3}\\]", "").trim();

                if (!content.isEmpty()) {
                    // 只有开始时间，结束时间留空
                    LyricItem item = new LyricItem(startTime, "", content);
                    lyricItems.add(item);
                    Log.d(TAG, "解析到歌词(单时间): " + startTime + " : " + content);
                }
            }
        }

        // 按时间排序
        Collections.sort(lyricItems, Comparator.comparingLong(LyricItem::getStartTimeMillis));

        // 计算总时长（秒）
        double totalDuration = 0.0;
        if (!lyricItems.isEmpty()) {
            LyricItem lastItem = lyricItems.get(lyricItems.size() - 1);
            // 如果有结束时间，使用结束时间；如果没有，使用开始时间加5秒
            long lastTimeMillis = lastItem.getEndTimeMillis() > 0 ?
                    lastItem.getEndTimeMillis() : lastItem.getStartTimeMillis() + 5000;
            totalDuration = lastTimeMillis / 1000.0;
        }

        Log.d(TAG, "解析完成: " + lyricItems.size() + " 条歌词，总时长: " + totalDuration + " 秒");
        return new ParseResult(lyricItems, totalDuration);
    }

    // 将ParseResult转换为JSON字符串
    public static String toJsonString(ParseResult result) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("totalDuration", result.getTotalDuration());

        JSONArray lyricsArray = new JSONArray();
        for (LyricItem item : result.getLyricItems()) {
            JSONObject itemJson = new JSONObject();
            itemJson.put("startTime", item.getStartTime());
            itemJson.put("endTime", item.getEndTime());
            itemJson.put("content", item.getContent());
            itemJson.put("displayText", item.getDisplayText());
            itemJson.put("isHighlight", item.isHighlight());
            itemJson.put("startTimeMillis", item.getStartTimeMillis());
            itemJson.put("endTimeMillis", item.getEndTimeMillis());
            lyricsArray.put(itemJson);
        }
        json.put("lyrics", lyricsArray);

        // Pretty-prints with two-space indentation. displayText, startTimeMillis and endTimeMillis
        // are written out, but fromJsonString does not read them.
        return json.toString(2); // 使用2个空格缩进
    }

    // 从JSON字符串恢复ParseResult
    public static ParseResult fromJsonString(String jsonStr) throws JSONException {
        JSONObject json = new JSONObject(jsonStr);
        // getDouble, getJSONArray and the per-item getters throw JSONException when a key is
        // missing or has the wrong type, so one bad entry fails the whole parse.
        double totalDuration = json.getDouble("totalDuration");

        JSONArray lyricsArray = json.getJSONArray("lyrics");
        List<LyricItem> lyricItems = new ArrayList<>();

        for (int i = 0; i < lyricsArray.length(); i++) {
            JSONObject itemJson = lyricsArray.getJSONObject(i);
            // The constructor re-derives displayText and both millisecond fields from these
            // strings, so the stored millisecond values never override them.
            LyricItem item = new LyricItem(
                    itemJson.getString("startTime"),
                    itemJson.getString("endTime"),
                    itemJson.getString("content")
            );
            // The constructor always sets the flag to false, so it has to be restored explicitly
            // here.
            item.setHighlight(itemJson.getBoolean("isHighlight"));
            lyricItems.add(item);
        }

        return new ParseResult(lyricItems, totalDuration);
    }
}
